/*
 * Supplies DecorationBlock with one fixed outline box for the endstone geode.
 */
package com.talbetec.metaldetector;

import net.minecraft.class_2248;
import net.minecraft.class_265;
import net.minecraft.class_4970;

/**
 * Decoration block: a low, round geode.
 */
public class EndstoneGeodeBlock extends DecorationBlock {

    /**
     * The box runs from 4,0,4 to 12,7,12 in sixteenths of a block: 8 wide and deep, 7 tall.
     */
    private static final class_265 SHAPE = class_2248.method_9541(4.0, 0.0, 4.0, 12.0, 7.0, 12.0);

    public EndstoneGeodeBlock(class_4970.class_2251 properties) {
        super(properties, SHAPE);
    }
}
