// Stand-in for Minecraft 1.20.1's DamageType (class_8110): only its type is used.
package net.minecraft;

public class class_8110 {
}
