// Stand-in for Minecraft 1.20.1's LootContextTypes (class_173).
package net.minecraft;

public final class class_173 {
    private class_173() {
    }

    public static final class_176 field_1179 = new class_176();
}
