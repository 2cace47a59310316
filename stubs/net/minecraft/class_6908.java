// Stand-in for Minecraft 1.20.1's BiomeTags (class_6908): the vanilla biome tags the mod reads.
package net.minecraft;

public final class class_6908 {
    private class_6908() {
    }

    public static final class_6862<class_1959> field_36510 = class_6862.method_40092(class_7924.field_41236, new class_2960("is_beach"));
    public static final class_6862<class_1959> field_36518 = class_6862.method_40092(class_7924.field_41236, new class_2960("is_nether"));
    public static final class_6862<class_1959> field_37394 = class_6862.method_40092(class_7924.field_41236, new class_2960("is_end"));
}
