package com.talbetec.metaldetector;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Gameplay event handling for the Metal Detector:
 * <ul>
 *   <li>every {@link #SCAN_INTERVAL} ticks a held detector refreshes its
 *       nearest target — treasure spots in nearby chunks and, if enabled,
 *       vanilla buried-treasure chests;</li>
 *   <li>it beeps faster and higher the closer the player stands to the target;</li>
 *   <li>right-clicking with a shovel on a detected spot digs it up:
 *       the category's junk and treasure tables, the tier's bonus table,
 *       an attunement bonus, and a chance at the category's artifact.</li>
 * </ul>
 * Dug spots are marked in {@link TreasureSavedData} so they are not found again.
 */
@Mod.EventBusSubscriber(modid = "metaldetector")
public final class ForgeEventHandlers {

    /** Ticks between target refreshes. */
    private static final int SCAN_INTERVAL = 10;

    /** Horizontal radius (in chunks) scanned around the player. */
    private static final int SCAN_RADIUS = 2;

    private ForgeEventHandlers() {
    }

    /** Nether journal-set ids eligible for the Hell's Cartographer advancement. */
    private static final Set<String> NETHER_SET_IDS = Set.of(
            "soul_sands", "crimson", "warped", "ashen");

    /** The detector's current nearest target and its distance. */
    private record Target(BlockPos pos, double dist) {
    }

    /**
     * Keyed by player UUID. An entry is dropped when no detector is held, on logout, or when a
     * scan finds nothing in range.
     */
    private static final Map<UUID, Target> TARGETS = new ConcurrentHashMap<>();

    // ---- Scanning + beeping ---------------------------------------------------

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per server tick per player, on the END phase only, and never for client-side
        // players.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) {
            return;
        }

        ItemStack detector = heldDetector(player);
        // Clearing the target here stops beeping at once. A detector picked up later gets no stale
        // target from an earlier scan.
        if (detector.m_41619_()) {
            TARGETS.remove(player.m_20148_());
            return;
        }

        long gameTime = player.m_284548_().m_46467_();
        // With SCAN_INTERVAL 10 this scans twice per second. beep() still runs every tick, so
        // between scans it uses the last scanned distance.
        if (gameTime % SCAN_INTERVAL == 0L) {
            scan(player, detector);
        }
        beep(player);
    }

    @SubscribeEvent
    public static void onLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        TARGETS.remove(event.getEntity().m_20148_());
    }

    /** @return the held metal detector (main hand first), or an empty stack. */
    private static ItemStack heldDetector(ServerPlayer player) {
        ItemStack main = player.m_21120_(InteractionHand.MAIN_HAND);
        // When both hands hold detectors, the main hand's tier and attunement win.
        if (main.m_41720_() instanceof MetalDetectorItem) {
            return main;
        }
        ItemStack off = player.m_21120_(InteractionHand.OFF_HAND);
        if (off.m_41720_() instanceof MetalDetectorItem) {
            return off;
        }
        return ItemStack.f_41583_;
    }

    private static void scan(ServerPlayer player, ItemStack detector) {
        ServerLevel level = player.m_284548_();
        ChunkPos pc = player.m_146902_();
        TreasureSavedData data = TreasureSavedData.get(level);
        String dim = TreasureSavedData.dimId(level);

        DetectorTier tier = ((MetalDetectorItem) detector.m_41720_()).tier();
        double detectRange = tier.detectRange();
        double activationRange = Config.ACTIVATION_RANGE.get();
        String attuned = MetalDetectorItem.getAttunement(detector);

        // Both grids below cover (2 * SCAN_RADIUS + 1)² chunks around the player's chunk: 5 x 5 =
        // 25 at radius 2.
        BlockPos nearestPos = null;
        // Starting at MAX_VALUE lets the first candidate always become nearest.
        double nearestDist = Double.MAX_VALUE;

        // --- Treasure spot candidates in nearby chunks ---
        for (int dcx = -SCAN_RADIUS; dcx <= SCAN_RADIUS; dcx++) {
            for (int dcz = -SCAN_RADIUS; dcz <= SCAN_RADIUS; dcz++) {
                int cx = pc.f_45578_ + dcx;
                int cz = pc.f_45579_ + dcz;
                TreasureSpots.Candidate c = TreasureSpots.resolveCandidate(level, cx, cz);
                if (c == null) {
                    continue;
                }
                long posL = c.pos().m_121878_();
                // A consumed spot, or one whose region is at its cap, is neither activated nor
                // made a beep target.
                if (data.isConsumed(dim, c.pos()) || data.regionAtCap(dim, c.pos())) {
                    continue;
                }
                double cx0 = c.pos().m_123341_() + 0.5;
                double cy0 = c.pos().m_123342_() + 0.5;
                double cz0 = c.pos().m_123343_() + 0.5;
                // Targeting uses the 3D distance to the block centre. Activation below uses
                // horizontal distance only, so a deep spot still activates when the player stands
                // over it.
                double dist = Math.sqrt(player.m_20275_(cx0, cy0, cz0));

                // Activation: only a nearby detector flips a spot to detected.
                double dx = player.m_20185_() - cx0;
                double dz = player.m_20189_() - cz0;
                double horiz = Math.sqrt(dx * dx + dz * dz);
                // Activation uses the configured range, not the tier's. A spot can be beeped at
                // from up to detectRange without being activated. activateSpot is called on every
                // scan while in range, not only the first time.
                if (horiz <= activationRange) {
                    data.activateSpot(dim, posL, c.category(), tier, attuned);
                }

                // Beep target: the nearest spot not yet dug up.
                if (dist < nearestDist) {
                    nearestDist = dist;
                    nearestPos = c.pos();
                }
            }
        }

        // --- Vanilla buried treasure fallback ---
        if (Config.DETECT_VANILLA_TREASURE.get()) {
            Structure buriedTreasure = resolveBuriedTreasure(level);
            if (buriedTreasure != null) {
                for (int dcx = -SCAN_RADIUS; dcx <= SCAN_RADIUS; dcx++) {
                    for (int dcz = -SCAN_RADIUS; dcz <= SCAN_RADIUS; dcz++) {
                        BlockPos chest = findBuriedTreasureChest(
                                level, pc.f_45578_ + dcx, pc.f_45579_ + dcz, buriedTreasure);
                        if (chest == null) {
                            continue;
                        }
                        double dist = Math.sqrt(player.m_20275_(
                                chest.m_123341_() + 0.5, chest.m_123342_() + 0.5, chest.m_123343_() + 0.5));
                        if (dist < nearestDist) {
                            nearestDist = dist;
                            nearestPos = chest;
                        }
                    }
                }
            }
        }

        // The range test is inclusive and applied only to the overall nearest, so one beyond
        // detectRange means all are.
        if (nearestPos != null && nearestDist <= detectRange) {
            TARGETS.put(player.m_20148_(), new Target(nearestPos, nearestDist));
        } else {
            // Nothing within the tier's range: clear the target.
            TARGETS.remove(player.m_20148_());
        }

        // Faint particles over detected, un-dug spots near the player — within
        // the tier's visual span.
        double particleRange = tier.particleRange();
        // The range is passed squared so the per-spot test needs no sqrt. For example, a
        // particleRange of 8 becomes 64.
        spawnDetectedParticles(level, player, data, dim, particleRange * particleRange);
    }

    /**
     * The vanilla Buried Treasure structure, or {@code null} if absent from
     * the registry.
     */
    private static Structure resolveBuriedTreasure(ServerLevel level) {
        return level.m_9598_().m_175515_(Registries.f_256944_)
                .m_6246_(BuiltinStructures.f_209862_);
    }

    /**
     * If the chunk is loaded and holds a start of the given structure, locates
     * its treasure chest (the buried treasure loot table) among the chunk's
     * block entities.
     */
    private static BlockPos findBuriedTreasureChest(
            ServerLevel level, int cx, int cz, Structure buriedTreasure) {
        LevelChunk chunk = level.m_7726_().m_7131_(cx, cz);
        // A null chunk is skipped rather than loaded.
        if (chunk == null) {
            return null;
        }
        StructureStart start = chunk.m_213652_(buriedTreasure);
        if (start == null || !start.m_73603_()) {
            return null;
        }
        // Iterate over a copy of the block entity positions.
        for (BlockPos pos : new ArrayList<>(chunk.m_5928_())) {
            if (level.m_7702_(pos) instanceof RandomizableContainerBlockEntity container
                    && BuiltInLootTables.f_78692_.equals(container.f_59605_)) {
                return pos.m_7949_();
            }
        }
        return null;
    }

    // ---- Inverse-distance beep ------------------------------------------------

    private static void beep(ServerPlayer player) {
        Target t = TARGETS.get(player.m_20148_());
        if (t == null) {
            return;
        }
        double d = t.dist();

        // Closer targets beep more often and at a higher pitch.
        int interval;
        float pitch;
        // For example, d = 10 beeps every 16 ticks at pitch 0.9, and d = 2 beeps every 4 ticks at
        // pitch 1.8.
        if (d >= 12.0) {
            interval = 20;
            pitch = 0.6F;
        } else if (d >= 8.0) {
            interval = 16;
            pitch = 0.9F;
        } else if (d >= 5.0) {
            interval = 12;
            pitch = 1.2F;
        } else if (d >= 3.0) {
            interval = 8;
            pitch = 1.5F;
        } else {
            interval = 4;
            pitch = 1.8F;
        }

        ServerLevel level = player.m_284548_();
        // The gate uses world game time, so a beep can come up to interval - 1 ticks after a
        // target appears.
        if (level.m_46467_() % interval != 0L) {
            return;
        }

        // Spatialize the beep: offset its source toward the spot so the pan
        // encodes direction.
        double sx = player.m_20185_();
        double sy = player.m_20186_();
        double sz = player.m_20189_();
        double configOffset = Config.BEEP_DIRECTION_OFFSET.get();
        // Direction uses the live player position. The pitch band above uses the distance from the
        // last scan.
        double dx = (t.pos().m_123341_() + 0.5) - player.m_20185_();
        double dz = (t.pos().m_123343_() + 0.5) - player.m_20189_();
        double horiz = Math.sqrt(dx * dx + dz * dz);
        // Below 0.01 blocks horizontally the unit vector is undefined. In that case, or with a
        // zero offset, the beep stays at the player's own position.
        if (horiz >= 0.01 && configOffset != 0.0) {
            // Scale the unit vector by the configured offset, capped so a beep
            // for a spot closer than the offset still sits on the spot rather
            // than overshooting past it.
            double off = Math.min(configOffset, horiz);
            sx = player.m_20185_() + (dx / horiz) * off;
            sy = player.m_20188_();
            sz = player.m_20189_() + (dz / horiz) * off;
        }
        level.m_6263_(null, sx, sy, sz,
                SoundEvents.f_12170_.m_203334_(), SoundSource.PLAYERS,
                Config.BEEP_VOLUME.get().floatValue(), pitch);
    }

    // ---- Detected-spot particles ----------------------------------------------

    private static void spawnDetectedParticles(ServerLevel level, ServerPlayer player,
            TreasureSavedData data, String dim, double rangeSqr) {
        // Particles show on about 30% of scans, roughly 3 of every 10.
        if (level.m_213780_().m_188501_() > 0.3F) {
            return;
        }
        // Every detected position in the dimension is checked, not only nearby ones, so cost grows
        // with the total count.
        for (long posL : data.detectedPositions(dim)) {
            BlockPos p = BlockPos.m_122022_(posL);
            if (data.isConsumed(dim, p)) {
                continue;
            }
            double dx = player.m_20185_() - (p.m_123341_() + 0.5);
            double dy = player.m_20186_() - (p.m_123342_() + 0.5);
            double dz = player.m_20189_() - (p.m_123343_() + 0.5);
            // Full 3D distance, unlike the horizontal activation test.
            if ((dx * dx + dy * dy + dz * dz) > rangeSqr) {
                continue;
            }
            // Faint sparkles just above the block.
            level.m_8767_(ParticleTypes.f_123748_,
                    p.m_123341_() + 0.5, p.m_123342_() + 1.05, p.m_123343_() + 0.5,
                    3, 0.25, 0.05, 0.25, 0.0);
        }
    }

    // ---- Digging up detected spots --------------------------------------------

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // Only the main hand is handled, so an off-hand shovel never digs and each click is acted
        // on once.
        if (event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }
        if (event.getLevel().m_5776_()) {
            return;
        }
        ItemStack held = event.getItemStack();
        if (!(held.m_41720_() instanceof ShovelItem)) {
            return;
        }
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

        TreasureSavedData data = TreasureSavedData.get(level);
        String dim = TreasureSavedData.dimId(level);
        BlockPos spot = event.getPos();
        // The clicked block must be the exact activated position. The consumed check stops a
        // second dig of the same spot.
        if (!data.isDetected(dim, spot.m_121878_()) || data.isConsumed(dim, spot)) {
            return;
        }

        // Without a ServerPlayer, loot still drops but no journal entry or advancement is
        // recorded.
        ServerPlayer digger = (event.getEntity() instanceof ServerPlayer sp) ? sp : null;
        // Read before markConsumed, so the loot uses the category, tier and attunement passed at
        // activation.
        TreasureSavedData.SpotData snapshot = data.getSpot(dim, spot.m_121878_());

        // Loot is dropped before the spot is marked consumed. If dropping throws, the spot stays
        // diggable.
        dropTreasure(level, spot, snapshot, digger);

        data.markConsumed(dim, spot);
        if (digger != null) {
            awardFirstFind(digger);
            if (isNetherCategory(snapshot.category())) {
                awardCode(digger, "nether_find", "dug_treasure");
            }
            if (isEndCategory(snapshot.category())) {
                awardCode(digger, "end_find", "dug_treasure");
            }
        }

        // Feedback: dig sound + particle burst.
        level.m_6263_(null, spot.m_123341_() + 0.5, spot.m_123342_() + 0.5, spot.m_123343_() + 0.5,
                SoundEvents.f_12275_, SoundSource.PLAYERS, 0.4F, 1.0F);
        level.m_8767_(ParticleTypes.f_123748_,
                spot.m_123341_() + 0.5, spot.m_123342_() + 1.1, spot.m_123343_() + 0.5,
                12, 0.35, 0.25, 0.35, 0.0);
        // The dig uses up the click, so the shovel does not also flatten the spot or take wear.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
    }

    /**
     * Rolls and drops the dig loot for the given spot: the category's junk
     * table, its treasure table, the tier's bonus table, any attuned item,
     * and — at the tier's artifact chance — the category's artifact.
     */
    private static void dropTreasure(ServerLevel level, BlockPos pos,
            TreasureSavedData.SpotData snapshot, ServerPlayer digger) {
        TreasureCategory category = snapshot.category();
        DetectorTier tier = snapshot.tier();
        List<ItemStack> loot = new ArrayList<>();

        loot.addAll(rollTable(level, pos, category.junkPath()));

        loot.addAll(rollTable(level, pos, category.treasurePath()));

        // The junk, treasure and bonus tables are rolled on every dig, in this order, which is
        // also the drop order.
        loot.addAll(rollTable(level, pos, tier.bonusLootPath()));

        // A carried Lucky Horseshoe rolls the tier's bonus table a second time.
        if (digger != null && carriesLuckyHorseshoe(digger)) {
            // The horseshoe doubles only the bonus table, never junk or treasure.
            loot.addAll(rollTable(level, pos, tier.bonusLootPath()));
        }
        String attuned = snapshot.attunedItem();
        // All four conditions must hold, with the tier taken from the spot data. For example, an
        // attuneChance of 0.25 pays out on about one dig in four.
        if (tier.isAttunable() && attuned != null && !attuned.isEmpty()
                && level.m_213780_().m_188500_() < tier.attuneChance()) {
            // Only an exact id match takes the loot-table path.
            if ("minecraft:enchanted_book".equals(attuned)) {
                loot.addAll(rollTable(level, pos, "gameplay/attuned_enchanted_book"));
            } else {
                ResourceLocation rl = ResourceLocation.m_135820_(attuned);
                // An unparsable id yields nothing.
                if (rl != null) {
                    Item item = BuiltInRegistries.f_257033_.m_7745_(rl);
                    if (item != Items.f_41852_) {
                        loot.add(new ItemStack(item));
                    }
                }
            }
        }

        // Rare artifact, at the tier's artifact chance.
        if (level.m_213780_().m_188500_() < tier.artifactChance()) {
            loot.add(new ItemStack(MetalDetector.artifactFor(category).get()));
        }

        if (digger != null) {
            // The journal sees the full rolled list before any item is spawned.
            recordJournal(level, digger, loot);
        }

        for (ItemStack stack : loot) {
            // Empty stacks are skipped here and in the journal.
            if (stack.m_41619_()) {
                continue;
            }
            // One entity per stack, one block above the spot's centre.
            ItemEntity entity = new ItemEntity(level,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5, stack);
            entity.m_32060_();
            level.m_7967_(entity);
        }
    }

    /** @return true if the player carries at least one Lucky Horseshoe anywhere. */
    private static boolean carriesLuckyHorseshoe(ServerPlayer player) {
        Item horseshoe = MetalDetector.LUCKY_HORSESHOE.get();
        Inventory inv = player.m_150109_();
        for (int i = 0; i < inv.m_6643_(); i++) {
            if (inv.m_8020_(i).m_150930_(horseshoe)) {
                return true;
            }
        }
        return false;
    }

    /** Rolls one of this mod's loot tables by path, originating at the spot. */
    private static List<ItemStack> rollTable(ServerLevel level, BlockPos pos, String path) {
        // The path is relative to this mod's namespace. For example,
        // "gameplay/attuned_enchanted_book" becomes metaldetector:gameplay/attuned_enchanted_book.
        ResourceLocation id = new ResourceLocation("metaldetector", path);
        LootTable table = level.m_7654_().m_278653_().m_278676_(id);
        LootParams params = new LootParams.Builder(level)
                .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(pos))
                .m_287235_(LootContextParamSets.f_81411_);
        return table.m_287195_(params);
    }

    private static void awardFirstFind(ServerPlayer player) {
        awardCode(player, "first_find", "dug_treasure");
    }

    // ---- Journal --------------------------------------------------------------

    /** Hooks the journal set loader into the datapack reload. */
    @SubscribeEvent
    public static void onAddReloadListeners(AddReloadListenerEvent event) {
        event.addListener(JournalSets.listener());
    }

    /**
     * Logs any tracked items in the fresh dig loot and, on every set
     * completion: a fanfare, a chat line and the set-specific advancement,
     * plus the capstones — Journal Master for all sets, Hell's Cartographer
     * for all four nether sets.
     */
    private static void recordJournal(ServerLevel level, ServerPlayer digger, List<ItemStack> loot) {
        List<JournalSet> sets = JournalSets.all();
        if (sets.isEmpty()) {
            return; // no journal sets loaded
        }
        JournalSavedData data = JournalSavedData.get(level);
        UUID uuid = digger.m_20148_();
        // Taken before recording, so only sets completed by this dig trigger rewards.
        Set<String> completedBefore = completedSets(sets, data.getFound(uuid));

        boolean changed = false;
        for (ItemStack stack : loot) {
            if (stack.m_41619_()) {
                continue;
            }
            String id = BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).toString();
            // changed becomes true only when a record call returns true. Without that, the
            // completion checks below are skipped.
            if (JournalSets.isTracked(id) && data.record(uuid, id)) {
                changed = true;
            }
        }
        if (!changed) {
            return;
        }

        Set<String> completedAfter = completedSets(sets, data.getFound(uuid));
        for (JournalSet set : sets) {
            if (completedAfter.contains(set.id()) && !completedBefore.contains(set.id())) {
                onSetComplete(digger, set);
            }
        }
        // A loaded set with no items can never count as complete, so Journal Master is then never
        // awarded.
        if (completedAfter.size() == sets.size() && completedBefore.size() < sets.size()) {
            awardCode(digger, "journal_master", "set_complete");
        }
        // An id here that names no loaded set never appears in completedAfter, and blocks this
        // award.
        if (completedAfter.containsAll(NETHER_SET_IDS)
                && !completedBefore.containsAll(NETHER_SET_IDS)) {
            awardCode(digger, "hells_cartographer", "set_complete");
        }
    }

    private static boolean isNetherCategory(TreasureCategory category) {
        return category == TreasureCategory.SOUL_SANDS
                || category == TreasureCategory.CRIMSON
                || category == TreasureCategory.WARPED
                || category == TreasureCategory.ASHEN;
    }

    private static boolean isEndCategory(TreasureCategory category) {
        return category == TreasureCategory.DRAGON_ISLE
                || category == TreasureCategory.OUTER_ISLES
                || category == TreasureCategory.END_MIDLANDS
                || category == TreasureCategory.END_HIGHLANDS
                || category == TreasureCategory.END_BARRENS;
    }

    /** @return the ids of every set whose tracked items are all in {@code found}. */
    private static Set<String> completedSets(List<JournalSet> sets, Set<String> found) {
        Set<String> complete = new HashSet<>();
        for (JournalSet set : sets) {
            // An empty set never counts as complete.
            if (!set.items().isEmpty() && found.containsAll(set.items())) {
                complete.add(set.id());
            }
        }
        return complete;
    }

    private static void onSetComplete(ServerPlayer player, JournalSet set) {
        ServerLevel level = player.m_284548_();
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12496_, SoundSource.PLAYERS, 0.8F, 1.0F);
        // For example, set id "crimson" uses key journal.metaldetector.set.crimson and advancement
        // set_crimson.
        Component title = Component.m_237115_("journal.metaldetector.set." + set.id());
        player.m_5661_(Component.m_237110_(
                "message.metaldetector.set_complete", title), false);
        awardCode(player, "set_" + set.id(), "set_complete");
    }

    /** Triggers a code-driven advancement criterion directly. */
    private static void awardCode(ServerPlayer player, String advancementPath, String criterion) {
        Advancement adv = player.m_284548_().m_7654_().m_129889_()
                .m_136041_(new ResourceLocation("metaldetector", advancementPath));
        // An advancement path with no matching advancement is silently ignored.
        if (adv != null) {
            player.m_8960_().m_135988_(adv, criterion);
        }
    }
}
