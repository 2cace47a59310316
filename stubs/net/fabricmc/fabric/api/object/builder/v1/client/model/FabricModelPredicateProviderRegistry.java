// Stand-in for Fabric API's FabricModelPredicateProviderRegistry: predicates by item and id.
package net.fabricmc.fabric.api.object.builder.v1.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6395;

public final class FabricModelPredicateProviderRegistry {
    private FabricModelPredicateProviderRegistry() {
    }

    public static final Map<class_1792, Map<class_2960, class_6395>> PREDICATES = new HashMap<>();

    public static void register(class_1792 item, class_2960 id, class_6395 provider) {
        PREDICATES.computeIfAbsent(item, k -> new HashMap<>()).put(id, provider);
    }
}
