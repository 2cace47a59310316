package com.talbetec.metaldetector;

import java.util.Random;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_6880;
import net.minecraft.class_6908;

/**
 * Deterministic candidate spots: whether a chunk holds a candidate, and where,
 * is derived from the world seed and the chunk position (plus the dimension
 * outside the overworld).
 *
 * <p>Spot resolution lives here: surface detection (the heightmap top, or a
 * scan down from below the ceiling in ceiling dimensions) and biome
 * categorization.
 */
public final class TreasureSpots {
    private TreasureSpots() {}

    /**
     * Every candidate position derives from these values. Changing either one moves all candidate
     * spots in existing worlds.
     */
    private static final long MIX = -7046029254386353131L;
    private static final long MIX2 = -4417276706812531889L;

    /** Eligible surface block for one candidate chunk. */
    public record Candidate(class_2338 pos, TreasureCategory category) {}

    /**
     * Resolve the candidate of one chunk: the seeded pick, surface scan and
     * biome categorization (including the dirt keep-chance gate). Returns null
     * when the chunk holds no eligible spot.
     */
    public static Candidate resolveCandidate(class_3218 level, int cx, int cz) {
        long seed = level.method_8412();
        long chunkLong = class_1923.method_8331(cx, cz);
        // Salt with the dimension so the same chunk rolls independently per
        // dimension; the overworld uses the unsalted seed.
        long rngSeed = level.method_27983() == class_1937.field_25179
                ? seed ^ (chunkLong * MIX)
                : seed ^ (chunkLong * MIX) ^ (level.method_27983().method_29177().hashCode() * MIX2);
        // Draw order is fixed: candidate roll, x offset, z offset, then the dirt keep roll.
        // Reordering or adding draws changes the spots for existing seeds.
        Random rng = new Random(rngSeed);

        // A chance of 0 yields no candidates, and 1 or more yields one in every chunk.
        if (rng.nextFloat() >= Config.CANDIDATE_CHANCE.get()) {
            return null;
        }
        int ox = rng.nextInt(16);
        int oz = rng.nextInt(16);
        // Example: cx=-2, ox=5 gives -32+5 = -27.
        int wx = (cx << 4) + ox;
        int wz = (cz << 4) + oz;

        class_2338 found = level.method_8597().comp_643()
                ? findCeilingSurface(level, wx, wz)
                : findOpenSurface(level, wx, wz);
        // The position is seeded, but the surface scan reads live blocks. The same chunk can
        // resolve differently after terrain changes.
        if (found == null) {
            return null;
        }
        class_2680 surface = level.method_8320(found);
        TreasureCategory category = categorize(level, found, surface);
        if (category == TreasureCategory.DIRT) {
            // The keep roll comes from the same seeded stream, so a dropped dirt chunk stays
            // dropped for as long as the surface is unchanged.
            if (rng.nextFloat() >= Config.DIRT_KEEP_CHANCE.get()) {
                return null;
            }
        }
        return new Candidate(found.method_10062(), category);
    }

    /** Open-sky dimensions: the heightmap top, scanned a few blocks down. */
    private static class_2338 findOpenSurface(class_3218 level, int wx, int wz) {
        int topY = level.method_8624(class_2902.class_2903.field_13202, wx, wz);
        // Checks four blocks, topY down to topY-3 inclusive.
        for (int y = topY; y >= topY - 3; y--) {
            class_2338 p = new class_2338(wx, y, wz);
            class_2680 st = level.method_8320(p);
            if (st.method_26164(ModTags.DETECTABLE)) {
                return p;
            }
        }
        return null;
    }

    /** Ceiling dimensions: topmost detectable floor below the ceiling, headroom required. */
    private static class_2338 findCeilingSurface(class_3218 level, int wx, int wz) {
        // Starts 8 below the dimension's logical height, capped at 120. A height of 128 starts at
        // 120, and so does 256.
        int startY = Math.min(level.method_8597().comp_653() - 8, 120);
        int minY = level.method_31607();
        for (int y = startY; y >= minY; y--) {
            class_2338 p = new class_2338(wx, y, wz);
            class_2680 st = level.method_8320(p);
            // Headroom means only the block directly above. Deeper open space is not required.
            if (st.method_26164(ModTags.DETECTABLE) && isClearAbove(level.method_8320(p.method_10084()))) {
                return p;
            }
        }
        return null;
    }

    /** A block counts as clear when it is air or replaceable and holds no fluid. */
    private static boolean isClearAbove(class_2680 above) {
        return (above.method_26215() || above.method_45474()) && above.method_26227().method_15769();
    }

    private static TreasureCategory categorize(class_3218 level, class_2338 pos, class_2680 surface) {
        class_6880<class_1959> biome = level.method_23753(pos);
        // Nether categories.
        if (biome.method_40220(ModTags.SOUL_SANDS_BIOMES)) {
            return TreasureCategory.SOUL_SANDS;
        }
        if (biome.method_40220(ModTags.CRIMSON_BIOMES)) {
            return TreasureCategory.CRIMSON;
        }
        if (biome.method_40220(ModTags.WARPED_BIOMES)) {
            return TreasureCategory.WARPED;
        }
        if (biome.method_40220(ModTags.ASHEN_BIOMES)) {
            return TreasureCategory.ASHEN;
        }
        // End categories, checked before the overworld ones.
        if (biome.method_40220(ModTags.DRAGON_ISLE_BIOMES)) {
            return TreasureCategory.DRAGON_ISLE;
        }
        if (biome.method_40220(ModTags.OUTER_ISLES_BIOMES)) {
            return TreasureCategory.OUTER_ISLES;
        }
        if (biome.method_40220(ModTags.END_MIDLANDS_BIOMES)) {
            return TreasureCategory.END_MIDLANDS;
        }
        if (biome.method_40220(ModTags.END_HIGHLANDS_BIOMES)) {
            return TreasureCategory.END_HIGHLANDS;
        }
        if (biome.method_40220(ModTags.END_BARRENS_BIOMES)) {
            return TreasureCategory.END_BARRENS;
        }
        // Overworld categories.
        if (biome.method_40220(ModTags.DESERT_BIOMES)) {
            return TreasureCategory.DESERT;
        }
        if (biome.method_40220(ModTags.BADLANDS_BIOMES)) {
            return TreasureCategory.BADLANDS;
        }
        if (biome.method_40220(ModTags.SNOWY_BIOMES)) {
            return TreasureCategory.SNOWY;
        }
        if (biome.method_40220(ModTags.JUNGLE_BIOMES)) {
            return TreasureCategory.JUNGLE;
        }
        if (biome.method_40220(ModTags.SWAMP_BIOMES)) {
            return TreasureCategory.SWAMP;
        }
        // Fallbacks by vanilla tag or dimension: nether settles for Ashen,
        // end for End Barrens.
        if (biome.method_40220(class_6908.field_36518) || level.method_27983() == class_1937.field_25180) {
            return TreasureCategory.ASHEN;
        }
        if (biome.method_40220(class_6908.field_37394) || level.method_27983() == class_1937.field_25181) {
            return TreasureCategory.END_BARRENS;
        }
        // Beach biome or beach surface is a coastal spot.
        if (biome.method_40220(class_6908.field_36510) || isBeachSurface(surface)) {
            return TreasureCategory.BEACH;
        }
        // Everything else is the dirt line, gated by config.
        return TreasureCategory.DIRT;
    }

    private static boolean isBeachSurface(class_2680 st) {
        return st.method_27852(class_2246.field_10102) || st.method_27852(class_2246.field_10534)
                || st.method_27852(class_2246.field_10255);
    }
}
