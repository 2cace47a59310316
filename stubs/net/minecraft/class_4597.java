// Stand-in for Minecraft 1.20.1's VertexConsumerProvider (class_4597): only its type is used.
package net.minecraft;

public interface class_4597 {
}
