/*
 * Opens the journal screen when an OpenJournalPacket is handled, building a JournalScreen from the
 * packet's sets and found values.
 */
package com.talbetec.metaldetector.client;

import com.talbetec.metaldetector.OpenJournalPacket;

import net.minecraft.class_310;

public final class ClientPacketHandler {
    private ClientPacketHandler() {
    }

    public static void open(OpenJournalPacket packet) {
        // Passes the new screen to method_1507 on the instance returned by
        // class_310.method_1551().
        class_310.method_1551().method_1507(new JournalScreen(packet.sets(), packet.found()));
    }
}
