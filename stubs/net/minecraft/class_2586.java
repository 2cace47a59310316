// Stand-in for Minecraft 1.20.1's BlockEntity (class_2586).
package net.minecraft;

public class class_2586 {
    protected final class_2338 field_11867;

    public class_2586(class_2338 pos) {
        this.field_11867 = pos;
    }
}
