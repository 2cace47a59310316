// Stand-in for Minecraft 1.20.1's DamageTypes (class_8111).
package net.minecraft;

public final class class_8111 {
    private class_8111() {
    }

    public static final class_5321<class_8110> field_42339 = class_5321.method_29179(class_7924.field_42534, new class_2960("hot_floor"));
    public static final class_5321<class_8110> field_42345 = class_5321.method_29179(class_7924.field_42534, new class_2960("fall"));
}
