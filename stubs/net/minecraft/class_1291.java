// Stand-in for Minecraft 1.20.1's StatusEffect (class_1291): an effect, by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1291 {
    public static final Map<class_2960, class_1291> BY_ID = new LinkedHashMap<>();

    public final class_2960 id;

    class_1291(String name) {
        this.id = new class_2960(name);
        BY_ID.put(id, this);
    }
}
