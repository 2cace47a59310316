/*
 * Runs the metal detector on the server. Each tick, every online player holding a detector is
 * scanned every SCAN_INTERVAL ticks across a 5x5 chunk square around them. The scan activates
 * nearby spots, keeps the nearest one within the tier's range as that player's entry in TARGETS,
 * and shows particles over detected spots. beep reads that entry on every tick. A main-hand shovel
 * click on a detected, unconsumed spot rolls and drops its loot, marks it consumed, records
 * journal progress and grants advancements. TARGETS entries are removed when no detector is held,
 * when a scan finds nothing in range, or when the player disconnects.
 */
package com.talbetec.metaldetector;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_161;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_173;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_181;
import net.minecraft.class_1821;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2621;
import net.minecraft.class_2818;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3264;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3449;
import net.minecraft.class_39;
import net.minecraft.class_3965;
import net.minecraft.class_52;
import net.minecraft.class_7058;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8567;

/**
 * Server-side detector logic: the per-tick scan/beep loop, digging detected spots with a shovel,
 * and cleanup when a player disconnects.
 */
public final class DetectorEvents {

    private DetectorEvents() {}

    /**
     * A scan runs only on game ticks that are a multiple of this value, so at 10 it runs once
     * every 10 ticks. The beep runs every tick but uses the distance stored by the last scan.
     */
    private static final int SCAN_INTERVAL = 10; // ticks
    /**
     * Both scan loops run from -2 to 2 on each axis, so each pass covers 5 x 5 = 25 chunks centred
     * on the player's chunk.
     */
    private static final int SCAN_RADIUS = 2; // chunks

    /**
     * These ids are compared with JournalSet ids in recordJournal. Completing all four of these
     * sets grants hells_cartographer.
     */
    private static final Set<String> NETHER_SET_IDS = Set.of("soul_sands", "crimson", "warped", "ashen");

    /**
     * The nearest find and its 3D distance from the player to the block centre, as measured at
     * scan time. beep keeps using this distance for up to SCAN_INTERVAL - 1 ticks, until the next
     * scan replaces it.
     */
    private record Target(class_2338 pos, double dist) {}

    /**
     * Holds one entry per player UUID. scan writes it, beep reads it, and tickPlayer, scan and the
     * disconnect handler remove it. A player with no entry hears no beep.
     */
    private static final Map<UUID, Target> TARGETS = new ConcurrentHashMap<>();

