// Stand-in for Minecraft 1.20.1's MatrixStack (class_4587): only its type is used.
package net.minecraft;

public class class_4587 {
}
