// Stand-in for Minecraft 1.20.1's Advancement (class_161): an id and its criteria, all of which are needed.
package net.minecraft;

import java.util.Set;

public record class_161(class_2960 id, Set<String> criteria) {
}
