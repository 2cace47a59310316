// Stand-in for Minecraft 1.20.1's VoxelShape (class_265): one box, in block units.
package net.minecraft;

public final class class_265 {
    public static final class_265 FULL_CUBE = new class_265(0, 0, 0, 1, 1, 1);

    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public class_265(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /** The box in sixteenths of a block, as createCuboidShape takes it. */
    @Override
    public String toString() {
        return String.format("%s %s %s to %s %s %s", px(minX), px(minY), px(minZ), px(maxX), px(maxY), px(maxZ));
    }

    private static String px(double v) {
        double p = v * 16;
        return p == Math.rint(p) ? Integer.toString((int) p) : Double.toString(p);
    }
}
