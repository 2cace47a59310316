// Stand-in for Minecraft 1.20.1's LootManager (class_60): the loaded loot tables by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_60 {
    public final Map<class_2960, class_52> tables = new HashMap<>();

    /** The empty table when there is none by this id. */
    public class_52 getLootTable(class_2960 id) {
        return tables.getOrDefault(id, class_52.EMPTY);
    }
}
