// Stand-in for Minecraft 1.20.1's ShapeContext (class_3726): only its type is used.
package net.minecraft;

public class class_3726 {
}
