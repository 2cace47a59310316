package com.talbetec.metaldetector.client;

import com.talbetec.metaldetector.OpenJournalPacket;

import net.minecraft.client.Minecraft;

public final class ClientPacketHandler {
    private ClientPacketHandler() {
    }

    /**
     * Builds the journal screen from the packet's sets and found data.
     */
    public static void open(OpenJournalPacket packet) {
        Minecraft.m_91087_().m_91152_(new JournalScreen(packet.sets(), packet.found()));
    }
}
