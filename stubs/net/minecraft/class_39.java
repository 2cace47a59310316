// Stand-in for Minecraft 1.20.1's LootTables (class_39).
package net.minecraft;

public final class class_39 {
    private class_39() {
    }

    public static final class_2960 field_251 = new class_2960("chests/buried_treasure");
}
