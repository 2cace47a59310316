/*
 * Builds all of its block and item instances as static fields when the class loads; onInitialize
 * then registers them under the metaldetector namespace, adds CHARRED_BONE as fuel, attaches two
 * creative-tab listeners and calls the setup of ModNetwork, DetectorEvents and ArtifactEvents.
 * Blocks are registered before items, so each block that a FlavorBlockItem wraps is already in its
 * registry when that item goes in. artifactFor lets other code look up the one artifact item for a
 * TreasureCategory.
 */
package com.talbetec.metaldetector;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Fabric entry point whose state is entirely static, so each instance below exists once and is
 * shared by every class that reads these fields.
 */
public class MetalDetectorMod implements ModInitializer {

    /**
     * Namespace for every registry id, tag id and armor-material name built in these files;
     * changing it moves all of those ids at once.
     */
    public static final String MOD_ID = "metaldetector";

    /**
     * The nine block fields use the same properties chain (method_9637, method_9632(0.3F),
     * method_22488) and differ only in the class_2498 constant passed to method_9626 and in the
     * block class constructed.
     */
    public static final class_2248 TIN_SOLDIER_BLOCK = new TinSoldierBlock(
            class_4970.class_2251.method_9637().method_9632(0.3F).method_22488().method_9626(class_2498.field_17734)
    );

    public static final class_2248 SILVER_BELL_BLOCK = new SilverBellBlock(
            class_4970.class_2251.method_9637().method_9632(0.3F).method_22488().method_9626(class_2498.field_11533)
    );

    public static final class_2248 BONE_TOTEM_BLOCK = new BoneTotemBlock(
            class_4970.class_2251.method_9637().method_9632(0.3F).method_22488().method_9626(class_2498.field_22149)
    );

    public static final class_2248 PIGLIN_TOY_BLOCK = new PiglinToyBlock(
            class_4970.class_2251.method_9637().method_9632(0.3F).method_22488().method_9626(class_2498.field_40315)
    );

    public static final class_2248 WARPED_WIND_CHIME_BLOCK = new WarpedWindChimeBlock(
            class_4970.class_2251.method_9637().method_9632(0.3F).method_22488().method_9626(class_2498.field_24119)
    );

    public static final class_2248 DRAGON_SCALE_BLOCK = new DragonScaleBlock(
            class_4970.class_2251.method_9637().method_9632(0.3F).method_22488().method_9626(class_2498.field_27197)
    );

    public static final class_2248 SHIP_IN_A_BOTTLE_BLOCK = new ShipInABottleBlock(
            class_4970.class_2251.method_9637().method_9632(0.3F).method_22488().method_9626(class_2498.field_11537)
    );

    public static final class_2248 PURPUR_ROOK_BLOCK = new PurpurRookBlock(
            class_4970.class_2251.method_9637().method_9632(0.3F).method_22488().method_9626(class_2498.field_11544)
    );

    public static final class_2248 ENDSTONE_GEODE_BLOCK = new EndstoneGeodeBlock(
            class_4970.class_2251.method_9637().method_9632(0.3F).method_22488().method_9626(class_2498.field_27198)
    );

    /**
     * The three detectors share the class and the method_7889(1) property; only the DetectorTier
     * argument tells them apart.
     */
    public static final class_1792 METAL_DETECTOR =
            new MetalDetectorItem(new class_1792.class_1793().method_7889(1), DetectorTier.BASIC);

    public static final class_1792 PROSPECTOR_DETECTOR =
            new MetalDetectorItem(new class_1792.class_1793().method_7889(1), DetectorTier.PROSPECTOR);

    public static final class_1792 RESONANT_DETECTOR =
            new MetalDetectorItem(new class_1792.class_1793().method_7889(1), DetectorTier.RESONANT);

    /**
     * Plain flavor items use default properties; the ones below that add
     * method_7894(class_1814.field_8907) differ from these only in that setting.
     */
    public static final class_1792 RUSTY_NAIL = new FlavorItem(new class_1792.class_1793());

    public static final class_1792 OLD_SPOON = new FlavorItem(new class_1792.class_1793());

