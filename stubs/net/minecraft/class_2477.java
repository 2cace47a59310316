// Stand-in for Minecraft 1.20.1's Language (class_2477): the en_us translations of every loaded
// assets/<namespace>/lang/en_us.json; a key with none stands for itself.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2477 {
    private class_2477() {
    }

    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    public static String get(String key) {
        return TRANSLATIONS.getOrDefault(key, key);
    }

    public static void load(Map<String, String> translations) {
        TRANSLATIONS.clear();
        TRANSLATIONS.putAll(translations);
    }
}
