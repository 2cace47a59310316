// Stand-in for Minecraft 1.20.1's StatusEffects (class_1294): the effects the mod gives or strips.
package net.minecraft;

public final class class_1294 {
    private class_1294() {
    }

    public static final class_1291 field_5899 = new class_1291("poison");
    public static final class_1291 field_5902 = new class_1291("levitation");
    public static final class_1291 field_5904 = new class_1291("speed");
    public static final class_1291 field_5918 = new class_1291("fire_resistance");
    public static final class_1291 field_5920 = new class_1291("wither");
    public static final class_1291 field_5923 = new class_1291("water_breathing");
}