    public static final class_1792 BOTTLE_CAP = new FlavorItem(new class_1792.class_1793());

    public static final class_1792 RUSTED_CAN = new FlavorItem(new class_1792.class_1793());

    /**
     * Takes the shared OldBootArmorMaterial.INSTANCE, which returns zero for every numeric value
     * it defines, and the class_1738.class_8051.field_41937 slot constant.
     */
    public static final class_1792 OLD_BOOT = new OldBootArmorItem(OldBootArmorMaterial.INSTANCE,
            class_1738.class_8051.field_41937, new class_1792.class_1793());

    public static final class_1792 BROKEN_COMPASS = new FlavorItem(new class_1792.class_1793());

    public static final class_1792 WEATHERED_DOUBLOON = new FlavorItem(
            new class_1792.class_1793().method_7894(class_1814.field_8907));

    public static final class_1792 SCARAB_FIGURINE = new FlavorItem(
            new class_1792.class_1793().method_7894(class_1814.field_8907));

    public static final class_1792 FOOLS_GOLD_NUGGET = new FlavorItem(
            new class_1792.class_1793().method_7894(class_1814.field_8907));

    /**
     * Each block-backed item reads a block field declared above it; static fields initialize in
     * textual order, so moving a block field below its item would leave the item wrapping null.
     */
    public static final class_1792 SILVER_BELL = new FlavorBlockItem(
            SILVER_BELL_BLOCK, new class_1792.class_1793().method_7894(class_1814.field_8907));

    public static final class_1792 JADE_IDOL = new FlavorItem(
            new class_1792.class_1793().method_7894(class_1814.field_8907));

    public static final class_1792 BOG_IRON_MASK = new MaskItem(
            new class_1792.class_1793().method_7894(class_1814.field_8907));

    public static final class_1792 TIN_SOLDIER = new FlavorBlockItem(
            TIN_SOLDIER_BLOCK, new class_1792.class_1793().method_7894(class_1814.field_8907));

    /**
     * Also entered into the fuel registry in onInitialize with CharredBoneItem.BURN_TICKS.
     */
    public static final class_1792 CHARRED_BONE = new CharredBoneItem(new class_1792.class_1793());

    public static final class_1792 MOLTEN_SPOON = new FlavorItem(new class_1792.class_1793());

    public static final class_1792 BLISTERED_INGOT = new FlavorItem(new class_1792.class_1793());

    public static final class_1792 BONE_TOTEM = new FlavorBlockItem(
            BONE_TOTEM_BLOCK, new class_1792.class_1793().method_7894(class_1814.field_8907));

    public static final class_1792 PIGLIN_TOY = new FlavorBlockItem(
            PIGLIN_TOY_BLOCK, new class_1792.class_1793().method_7894(class_1814.field_8907));

    public static final class_1792 WARPED_WIND_CHIME = new FlavorBlockItem(
            WARPED_WIND_CHIME_BLOCK, new class_1792.class_1793().method_7894(class_1814.field_8907));

    /**
     * ObsidianDiceItem extends FlavorItem and, when used on the server, writes a roll value onto
     * the held stack.
     */
    public static final class_1792 OBSIDIAN_DICE = new ObsidianDiceItem(
            new class_1792.class_1793().method_7894(class_1814.field_8907));

    public static final class_1792 PETRIFIED_CHORUS = new FlavorItem(new class_1792.class_1793());

    public static final class_1792 VOID_GLASS_SHARD = new FlavorItem(new class_1792.class_1793());

    public static final class_1792 DRAGON_SCALE = new FlavorBlockItem(
            DRAGON_SCALE_BLOCK, new class_1792.class_1793().method_7894(class_1814.field_8907));

    public static final class_1792 SHIP_IN_A_BOTTLE = new FlavorBlockItem(
            SHIP_IN_A_BOTTLE_BLOCK, new class_1792.class_1793().method_7894(class_1814.field_8907));

    public static final class_1792 PURPUR_ROOK = new FlavorBlockItem(
            PURPUR_ROOK_BLOCK, new class_1792.class_1793().method_7894(class_1814.field_8907));

    public static final class_1792 CHORUS_FLUTE = new ChorusFluteItem(
            new class_1792.class_1793().method_7894(class_1814.field_8907));

