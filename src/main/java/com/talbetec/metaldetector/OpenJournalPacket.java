/*
 * Carries the journal set catalogue and the player's found entry ids as one record that write
 * serialises into a buffer and read rebuilds from it. Both follow the same layout: a set count,
 * then for each set its id, category, item count and items, then a found count and the found ids.
 * Any change to one method must be mirrored in the other.
 */
package com.talbetec.metaldetector;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

/**
 * Server -> client: the treasure-journal catalogue and this player's
 * discovered-entry set.
 */
public record OpenJournalPacket(List<OpenJournalPacket.SetEntry> sets, Set<String> found) {

    /** One journal set: its id, its category and its item ids. */
    public record SetEntry(String id, String category, List<String> items) {}

    public static final class_2960 CHANNEL_ID = new class_2960("metaldetector", "open_journal");

    public void write(class_2540 buf) {
        buf.method_10804(sets.size());
        for (SetEntry s : sets) {
            buf.method_10814(s.id());
            buf.method_10814(s.category());
            buf.method_10804(s.items().size());
            for (String item : s.items()) {
                buf.method_10814(item);
            }
        }
        // Found ids come from a set, so their order in the buffer is unspecified; read collects
        // them back into a set, where order does not matter.
        buf.method_10804(found.size());
        for (String f : found) {
            buf.method_10814(f);
        }
    }

    public static OpenJournalPacket read(class_2540 buf) {
        int setCount = buf.method_10816();
        List<SetEntry> readSets = new ArrayList<>(setCount);
        for (int i = 0; i < setCount; i++) {
            String id = buf.method_19772();
            String category = buf.method_19772();
            int itemCount = buf.method_10816();
            List<String> items = new ArrayList<>(itemCount);
            for (int j = 0; j < itemCount; j++) {
                items.add(buf.method_19772());
            }
            readSets.add(new SetEntry(id, category, items));
        }
        int foundCount = buf.method_10816();
        // Duplicate ids in the buffer collapse into one entry here.
        Set<String> readFound = new HashSet<>();
        for (int i = 0; i < foundCount; i++) {
            readFound.add(buf.method_19772());
        }
        return new OpenJournalPacket(readSets, readFound);
    }
}
