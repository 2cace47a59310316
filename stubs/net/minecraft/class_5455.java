// Stand-in for Minecraft 1.20.1's DynamicRegistryManager (class_5455): the structure registry.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5455 {
    private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    public class_5455() {
        class_2378<class_3195> structures = new class_2378<>(null);
        class_2960 buriedTreasure = class_7058.field_37185.method_29177();
        class_2378.method_10230(structures, buriedTreasure, new class_3195(buriedTreasure));
        registries.put(class_7924.field_41246, structures);
    }

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        // Any other registry gives null here, whereas Minecraft throws for a missing registry.
        return (class_2378<E>) registries.get(key);
    }
}
