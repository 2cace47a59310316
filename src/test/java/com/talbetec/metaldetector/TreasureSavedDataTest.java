/*
 * Exercises TreasureSavedData directly: how repeated activations of one spot merge category, tier
 * and attunement, how a dig consumes a column per dimension and counts toward a region cap, and
 * how a saved tag, or one with no dimension entries, reads back.
 */
package com.talbetec.metaldetector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;

import org.junit.jupiter.api.Test;

class TreasureSavedDataTest {

    private static final String OVERWORLD = "minecraft:overworld";

    @Test
    void theFirstCategoryStaysAndOnlyAHigherTierReplacesTierAndAttunement() {
        TreasureSavedData data = new TreasureSavedData();
        // Spots are keyed by the long from method_10063, so every activation here hits one entry.
        long pos = new class_2338(3, 64, 5).method_10063();
        data.activateSpot(OVERWORLD, pos, TreasureCategory.BEACH, DetectorTier.PROSPECTOR, "minecraft:emerald");
        // BASIC after PROSPECTOR changes nothing, as the next assertion shows, and the category
        // stays BEACH.
        data.activateSpot(OVERWORLD, pos, TreasureCategory.DESERT, DetectorTier.BASIC, null);
        assertEquals(new TreasureSavedData.SpotData(TreasureCategory.BEACH, DetectorTier.PROSPECTOR, "minecraft:emerald"), data.getSpot(OVERWORLD, pos));
        data.activateSpot(OVERWORLD, pos, TreasureCategory.DESERT, DetectorTier.RESONANT, null);
        // The null attunement passed with the higher tier reads back as an empty string.
        assertEquals(new TreasureSavedData.SpotData(TreasureCategory.BEACH, DetectorTier.RESONANT, ""), data.getSpot(OVERWORLD, pos));
        assertFalse(data.isDetected("minecraft:the_nether", pos));
    }

    @Test
    void aDigConsumesTheWholeColumnAndCountsTowardTheRegionCap() {
        Game.start(1);
        TreasureSavedData data = new TreasureSavedData();
        data.markConsumed(OVERWORLD, new class_2338(10, 64, 10));
        // Consumption is per x and z column: y -20 counts as the dug y 64, while a neighbouring z
        // or another dimension does not.
        assertTrue(data.isConsumed(OVERWORLD, new class_2338(10, -20, 10)));
        assertFalse(data.isConsumed(OVERWORLD, new class_2338(10, 64, 11)));
        assertFalse(data.isConsumed("minecraft:the_end", new class_2338(10, 64, 10)));

        // With (10, 64, 10) the loop makes cap columns in all; for a cap of 5 it adds x 1 to 4, so
        // each check before a mark sees at most 4. The x values stay within 0 to 63 only while the
        // cap is at most 64.
        for (int i = 1; i < Config.REGION_FIND_CAP.get(); i++) {
            assertFalse(data.regionAtCap(OVERWORLD, new class_2338(63, 64, 0)));
            data.markConsumed(OVERWORLD, new class_2338(i, 64, 0));
        }
        assertTrue(data.regionAtCap(OVERWORLD, new class_2338(63, 64, 0)));
        // x 63 is counted with the columns above, but x 64 and x -1 are not, so the counted region
        // spans x 0 to 63.
        assertFalse(data.regionAtCap(OVERWORLD, new class_2338(64, 64, 0)));
        assertFalse(data.regionAtCap(OVERWORLD, new class_2338(-1, 64, 0)));
    }

    @Test
    void itSavesByDimensionAndReadsAFileWithoutDimensionsAsTheOverworld() {
        TreasureSavedData data = new TreasureSavedData();
        long pos = new class_2338(-7, 40, 9).method_10063();
        data.activateSpot("minecraft:the_nether", pos, TreasureCategory.CRIMSON, DetectorTier.RESONANT, "minecraft:quartz");
        data.markConsumed(OVERWORLD, new class_2338(1, 2, 3));
        TreasureSavedData read = TreasureSavedData.load(data.method_75(new class_2487()));
        assertEquals(data.getSpot("minecraft:the_nether", pos), read.getSpot("minecraft:the_nether", pos));
        assertTrue(read.isConsumed(OVERWORLD, new class_2338(1, 70, 3)));

        class_2487 root = new class_2487();
        class_2487 spot = new class_2487();
        spot.method_10544("pos", pos);
        spot.method_10582("cat", "swamp");
        spot.method_10582("tier", "prospector");
        class_2499 detected = new class_2499();
        detected.add(spot);
        root.method_10566("detected", detected);
        TreasureSavedData old = TreasureSavedData.load(root);
        // The lower-case names read as SWAMP and PROSPECTOR, the absent attunement as an empty
        // string, and the spot lands in the overworld.
        assertEquals(new TreasureSavedData.SpotData(TreasureCategory.SWAMP, DetectorTier.PROSPECTOR, ""), old.getSpot(OVERWORLD, pos));
    }
}
