/*
 * Sends a player the journal data: openJournal copies each loaded JournalSet into a packet entry,
 * pairs that list with the ids the player has found in the level's JournalSavedData, writes both
 * into a new buffer and sends it on OpenJournalPacket.CHANNEL_ID.
 */
package com.talbetec.metaldetector;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_3222;

public final class ModNetwork {

    private ModNetwork() {
    }

    public static void register() {
    }

    public static void openJournal(class_3222 player) {
        List<JournalSet> loaded = JournalSets.all();
        // Sized to the set count; with no sets loaded the player still receives a packet, with an
        // empty list.
        List<OpenJournalPacket.SetEntry> entries = new ArrayList<>(loaded.size());
        for (JournalSet set : loaded) {
            entries.add(new OpenJournalPacket.SetEntry(set.id(), set.category(), set.items()));
        }

        Set<String> found = JournalSavedData.get(player.method_51469()).getFound(player.method_5667());
        class_2540 buf = PacketByteBufs.create();
        new OpenJournalPacket(entries, found).write(buf);
        ServerPlayNetworking.send(player, OpenJournalPacket.CHANNEL_ID, buf);
    }
}
