// Stand-in for Minecraft 1.20.1's Structure (class_3195): a structure type, by id.
package net.minecraft;

public class class_3195 {
    public final class_2960 id;

    public class_3195(class_2960 id) {
        this.id = id;
    }
}
