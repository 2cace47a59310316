// Stand-in for Minecraft 1.20.1's LootContextType (class_176): only its type is used.
package net.minecraft;

public class class_176 {
}
