// Stand-in for Minecraft 1.20.1's BlockView (class_1922): only its type is used.
package net.minecraft;

public interface class_1922 {
}
