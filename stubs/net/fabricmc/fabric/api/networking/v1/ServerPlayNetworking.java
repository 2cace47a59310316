// Stand-in for Fabric API's ServerPlayNetworking: a packet sent to a player reaches the one client.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import standin.Out;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {
    }

    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        Out.line("[packet " + player.name() + "] " + channel + " " + buf.readableBytes() + " bytes");
        ClientPlayNetworking.receive(channel, buf);
    }
}
