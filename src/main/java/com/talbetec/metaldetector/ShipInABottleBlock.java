package com.talbetec.metaldetector;

import net.minecraft.class_2248;
import net.minecraft.class_265;
import net.minecraft.class_4970;

/**
 * The Ship in a Bottle decoration: a {@link DecorationBlock} with its own
 * shape.
 */
public class ShipInABottleBlock extends DecorationBlock {
    /**
     * Extent is 10 along x (3..13), 6 along z (5..11) and 9 tall, centred on 8 in both x and z.
     */
    private static final class_265 SHAPE = class_2248.method_9541(3.0, 0.0, 5.0, 13.0, 9.0, 11.0);

    public ShipInABottleBlock(class_4970.class_2251 settings) {
        super(settings, SHAPE);
    }
}
