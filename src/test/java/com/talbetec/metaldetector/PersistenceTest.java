/*
 * Checks that a dug treasure spot and the journal of finds survive restarts. Alex digs the spot in
 * a scripted sand beach, and the journal's found set must hold a dropped id. After the "restart"
 * command the same dig must give no drops. A fresh Launcher.start on the game directory must still
 * show the column consumed and the same finds.
 */
package com.talbetec.metaldetector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class PersistenceTest {

    @Test
    void aDugSpotStaysConsumedAndItsFindsStayFoundAcrossRestarts() throws Exception {
        Game.start(1);
        Game.run("fill overworld -48 64 -48 47 64 47 sand", "biome overworld -48 -48 47 47 beach", "player Alex overworld 0 65 0",
                "hand Alex metaldetector:prospector_detector");
        String[] spot = Game.spot("overworld", "-48 -48 47 47");
        Game.approach("Alex", spot);
        List<String> drops = Game.matching(Game.dig("Alex", spot), "[drop]");
        UUID alex = Launcher.server.method_3760().method_14571().get(0).method_5667();
        var found = JournalSavedData.get(Launcher.server.method_30002()).getFound(alex);
        // A drop line's second space-separated token is the id looked up in the found set, so at
        // least one dropped id must have been recorded.
        assertTrue(!found.isEmpty() && drops.stream().anyMatch(d -> found.contains(d.split(" ")[1])), found + " " + drops);

        Game.run("restart", "player Alex overworld 0 65 0", "hand Alex metaldetector:prospector_detector");
        Game.approach("Alex", spot);
        assertEquals(List.of(), Game.matching(Game.dig("Alex", spot), "[drop]"));
        assertEquals(found, JournalSavedData.get(Launcher.server.method_30002()).getFound(alex));

        Launcher.start(Game.gameDir(), 1);
        String dim = TreasureSavedData.dimId(Launcher.server.method_30002());
        // spot[0] and spot[2] serve as x and z, at the sand layer's height of 64.
        net.minecraft.class_2338 pos = new net.minecraft.class_2338(Integer.parseInt(spot[0]), 64, Integer.parseInt(spot[2]));
        assertTrue(TreasureSavedData.get(Launcher.server.method_30002()).isConsumed(dim, pos));
        assertEquals(found, JournalSavedData.get(Launcher.server.method_30002()).getFound(alex));
    }
}
