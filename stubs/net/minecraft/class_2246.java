// Stand-in for Minecraft 1.20.1's Blocks (class_2246): the vanilla blocks a small world is built of.
package net.minecraft;

public final class class_2246 {
    private class_2246() {
    }

    public static final class_2248 field_10124 = vanilla("air", true, true, false);
    public static final class_2248 field_10102 = vanilla("sand", false, false, false);
    public static final class_2248 field_10534 = vanilla("red_sand", false, false, false);
    public static final class_2248 field_10255 = vanilla("gravel", false, false, false);

    static {
        vanilla("water", false, true, true);
        vanilla("lava", false, true, true);
        vanilla("grass", false, true, false);
        vanilla("snow", false, true, false);
        for (String name : new String[] {"stone", "bedrock", "grass_block", "dirt", "coarse_dirt", "podzol",
                "rooted_dirt", "mud", "mycelium", "moss_block", "clay", "snow_block", "soul_sand", "soul_soil",
                "netherrack", "crimson_nylium", "warped_nylium", "basalt", "blackstone", "end_stone", "chest",
                "magma_block"}) {
            vanilla(name, false, false, false);
        }
    }

    static void bootstrap() {
    }

    private static class_2248 vanilla(String name, boolean air, boolean replaceable, boolean fluid) {
        class_2248 block = new class_2248(class_4970.class_2251.method_9637());
        block.air = air;
        block.replaceable = replaceable;
        block.fluid = fluid;
        return class_2378.method_10230(class_7923.field_41175, new class_2960(name), block);
    }
}
