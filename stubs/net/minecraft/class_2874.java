// Stand-in for Minecraft 1.20.1's DimensionType (class_2874): ceiling, lowest y and heights.
package net.minecraft;

public record class_2874(boolean comp_643, int comp_651, int comp_652, int comp_653) {
    public static final class_2874 OVERWORLD = new class_2874(false, -64, 384, 384);
    public static final class_2874 NETHER = new class_2874(true, 0, 256, 128);
    public static final class_2874 END = new class_2874(false, 0, 256, 256);
}