    /**
     * Each call registers every handler again, so calling this twice would make each tick scan and
     * beep twice.
     */
    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                tickPlayer(player);
            }
        });

        // Drops the leaving player's target, so the map holds no entries for players who are no
        // longer online.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> TARGETS.remove(handler.field_14140.method_5667()));

        UseBlockCallback.EVENT.register(DetectorEvents::onUseBlock);

        // Hooks JournalSets' listener into resource reloading. recordJournal reads its sets
        // through JournalSets.all().
        ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(JournalSets.listener());
    }

    /**
     * Removing the target as soon as no detector is held stops the beep on the very next tick,
     * instead of waiting for the next scan.
     */
    private static void tickPlayer(class_3222 player) {
        class_1799 detector = heldDetector(player);
        if (detector.method_7960()) {
            TARGETS.remove(player.method_5667());
            return;
        }

        // For example, game time 1230 triggers a scan and 1231 does not. This is the level's game
        // time, so every player holding a detector scans on the same tick.
        long gameTime = player.method_51469().method_8510();
        if (gameTime % SCAN_INTERVAL == 0) {
            scan(player, detector);
        }
        // Called every tick; the beep itself only sounds on its distance-scaled interval.
        beep(player);
    }

    /** The detector in the main hand, else the one in the off hand, else an empty stack. */
    private static class_1799 heldDetector(class_3222 player) {
        class_1799 main = player.method_5998(class_1268.field_5808);
        // The main hand is checked first. If both hands hold detectors, the main-hand detector's
        // tier and attunement are used.
        if (main.method_7909() instanceof MetalDetectorItem) return main;
        class_1799 off = player.method_5998(class_1268.field_5810);
        if (off.method_7909() instanceof MetalDetectorItem) return off;
        return class_1799.field_8037;
    }

    /**
     * Both candidate sources feed one nearest-position search. Activation, by contrast, happens
     * for every qualifying custom spot, not only the nearest one.
     */
    private static void scan(class_3222 player, class_1799 detector) {
        class_3218 level = player.method_51469();
        class_1923 chunkPos = player.method_31476();
        TreasureSavedData data = TreasureSavedData.get(level);
        String dim = TreasureSavedData.dimId(level);
        DetectorTier tier = ((MetalDetectorItem) detector.method_7909()).tier();

        double detectRange = tier.detectRange();
        // This range is compared with horizontal distance only, while detectRange is compared with
        // full 3D distance.
        double activationRange = Config.ACTIVATION_RANGE.get();
        String attuned = MetalDetectorItem.getAttunement(detector);

        // Starting from null and Double.MAX_VALUE means the first candidate found always becomes
        // the nearest one.
        class_2338 nearestPos = null;
        double nearestDist = Double.MAX_VALUE;

        for (int dcx = -SCAN_RADIUS; dcx <= SCAN_RADIUS; dcx++) {
            for (int dcz = -SCAN_RADIUS; dcz <= SCAN_RADIUS; dcz++) {
                int cx = chunkPos.field_9181 + dcx;
                int cz = chunkPos.field_9180 + dcz;
                // A null result skips that chunk entirely.
                TreasureSpots.Candidate c = TreasureSpots.resolveCandidate(level, cx, cz);
                if (c == null) continue;
                // activateSpot and the particle pass use this packed long form, while the consumed
                // and cap checks take the position itself.
                long posL = c.pos().method_10063();
                // Consumed spots and spots whose region is at its cap are neither activated nor
                // considered as targets.
                if (data.isConsumed(dim, c.pos())) continue;
                if (data.regionAtCap(dim, c.pos())) continue;

                // Distances are measured to the centre of the block, hence the +0.5 on each axis.
                double cx0 = c.pos().method_10263() + 0.5;
                double cy0 = c.pos().method_10264() + 0.5;
                double cz0 = c.pos().method_10260() + 0.5;
                double dist = Math.sqrt(player.method_5649(cx0, cy0, cz0));
                double dx = player.method_23317() - cx0;
                double dz = player.method_23321() - cz0;
                // horiz ignores height, so depth does not block activation. For a spot 3 blocks
                // below and 4 blocks east of the player, horiz is 4 while dist is 5.
                double horiz = Math.sqrt(dx * dx + dz * dz);

                // Activation does not depend on detectRange, so a spot can be activated even when
                // it is too far away to become the beep target.
                if (horiz <= activationRange) {
                    data.activateSpot(dim, posL, c.category(), tier, attuned);
                }

                // The comparison is strict, so when two candidates are equally close, the one
                // scanned first keeps the target.
                if (dist < nearestDist) {
                    nearestDist = dist;
                    nearestPos = c.pos();
                }
            }
        }

        // Vanilla buried treasure: read the vanilla structure's own placement, not a grid.
        if (Config.DETECT_VANILLA_TREASURE.get()) {
            // A null structure skips the vanilla pass, leaving only the custom spots.
            class_3195 buriedTreasure = resolveBuriedTreasure(level);
            if (buriedTreasure != null) {
                for (int dcx = -SCAN_RADIUS; dcx <= SCAN_RADIUS; dcx++) {
                    for (int dcz = -SCAN_RADIUS; dcz <= SCAN_RADIUS; dcz++) {
                        // Vanilla chests only compete for nearest. They are not checked for
                        // consumed or cap state, and they are never activated.
                        class_2338 chest = findBuriedTreasureChest(level, chunkPos.field_9181 + dcx, chunkPos.field_9180 + dcz, buriedTreasure);
                        if (chest == null) continue;
                        double dist = Math.sqrt(player.method_5649(chest.method_10263() + 0.5, chest.method_10264() + 0.5, chest.method_10260() + 0.5));
                        if (dist < nearestDist) {
                            nearestDist = dist;
                            nearestPos = chest;
                        }
                    }
                }
            }
        }

        // For example, a nearest find at 14 blocks with a detectRange of 12 clears the target. Any
        // activation that happened above still stands.
        if (nearestPos != null && nearestDist <= detectRange) {
            TARGETS.put(player.method_5667(), new Target(nearestPos, nearestDist));
        } else {
            TARGETS.remove(player.method_5667());
        }

        // Mark every still-buried detected spot within this tier's particle range.
        double particleRange = tier.particleRange();
        // Passing the squared range lets the particle pass compare squared distances without
        // taking a square root. A range of 6 becomes 36.
        spawnDetectedParticles(level, player, data, dim, particleRange * particleRange);
    }

    private static class_3195 resolveBuriedTreasure(class_3218 level) {
        // Looks the structure up by key in the level's registry. The result can be null, which
        // scan checks for.
        return level.method_30349().method_30530(class_7924.field_41246)
                .method_29107(class_7058.field_37185);
    }

    /** The buried-treasure chest in the given chunk, if that chunk is loaded and holds a valid start. */
    private static class_2338 findBuriedTreasureChest(class_3218 level, int cx, int cz, class_3195 structure) {
        // Null means the chunk is not loaded. Unloaded chunks are skipped instead of being loaded
        // by the scan.
        class_2818 chunk = level.method_14178().method_21730(cx, cz);
        if (chunk == null) {
            return null;
        }
        // Both a present start and a passing method_16657 check are required before the chunk's
        // block entities are searched.
        class_3449 start = chunk.method_12181(structure);
        if (start != null && start.method_16657()) {
            // The loop runs over a copy of the positions, so the calls into the level inside the
            // loop never iterate the chunk's own collection.
            for (class_2338 pos : new ArrayList<>(chunk.method_12021())) {
                // The first container whose loot-table field equals the class_39 constant wins,
                // and a copy of its position is returned.
                if (level.method_8321(pos) instanceof class_2621 container
                        && class_39.field_251.equals(container.field_12037)) {
                    return pos.method_10062();
                }
            }
            // The structure start is valid but no matching container was found.
            return null;
        }
        return null;
    }

    /**
     * The pitch and tick interval are derived from the stored distance. The sound plays only on
     * ticks that the interval divides evenly.
     */
    private static void beep(class_3222 player) {
        Target target = TARGETS.get(player.method_5667());
        if (target == null) return;

        double d = target.dist();
        int interval;
        float pitch;
        // Thresholds are checked from farthest to nearest. For example, d = 6.4 fails the 12 and 8
        // checks and passes the 5 check, giving interval 12 and pitch 1.2.
        if (d >= 12) { interval = 20; pitch = 0.6F; }
        else if (d >= 8) { interval = 16; pitch = 0.9F; }
        else if (d >= 5) { interval = 12; pitch = 1.2F; }
        else if (d >= 3) { interval = 8; pitch = 1.5F; }
        else { interval = 4; pitch = 1.8F; }

        class_3218 level = player.method_51469();
        // At d under 3, the interval is 4, so at 20 ticks per second the beep plays five times a
        // second. Because the timing uses world game time, a change of band can shorten or
        // lengthen the first gap.
        if (level.method_8510() % interval == 0) {
            // Without an offset, the sound plays at the player's own position.
            double soundX = player.method_23317();
            double soundY = player.method_23318();
            double soundZ = player.method_23321();

            double offset = Config.BEEP_DIRECTION_OFFSET.get();
            // Direction blend: with a non-zero offset the sound is moved from the player toward the
            // target along the horizontal bearing, so it pans toward the find.
            double dx = target.pos().method_10263() + 0.5 - player.method_23317();
            double dz = target.pos().method_10260() + 0.5 - player.method_23321();
            double horiz = Math.sqrt(dx * dx + dz * dz);
            // Skipping when horiz is under 0.01 (target almost straight above or below) avoids
            // dividing by a near-zero length. An offset of 0 also leaves the sound at the player.
            if (horiz >= 0.01 && offset != 0) {
                // Clamp to the distance so the warp never overshoots the target.
                double off = Math.min(offset, horiz);
                soundX = player.method_23317() + dx / horiz * off;
                // Only the shifted sound uses eye height. The unshifted sound uses feet height.
                soundY = player.method_23320(); // eye height
                soundZ = player.method_23321() + dz / horiz * off;
            }

            // Passing null as the first argument sends the sound to every nearby player, the
            // holder included.
            level.method_43128(null, soundX, soundY, soundZ,
                    class_3417.field_18311.comp_349(), class_3419.field_15248,
                    Config.BEEP_VOLUME.get().floatValue(), pitch);
        }
    }

    /**
     * Spawns a small particle shower over every detected, not yet consumed spot in the player's
     * dimension that lies within the given squared range of the player. Runs on the scan cadence
     * and only on roughly 30% of scans.
     */
    private static void spawnDetectedParticles(class_3218 level, class_3222 player, TreasureSavedData data, String dim, double rangeSqr) {
        // A single random draw per scan gates all spots at once, so on a given scan either every
        // in-range spot shows particles or none does.
        if (level.method_8409().method_43057() > 0.3f) return;
        // The detected set can still contain spots that have been dug, which is why each position
        // is checked for consumption again.
        for (long detectedPos : data.detectedPositions(dim)) {
            class_2338 pos = class_2338.method_10092(detectedPos);
            if (data.isConsumed(dim, pos)) continue;
            double dx = player.method_23317() - (pos.method_10263() + 0.5);
            double dy = player.method_23318() - (pos.method_10264() + 0.5);
            double dz = player.method_23321() - (pos.method_10260() + 0.5);
            // This check uses full 3D distance, unlike the horizontal-only activation check in
            // scan.
            if (dx * dx + dy * dy + dz * dz > rangeSqr) continue;
            // Spawns 3 particles just above the block top, spread 0.25 horizontally and 0.05
            // vertically, with zero speed.
            level.method_14199(class_2398.field_11211,
                    pos.method_10263() + 0.5, pos.method_10264() + 1.05, pos.method_10260() + 0.5,
                    3, 0.25, 0.05, 0.25, 0.0);
        }
    }

    /**
     * Every early return hands back the same non-consuming result. Only a finished dig returns the
     * value that uses up the click.
     */
    private static class_1269 onUseBlock(class_1657 player, class_1937 world, class_1268 hand, class_3965 hitResult) {
        // Block-use callbacks can arrive once per hand. Accepting only the main hand keeps one
        // click from digging twice.
        if (hand != class_1268.field_5808) return class_1269.field_5811;
        // On the client side the method returns at once, so the dig, its drops and the saved data
        // change happen only on the server.
        if (world.method_8608()) return class_1269.field_5811;

        class_1799 held = player.method_5998(hand);
        if (!(held.method_7909() instanceof class_1821)) return class_1269.field_5811;

        if (!(world instanceof class_3218 level)) return class_1269.field_5811;

        TreasureSavedData data = TreasureSavedData.get(level);
        String dim = TreasureSavedData.dimId(level);
        class_2338 spot = hitResult.method_17777();

        // The clicked block must be a detected, not yet dug spot.
        if (!data.isDetected(dim, spot.method_10063()) || data.isConsumed(dim, spot)) {
            return class_1269.field_5811;
        }

        // When the player is not a class_3222, loot still drops, but there is no horseshoe bonus,
        // no journal entry and no advancement.
        class_3222 digger = player instanceof class_3222 sp ? sp : null;
        // The snapshot is read before markConsumed, so the drop uses the spot's recorded category,
        // tier and attunement.
        TreasureSavedData.SpotData snapshot = data.getSpot(dim, spot.method_10063());
        dropTreasure(level, spot, snapshot, digger);
        // After this, the check above rejects any further click on this spot, and scans skip it.
        data.markConsumed(dim, spot);
        if (digger != null) {
            awardFirstFind(digger);
            // Checking the category also grants the nether_find or end_find advancement, using the
            // same criterion as first_find.
            if (isNetherCategory(snapshot.category())) awardCode(digger, "nether_find", "dug_treasure");
            if (isEndCategory(snapshot.category())) awardCode(digger, "end_find", "dug_treasure");
        }

        level.method_43128(null, spot.method_10263() + 0.5, spot.method_10264() + 0.5, spot.method_10260() + 0.5,
                class_3417.field_14709, class_3419.field_15248, 0.4F, 1.0F);
        // Spawns 12 particles, a larger burst than the scan's 3, as the dig effect.
        level.method_14199(class_2398.field_11211, spot.method_10263() + 0.5, spot.method_10264() + 1.1, spot.method_10260() + 0.5, 12, 0.35, 0.25, 0.35, 0.0);
        // The dig uses up the click, so the shovel does not also flatten the spot or take wear.
        return class_1269.field_5812;
    }

    /**
     * Rolls the category's junk/treasure pools, the tier's bonus pool, an attunement roll and a
     * small artifact roll, then drops the results. Rolls the bonus table a second time if the
     * digger carries a Lucky Horseshoe.
     */
    private static void dropTreasure(class_3218 level, class_2338 pos, TreasureSavedData.SpotData snapshot, class_3222 digger) {
        // The tier comes from the snapshot recorded at activation, not from whatever detector the
        // digger holds now.
        TreasureCategory category = snapshot.category();
        DetectorTier tier = snapshot.tier();

        // Loot is gathered in a fixed order: junk, treasure, then bonus, then the optional
        // horseshoe, attunement and artifact items.
        List<class_1799> loot = new ArrayList<>();

        loot.addAll(rollTable(level, pos, category.junkPath()));
        loot.addAll(rollTable(level, pos, category.treasurePath()));
        loot.addAll(rollTable(level, pos, tier.bonusLootPath()));

        // Carrying a horseshoe has an effect only when there is a digger to search. With a null
        // digger, no second bonus roll happens.
        if (digger != null && carriesLuckyHorseshoe(digger)) {
            // The ordinary bonus roll already happened above, so roll the same table again.
            loot.addAll(rollTable(level, pos, tier.bonusLootPath()));
        }

        // Attunement: with a tier-scaled chance, add the attuned item, or roll the attuned
        // enchanted-book table when attuned to enchanted books. Basic never attunes.
        String attuned = snapshot.attunedItem();
        // Short-circuiting skips the random draw when the tier cannot attune or no attunement is
        // stored. With an attuneChance of 0.25, draws below 0.25 succeed.
        if (tier.isAttunable() && attuned != null && !attuned.isEmpty()
                && level.method_8409().method_43058() < tier.attuneChance()) {
            if ("minecraft:enchanted_book".equals(attuned)) {
                loot.addAll(rollTable(level, pos, "gameplay/attuned_enchanted_book"));
            } else {
                // An id that cannot be parsed gives null and adds nothing. An id that resolves to
                // the class_1802 value compared below is also skipped.
                class_2960 itemId = class_2960.method_12829(attuned);
                if (itemId != null) {
                    class_1792 item = class_7923.field_41178.method_10223(itemId);
                    if (item != class_1802.field_8162) loot.add(new class_1799(item));
                }
            }
        }

        // This is a separate draw from the attunement roll, so both can succeed on the same dig.
        if (level.method_8409().method_43058() < tier.artifactChance()) {
            loot.add(new class_1799(MetalDetectorMod.artifactFor(category)));
        }

        // Record journal progress before the items are dropped.
        if (digger != null) recordJournal(level, digger, loot);

        // Empty stacks are skipped. Each remaining stack drops as its own entity, one block above
        // the spot's corner-offset centre.
        for (class_1799 stack : loot) {
            if (stack.method_7960()) continue;
            class_1542 entity = new class_1542(level, pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5, stack);
            entity.method_6988();
            level.method_8649(entity);
        }
    }

    private static boolean carriesLuckyHorseshoe(class_3222 player) {
        class_1792 horseshoe = MetalDetectorMod.LUCKY_HORSESHOE;
        class_1661 inv = player.method_31548();
        // Walks every slot index from 0 to size - 1 and stops at the first horseshoe found.
        for (int i = 0; i < inv.method_5439(); i++) {
            if (inv.method_5438(i).method_31574(horseshoe)) return true;
        }
        return false;
    }

    private static List<class_1799> rollTable(class_3218 level, class_2338 pos, String path) {
        // Every path is looked up in the metaldetector namespace. The loot context's origin is
        // built from pos.
        class_2960 id = new class_2960("metaldetector", path);
        class_52 table = level.method_8503().method_3857().getLootTable(id);
        class_8567 params = new class_8567.class_8568(level)
                .method_51874(class_181.field_24424, class_243.method_24953(pos))
                .method_51875(class_173.field_1179);
        return table.method_51878(params);
    }

    private static void awardFirstFind(class_3222 player) {
        awardCode(player, "first_find", "dug_treasure");
    }

    /**
     * Records tracked drops in the digger's journal, handles every set this drop completed, and
     * grants the full-journal and all-nether-sets advancements when they are first reached.
     */
    private static void recordJournal(class_3218 level, class_3222 digger, List<class_1799> loot) {
        // With no sets loaded, nothing is recorded at all, not even item ids.
        List<JournalSet> sets = JournalSets.all();
        if (sets.isEmpty()) return;

        JournalSavedData data = JournalSavedData.get(level);
        UUID uuid = digger.method_5667();
        // getFound returns a copy, so this before-snapshot is unaffected when record adds ids
        // below.
        Set<String> completedBefore = completedSets(sets, data.getFound(uuid));

        boolean changed = false;
        for (class_1799 stack : loot) {
            if (stack.method_7960()) continue;
            String id = class_7923.field_41178.method_10221(stack.method_7909()).toString();
            // record returns true only for a first-time id. Repeats, whether within this loot or
            // from earlier digs, do not set changed.
            if (JournalSets.isTracked(id) && data.record(uuid, id)) changed = true;
        }
        // If no new id was recorded, no set can have changed state, so the completion checks are
        // skipped.
        if (!changed) return;

        Set<String> completedAfter = completedSets(sets, data.getFound(uuid));
        // Only sets that move from incomplete to complete on this dig trigger onSetComplete, so
        // each set fires once per player.
        for (JournalSet set : sets) {
            if (completedAfter.contains(set.id()) && !completedBefore.contains(set.id())) {
                onSetComplete(digger, set);
            }
        }
        // Full journal, then all nether sets.
        if (completedAfter.size() == sets.size() && completedBefore.size() < sets.size()) {
            awardCode(digger, "journal_master", "set_complete");
        }
        // containsAll requires all four ids to be complete now and at least one to have been
        // incomplete before this dig.
        if (completedAfter.containsAll(NETHER_SET_IDS) && !completedBefore.containsAll(NETHER_SET_IDS)) {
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

    /** Ids of every defined set the given found-items cover completely. */
    private static Set<String> completedSets(List<JournalSet> sets, Set<String> found) {
        // A set with no items is never counted as complete. In that case completedAfter never
        // reaches sets.size() in recordJournal.
        Set<String> complete = new HashSet<>();
        for (JournalSet set : sets) {
            if (!set.items().isEmpty() && found.containsAll(set.items())) complete.add(set.id());
        }
        return complete;
    }

    /** Plays a sound, tells the player the set is complete and grants the set's advancement. */
    private static void onSetComplete(class_3222 player, JournalSet set) {
        class_3218 level = player.method_51469();
        level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15195, class_3419.field_15248, 0.8F, 1.0F);
        // The set name is a translation key built from the set id and inserted into the completion
        // message.
        class_2561 title = class_2561.method_43471("journal.metaldetector.set." + set.id());
        player.method_7353(class_2561.method_43469("message.metaldetector.set_complete", title), false);
        // The advancement path is "set_" followed by the set id, for example set_crimson.
        awardCode(player, "set_" + set.id(), "set_complete");
    }

    private static void awardCode(class_3222 player, String advancementPath, String criterion) {
        // Looks the advancement up by id in the metaldetector namespace. If none is found, nothing
        // is granted. The criterion must match one the advancement defines.
        class_161 adv = player.method_51469().method_8503().method_3851()
                .method_12896(new class_2960("metaldetector", advancementPath));
        if (adv != null) {
            player.method_14236().method_12878(adv, criterion);
        }
    }
}
