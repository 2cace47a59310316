// Stand-in for Minecraft 1.20.1's ServerWorld (class_3218): a server's dimension with its players,
// chunks and persistent state.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import standin.Out;

public class class_3218 extends class_1937 {
    private final List<class_3222> players = new ArrayList<>();
    private final class_26 persistentStateManager;

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(server, key, false);
        this.persistentStateManager = new class_26(server.worldDir.resolve(
                key == class_1937.field_25179 ? "data" : "DIM-" + name() + "/data").toFile());
    }

    public List<class_3222> method_18456() {
        return players;
    }

    public int method_14199(class_2394 particle, double x, double y, double z, int count,
            double deltaX, double deltaY, double deltaZ, double speed) {
        Out.line("[particles] " + particle.id + " x" + count + " " + Out.at(x, y, z));
        return count;
    }

    public class_26 method_17983() {
        return persistentStateManager;
    }

    public class_3215 method_14178() {
        return chunkManager;
    }

    /** A vanilla buried-treasure chest, placed in its chunk with the structure's start. */
    public void placeBuriedTreasure(class_2338 pos) {
        method_8501(pos, class_7923.field_41175.method_10223(new class_2960("chest")).method_9564());
        addBlockEntity(new class_2621(pos, class_39.field_251));
        class_3195 structure = method_30349().method_30530(class_7924.field_41246).method_29107(class_7058.field_37185);
        chunkManager.method_21730(pos.method_10263() >> 4, pos.method_10260() >> 4).structureStarts.put(structure, new class_3449());
    }

    /** One game tick: the time advances and every player here ticks. */
    public void tick() {
        time++;
        for (class_3222 player : new ArrayList<>(players)) {
            player.tick();
        }
    }
}
