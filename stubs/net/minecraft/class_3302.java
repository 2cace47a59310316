// Stand-in for Minecraft 1.20.1's ResourceReloader (class_3302): told to reload from the packs.
package net.minecraft;

public interface class_3302 {
    void reload(class_3300 manager);
}
