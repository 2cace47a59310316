/*
 * Supplies one shared client-side Forge item extension whose armor-model hook reuses the default
 * humanoid model.
 */
package com.talbetec.metaldetector.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public final class OldBootClientExtension implements IClientItemExtensions {
    private static final OldBootClientExtension INSTANCE = new OldBootClientExtension();

    private OldBootClientExtension() {
    }

    /**
     * The constructor is private, so every call returns the same object.
     */
    public static OldBootClientExtension get() {
        return INSTANCE;
    }

    @Override
    public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> defaultModel) {
        // Hide one part of the default armor model for this item.
        defaultModel.f_102813_.f_104207_ = false;
        // Edits the passed-in model instead of creating one, so the caller gets back its own
        // instance with f_104207_ set to false.
        return defaultModel;
    }
}
