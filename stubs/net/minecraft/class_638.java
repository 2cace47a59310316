// Stand-in for Minecraft 1.20.1's ClientWorld (class_638): only its type is used.
package net.minecraft;

public abstract class class_638 extends class_1937 {
    private class_638() {
        super(null, class_1937.field_25179, true);
    }
}
