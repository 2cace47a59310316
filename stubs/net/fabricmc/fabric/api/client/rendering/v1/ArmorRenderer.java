// Stand-in for Fabric API's ArmorRenderer: renderers by item; renderPart reports the parts shown
// and the texture, and whether the texture is among the resources.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_572;
import standin.Out;

public interface ArmorRenderer {
    Map<class_1792, ArmorRenderer> RENDERERS = new HashMap<>();

    void render(class_4587 matrices, class_4597 vertexConsumers, class_1799 stack, class_1309 entity,
            class_1304 slot, int light, class_572<class_1309> contextModel);

    static void register(ArmorRenderer renderer, class_1935... items) {
        for (class_1935 item : items) {
            RENDERERS.put(item.method_8389(), renderer);
        }
    }

    /**
     * Draws nothing, unlike Fabric API; it only prints the model's visible parts, the texture, and
     * whether that texture resource exists.
     */
    static void renderPart(class_4587 matrices, class_4597 vertexConsumers, int light, class_1799 stack,
            class_572<?> model, class_2960 texture) {
        String shown = model.parts.entrySet().stream().filter(e -> e.getValue().field_3665)
                .map(Map.Entry::getKey).collect(Collectors.joining(" "));
        boolean found = ArmorRenderer.class.getClassLoader().getResource(
                "assets/" + texture.method_12836() + "/" + texture.method_12832()) != null;
        Out.line("[armor] " + stack.method_7909() + " parts " + (shown.isEmpty() ? "none" : shown) + " texture " + texture
                + (found ? "" : " (missing)"));
    }
}
