// Stand-in for Minecraft 1.20.1's EntityAttributeInstance (class_1324): a base value and its modifiers.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import standin.Out;

public class class_1324 {
    private final class_1320 attribute;
    private final class_1297 owner;
    private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(class_1320 attribute, class_1297 owner) {
        this.attribute = attribute;
        this.owner = owner;
    }

    public class_1322 method_6199(UUID id) {
        return modifiers.get(id);
    }

    public void method_26835(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.id, modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        Out.line("[attribute " + owner.name + "] " + attribute.name + " + " + modifier.name + " = " + Out.num(method_6194()));
    }

    public void method_6200(UUID id) {
        class_1322 removed = modifiers.remove(id);
        if (removed != null) {
            Out.line("[attribute " + owner.name + "] " + attribute.name + " - " + removed.name + " = " + Out.num(method_6194()));
        }
    }

    /** The base value plus every added modifier. */
    public double method_6194() {
        // Unlike Minecraft, the sum is not clamped to the attribute's range and each modifier is
        // added whatever its operation.
        double value = attribute.fallback;
        for (class_1322 modifier : modifiers.values()) {
            value += modifier.value;
        }
        return value;
    }
}
