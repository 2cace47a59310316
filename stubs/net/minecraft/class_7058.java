// Stand-in for Minecraft 1.20.1's StructureKeys (class_7058).
package net.minecraft;

public final class class_7058 {
    private class_7058() {
    }

    public static final class_5321<class_3195> field_37185 = class_5321.method_29179(class_7924.field_41246, new class_2960("buried_treasure"));
}
