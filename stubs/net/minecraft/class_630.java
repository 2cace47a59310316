// Stand-in for Minecraft 1.20.1's ModelPart (class_630): shown or hidden, with a pose and named children.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_630 {
    public boolean field_3665 = true;
    public float field_3654;
    public final Map<String, class_630> children = new LinkedHashMap<>();

    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) {
            throw new java.util.NoSuchElementException("Can't find part " + name);
        }
        return child;
    }
}
