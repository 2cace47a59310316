// Stand-in for Minecraft 1.20.1's Registry (class_2378): a map of ids to values, in the order added.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();
    /** The value an unknown id gives (AIR for items and blocks), or null. */
    private final class_2960 defaultId;

    public class_2378(class_2960 defaultId) {
        this.defaultId = defaultId;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        if (registry.byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id);
        }
        registry.byId.put(id, value);
        registry.ids.put(value, id);
        return value;
    }

    public class_2960 method_10221(T value) {
        class_2960 id = ids.get(value);
        return id != null ? id : defaultId;
    }

    public T method_10223(class_2960 id) {
        T value = byId.get(id);
        return value != null || defaultId == null ? value : byId.get(defaultId);
    }

    public boolean method_10250(class_2960 id) {
        return byId.containsKey(id);
    }

    public T method_29107(class_5321<T> key) {
        return byId.get(key.method_29177());
    }

    /** Every id and value, in registration order. */
    public Map<class_2960, T> entries() {
        return byId;
    }
}
