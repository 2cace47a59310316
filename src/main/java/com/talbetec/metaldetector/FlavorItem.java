package com.talbetec.metaldetector;

import net.minecraft.class_1792;

/**
 * A plain find: an item with no behaviour of its own, dug up and collected.
 */
public class FlavorItem extends class_1792 {

    public FlavorItem(class_1792.class_1793 properties) {
        super(properties);
    }
}
