// Stand-in for Minecraft 1.20.1's PlayerEntity (class_1657): an inventory, item cooldowns, chat.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import standin.Out;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    private final class_1796 cooldowns;

    protected class_1657(class_1937 world, String name) {
        super(world);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.cooldowns = new class_1796(name);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        Out.line((overlay ? "[actionbar " : "[chat ") + name + "] " + message.getString());
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return inventory.method_5438(inventorySlot(slot));
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        inventory.method_5447(inventorySlot(slot), stack);
    }

    /** The main hand is the selected hotbar slot; every other slot has its fixed place. */
    private int inventorySlot(class_1304 slot) {
        return slot == class_1304.field_6173 ? inventory.field_7545 : slot.inventorySlot;
    }

    public String name() {
        return name;
    }

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
    }
}
