// Stand-in for Minecraft 1.20.1's EquipmentSlot (class_1304): each slot's place in the inventory.
package net.minecraft;

public enum class_1304 {
    field_6173(-1, "mainhand"), // MAINHAND
    field_6171(40, "offhand"), // OFFHAND
    field_6166(36, "feet"), // FEET
    field_6172(37, "legs"), // LEGS
    field_6174(38, "chest"), // CHEST
    field_6169(39, "head"); // HEAD

    public final int inventorySlot;
    public final String label;

    class_1304(int inventorySlot, String label) {
        this.inventorySlot = inventorySlot;
        this.label = label;
    }
}
