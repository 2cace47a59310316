/*
 * Makes a find that is worn on the head: its equipment slot is the head, and using it hands the
 * work to the interface helper method_48787 with this item.
 */
package com.talbetec.metaldetector;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1831;
import net.minecraft.class_1937;

/**
 * A find worn on the head: using it puts it on.
 */
public class MaskItem extends FlavorItem implements class_1831 {

    public MaskItem(class_1792.class_1793 properties) {
        super(properties);
    }

    /**
     * field_6169 is the slot that FindsTest reports as head when the mask is put on.
     */
    @Override
    public class_1304 method_7685() {
        return class_1304.field_6169;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        return method_48787(this, level, player, hand);
    }
}
