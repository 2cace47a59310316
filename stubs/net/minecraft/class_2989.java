// Stand-in for Minecraft 1.20.1's ServerAdvancementLoader (class_2989): the loaded advancements by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2989 {
    public final Map<class_2960, class_161> advancements = new HashMap<>();

    /** Null when there is none by this id. */
    public class_161 method_12896(class_2960 id) {
        return advancements.get(id);
    }
}
