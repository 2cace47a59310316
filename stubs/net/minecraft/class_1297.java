// Stand-in for Minecraft 1.20.1's Entity (class_1297): a position in a world, an id and a name.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    protected class_1937 world;
    private double x;
    private double y;
    private double z;
    protected UUID uuid = UUID.randomUUID();
    protected String name = "entity";
    private boolean sneaking;
    private int frozenTicks;

    protected class_1297(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    /**
     * Only stores the coordinates, unlike Minecraft, which also moves the bounding box.
     */
    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public UUID method_5667() {
        return uuid;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    /**
     * Eye height is fixed at 1.62 for every entity, unlike Minecraft, where it depends on the
     * entity's dimensions and pose.
     */
    public double method_23320() {
        return y + 1.62;
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5858(class_1297 other) {
        return method_5649(other.x, other.y, other.z);
    }

    public class_2561 method_5476() {
        return class_2561.method_43470(name);
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public class_1923 method_31476() {
        return new class_1923((int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4);
    }

    public int method_32312() {
        return frozenTicks;
    }

    public void method_32317(int frozenTicks) {
        this.frozenTicks = frozenTicks;
    }

    /** Whether the damage landed: an entity that is not alive takes none. */
    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }
}
