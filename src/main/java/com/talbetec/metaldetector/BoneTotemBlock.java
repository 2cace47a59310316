/*
 * Supplies DecorationBlock with one fixed outline box for the bone totem.
 */
package com.talbetec.metaldetector;

import net.minecraft.class_2248;
import net.minecraft.class_265;
import net.minecraft.class_4970;

/**
 * Decoration block: a narrow bone totem.
 */
public class BoneTotemBlock extends DecorationBlock {

    /**
     * The box runs from 5,0,5 to 11,14,11 in sixteenths of a block, so it is 6 wide and deep, 14
     * tall, and centred.
     */
    private static final class_265 SHAPE = class_2248.method_9541(5.0, 0.0, 5.0, 11.0, 14.0, 11.0);

    public BoneTotemBlock(class_4970.class_2251 properties) {
        super(properties, SHAPE);
    }
}
