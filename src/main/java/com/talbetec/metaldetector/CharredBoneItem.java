package com.talbetec.metaldetector;

import net.minecraft.class_1792;

/**
 * Charred Bone — a flavor item that also works as furnace fuel.
 */
public class CharredBoneItem extends FlavorItem {

    /**
     * Furnace burn time in ticks, registered with FuelRegistry. 300 ticks is 15 seconds: 1.5 items
     * at the usual 200 ticks per smelt, for every recipe type.
     */
    public static final int BURN_TICKS = 300;

    public CharredBoneItem(class_1792.class_1793 properties) {
        super(properties);
    }
}
