/*
 * Checks artifact powers through launcher commands. Each case starts a fresh seed-1 server with
 * Alex at 0.5 65 0.5, fills or empties inventory slots, and ticks so that carried artifacts take
 * hold. It then reads the status, damage, teleport and attribute output.
 */
package com.talbetec.metaldetector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ArtifactTest {

    @BeforeEach
    void startWithAPlayer() {
        Game.start(1);
        Game.run("player Alex overworld 0.5 65 0.5");
    }

    /**
     * Only the first status line is read, and the checks search it for the effect list and the
     * frozen ticks.
     */
    private static String status() {
        return Game.run("status Alex").get(0);
    }

    @Test
    void carriedArtifactsKeepTheirEffectsOnUntilDropped() {
        // Artifacts in slots 5, 20 and 40 all count, so any inventory slot carries; after 100
        // ticks each of the three effects reads 60.
        Game.run("slot Alex 5 metaldetector:tide_locket", "slot Alex 20 metaldetector:sunstone_idol", "slot Alex 40 metaldetector:pathfinder_charm", "tick 100");
        assertTrue(status().contains("effects [minecraft:water_breathing 60, minecraft:fire_resistance 60, minecraft:speed 60]"), status());
        // Waiting 60 ticks after emptying the slots lets those 60 remaining ticks run out, which
        // leaves an empty effect list.
        Game.run("slot Alex 5 empty", "slot Alex 20 empty", "slot Alex 40 empty", "tick 60");
        assertTrue(status().contains("effects []"), status());
    }

    @Test
    void carriedArtifactsStripPoisonWitherAndLevitation() {
        // Without artifacts the effects simply count down: 400 minus 20 ticks leaves 380.
        Game.run("effect Alex minecraft:poison 400", "effect Alex minecraft:wither 400", "effect Alex minecraft:levitation 400", "tick 20");
        assertTrue(status().contains("effects [minecraft:poison 380, minecraft:wither 380, minecraft:levitation 380]"), status());
        List<String> out = Game.run("slot Alex 1 metaldetector:witchs_brooch", "slot Alex 2 metaldetector:soulward_lantern",
                "slot Alex 3 metaldetector:stillstar", "tick 20");
        // Because the list is exact, the three removals are the whole output of those 20 ticks.
        assertEquals(List.of("[effect Alex] - minecraft:poison", "[effect Alex] - minecraft:wither", "[effect Alex] - minecraft:levitation"), out);
    }

    @Test
    void fallAndHotFloorDamageIsCancelledOnlyWhileItsArtifactIsCarried() {
        Game.run("slot Alex 1 metaldetector:canopy_feather", "tick 20");
        // The feather cancels fall damage but not hot floor damage, so health goes from 20 to 19.
        assertEquals(List.of("[damage Alex] minecraft:fall 5 cancelled"), Game.run("damage Alex minecraft:fall 5"));
        assertEquals(List.of("[damage Alex] minecraft:hot_floor 1, health 19"), Game.run("damage Alex minecraft:hot_floor 1"));
        Game.run("slot Alex 2 metaldetector:basalt_heart", "tick 20");
        assertEquals(List.of("[damage Alex] minecraft:hot_floor 1 cancelled"), Game.run("damage Alex minecraft:hot_floor 1"));
        // Once the feather has left slot 1 and 20 ticks have passed, fall damage lands again: 19
        // minus 5 is 14.
        Game.run("slot Alex 1 empty", "tick 20");
        assertEquals(List.of("[damage Alex] minecraft:fall 5, health 14"), Game.run("damage Alex minecraft:fall 5"));
    }

    @Test
    void theEverburnEmberThawsAndTheEnderBeadSparesPearlDamage() {
        // Without the ember, a 140-tick freeze stays at 140; with the ember carried, a fresh 140
        // reads 0 one tick later.
        Game.run("freeze Alex 140", "tick 1");
        assertTrue(status().contains("frozen ticks 140"));
        Game.run("slot Alex 1 metaldetector:everburn_ember", "tick 20", "freeze Alex 140", "tick 1");
        assertTrue(status().contains("frozen ticks 0"), status());

        // Without the bead, the pearl puts Alex above the centre of the aimed block, so 8 64 3
        // becomes 8.5 65 3.5, and the landing costs 5 health.
        assertEquals(List.of("[teleport Alex] at 8.5 65 3.5", "[damage Alex] minecraft:fall 5, health 15"), Game.run("pearl Alex 8 64 3"));
        Game.run("slot Alex 2 metaldetector:ender_bead", "tick 20");
        // With the bead carried, the landing prints only the teleport.
        assertEquals(List.of("[teleport Alex] at 0.5 65 0.5"), Game.run("pearl Alex 0 64 0"));
    }

    @Test
    void theHoglinTuskModifierIsAddedOnceAndRemovedWhenDroppedOrOnLeaving() {
        // Sixty ticks of carrying yield a single add line, so the modifier is not added again
        // while it is present.
        List<String> out = Game.run("slot Alex 1 metaldetector:hoglin_tusk", "tick 60");
        assertEquals(List.of("[attribute Alex] generic.knockback_resistance + metaldetector:hoglin_tusk_kb = 1"), out);
        assertEquals(List.of("[attribute Alex] generic.knockback_resistance - metaldetector:hoglin_tusk_kb = 0"), Game.run("slot Alex 1 empty", "tick 20"));

        Game.run("slot Alex 1 metaldetector:hoglin_tusk", "slot Alex 2 metaldetector:canopy_feather", "tick 20");
        // Leaving removes the modifier before the left line is printed.
        assertEquals(List.of("[attribute Alex] generic.knockback_resistance - metaldetector:hoglin_tusk_kb = 0", "[left] Alex"), Game.run("leave Alex"));
        Game.run("player Alex overworld 0.5 65 0.5");
        // After rejoining, the feather that was carried before leaving no longer cancels fall
        // damage: 20 minus 5 gives 15.
        assertEquals(List.of("[damage Alex] minecraft:fall 5, health 15"), Game.run("damage Alex minecraft:fall 5"));
    }
}
