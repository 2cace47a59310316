// Stand-in for Minecraft 1.20.1's ParticleEffect (class_2394): a particle type, by id.
package net.minecraft;

public class class_2394 {
    public final class_2960 id;

    public class_2394(class_2960 id) {
        this.id = id;
    }
}
