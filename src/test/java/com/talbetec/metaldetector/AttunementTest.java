/*
 * Checks detector attunement by sneak-using with an item in the off hand. Allowed items attune,
 * others are refused, and an empty off hand clears the attunement. A config switch allows any
 * item, and a standing use or the basic detector passes.
 */
package com.talbetec.metaldetector;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class AttunementTest {

    /**
     * Sets the off hand and uses once, then returns only what those two commands print.
     */
    private static List<String> useWithOffHand(String offHand) {
        return Game.run("offhand Alex " + offHand, "use Alex");
    }

    @Test
    void sneakUseAttunesToAnAllowedItemRefusesOthersAndClearsWithAnEmptyHand() {
        Game.start(1);
        Game.run("player Alex overworld 0.5 65 0.5", "hand Alex metaldetector:prospector_detector", "sneak Alex on");

        assertEquals(List.of("[chat Alex] Detector attuned to Emerald.", "[use Alex] metaldetector:prospector_detector -> success"),
                useWithOffHand("minecraft:emerald"));
        // A refused item still reports success, and the earlier Emerald attunement stays in place,
        // as the next tooltip shows.
        assertEquals(List.of("[chat Alex] The detector cannot be attuned to Tide Locket.", "[use Alex] metaldetector:prospector_detector -> success"),
                useWithOffHand("metaldetector:tide_locket"));
        assertEquals(List.of("[tooltip] Prospector's Detector", "[tooltip] A finer coil with a longer reach", "[tooltip] Attuned to: Emerald"),
                Game.run("tooltip Alex"));
        assertEquals(List.of("[chat Alex] Detector attunement cleared.", "[use Alex] metaldetector:prospector_detector -> success"),
                useWithOffHand("empty"));
        // Once the attunement is cleared, the tooltip's last line becomes the attunement hint.
        assertEquals(List.of("[tooltip] Prospector's Detector", "[tooltip] A finer coil with a longer reach",
                "[tooltip] Sneak and use with an item in your off hand to attune"), Game.run("tooltip Alex"));

        // With allow_any_attunement on, the item that was refused above is accepted.
        Game.config("{\"allow_any_attunement\": true}");
        assertEquals("[chat Alex] Detector attuned to Tide Locket.", useWithOffHand("metaldetector:tide_locket").get(0));

        // Standing, the use passes; the basic detector never attunes.
        Game.run("sneak Alex off");
        assertEquals(List.of("[use Alex] metaldetector:prospector_detector -> pass"), useWithOffHand("minecraft:emerald"));
        Game.run("sneak Alex on", "hand Alex metaldetector:metal_detector");
        // The basic detector passes even while sneaking, and its tooltip has no attunement line.
        assertEquals(List.of("[use Alex] metaldetector:metal_detector -> pass"), useWithOffHand("minecraft:emerald"));
        assertEquals(List.of("[tooltip] Metal Detector", "[tooltip] Beeps faster the closer you get to something buried"),
                Game.run("tooltip Alex"));
    }
}
