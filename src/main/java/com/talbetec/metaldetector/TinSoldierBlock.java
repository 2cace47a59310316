/*
 * Supplies DecorationBlock with one fixed outline box for the tin soldier.
 */
package com.talbetec.metaldetector;

import net.minecraft.class_2248;
import net.minecraft.class_265;
import net.minecraft.class_4970;

/**
 * Decoration block: a small standing toy soldier.
 */
public class TinSoldierBlock extends DecorationBlock {

    /**
     * The box runs from 6,0,6 to 10,12,10 in sixteenths of a block: 4 wide and deep, 12 tall.
     */
    private static final class_265 SHAPE = class_2248.method_9541(6.0, 0.0, 6.0, 10.0, 12.0, 10.0);

    public TinSoldierBlock(class_4970.class_2251 properties) {
        super(properties, SHAPE);
    }
}
