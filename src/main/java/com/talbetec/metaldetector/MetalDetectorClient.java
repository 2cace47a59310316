package com.talbetec.metaldetector;

import com.talbetec.metaldetector.client.ClientPacketHandler;
import com.talbetec.metaldetector.client.OldBootArmorRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.ArmorRenderer;
import net.fabricmc.fabric.api.object.builder.v1.client.model.FabricModelPredicateProviderRegistry;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_638;
import net.minecraft.class_6395;

import org.jetbrains.annotations.Nullable;

/** Client-side setup: handles the journal-open packet, registers the armor renderer and the dice roll predicate. */
public class MetalDetectorClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Open the journal screen when the server sends the sets and found items.
        ClientPlayNetworking.registerGlobalReceiver(OpenJournalPacket.CHANNEL_ID, (client, handler, buf, responseSender) -> {
            // The packet is decoded right away on the receiving thread, not inside the scheduled
            // task, so the task never touches the buffer.
            OpenJournalPacket packet = OpenJournalPacket.read(buf);
            // Opening a screen is handed to the client thread through execute.
            client.execute(() -> ClientPacketHandler.open(packet));
        });

        // Armor renderer for the old boot.
        ArmorRenderer.register(new OldBootArmorRenderer(), MetalDetectorMod.OLD_BOOT);

        // Item-model predicate: drives the obsidian die's "roll" model override.
        FabricModelPredicateProviderRegistry.register(MetalDetectorMod.OBSIDIAN_DICE,
                new class_2960("metaldetector", "roll"),
                new class_6395() {
                    // The clamped and unclamped calls return the same stored roll, so the "roll"
                    // override sees one value either way.
                    public float call(class_1799 stack, @Nullable class_638 level, @Nullable class_1309 entity, int seed) {
                        return ObsidianDiceItem.getRoll(stack);
                    }

                    public float unclampedCall(class_1799 stack, @Nullable class_638 level, @Nullable class_1309 entity, int seed) {
                        return ObsidianDiceItem.getRoll(stack);
                    }
                });
    }
}
