/*
 * Wraps the damage call that a landing ender pearl makes on its owner. When ArtifactEvents reports
 * the owner's UUID as carrying the pearl-safe artifact, the call is skipped; otherwise the
 * original damage goes through unchanged.
 */
package com.talbetec.metaldetector.mixin;

import com.talbetec.metaldetector.ArtifactEvents;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1684;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Ender Bead: the owner of a landing ender pearl takes no pearl damage while carrying it.
 */
@Mixin(class_1684.class)
public class EnderPearlEntityMixin {

    @Redirect(method = "method_7488", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_1297;method_5643(Lnet/minecraft/class_1282;F)Z"))
    private boolean metaldetector$spareEnderBeadCarrier(class_1297 owner, class_1282 source, float amount) {
        // Returning false skips only the damage, so the rest of the landing, including the
        // teleport that ArtifactTest checks, still happens.
        if (ArtifactEvents.carriesEnderPearlSafe(owner.method_5667())) {
            return false;
        }
        return owner.method_5643(source, amount);
    }
}
