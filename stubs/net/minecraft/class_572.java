// Stand-in for Minecraft 1.20.1's BipedEntityModel (class_572): the seven parts of a biped.
package net.minecraft;

import java.util.Map;

public class class_572<T extends class_1309> {
    public final Map<String, class_630> parts;
    public final class_630 field_3397;

    public class_572(class_630 root) {
        this.parts = root.children;
        this.field_3397 = root.method_32086("left_leg");
    }

    public void method_2805(boolean visible) {
        parts.values().forEach(part -> part.field_3665 = visible);
    }

    /** Copies the pose (not what is shown) to another model. */
    public void method_2818(class_572<T> model) {
        parts.forEach((name, part) -> model.parts.get(name).field_3654 = part.field_3654);
    }
}
