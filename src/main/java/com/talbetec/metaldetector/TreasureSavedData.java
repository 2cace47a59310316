/*
 * Tracks, per dimension id, which treasure spots have been detected, which block columns have been
 * dug out and how many finds each region has yielded, and persists all of it as one saved-data
 * file. Callers get the single shared instance through get, query it with the is/get methods and
 * change it through activateSpot and markConsumed, which flag the data dirty so it is saved later.
 * Each dimension's state lives in its own bucket, created on first write; reads on an unknown
 * dimension behave as if the bucket were empty. Saving always writes the dimensions list, while
 * loading also accepts a file whose root is a single overworld bucket.
 */
package com.talbetec.metaldetector;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_18;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3218;

/**
 * Per-dimension treasure state — detected / consumed / region-cap
 * bookkeeping, keyed by dimension id. Stored on the overworld's persistent
 * state manager.
 *
 * <p>Format: a {@code dimensions} list of {@code {dim, ...}} buckets:
 * <ul>
 *   <li>{@code detected} — list of {@link SpotData} entries (position,
 *       category, tier, attuned item).</li>
 *   <li>{@code consumed} — consumed column positions (long-packed with y=0).</li>
 *   <li>{@code regions} — list of {@code {r: long, c: int}} find counts
 *       keyed by {@link #regionKey}.</li>
 * </ul>
 * A file without a {@code dimensions} list is read from its root as the
 * overworld bucket.
 */
public class TreasureSavedData extends class_18 {
    /**
     * The file is looked up under this name, so changing it makes get look for a different file.
     */
    public static final String DATA_NAME = "metaldetector_treasure";

    /** Region size as a chunk shift (2 = 4 chunks = 64 blocks per axis). */
    public static final int REGION_CHUNK_SHIFT = 2;

    /** Per-spot data: category, detector tier and attuned item. */
    public record SpotData(TreasureCategory category, DetectorTier tier, String attunedItem) {}

    /**
     * Bucket key used only when loading a file that has no dimensions list.
     */
    private static final String OVERWORLD_ID = "minecraft:overworld";

    /**
     * Mutable state for one dimension. All three maps use packed longs as keys: detected uses the
     * full block position, consumed uses the column key with y set to zero, and regionCounts uses
     * regionKey.
     */
    private static final class DimBucket {
        final Map<Long, SpotData> detected = new HashMap<>();
        final Set<Long> consumed = new HashSet<>();
        final Map<Long, Integer> regionCounts = new HashMap<>();
    }

    private final Map<String, DimBucket> dimensions = new HashMap<>();

    /**
     * Always resolves through the server's overworld, whatever level is passed, so every dimension
     * shares one instance. load runs when the file exists and the no-argument constructor runs
     * otherwise.
     */
    public static TreasureSavedData get(class_3218 anyLevel) {
        return anyLevel.method_8503().method_30002().method_17983().method_17924(
                TreasureSavedData::load,
                TreasureSavedData::new,
                DATA_NAME);
    }

    /** Registry id of the dimension this level is. */
    public static String dimId(class_3218 level) {
        return level.method_27983().method_29177().toString();
    }

    // --- read helpers (unknown dimension = empty) ---

    private DimBucket bucketOrNull(String dim) {
        return dimensions.get(dim);
    }

    private DimBucket bucketOrCreate(String dim) {
        return dimensions.computeIfAbsent(dim, k -> new DimBucket());
    }

    /**
     * Converts block coordinates to chunk coordinates and then to 4x4-chunk regions. The
     * arithmetic shifts round toward negative infinity: x=100 gives chunk 6 and region 1, while
     * x=-1 gives chunk -1 and region -1, so negative coordinates never fall into region 0.
     */
    private static long regionKey(class_2338 pos) {
        int rx = (pos.method_10263() >> 4) >> REGION_CHUNK_SHIFT;
        int rz = (pos.method_10260() >> 4) >> REGION_CHUNK_SHIFT;
        return class_1923.method_8331(rx, rz);
    }

    /**
     * A dimension without a bucket has no recorded finds, so it is never at cap. Otherwise the
     * region counts as capped once its count reaches the configured cap, including when the two
     * are equal.
     */
    public boolean regionAtCap(String dim, class_2338 pos) {
        DimBucket b = bucketOrNull(dim);
        if (b == null) {
            return false;
        }
        return b.regionCounts.getOrDefault(regionKey(pos), 0) >= Config.REGION_FIND_CAP.get();
    }

    public boolean isDetected(String dim, long packedPos) {
        DimBucket b = bucketOrNull(dim);
        return b != null && b.detected.containsKey(packedPos);
    }

    /**
     * Zeroing y makes a whole vertical column share one key, so digging at any height marks the
     * entire column.
     */
    private static long columnKey(class_2338 pos) {
        return class_2338.method_10064(pos.method_10263(), 0, pos.method_10260());
    }

    public boolean isConsumed(String dim, class_2338 pos) {
        DimBucket b = bucketOrNull(dim);
        return b != null && b.consumed.contains(columnKey(pos));
    }

    // --- mutations (each marks the file dirty when it changes something) ---

