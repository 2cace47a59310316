/*
 * Supplies DecorationBlock with one fixed outline box for the silver bell.
 */
package com.talbetec.metaldetector;

import net.minecraft.class_2248;
import net.minecraft.class_265;
import net.minecraft.class_4970;

/**
 * Decoration block: a small bell.
 */
public class SilverBellBlock extends DecorationBlock {

    /**
     * The box runs from 5,0,5 to 11,8,11 in sixteenths of a block: 6 wide and deep, 8 tall.
     */
    private static final class_265 SHAPE = class_2248.method_9541(5.0, 0.0, 5.0, 11.0, 8.0, 11.0);

    public SilverBellBlock(class_4970.class_2251 properties) {
        super(properties, SHAPE);
    }
}
