// Stand-in for Minecraft 1.20.1's BlockState (class_2680): a block, with no properties.
package net.minecraft;

public final class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        return tag.contains(class_7923.field_41175.method_10221(block));
    }

    public boolean method_26215() {
        return block.air;
    }

    public boolean method_45474() {
        return block.replaceable;
    }

    public class_3610 method_26227() {
        // Only two fluid states exist here; Minecraft's carry a fluid and level.
        return block.fluid ? class_3610.FLUID : class_3610.EMPTY;
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    @Override
    public String toString() {
        return block.toString();
    }
}