    public void activateSpot(String dim, long packedPos, TreasureCategory category, DetectorTier tier,
            String attunedItem) {
        // A null attuned item is stored as an empty string, the same value writeBucket saves for
        // it.
        String att = attunedItem == null ? "" : attunedItem;
        DimBucket b = bucketOrCreate(dim);
        SpotData existing = b.detected.get(packedPos);
        // A new spot is stored as given. A known spot is replaced only when the new tier ranks
        // higher; it then keeps its original category and takes the new attuned item. Equal or
        // lower tiers leave the spot unchanged and do not mark the data dirty.
        if (existing == null) {
            b.detected.put(packedPos, new SpotData(category, tier, att));
            method_80();
        } else if (tier.rank() > existing.tier().rank()) {
            b.detected.put(packedPos, new SpotData(existing.category(), tier, att));
            method_80();
        }
    }

    public SpotData getSpot(String dim, long packedPos) {
        DimBucket b = bucketOrNull(dim);
        SpotData s = b == null ? null : b.detected.get(packedPos);
        // An unknown spot falls back to a DIRT/BASIC entry with an empty attuned item instead of
        // null.
        return s != null ? s : new SpotData(TreasureCategory.DIRT, DetectorTier.BASIC, "");
    }

    /** All currently-detected spot keys for one dimension (returns a copy). */
    public Set<Long> detectedPositions(String dim) {
        DimBucket b = bucketOrNull(dim);
        return b == null ? Collections.emptySet() : new HashSet<>(b.detected.keySet());
    }

    /**
     * Records the column, removes the spot's detected entry by its full-position key and adds one
     * to the region's find count on every call, so the data is always marked dirty.
     */
    public void markConsumed(String dim, class_2338 pos) {
        DimBucket b = bucketOrCreate(dim);
        b.consumed.add(columnKey(pos));
        b.detected.remove(pos.method_10063());
        b.regionCounts.merge(regionKey(pos), 1, Integer::sum);
        method_80();
    }

    // --- persistence --------------------------------------------------------

    public static TreasureSavedData load(class_2487 tag) {
        TreasureSavedData data = new TreasureSavedData();
        // Type 9 is a list tag and type 10 a compound tag. List entries with an empty dim id are
        // skipped.
        if (tag.method_10573("dimensions", 9)) {
            class_2499 dims = tag.method_10554("dimensions", 10);
            for (int i = 0; i < dims.size(); i++) {
                class_2487 c = dims.method_10602(i);
                String dim = c.method_10558("dim");
                if (!dim.isEmpty()) {
                    readBucket(c, data.bucketOrCreate(dim));
                }
            }
        } else {
            // No dimensions list: the root holds the overworld bucket.
            readBucket(tag, data.bucketOrCreate(OVERWORLD_ID));
        }
        return data;
    }

    /**
     * Keys must match the ones written by writeBucket. A category name that matches no constant
     * falls back to DIRT through byName.
     */
    private static void readBucket(class_2487 c, DimBucket b) {
        class_2499 detectedList = c.method_10554("detected", 10);
        for (int i = 0; i < detectedList.size(); i++) {
            class_2487 e = detectedList.method_10602(i);
            TreasureCategory cat = TreasureCategory.byName(e.method_10558("cat"));
            DetectorTier tier = DetectorTier.byName(e.method_10558("tier"));
            String att = e.method_10558("att");
            b.detected.put(e.method_10537("pos"), new SpotData(cat, tier, att));
        }
        for (long l : c.method_10565("consumed")) {
            b.consumed.add(l);
        }
        class_2499 regionList = c.method_10554("regions", 10);
        for (int i = 0; i < regionList.size(); i++) {
            class_2487 e = regionList.method_10602(i);
            b.regionCounts.put(e.method_10537("r"), e.method_10550("c"));
        }
    }

    @Override
    public class_2487 method_75(class_2487 tag) {
        class_2499 dims = new class_2499();
        for (Map.Entry<String, DimBucket> entry : dimensions.entrySet()) {
            class_2487 c = new class_2487();
            c.method_10582("dim", entry.getKey());
            writeBucket(c, entry.getValue());
            dims.add(c);
        }
        tag.method_10566("dimensions", dims);
        return tag;
    }

    private static void writeBucket(class_2487 c, DimBucket b) {
        class_2499 detectedList = new class_2499();
        for (Map.Entry<Long, SpotData> e : b.detected.entrySet()) {
            SpotData s = e.getValue();
            class_2487 d = new class_2487();
            d.method_10544("pos", e.getKey());
            d.method_10582("cat", s.category().serialize());
            d.method_10582("tier", s.tier().serialize());
            d.method_10582("att", s.attunedItem() == null ? "" : s.attunedItem());
            detectedList.add(d);
        }
        c.method_10566("detected", detectedList);

        // Copies the consumed set into a primitive array for the long-array tag. The set's
        // iteration order is arbitrary, which does not matter because readBucket loads the values
        // back into a set.
        long[] consumedArr = new long[b.consumed.size()];
        int idx = 0;
        for (long l : b.consumed) {
            consumedArr[idx++] = l;
        }
        c.method_10564("consumed", consumedArr);

        class_2499 regionList = new class_2499();
        for (Map.Entry<Long, Integer> e : b.regionCounts.entrySet()) {
            class_2487 d = new class_2487();
            d.method_10544("r", e.getKey());
            d.method_10569("c", e.getValue());
            regionList.add(d);
        }
        c.method_10566("regions", regionList);
    }
}