    public static final class_1792 ENDSTONE_GEODE = new FlavorBlockItem(
            ENDSTONE_GEODE_BLOCK, new class_1792.class_1793().method_7894(class_1814.field_8907));

    /**
     * Returns a new properties object on each call, so no two artifact items share one; it sets
     * method_7889(1) and class_1814.field_8904 instead of the field_8907 used by the flavor items
     * above.
     */
    private static class_1792.class_1793 artifactProps() {
        return new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8904);
    }

    /**
     * Each artifact pairs one TreasureCategory with one ArtifactPower, and artifactFor returns
     * each artifact for the category it is built with; STILLSTAR is built with END_BARRENS but
     * artifactFor also returns it for the other four End categories.
     */
    public static final class_1792 TIDE_LOCKET = new ArtifactItem(artifactProps(), TreasureCategory.BEACH, ArtifactPower.WATER_BREATHING);

    public static final class_1792 SUNSTONE_IDOL = new ArtifactItem(artifactProps(), TreasureCategory.DESERT, ArtifactPower.FIRE_RESISTANCE);

    public static final class_1792 LUCKY_HORSESHOE = new ArtifactItem(artifactProps(), TreasureCategory.BADLANDS, ArtifactPower.LUCKY);

    public static final class_1792 EVERBURN_EMBER = new ArtifactItem(artifactProps(), TreasureCategory.SNOWY, ArtifactPower.FREEZE_IMMUNE);

    public static final class_1792 CANOPY_FEATHER = new ArtifactItem(artifactProps(), TreasureCategory.JUNGLE, ArtifactPower.NO_FALL);

    public static final class_1792 WITCHS_BROOCH = new ArtifactItem(artifactProps(), TreasureCategory.SWAMP, ArtifactPower.POISON_IMMUNE);

    public static final class_1792 PATHFINDER_CHARM = new ArtifactItem(artifactProps(), TreasureCategory.DIRT, ArtifactPower.SPEED);

    public static final class_1792 SOULWARD_LANTERN = new ArtifactItem(artifactProps(), TreasureCategory.SOUL_SANDS, ArtifactPower.WITHER_IMMUNE);

    public static final class_1792 HOGLIN_TUSK = new ArtifactItem(artifactProps(), TreasureCategory.CRIMSON, ArtifactPower.KNOCKBACK_RESIST);

    public static final class_1792 ENDER_BEAD = new ArtifactItem(artifactProps(), TreasureCategory.WARPED, ArtifactPower.ENDER_PEARL_SAFE);

    public static final class_1792 BASALT_HEART = new ArtifactItem(artifactProps(), TreasureCategory.ASHEN, ArtifactPower.MAGMA_IMMUNE);

    public static final class_1792 STILLSTAR = new ArtifactItem(artifactProps(), TreasureCategory.END_BARRENS, ArtifactPower.LEVITATION_IMMUNE);

    /**
     * A switch expression with no default compiles only while every TreasureCategory constant has
     * a case, so adding a constant to that enum breaks the build until it is mapped here. Example:
     * OUTER_ISLES falls into the shared End case and yields STILLSTAR. A null category throws
     * NullPointerException from the switch.
     */
    public static class_1792 artifactFor(TreasureCategory category) {
        return switch (category) {
            case BEACH -> TIDE_LOCKET;
            case DESERT -> SUNSTONE_IDOL;
            case BADLANDS -> LUCKY_HORSESHOE;
            case SNOWY -> EVERBURN_EMBER;
            case JUNGLE -> CANOPY_FEATHER;
            case SWAMP -> WITCHS_BROOCH;
            case SOUL_SANDS -> SOULWARD_LANTERN;
            case CRIMSON -> HOGLIN_TUSK;
            case WARPED -> ENDER_BEAD;
            case ASHEN -> BASALT_HEART;
            case DRAGON_ISLE, OUTER_ISLES, END_MIDLANDS, END_HIGHLANDS, END_BARRENS -> STILLSTAR;
            case DIRT -> PATHFINDER_CHARM;
        };
    }

    /**
     * Stack limited by method_7889(1); it is registered last and is the last entry added to the
     * first creative tab.
     */
    public static final class_1792 TREASURE_JOURNAL = new JournalItem(new class_1792.class_1793().method_7889(1));

    @Override
    public void onInitialize() {
        // Loaded first, ahead of all registration and of the network and event hooks below.
        Config.load();

        // Order matters: registerItems registers FlavorBlockItem instances whose blocks
        // registerBlocks has already put in place.
        registerBlocks();
        registerItems();

        // Keyed by the item instance and added after registerItems, by which point CHARRED_BONE
        // has its registry id.
        FuelRegistry.INSTANCE.add(CHARRED_BONE, CharredBoneItem.BURN_TICKS);

        // This only attaches listeners; their lambdas fill the tabs later, when Fabric fires those
        // tab events.
        registerCreativeTabs();
        ModNetwork.register();
        // The event hooks come last, after every block and item they could refer to has been
        // registered.
        DetectorEvents.register();
        ArtifactEvents.register();
    }

    /**
     * Uses the same path for each block as for its block item, e.g. tin_soldier becomes
     * metaldetector:tin_soldier in both the block registry and the item registry.
     */
    private static void registerBlocks() {
        registerBlock("tin_soldier", TIN_SOLDIER_BLOCK);
        registerBlock("silver_bell", SILVER_BELL_BLOCK);
        registerBlock("bone_totem", BONE_TOTEM_BLOCK);
        registerBlock("piglin_toy", PIGLIN_TOY_BLOCK);
        registerBlock("warped_wind_chime", WARPED_WIND_CHIME_BLOCK);
        registerBlock("dragon_scale", DRAGON_SCALE_BLOCK);
        registerBlock("ship_in_a_bottle", SHIP_IN_A_BOTTLE_BLOCK);
        registerBlock("purpur_rook", PURPUR_ROOK_BLOCK);
        registerBlock("endstone_geode", ENDSTONE_GEODE_BLOCK);
    }

    /**
     * Registers all 43 item fields: the three detectors, then the 27 flavor finds in the same
     * order the second creative tab lists them, then the twelve artifacts, then the journal.
     */
    private static void registerItems() {
        registerItem("metal_detector", METAL_DETECTOR);
        registerItem("prospector_detector", PROSPECTOR_DETECTOR);
        registerItem("resonant_detector", RESONANT_DETECTOR);

        registerItem("rusty_nail", RUSTY_NAIL);
        registerItem("old_spoon", OLD_SPOON);
        registerItem("bottle_cap", BOTTLE_CAP);
        registerItem("rusted_can", RUSTED_CAN);
        registerItem("old_boot", OLD_BOOT);
        registerItem("broken_compass", BROKEN_COMPASS);

        registerItem("weathered_doubloon", WEATHERED_DOUBLOON);
        registerItem("scarab_figurine", SCARAB_FIGURINE);
        registerItem("fools_gold_nugget", FOOLS_GOLD_NUGGET);
        registerItem("silver_bell", SILVER_BELL);
        registerItem("jade_idol", JADE_IDOL);
        registerItem("bog_iron_mask", BOG_IRON_MASK);
        registerItem("tin_soldier", TIN_SOLDIER);

        registerItem("charred_bone", CHARRED_BONE);
        registerItem("molten_spoon", MOLTEN_SPOON);
        registerItem("blistered_ingot", BLISTERED_INGOT);
        registerItem("bone_totem", BONE_TOTEM);
        registerItem("piglin_toy", PIGLIN_TOY);
        registerItem("warped_wind_chime", WARPED_WIND_CHIME);
        registerItem("obsidian_dice", OBSIDIAN_DICE);

        registerItem("petrified_chorus", PETRIFIED_CHORUS);
        registerItem("void_glass_shard", VOID_GLASS_SHARD);
        registerItem("dragon_scale", DRAGON_SCALE);
        registerItem("ship_in_a_bottle", SHIP_IN_A_BOTTLE);
        registerItem("purpur_rook", PURPUR_ROOK);
        registerItem("chorus_flute", CHORUS_FLUTE);
        registerItem("endstone_geode", ENDSTONE_GEODE);

        registerItem("tide_locket", TIDE_LOCKET);
        registerItem("sunstone_idol", SUNSTONE_IDOL);
        registerItem("lucky_horseshoe", LUCKY_HORSESHOE);
        registerItem("everburn_ember", EVERBURN_EMBER);
        registerItem("canopy_feather", CANOPY_FEATHER);
        registerItem("witchs_brooch", WITCHS_BROOCH);
        registerItem("pathfinder_charm", PATHFINDER_CHARM);
        registerItem("soulward_lantern", SOULWARD_LANTERN);
        registerItem("hoglin_tusk", HOGLIN_TUSK);
        registerItem("ender_bead", ENDER_BEAD);
        registerItem("basalt_heart", BASALT_HEART);
        registerItem("stillstar", STILLSTAR);

        registerItem("treasure_journal", TREASURE_JOURNAL);
    }

    /**
     * class_7706.field_41060 receives the 3 detectors, the 12 artifacts and the journal, and
     * class_7706.field_41062 receives the 27 flavor finds; an item registered in registerItems
     * appears in neither tab unless it is also added here.
     */
    private static void registerCreativeTabs() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            entries.method_45421(METAL_DETECTOR);
            entries.method_45421(PROSPECTOR_DETECTOR);
            entries.method_45421(RESONANT_DETECTOR);
            entries.method_45421(TIDE_LOCKET);
            entries.method_45421(SUNSTONE_IDOL);
            entries.method_45421(LUCKY_HORSESHOE);
            entries.method_45421(EVERBURN_EMBER);
            entries.method_45421(CANOPY_FEATHER);
            entries.method_45421(WITCHS_BROOCH);
            entries.method_45421(PATHFINDER_CHARM);
            entries.method_45421(SOULWARD_LANTERN);
            entries.method_45421(HOGLIN_TUSK);
            entries.method_45421(ENDER_BEAD);
            entries.method_45421(BASALT_HEART);
            entries.method_45421(STILLSTAR);
            entries.method_45421(TREASURE_JOURNAL);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(RUSTY_NAIL);
            entries.method_45421(OLD_SPOON);
            entries.method_45421(BOTTLE_CAP);
            entries.method_45421(RUSTED_CAN);
            entries.method_45421(OLD_BOOT);
            entries.method_45421(BROKEN_COMPASS);

            entries.method_45421(WEATHERED_DOUBLOON);
            entries.method_45421(SCARAB_FIGURINE);
            entries.method_45421(FOOLS_GOLD_NUGGET);
            entries.method_45421(SILVER_BELL);
            entries.method_45421(JADE_IDOL);
            entries.method_45421(BOG_IRON_MASK);
            entries.method_45421(TIN_SOLDIER);

            entries.method_45421(CHARRED_BONE);
            entries.method_45421(MOLTEN_SPOON);
            entries.method_45421(BLISTERED_INGOT);
            entries.method_45421(BONE_TOTEM);
            entries.method_45421(PIGLIN_TOY);
            entries.method_45421(WARPED_WIND_CHIME);
            entries.method_45421(OBSIDIAN_DICE);

            entries.method_45421(PETRIFIED_CHORUS);
            entries.method_45421(VOID_GLASS_SHARD);
            entries.method_45421(DRAGON_SCALE);
            entries.method_45421(SHIP_IN_A_BOTTLE);
            entries.method_45421(PURPUR_ROOK);
            entries.method_45421(CHORUS_FLUTE);
            entries.method_45421(ENDSTONE_GEODE);
        });
    }

    /**
     * Stores the item in class_7923.field_41178 under MOD_ID:name, so registerItem("old_boot",
     * OLD_BOOT) gives metaldetector:old_boot, the same string OldBootArmorMaterial returns from
     * method_7694.
     */
    private static void registerItem(String name, class_1792 item) {
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, name), item);
    }

    /**
     * Same as registerItem but into class_7923.field_41175; a block and its item can share a path
     * because they go into these two separate registries.
     */
    private static void registerBlock(String name, class_2248 block) {
        class_2378.method_10230(class_7923.field_41175, new class_2960(MOD_ID, name), block);
    }
}
