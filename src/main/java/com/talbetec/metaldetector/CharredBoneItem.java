package com.talbetec.metaldetector;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

/**
 * Charred Bone — a flavor item that also works as furnace fuel.
 */
public class CharredBoneItem extends FlavorItem {

    /** Furnace burn time in ticks. */
    private static final int BURN_TICKS = 300;

    public CharredBoneItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * 300 ticks is 15 seconds: 1.5 items at the usual 200 ticks per smelt, for every recipe type.
     */
    @Override
    public int getBurnTime(ItemStack stack, RecipeType<?> recipeType) {
        return BURN_TICKS;
    }
}
