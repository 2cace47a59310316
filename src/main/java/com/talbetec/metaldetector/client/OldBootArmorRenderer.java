package com.talbetec.metaldetector.client;

import net.fabricmc.fabric.api.client.rendering.v1.ArmorRenderer;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5599;
import net.minecraft.class_5602;
import net.minecraft.class_572;

/**
 * Armor renderer for the old boot item, drawing it with its own boot texture.
 */
public final class OldBootArmorRenderer implements ArmorRenderer {

    private static final class_2960 TEXTURE =
            new class_2960("metaldetector", "textures/models/armor/old_boot_layer_1.png");

    /** Built once on first render from the baked model layer. */
    private class_572<class_1309> model;

    @Override
    public void render(
            class_4587 matrices,
            class_4597 vertexConsumers,
            class_1799 stack,
            class_1309 entity,
            class_1304 slot,
            int light,
            class_572<class_1309> contextModel
    ) {
        // The model is built on the first render and then reused for every later call.
        if (model == null) {
            class_5599 models = class_310.method_1551().method_31974();
            this.model = new class_572<>(models.method_32072(class_5602.field_27580));
        }

        // Pull pose angles from the host model (walking swing, etc.) so the
        // boot moves with the leg instead of teleporting around.
        contextModel.method_2818(this.model);

        // Only the single leg part is shown.
        this.model.method_2805(false);
        // This must come after hiding every part, or the call above would switch this one off
        // again.
        this.model.field_3397.field_3665 = true;

        // The texture is always this renderer's own, whatever the stack carries.
        ArmorRenderer.renderPart(matrices, vertexConsumers, light, stack, this.model, TEXTURE);
    }
}
