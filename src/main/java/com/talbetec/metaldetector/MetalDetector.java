/*
 * Registers the mod's blocks and items, groups some of them into two creative tabs, and sets up
 * its network channel and common config. Each block and item is queued as a supplier on one of two
 * deferred registers when the class loads, and the constructor then binds both registers to the
 * mod event bus. The suppliers run only when the game fills its registries, which is why block
 * items can call get() on block entries inside their lambdas. artifactFor links each treasure
 * category to the artifact whose item it yields.
 */
package com.talbetec.metaldetector;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("metaldetector")
public class MetalDetector {

    public static final String MOD_ID = "metaldetector";

    /**
     * Static initializers run before the constructor, so every ITEMS.register call below has
     * queued its entry before the constructor attaches this register to the bus.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);

    /**
     * Block entries share names with their block items, such as "tin_soldier", which is allowed
     * because blocks and items live in separate registries.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, MOD_ID);

    /**
     * All nine blocks use the same property chain with the argument 0.3f and differ only in their
     * block class and SoundType constant.
     */
    public static final RegistryObject<Block> TIN_SOLDIER_BLOCK = BLOCKS.register("tin_soldier",
            () -> new TinSoldierBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.3f).m_60955_().m_60918_(SoundType.f_56762_)));

    public static final RegistryObject<Block> SILVER_BELL_BLOCK = BLOCKS.register("silver_bell",
            () -> new SilverBellBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.3f).m_60955_().m_60918_(SoundType.f_56743_)));

    public static final RegistryObject<Block> BONE_TOTEM_BLOCK = BLOCKS.register("bone_totem",
            () -> new BoneTotemBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.3f).m_60955_().m_60918_(SoundType.f_56724_)));

    public static final RegistryObject<Block> PIGLIN_TOY_BLOCK = BLOCKS.register("piglin_toy",
            () -> new PiglinToyBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.3f).m_60955_().m_60918_(SoundType.f_244244_)));

    public static final RegistryObject<Block> WARPED_WIND_CHIME_BLOCK = BLOCKS.register("warped_wind_chime",
            () -> new WarpedWindChimeBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.3f).m_60955_().m_60918_(SoundType.f_56728_)));

    public static final RegistryObject<Block> DRAGON_SCALE_BLOCK = BLOCKS.register("dragon_scale",
            () -> new DragonScaleBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.3f).m_60955_().m_60918_(SoundType.f_154654_)));

    public static final RegistryObject<Block> SHIP_IN_A_BOTTLE_BLOCK = BLOCKS.register("ship_in_a_bottle",
            () -> new ShipInABottleBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.3f).m_60955_().m_60918_(SoundType.f_56744_)));

    public static final RegistryObject<Block> PURPUR_ROOK_BLOCK = BLOCKS.register("purpur_rook",
            () -> new PurpurRookBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.3f).m_60955_().m_60918_(SoundType.f_56742_)));

    public static final RegistryObject<Block> ENDSTONE_GEODE_BLOCK = BLOCKS.register("endstone_geode",
            () -> new EndstoneGeodeBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.3f).m_60955_().m_60918_(SoundType.f_154655_)));

    /**
     * The three detectors share one item class and differ only in the DetectorTier passed in, so
     * tier-specific behaviour must be driven by that value.
     */
    public static final RegistryObject<Item> METAL_DETECTOR = ITEMS.register("metal_detector",
            () -> new MetalDetectorItem(new Item.Properties().m_41487_(1), DetectorTier.BASIC));

    public static final RegistryObject<Item> PROSPECTOR_DETECTOR = ITEMS.register("prospector_detector",
            () -> new MetalDetectorItem(new Item.Properties().m_41487_(1), DetectorTier.PROSPECTOR));

    public static final RegistryObject<Item> RESONANT_DETECTOR = ITEMS.register("resonant_detector",
            () -> new MetalDetectorItem(new Item.Properties().m_41487_(1), DetectorTier.RESONANT));

    /**
     * The FlavorItem entries get default properties or UNCOMMON rarity and nothing else, so any
     * behaviour they have comes from FlavorItem itself.
     */
    public static final RegistryObject<Item> RUSTY_NAIL = ITEMS.register("rusty_nail",
            () -> new FlavorItem(new Item.Properties()));

    public static final RegistryObject<Item> OLD_SPOON = ITEMS.register("old_spoon",
            () -> new FlavorItem(new Item.Properties()));

    public static final RegistryObject<Item> BOTTLE_CAP = ITEMS.register("bottle_cap",
            () -> new FlavorItem(new Item.Properties()));

    public static final RegistryObject<Item> RUSTED_CAN = ITEMS.register("rusted_can",
            () -> new FlavorItem(new Item.Properties()));

    /**
     * The only armor entry here, built from the material singleton in the boots slot.
     */
    public static final RegistryObject<Item> OLD_BOOT = ITEMS.register("old_boot",
            () -> new OldBootArmorItem(OldBootArmorMaterial.INSTANCE, ArmorItem.Type.BOOTS, new Item.Properties()));

    public static final RegistryObject<Item> BROKEN_COMPASS = ITEMS.register("broken_compass",
            () -> new FlavorItem(new Item.Properties()));

    public static final RegistryObject<Item> WEATHERED_DOUBLOON = ITEMS.register("weathered_doubloon",
            () -> new FlavorItem(new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON)));

    public static final RegistryObject<Item> SCARAB_FIGURINE = ITEMS.register("scarab_figurine",
            () -> new FlavorItem(new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON)));

    public static final RegistryObject<Item> FOOLS_GOLD_NUGGET = ITEMS.register("fools_gold_nugget",
            () -> new FlavorItem(new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON)));

    /**
     * SILVER_BELL_BLOCK.get() sits inside the lambda on purpose: calling it while the class loads
     * would fail because the block entry is not filled yet, and by the time items are built the
     * blocks are already registered.
     */
    public static final RegistryObject<Item> SILVER_BELL = ITEMS.register("silver_bell",
            () -> new FlavorBlockItem(SILVER_BELL_BLOCK.get(), new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON)));

    public static final RegistryObject<Item> JADE_IDOL = ITEMS.register("jade_idol",
            () -> new FlavorItem(new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON)));

    /**
     * Like CharredBoneItem, ObsidianDiceItem and ChorusFluteItem further down, this uses its own
     * item class instead of FlavorItem.
     */
    public static final RegistryObject<Item> BOG_IRON_MASK = ITEMS.register("bog_iron_mask",
            () -> new MaskItem(new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON)));

    public static final RegistryObject<Item> TIN_SOLDIER = ITEMS.register("tin_soldier",
            () -> new FlavorBlockItem(TIN_SOLDIER_BLOCK.get(), new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON)));

    public static final RegistryObject<Item> CHARRED_BONE = ITEMS.register("charred_bone",
            () -> new CharredBoneItem(new Item.Properties()));

    public static final RegistryObject<Item> MOLTEN_SPOON = ITEMS.register("molten_spoon",
            () -> new FlavorItem(new Item.Properties()));

    public static final RegistryObject<Item> BLISTERED_INGOT = ITEMS.register("blistered_ingot",
            () -> new FlavorItem(new Item.Properties()));

    public static final RegistryObject<Item> BONE_TOTEM = ITEMS.register("bone_totem",
            () -> new FlavorBlockItem(BONE_TOTEM_BLOCK.get(), new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON)));

    public static final RegistryObject<Item> PIGLIN_TOY = ITEMS.register("piglin_toy",
            () -> new FlavorBlockItem(PIGLIN_TOY_BLOCK.get(), new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON)));

    public static final RegistryObject<Item> WARPED_WIND_CHIME = ITEMS.register("warped_wind_chime",
            () -> new FlavorBlockItem(WARPED_WIND_CHIME_BLOCK.get(), new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON)));

    public static final RegistryObject<Item> OBSIDIAN_DICE = ITEMS.register("obsidian_dice",
            () -> new ObsidianDiceItem(new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON)));

    public static final RegistryObject<Item> PETRIFIED_CHORUS = ITEMS.register("petrified_chorus",
            () -> new FlavorItem(new Item.Properties()));

    public static final RegistryObject<Item> VOID_GLASS_SHARD = ITEMS.register("void_glass_shard",
            () -> new FlavorItem(new Item.Properties()));

    public static final RegistryObject<Item> DRAGON_SCALE = ITEMS.register("dragon_scale",
            () -> new FlavorBlockItem(DRAGON_SCALE_BLOCK.get(), new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON)));

    public static final RegistryObject<Item> SHIP_IN_A_BOTTLE = ITEMS.register("ship_in_a_bottle",
            () -> new FlavorBlockItem(SHIP_IN_A_BOTTLE_BLOCK.get(), new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON)));

    public static final RegistryObject<Item> PURPUR_ROOK = ITEMS.register("purpur_rook",
            () -> new FlavorBlockItem(PURPUR_ROOK_BLOCK.get(), new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON)));

    public static final RegistryObject<Item> CHORUS_FLUTE = ITEMS.register("chorus_flute",
            () -> new ChorusFluteItem(new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON)));

    public static final RegistryObject<Item> ENDSTONE_GEODE = ITEMS.register("endstone_geode",
            () -> new FlavorBlockItem(ENDSTONE_GEODE_BLOCK.get(), new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON)));

    // --- Artifacts (EPIC + one power each) ---
    private static Item.Properties artifactProps() {
        // Builds a new Properties object on each call, so no two artifacts share a mutable
        // instance; all of them get EPIC rarity and the same stack-size setting of 1 that the
        // detectors use.
        return new Item.Properties().m_41487_(1).m_41497_(net.minecraft.world.item.Rarity.EPIC);
    }

    /**
     * Each artifact is built with its own treasure category and one ArtifactPower; artifactFor
     * must be kept in step with these pairings by hand.
     */
    public static final RegistryObject<Item> TIDE_LOCKET = ITEMS.register("tide_locket",
            () -> new ArtifactItem(artifactProps(), TreasureCategory.BEACH, ArtifactPower.WATER_BREATHING));

    public static final RegistryObject<Item> SUNSTONE_IDOL = ITEMS.register("sunstone_idol",
            () -> new ArtifactItem(artifactProps(), TreasureCategory.DESERT, ArtifactPower.FIRE_RESISTANCE));

    public static final RegistryObject<Item> LUCKY_HORSESHOE = ITEMS.register("lucky_horseshoe",
            () -> new ArtifactItem(artifactProps(), TreasureCategory.BADLANDS, ArtifactPower.LUCKY));

    public static final RegistryObject<Item> EVERBURN_EMBER = ITEMS.register("everburn_ember",
            () -> new ArtifactItem(artifactProps(), TreasureCategory.SNOWY, ArtifactPower.FREEZE_IMMUNE));

    public static final RegistryObject<Item> CANOPY_FEATHER = ITEMS.register("canopy_feather",
            () -> new ArtifactItem(artifactProps(), TreasureCategory.JUNGLE, ArtifactPower.NO_FALL));

    public static final RegistryObject<Item> WITCHS_BROOCH = ITEMS.register("witchs_brooch",
            () -> new ArtifactItem(artifactProps(), TreasureCategory.SWAMP, ArtifactPower.POISON_IMMUNE));

    public static final RegistryObject<Item> PATHFINDER_CHARM = ITEMS.register("pathfinder_charm",
            () -> new ArtifactItem(artifactProps(), TreasureCategory.DIRT, ArtifactPower.SPEED));

    public static final RegistryObject<Item> SOULWARD_LANTERN = ITEMS.register("soulward_lantern",
            () -> new ArtifactItem(artifactProps(), TreasureCategory.SOUL_SANDS, ArtifactPower.WITHER_IMMUNE));

    public static final RegistryObject<Item> HOGLIN_TUSK = ITEMS.register("hoglin_tusk",
            () -> new ArtifactItem(artifactProps(), TreasureCategory.CRIMSON, ArtifactPower.KNOCKBACK_RESIST));

    public static final RegistryObject<Item> ENDER_BEAD = ITEMS.register("ender_bead",
            () -> new ArtifactItem(artifactProps(), TreasureCategory.WARPED, ArtifactPower.ENDER_PEARL_SAFE));

    public static final RegistryObject<Item> BASALT_HEART = ITEMS.register("basalt_heart",
            () -> new ArtifactItem(artifactProps(), TreasureCategory.ASHEN, ArtifactPower.MAGMA_IMMUNE));

    /**
     * Built with END_BARRENS, yet artifactFor also hands it out for the four other End categories.
     */
    public static final RegistryObject<Item> STILLSTAR = ITEMS.register("stillstar",
            () -> new ArtifactItem(artifactProps(), TreasureCategory.END_BARRENS, ArtifactPower.LEVITATION_IMMUNE));

    /** The one artifact assigned to a given treasure category. */
    public static RegistryObject<Item> artifactFor(TreasureCategory category) {
        // A switch expression over the enum with no default, so adding a TreasureCategory constant
        // without a case here stops compilation instead of returning null at run time. A null
        // category throws NullPointerException. For example, artifactFor(OUTER_ISLES) returns
        // STILLSTAR and artifactFor(DIRT) returns PATHFINDER_CHARM.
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
            // Five End categories share a single artifact, so one End find covers all of them.
            case DRAGON_ISLE, OUTER_ISLES, END_MIDLANDS, END_HIGHLANDS, END_BARRENS -> STILLSTAR;
            case DIRT -> PATHFINDER_CHARM;
        };
    }

    /**
     * Placed after artifactFor but still a static field, so it is queued during class loading like
     * the rest.
     */
    public static final RegistryObject<Item> TREASURE_JOURNAL = ITEMS.register("treasure_journal",
            () -> new JournalItem(new Item.Properties().m_41487_(1)));

    /**
     * Forge calls this once when it loads the mod, after all static fields above have been set up.
     */
    public MetalDetector() {
        // The mod event bus carries registry and lifecycle events; it comes from the loading
        // context, which is only reachable while the mod is being constructed.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Blocks are bound first, and Forge fills the block registry before the item registry, so
        // the block lookups in the item suppliers succeed.
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        // Both listeners are method references on this instance and are told apart by the event
        // type in their parameters.
        modBus.addListener(this::addCreative);
        modBus.addListener(this::commonSetup);
        // Registers Config.SPEC as a COMMON config, so the game loads and saves it on both client
        // and server.
        net.minecraftforge.fml.ModLoadingContext.get().registerConfig(
                net.minecraftforge.fml.config.ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // The common setup event may run on a worker thread in parallel with other mods, so packet
        // registration is handed to enqueueWork, which runs it later on the main thread one task
        // at a time.
        event.enqueueWork(ModNetwork::register);
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Called once for each creative tab; tab keys are compared by reference with two
        // CreativeModeTabs constants, and any other tab gets nothing from this mod.
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            // Items show up in the tab in the order of these calls, so moving a line changes the
            // display order.
            event.m_246326_(METAL_DETECTOR.get());
            event.m_246326_(PROSPECTOR_DETECTOR.get());
            event.m_246326_(RESONANT_DETECTOR.get());
            // Artifacts
            event.m_246326_(TIDE_LOCKET.get());
            event.m_246326_(SUNSTONE_IDOL.get());
            event.m_246326_(LUCKY_HORSESHOE.get());
            event.m_246326_(EVERBURN_EMBER.get());
            event.m_246326_(CANOPY_FEATHER.get());
            event.m_246326_(WITCHS_BROOCH.get());
            event.m_246326_(PATHFINDER_CHARM.get());
            event.m_246326_(SOULWARD_LANTERN.get());
            event.m_246326_(HOGLIN_TUSK.get());
            event.m_246326_(ENDER_BEAD.get());
            event.m_246326_(BASALT_HEART.get());
            event.m_246326_(STILLSTAR.get());
            // The journal goes into the same tab as the detectors and artifacts, not the one with
            // the found items.
            event.m_246326_(TREASURE_JOURNAL.get());
        } else if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            // The second tab lists the found items, including block items such as SILVER_BELL; the
            // blocks themselves are reachable in the tab only through these block items.
            event.m_246326_(RUSTY_NAIL.get());
            event.m_246326_(OLD_SPOON.get());
            event.m_246326_(BOTTLE_CAP.get());
            event.m_246326_(RUSTED_CAN.get());
            event.m_246326_(OLD_BOOT.get());
            event.m_246326_(BROKEN_COMPASS.get());
            event.m_246326_(WEATHERED_DOUBLOON.get());
            event.m_246326_(SCARAB_FIGURINE.get());
            event.m_246326_(FOOLS_GOLD_NUGGET.get());
            event.m_246326_(SILVER_BELL.get());
            event.m_246326_(JADE_IDOL.get());
            event.m_246326_(BOG_IRON_MASK.get());
            event.m_246326_(TIN_SOLDIER.get());
            event.m_246326_(CHARRED_BONE.get());
            event.m_246326_(MOLTEN_SPOON.get());
            event.m_246326_(BLISTERED_INGOT.get());
            event.m_246326_(BONE_TOTEM.get());
            event.m_246326_(PIGLIN_TOY.get());
            event.m_246326_(WARPED_WIND_CHIME.get());
            event.m_246326_(OBSIDIAN_DICE.get());
            event.m_246326_(PETRIFIED_CHORUS.get());
            event.m_246326_(VOID_GLASS_SHARD.get());
            event.m_246326_(DRAGON_SCALE.get());
            event.m_246326_(SHIP_IN_A_BOTTLE.get());
            event.m_246326_(PURPUR_ROOK.get());
            event.m_246326_(CHORUS_FLUTE.get());
            // The last entry in the tab; any new found item must be added to this list by hand or
            // it will not show in any tab.
            event.m_246326_(ENDSTONE_GEODE.get());
        }
    }
}
