// Stand-in for Minecraft 1.20.1's EntityModelLoader (class_5599): every layer is a plain biped.
package net.minecraft;

public class class_5599 {
    public class_630 method_32072(class_5601 layer) {
        class_630 root = new class_630();
        for (String part : new String[] {"head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"}) {
            root.children.put(part, new class_630());
        }
        return root;
    }
}
