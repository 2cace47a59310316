// Stand-in for Minecraft 1.20.1's PlayerInventory (class_1661): 36 main slots (0 is the selected
// hotbar slot), 4 armor slots (36 feet to 39 head) and the off hand (40).
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    private final class_1799[] stacks = new class_1799[41];
    public int field_7545;

    public class_1661() {
        Arrays.fill(stacks, class_1799.field_8037);
    }

    public int method_5439() {
        return stacks.length;
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }
}
