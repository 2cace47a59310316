// Stand-in for Minecraft 1.20.1's Heightmap (class_2902): only its Type is used.
package net.minecraft;

public final class class_2902 {
    private class_2902() {
    }

    public enum class_2903 {
        field_13202 // WORLD_SURFACE
    }
}
