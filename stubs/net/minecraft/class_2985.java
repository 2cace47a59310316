// Stand-in for Minecraft 1.20.1's PlayerAdvancementTracker (class_2985): the criteria a player has met.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import standin.Out;

public class class_2985 {
    private final String owner;
    private final Map<class_2960, Set<String>> met = new HashMap<>();

    public class_2985(String owner) {
        this.owner = owner;
    }

    /** Grants one criterion; the advancement is printed once, when its last criterion is met. */
    public boolean method_12878(class_161 advancement, String criterion) {
        if (!advancement.criteria().contains(criterion)) {
            return false;
        }
        Set<String> done = met.computeIfAbsent(advancement.id(), k -> new HashSet<>());
        if (!done.add(criterion)) {
            return false;
        }
        if (done.containsAll(advancement.criteria())) {
            Out.line("[advancement " + owner + "] " + advancement.id());
        }
        return true;
    }
}
