// Stand-in for Minecraft 1.20.1's ItemCooldownManager (class_1796): ticks left per item.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import standin.Out;

public class class_1796 {
    private final Map<class_1792, Integer> cooldowns = new HashMap<>();
    private final String owner;

    public class_1796(String owner) {
        this.owner = owner;
    }

    public void method_7906(class_1792 item, int ticks) {
        cooldowns.put(item, ticks);
        Out.line("[cooldown " + owner + "] " + item + " " + ticks + " ticks");
    }

    public boolean method_7904(class_1792 item) {
        return cooldowns.containsKey(item);
    }

    void tick() {
        cooldowns.replaceAll((item, ticks) -> ticks - 1);
        cooldowns.values().removeIf(ticks -> ticks <= 0);
    }
}
