// Stand-in for Minecraft 1.20.1's Block (class_2248): one state per block, a full-cube outline.
package net.minecraft;

public class class_2248 extends class_4970 {
    private final class_2680 defaultState = new class_2680(this);
    /** What the vanilla stand-in blocks are (see class_2246); the mod's blocks are solid. */
    boolean air;
    boolean replaceable;
    boolean fluid;

    public class_2248(class_4970.class_2251 settings) {
    }

    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new class_265(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_265.FULL_CUBE;
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    public String method_9539() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return "block." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    @Override
    public String toString() {
        return class_7923.field_41175.method_10221(this).toString();
    }
}
