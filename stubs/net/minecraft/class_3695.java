// Stand-in for Minecraft 1.20.1's Profiler (class_3695): only its type is used.
package net.minecraft;

public interface class_3695 {
}
