// Stand-in for Minecraft 1.20.1's LootableContainerBlockEntity (class_2621): a chest with a loot table.
package net.minecraft;

public class class_2621 extends class_2586 {
    public class_2960 field_12037;

    public class_2621(class_2338 pos, class_2960 lootTableId) {
        super(pos);
        this.field_12037 = lootTableId;
    }
}
