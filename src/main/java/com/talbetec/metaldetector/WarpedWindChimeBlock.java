package com.talbetec.metaldetector;

import net.minecraft.class_2248;
import net.minecraft.class_265;
import net.minecraft.class_4970;

/**
 * Decoration block: a hanging wind chime, tall and thin.
 */
public class WarpedWindChimeBlock extends DecorationBlock {

    private static final class_265 SHAPE = class_2248.method_9541(6.0, 0.0, 6.0, 10.0, 15.0, 10.0);

    public WarpedWindChimeBlock(class_4970.class_2251 properties) {
        super(properties, SHAPE);
    }
}
