/*
 * A decoration block that hands DecorationBlock a single fixed box from (5, 0, 6) to (11, 11, 10),
 * 6 wide, 11 tall and 4 deep.
 */
package com.talbetec.metaldetector;

import net.minecraft.class_2248;
import net.minecraft.class_265;
import net.minecraft.class_4970;

/**
 * Decoration block with a small upright shape.
 */
public class DragonScaleBlock extends DecorationBlock {

    private static final class_265 SHAPE = class_2248.method_9541(5.0, 0.0, 6.0, 11.0, 11.0, 10.0);

    public DragonScaleBlock(class_4970.class_2251 properties) {
        super(properties, SHAPE);
    }
}
