// Stand-in for Minecraft 1.20.1's Items (class_1802): AIR, the shovels, and the vanilla items the mod's
// data and config name.
package net.minecraft;

public final class class_1802 {
    private class_1802() {
    }

    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));

    static {
        for (String material : new String[] {"wooden", "stone", "iron", "golden", "diamond", "netherite"}) {
            register(material + "_shovel", new class_1821(new class_1792.class_1793().method_7889(1)));
        }
        for (String name : new String[] {"iron_nugget", "gold_nugget", "string", "flint", "bone", "kelp", "seagrass",
                "rotten_flesh", "leather", "clay_ball", "coal", "stick", "bowl", "brick", "dead_bush", "bamboo", "vine",
                "cocoa_beans", "slime_ball", "nautilus_shell", "prismarine_shard", "raw_gold", "angler_pottery_sherd",
                "shelter_pottery_sherd", "archer_pottery_sherd", "miner_pottery_sherd", "prize_pottery_sherd",
                "skull_pottery_sherd", "heart_pottery_sherd", "leather_boots", "fishing_rod", "iron_pickaxe",
                "emerald", "gold_ingot", "name_tag", "map", "diamond", "amethyst_shard", "book", "enchanted_book",
                "diamond_pickaxe", "echo_shard", "music_disc_mall", "music_disc_wait", "enchanted_golden_apple",
                "ender_pearl", "howl_pottery_sherd", "snort_pottery_sherd", "heartbreak_pottery_sherd",
                "burn_pottery_sherd", "glowstone_dust", "blaze_powder", "ghast_tear", "magma_cream", "quartz",
                "shulker_shell", "popped_chorus_fruit", "explorer_pottery_sherd", "purpur_block"}) {
            register(name, new class_1792(new class_1792.class_1793()));
        }
    }

    static void bootstrap() {
    }

    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960(name), item);
    }
}
