// Stand-in for Minecraft 1.20.1's TagKey (class_6862). The members of every tag, read from the data
// packs' tags/ folders, are kept here by tag.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 id) {
    private static final Map<class_6862<?>, Set<class_2960>> MEMBERS = new HashMap<>();

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    public boolean contains(class_2960 memberId) {
        return MEMBERS.getOrDefault(this, Set.of()).contains(memberId);
    }

    /** Replaces every loaded tag: called when data is (re)loaded. */
    public static void load(Map<class_6862<?>, Set<class_2960>> tags) {
        MEMBERS.clear();
        MEMBERS.putAll(tags);
    }
}
