package com.talbetec.metaldetector;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;

/**
 * A find that places its decoration block when used on a block.
 */
public class FlavorBlockItem extends class_1747 {

    public FlavorBlockItem(class_2248 block, class_1792.class_1793 properties) {
        super(block, properties);
    }
}
