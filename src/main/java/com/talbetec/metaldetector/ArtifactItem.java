package com.talbetec.metaldetector;

import net.minecraft.class_1792;

/**
 * An artifact: the rare find of one TreasureCategory, granting one ArtifactPower while carried
 * (see ArtifactEvents).
 */
public class ArtifactItem extends class_1792 {

    private final TreasureCategory category;
    private final ArtifactPower power;

    public ArtifactItem(class_1792.class_1793 properties, TreasureCategory category, ArtifactPower power) {
        super(properties);
        this.category = category;
        this.power = power;
    }

    public ArtifactPower power() {
        return power;
    }
}
