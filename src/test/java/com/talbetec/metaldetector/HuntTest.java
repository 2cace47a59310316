/*
 * Checks the treasure hunt from end to end. Spot selection follows the seed, the ground and the
 * biome. Detector beeps quicken and rise in pitch as the distance falls. Shovel digs drop loot
 * once, and attunement and artifacts add bonus drops. Most cases use a 96-by-96 sand area, six
 * chunks on a side, set to the beach biome.
 */
package com.talbetec.metaldetector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

class HuntTest {

    /**
     * Fills x and z from -48 to 47 at y 64 with sand: 96 blocks, or 6 by 6 chunks.
     */
    private static final String BEACH = "fill overworld -48 64 -48 47 64 47 sand";

    /** Every item id a loot table can give. */
    private static String table(String name) {
        try {
            return Files.readString(Path.of("src/main/resources/data/metaldetector/loot_tables/gameplay/" + name + ".json"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    void aDetectorBeepsAtASpotAndActivatesItThenAShovelDigsItOnce() {
        Game.start(1);
        Game.run(BEACH, "biome overworld -48 -48 47 47 beach");
        String[] spot = Game.spot("overworld", "-48 -48 47 47");
        // Sand ground in a beach biome gives the beach category.
        assertEquals("beach", spot[3]);

        Game.run("player Alex overworld 0 65 0", "hand Alex metaldetector:prospector_detector");
        List<String> beeps = Game.matching(Game.approach("Alex", spot), "[sound] minecraft:block.note_block.bit");
        assertFalse(beeps.isEmpty());
        // Ending right beside the spot, the last beep has the nearest band's pitch, 1.8, at the
        // default volume of 0.6.
        assertTrue(beeps.get(beeps.size() - 1).endsWith("volume 0.6 pitch 1.8"), beeps.toString());

        List<String> out = Game.dig("Alex", spot);
        List<String> drops = Game.matching(out, "[drop]");
        assertFalse(drops.isEmpty());
        // A prospector dig may draw from beach junk, beach treasure and the prospector bonus
        // table.
        String tables = table("beach_junk") + table("beach_treasure") + table("bonus_prospector");
        for (String drop : drops) {
            assertTrue(tables.contains('"' + drop.split(" ")[1] + '"'), drop);
        }
        assertTrue(out.contains("[advancement Alex] metaldetector:first_find"));
        // The flatten sound plays at the centre of the dug block, with 0.5 added to each
        // coordinate.
        assertTrue(out.contains("[sound] minecraft:item.shovel.flatten " + standin.Out.at(Integer.parseInt(spot[0]) + 0.5,
                Integer.parseInt(spot[1]) + 0.5, Integer.parseInt(spot[2]) + 0.5) + " volume 0.4 pitch 1"), out.toString());
        // The dig uses up the click: the shovel's own use does not follow.
        assertTrue(Game.matching(out, "[use Alex]").isEmpty(), out.toString());

        // A second dig of the same spot drops nothing.
        assertTrue(Game.matching(Game.dig("Alex", spot), "[drop]").isEmpty());
    }

    @Test
    void withChanceOneTheAttunedItemOrABookAndTheArtifactAreAdded() {
        Game.start(1);
        // Setting both chances to 1.0 makes the attuned bonus and the artifact certain.
        Game.config("{\"prospector_attune_chance\": 1.0, \"artifact_chance_prospector\": 1.0}");
        Game.run(BEACH, "biome overworld -48 -48 47 47 beach", "player Alex overworld 0 65 0", "sneak Alex on",
                "hand Alex metaldetector:prospector_detector", "offhand Alex minecraft:echo_shard", "use Alex", "sneak Alex off");
        String[] spot = Game.spot("overworld", "-48 -48 47 47");
        Game.approach("Alex", spot);
        List<String> drops = Game.matching(Game.dig("Alex", spot), "[drop]");
        // The attuned echo shard comes second to last, and the beach artifact, tide_locket, comes
        // last.
        assertTrue(drops.get(drops.size() - 2).startsWith("[drop] minecraft:echo_shard x1"), drops.toString());
        assertTrue(drops.get(drops.size() - 1).startsWith("[drop] metaldetector:tide_locket x1"), drops.toString());

        Game.run("sneak Alex on", "hand Alex metaldetector:prospector_detector", "offhand Alex minecraft:enchanted_book",
                "use Alex", "sneak Alex off", "offhand Alex empty");
        // The first spot is already dug, so the second one is used.
        String[] next = Game.matching(Game.run("spots overworld -48 -48 47 47"), "[spot]").get(1).split(": ")[1].split(" ");
        Game.approach("Alex", next);
        drops = Game.matching(Game.dig("Alex", next), "[drop]");
        // Attuned to an enchanted book, the bonus book carries stored enchantments.
        assertTrue(drops.get(drops.size() - 2).matches("\\[drop] minecraft:enchanted_book x1 \\{StoredEnchantments:\\[\\{id:.*"), drops.toString());
    }

    @Test
    void theBeepQuickensAndRisesInBandsOfDistanceToABuriedTreasureChest() {
        Game.start(1);
        // candidate_chance 0 leaves no spots, so the chest at 0 60 0 is the only thing to detect.
        Game.config("{\"candidate_chance\": 0.0, \"beep_direction_offset\": 0}");
        Game.run("chest overworld 0 60 0", "player Alex overworld 0.5 60.5 0.5", "hand Alex metaldetector:prospector_detector", "tick 10");
        // Each row holds a distance, the beeps per 80 ticks and the pitch. At 2 blocks there are
        // 20 beeps, one every 4 ticks, at pitch 1.8; at 14 blocks there are 4, one every 20 ticks,
        // at 0.6.
        double[][] bands = {{2, 20, 1.8}, {4, 10, 1.5}, {6, 7, 1.2}, {10, 5, 0.9}, {14, 4, 0.6}};
        for (double[] band : bands) {
            // The ten ticks after each move pass before the 80 counted ticks begin.
            Game.run("player Alex overworld " + (0.5 + band[0]) + " 60.5 0.5", "tick 10");
            List<String> beeps = Game.matching(Game.run("tick 80"), "[sound]");
            assertEquals((int) band[1], beeps.size(), "beeps at distance " + band[0]);
            assertTrue(beeps.get(0).endsWith("pitch " + standin.Out.num(band[2])), beeps.get(0));
        }
        Game.run("player Alex overworld 30.5 60.5 0.5", "tick 10");
        // At 30 blocks nothing beeps.
        assertTrue(Game.matching(Game.run("tick 80"), "[sound]").isEmpty());
    }

    @Test
    void spotsFollowTheSeedTheGroundAndTheBiome() {
        Game.start(7);
        String sevenFirst = String.join("\n", Game.run(BEACH, "spots overworld -48 -48 47 47"));
        Game.start(7);
        // The same seed over the same ground gives the same spot list, and seed 8 gives a
        // different one.
        assertEquals(sevenFirst, String.join("\n", Game.run(BEACH, "spots overworld -48 -48 47 47")));
        Game.start(8);
        assertNotEquals(sevenFirst, String.join("\n", Game.run(BEACH, "spots overworld -48 -48 47 47")));

        // Category order: a desert biome beats a sand (beach) surface; plain sand or gravel is beach.
        Game.run("biome overworld -48 -48 47 47 desert");
        assertEquals("desert", Game.spot("overworld", "-48 -48 47 47")[3]);
        Game.run("biome overworld -48 -48 47 47 plains", "fill overworld -48 64 -48 47 64 47 gravel");
        assertEquals("beach", Game.spot("overworld", "-48 -48 47 47")[3]);

        // Dirt ground keeps a spot only on the seeded keep roll.
        Game.config("{\"candidate_chance\": 1.0, \"dirt_keep_chance\": 0.0}");
        Game.run("fill overworld -48 64 -48 47 64 47 grass_block");
        // With every chunk a candidate but no dirt spot kept, grass ground yields no spots.
        assertTrue(Game.matching(Game.run("spots overworld -48 -48 47 47"), "[spot]").isEmpty());
        Game.config("{\"candidate_chance\": 1.0, \"dirt_keep_chance\": 1.0}");
        // Keeping every dirt spot gives 36, one per chunk of the 6 by 6 area.
        assertEquals(36, Game.matching(Game.run("spots overworld -48 -48 47 47"), "[spot]").size());
    }

    @Test
    void underACeilingTheSpotIsTheTopmostGroundWithHeadroom() {
        Game.start(1);
        Game.config("{\"candidate_chance\": 1.0}");
        // The nether chunk 0 0 gets netherrack at y 30, soul sand at 60 under lava at 61, and a
        // bedrock roof at 127.
        List<String> spots = Game.matching(Game.run("fill the_nether 0 30 0 15 30 15 netherrack",
                "fill the_nether 0 60 0 15 60 15 soul_sand", "fill the_nether 0 61 0 15 61 15 lava",
                "fill the_nether 0 127 0 15 127 15 bedrock", "spots the_nether 0 0 15 15"), "[spot]");
        assertEquals(1, spots.size());
        // The single spot is on the netherrack at y 30 with the ashen category; the soul sand
        // under the lava is not picked.
        assertTrue(spots.get(0).matches("\\[spot] chunk 0 0: \\d+ 30 \\d+ ashen"), spots.get(0));
    }
}
