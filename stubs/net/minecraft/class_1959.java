// Stand-in for Minecraft 1.20.1's Biome (class_1959): only its type is used.
package net.minecraft;

public class class_1959 {
}
