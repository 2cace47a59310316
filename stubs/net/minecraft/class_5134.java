// Stand-in for Minecraft 1.20.1's EntityAttributes (class_5134).
package net.minecraft;

public final class class_5134 {
    private class_5134() {
    }

    public static final class_1320 field_23718 = new class_1320("generic.knockback_resistance", 0.0);
}
