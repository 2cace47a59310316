/*
 * Checks the treasure journal. Completing a set of recorded finds announces it and grants
 * advancements. The open packet round-trips, set files load in order with bad entries skipped, and
 * the screen's page buttons work only where a page exists.
 */
package com.talbetec.metaldetector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

import net.minecraft.class_2540;
import net.minecraft.class_3300;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

class JournalTest {

    /** Records finds for a player as earlier digs would have. */
    private static void found(String player, List<String> items) {
        // Finds the player by name in the server's player list and records each id against their
        // UUID in the journal data; an unknown name throws from get.
        JournalSavedData data = JournalSavedData.get(Launcher.server.method_30002());
        UUID uuid = Launcher.server.method_3760().method_14571().stream().filter(p -> p.name().equals(player)).findFirst().get().method_5667();
        items.forEach(id -> data.record(uuid, id));
    }

    /** Digs the beach's spots with a detector until a set completes; what the completing dig printed. */
    private static List<String> digUntilASetCompletes(String player) {
        // Walks the area's spots in listed order, detecting and digging each with the basic
        // detector, and returns the first dig whose chat announces a completed set.
        for (String line : Game.matching(Game.run("spots overworld -48 -48 47 47"), "[spot]")) {
            String[] spot = line.split(": ")[1].split(" ");
            Game.run("hand " + player + " metaldetector:metal_detector");
            Game.approach(player, spot);
            List<String> out = Game.dig(player, spot);
            if (out.stream().anyMatch(l -> l.startsWith("[chat " + player + "] Journal set complete"))) {
                return out;
            }
        }
        // Running out of spots without a completed set fails the case.
        throw new AssertionError("no set completed");
    }

    @Test
    void completingASetPlaysTheFanfareTellsThePlayerAndGrantsItsAdvancementAndTheLastOneTheMasters() {
        Game.start(1);
        // candidate_chance 1.0 gives every chunk a spot, and the region find cap is raised to 256.
        Game.config("{\"candidate_chance\": 1.0, \"region_find_cap\": 256}");
        Game.run("fill overworld -48 64 -48 47 64 47 sand", "biome overworld -48 -48 47 47 beach",
                "player Alex overworld 0 65 0", "player Bea overworld 0 65 0");
        // Alex begins with three finds recorded. Bea gets every item of every set except
        // weathered_doubloon, so her one missing find completes coastal and, with it, every set.
        found("Alex", List.of("minecraft:nautilus_shell", "minecraft:angler_pottery_sherd", "metaldetector:old_boot"));
        List<String> others = new ArrayList<>();
        JournalSets.all().forEach(set -> others.addAll(set.items()));
        others.remove("metaldetector:weathered_doubloon");
        found("Bea", others);

        List<String> out = digUntilASetCompletes("Alex");
        assertTrue(out.contains("[chat Alex] Journal set complete: Coastal Finds"), out.toString());
        assertTrue(out.stream().anyMatch(l -> l.startsWith("[sound] minecraft:ui.toast.challenge_complete") && l.endsWith("volume 0.8 pitch 1")));
        assertTrue(out.contains("[advancement Alex] metaldetector:set_coastal"));
        // Alex holds far from every set, so this dig grants no master advancement.
        assertFalse(out.contains("[advancement Alex] metaldetector:journal_master"));

        out = digUntilASetCompletes("Bea");
        assertTrue(out.contains("[advancement Bea] metaldetector:set_coastal"), out.toString());
        assertTrue(out.contains("[advancement Bea] metaldetector:journal_master"));
        assertFalse(out.contains("[advancement Bea] metaldetector:hells_cartographer"));
    }

    @Test
    void thePacketReadsBackTheSetsAndFindsItWrote() {
        // The sample covers a set with items, a set with none and a non-ASCII id.
        OpenJournalPacket sent = new OpenJournalPacket(List.of(
                new OpenJournalPacket.SetEntry("coastal", "beach", List.of("metaldetector:weathered_doubloon", "minecraft:nautilus_shell")),
                new OpenJournalPacket.SetEntry("empty", "dirt", List.of())), Set.of("minecraft:nautilus_shell", "é"));
        class_2540 buf = new class_2540();
        sent.write(buf);
        assertEquals(sent, OpenJournalPacket.read(buf));
        // No bytes left over means the read consumed exactly what the write produced.
        assertEquals(0, buf.readableBytes());
    }

    @Test
    void setsLoadSortedByOrderThenIdSkippingUnknownItemsAndBrokenFiles(@TempDir Path root) throws IOException {
        Path journal = Files.createDirectories(root.resolve("data/test/journal"));
        // b and a share order 5, z has no order, no_items lacks an items list, and not_json is cut
        // off.
        Files.writeString(journal.resolve("b.json"), "{\"category\": \"x\", \"order\": 5, \"items\": [\"minecraft:emerald\", \"minecraft:no_such_item\"]}");
        Files.writeString(journal.resolve("a.json"), "{\"category\": \"x\", \"order\": 5, \"items\": [\"minecraft:bone\"]}");
        Files.writeString(journal.resolve("z.json"), "{\"category\": \"x\", \"items\": [\"minecraft:flint\"]}");
        Files.writeString(journal.resolve("no_items.json"), "{\"category\": \"x\", \"order\": 1}");
        Files.writeString(journal.resolve("not_json.json"), "{\"category\": ");
        JournalSets.listener().reload(new class_3300(List.of(root)));

        // z comes first, so a missing order ranks before 5; a comes before b by id at equal order,
        // and the last two files are skipped.
        assertEquals(List.of("z", "a", "b"), JournalSets.all().stream().map(JournalSet::id).toList());
        // b keeps emerald and drops the unknown item.
        assertEquals(List.of("minecraft:emerald"), JournalSets.all().get(2).items());
        assertTrue(JournalSets.isTracked("minecraft:flint"));
        assertFalse(JournalSets.isTracked("minecraft:no_such_item"));

        // Reloading from a folder with no sets empties both the list and the tracked items instead
        // of keeping the earlier load.
        JournalSets.listener().reload(new class_3300(List.of(root.resolve("none"))));
        assertEquals(List.of(), JournalSets.all());
        assertFalse(JournalSets.isTracked("minecraft:flint"));
    }

    @Test
    void theJournalOpensOnTheFirstSetAndItsButtonsPageOnlyWhereAPageLies(@TempDir Path dir) throws IOException {
        Game.start(1);
        List<String> out = Game.run("player Alex overworld 0 65 0", "hand Alex metaldetector:treasure_journal", "use Alex");
        assertTrue(out.contains("[screen] opened JournalScreen: Treasure Journal"), out.toString());
        Path png = dir.resolve("page.png");
        Game.run("screen " + png);
        // Only the width of the screen capture is checked, at 427 pixels.
        assertEquals(427, ImageIO.read(png.toFile()).getWidth());

        // The previous button is at x 100 and the next button at x 320, both at y 195.
        String prev = "click 100 195";
        String next = "click 320 195";
        // On the first page, the previous button does nothing.
        assertEquals(List.of("[click] 100 195 pressed nothing"), Game.run(prev));
        // Next works once for each page after the first, reaching the last set's page; there next
        // does nothing and previous works.
        for (int page = 1; page < JournalSets.all().size(); page++) {
            assertEquals(List.of("[click] 320 195 pressed a button"), Game.run(next));
        }
        assertEquals(List.of("[click] 320 195 pressed nothing"), Game.run(next));
        assertEquals(List.of("[click] 100 195 pressed a button"), Game.run(prev));
    }
}
