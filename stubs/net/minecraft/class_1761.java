// Stand-in for Minecraft 1.20.1's ItemGroup (class_1761): only its type is used.
package net.minecraft;

public class class_1761 {
}
