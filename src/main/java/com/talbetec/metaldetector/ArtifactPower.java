/*
 * Lists the artifact powers. The three that work as a status effect hold the effect that
 * ArtifactEvents reapplies; the rest hold null and are handled by explicit checks.
 */
package com.talbetec.metaldetector;

import net.minecraft.class_1291;
import net.minecraft.class_1294;

public enum ArtifactPower {
    WATER_BREATHING(class_1294.field_5923),
    FIRE_RESISTANCE(class_1294.field_5918),
    SPEED(class_1294.field_5904),
    LUCKY(null),
    // Clears powder-snow freezing while carried.
    FREEZE_IMMUNE(null),
    // Cancels fall damage.
    NO_FALL(null),
    POISON_IMMUNE(null),
    WITHER_IMMUNE(null),
    // Knockback resistance via an attribute modifier.
    KNOCKBACK_RESIST(null),
    ENDER_PEARL_SAFE(null),
    MAGMA_IMMUNE(null),
    LEVITATION_IMMUNE(null);

    private final class_1291 effect;

    ArtifactPower(class_1291 effect) {
        this.effect = effect;
    }

    public class_1291 effect() {
        return effect;
    }

    /**
     * True only for WATER_BREATHING, FIRE_RESISTANCE and SPEED.
     */
    public boolean isEffect() {
        return effect != null;
    }
}
