// Stand-in for Minecraft 1.20.1's ParticleTypes (class_2398).
package net.minecraft;

public final class class_2398 {
    private class_2398() {
    }

    public static final class_2394 field_11211 = new class_2394(new class_2960("happy_villager"));
}
