// Stand-in for Fabric API's FuelRegistry: burn time in ticks per item.
package net.fabricmc.fabric.api.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1935;

public final class FuelRegistry {
    public static final FuelRegistry INSTANCE = new FuelRegistry();

    private final Map<class_1792, Integer> fuels = new HashMap<>();

    private FuelRegistry() {
    }

    public void add(class_1935 item, Integer ticks) {
        fuels.put(item.method_8389(), ticks);
    }

    /** Null when the item is no fuel. */
    public Integer get(class_1935 item) {
        return fuels.get(item.method_8389());
    }
}
