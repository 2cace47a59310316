// Stand-in for Minecraft 1.20.1's BlockSoundGroup (class_2498): constants only.
package net.minecraft;

public class class_2498 {
    /**
     * These constants hold no sound events, volume or pitch, unlike Minecraft's groups.
     */
    public static final class_2498 field_17734 = new class_2498();
    public static final class_2498 field_11533 = new class_2498();
    public static final class_2498 field_22149 = new class_2498();
    public static final class_2498 field_40315 = new class_2498();
    public static final class_2498 field_24119 = new class_2498();
    public static final class_2498 field_27197 = new class_2498();
    public static final class_2498 field_11537 = new class_2498();
    public static final class_2498 field_11544 = new class_2498();
    public static final class_2498 field_27198 = new class_2498();
}
