// Stand-in for Minecraft 1.20.1's WorldChunk (class_2818): its structure starts and block entities.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class class_2818 {
    public final Map<class_3195, class_3449> structureStarts = new HashMap<>();
    public final Set<class_2338> blockEntityPositions = new LinkedHashSet<>();

    /** Null when no such structure starts here. */
    public class_3449 method_12181(class_3195 structure) {
        return structureStarts.get(structure);
    }

    public Set<class_2338> method_12021() {
        return blockEntityPositions;
    }
}
