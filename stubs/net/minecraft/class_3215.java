// Stand-in for Minecraft 1.20.1's ServerChunkManager (class_3215): a chunk is loaded once anything is in it.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3215 {
    final Map<Long, class_2818> chunks = new HashMap<>();

    /** Null when the chunk is not loaded. */
    public class_2818 method_21730(int x, int z) {
        return chunks.get(class_1923.method_8331(x, z));
    }

    class_2818 load(int x, int z) {
        return chunks.computeIfAbsent(class_1923.method_8331(x, z), k -> new class_2818());
    }
}
