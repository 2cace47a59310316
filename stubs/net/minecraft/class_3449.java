// Stand-in for Minecraft 1.20.1's StructureStart (class_3449): a structure placed in a chunk.
package net.minecraft;

public class class_3449 {
    public boolean method_16657() {
        return true;
    }
}
