// Stand-in for Minecraft 1.20.1's StatusEffectInstance (class_1293): an effect with ticks left.
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    private int duration;

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.type = type;
        this.duration = duration;
    }

    public class_1291 method_5579() {
        return type;
    }

    public int method_5584() {
        return duration;
    }

    /** One tick: false once it has run out. */
    boolean tick() {
        return --duration > 0;
    }
}
