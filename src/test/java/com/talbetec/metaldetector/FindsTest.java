/*
 * Checks finds in play. Each block find places its block with an outline smaller than a full cube.
 * The obsidian dice rolls, tells nearby players and cools down. The mask and the old boot are
 * worn, and the chorus flute sounds.
 */
package com.talbetec.metaldetector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FindsTest {

    @BeforeEach
    void startWithAPlayer() {
        Game.start(1);
        Game.run("player Alex overworld 0.5 65 0.5");
    }

    @Test
    void eachBlockFindPlacesItsBlockWithItsOwnShape() {
        // Nine block finds are placed side by side along z 5 at x 0 to 8; using each on ground at
        // y 64 puts its block at y 65.
        String[] finds = {"tin_soldier", "silver_bell", "bone_totem", "piglin_toy", "warped_wind_chime", "dragon_scale",
                "ship_in_a_bottle", "purpur_rook", "endstone_geode"};
        for (int x = 0; x < finds.length; x++) {
            Game.run("hand Alex metaldetector:" + finds[x], "useon Alex " + x + " 64 5");
            String block = Game.run("block overworld " + x + " 65 5").get(0);
            assertTrue(block.startsWith("[block] " + x + " 65 5: metaldetector:" + finds[x] + ", shape "), block);
            // The text between "shape " and the next comma must not be a full 16-pixel cube.
            assertNotEquals("0 0 0 to 16 16 16", block.split("shape ")[1].split(",")[0]);
        }
        // dragon_scale is the sixth find, so it sits at x 5; its box is 6 wide, 11 tall and 4
        // deep.
        assertEquals("[block] 5 65 5: metaldetector:dragon_scale, shape 5 0 6 to 11 11 10, biome minecraft:plains",
                Game.run("block overworld 5 65 5").get(0));
    }

    @Test
    void theDiceRollIsStoredToldWithin16BlocksAndCoolsDown() {
        // Bea stands 10 blocks from Alex and Cai stands 20 blocks away.
        Game.run("player Bea overworld 10.5 65 0.5", "player Cai overworld 20.5 65 0.5", "hand Alex metaldetector:obsidian_dice");
        List<String> out = Game.run("use Alex");
        String roll = out.get(0).substring("[chat Alex] Alex rolled a ".length());
        assertTrue(roll.matches("[1-6]"), out.get(0));
        // Bea hears the roll and Cai does not, which matches the 16-block reach; a 20-tick
        // cooldown follows.
        assertEquals(List.of("[chat Alex] Alex rolled a " + roll, "[chat Bea] Alex rolled a " + roll,
                "[cooldown Alex] metaldetector:obsidian_dice 20 ticks", "[use Alex] metaldetector:obsidian_dice -> consume"), out);
        assertEquals(List.of("[predicate] metaldetector:obsidian_dice metaldetector:roll = " + roll), Game.run("predicate Alex metaldetector:roll"));
        // After 19 ticks the dice is still cooling; one more tick, 20 in all, lets it roll again.
        assertEquals(List.of("[use Alex] metaldetector:obsidian_dice is cooling down"), Game.run("tick 19", "use Alex"));
        assertTrue(Game.run("tick 1", "use Alex").get(0).startsWith("[chat Alex] Alex rolled a "));
    }

    @Test
    void theMaskAndTheOldBootAreWornAndTheBootIsDrawnAsOneLegWithItsTexture() {
        assertEquals(List.of("[equip Alex] head metaldetector:bog_iron_mask", "[use Alex] metaldetector:bog_iron_mask -> consume"),
                Game.run("hand Alex metaldetector:bog_iron_mask", "use Alex"));
        assertEquals(List.of("[equip Alex] feet metaldetector:old_boot"), Game.run("hand Alex metaldetector:old_boot", "wear Alex"));
        // The old boot is drawn with only the left_leg part and the layer 1 texture.
        assertEquals("[armor] metaldetector:old_boot parts left_leg texture metaldetector:textures/models/armor/old_boot_layer_1.png",
                Game.run("armor Alex").get(0));
    }

    @Test
    void theChorusFlutePlaysAFluteNoteAtThePlayer() {
        assertEquals(List.of("[sound] minecraft:block.note_block.flute at 0.5 65 0.5 volume 1 pitch 1", "[use Alex] metaldetector:chorus_flute -> consume"),
                Game.run("hand Alex metaldetector:chorus_flute", "use Alex"));
    }
}
