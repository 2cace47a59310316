/*
 * Gives a block a fixed outline chosen by its subclass: each subclass passes one static box to the
 * constructor, and the outline query returns that box.
 */
package com.talbetec.metaldetector;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * A small decoration block whose outline is the shape it is given.
 */
public class DecorationBlock extends class_2248 {

    private final class_265 shape;

    public DecorationBlock(class_4970.class_2251 properties, class_265 shape) {
        super(properties);
        this.shape = shape;
    }

    /**
     * The same box comes back for every state, position and context, so a placed block's outline
     * never varies.
     */
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return shape;
    }
}
