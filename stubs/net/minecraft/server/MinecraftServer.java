// Stand-in for Minecraft 1.20.1's MinecraftServer: three small worlds, the players, the loaded data
// (tags, loot tables, advancements, language, reload listeners), the tick and saving.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_161;
import net.minecraft.class_1937;
import net.minecraft.class_2477;
import net.minecraft.class_2960;
import net.minecraft.class_2985;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_3302;
import net.minecraft.class_3324;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_60;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import standin.Out;

public class MinecraftServer {
    public final long seed;
    public final Path worldDir;
    public final class_5455 registryManager = new class_5455();
    private final class_3300 resources;
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();
    private final Map<String, class_2985> advancementTrackers = new HashMap<>();
    private class_60 lootManager = new class_60();
    private class_2989 advancementLoader = new class_2989();

    public MinecraftServer(Path worldDir, long seed, class_3300 resources) {
        this.worldDir = worldDir;
        this.seed = seed;
        this.resources = resources;
        // Only these three dimensions get a world, whatever the registry holds; the game also
        // creates a world for each dimension that a data pack adds.
        for (class_5321<class_1937> key : List.of(class_1937.field_25179, class_1937.field_25180, class_1937.field_25181)) {
            worlds.put(key, new class_3218(this, key));
        }
        reload();
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3218 method_30002() {
        return worlds.get(class_1937.field_25179);
    }

    public class_60 method_3857() {
        return lootManager;
    }

    public class_2989 method_3851() {
        return advancementLoader;
    }

    /** The world by dimension name: overworld, the_nether or the_end. */
    public class_3218 world(String name) {
        for (class_3218 world : worlds.values()) {
            if (world.name().equals(name)) {
                return world;
            }
        }
        throw new IllegalArgumentException("No dimension " + name);
    }

    /** Reads the data packs again: language, tags, loot tables, advancements, then every reload listener. */
    public void reload() {
        Map<String, String> language = new HashMap<>();
        resources.json("assets", "lang").forEach((id, json) -> {
            if (id.method_12832().equals("en_us") && json != null) {
                json.getAsJsonObject().entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
            }
        });
        class_2477.load(language);

        Map<class_6862<?>, Set<class_2960>> tags = new HashMap<>();
        // Only block and biome tags are read here, while the game loads tags for every registry,
        // such as items.
        readTags(tags, "tags/blocks", class_7924.field_41254);
        readTags(tags, "tags/worldgen/biome", class_7924.field_41236);
        class_6862.load(tags);

        class_60 loot = new class_60();
        resources.json("data", "loot_tables").forEach((id, json) -> loot.tables.put(id, new class_52(json.getAsJsonObject())));
        lootManager = loot;

        class_2989 advancements = new class_2989();
        resources.json("data", "advancements").forEach((id, json) -> advancements.advancements.put(id,
                new class_161(id, json.getAsJsonObject().getAsJsonObject("criteria").keySet())));
        advancementLoader = advancements;

        for (class_3302 listener : ResourceManagerHelper.get(class_3264.field_14190).listeners) {
            listener.reload(resources);
        }
        Out.line("[server] data loaded: " + tags.size() + " tags, " + loot.tables.size() + " loot tables, "
                + advancements.advancements.size() + " advancements");
    }

    private <T> void readTags(Map<class_6862<?>, Set<class_2960>> tags, String folder, class_5321<? extends net.minecraft.class_2378<T>> registry) {
        Map<class_2960, JsonElement> files = resources.json("data", folder);
        for (class_2960 id : files.keySet()) {
            tags.put(class_6862.method_40092(registry, id), members(files, id, new HashSet<>()));
        }
    }

    /** A tag's members, with the members of every #tag it names. */
    private static Set<class_2960> members(Map<class_2960, JsonElement> files, class_2960 id, Set<class_2960> seen) {
        Set<class_2960> members = new HashSet<>();
        // A referenced tag with no file gives no members here, while the game reports a missing
        // required reference as an error and does not load the tag.
        if (!seen.add(id) || files.get(id) == null) {
            return members;
        }
        for (JsonElement value : files.get(id).getAsJsonObject().getAsJsonArray("values")) {
            // An entry in object form is read by its id alone, so its required flag is not read
            // and optional and required entries act alike.
            String name = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
            if (name.startsWith("#")) {
                members.addAll(members(files, new class_2960(name.substring(1)), seen));
            } else {
                members.add(new class_2960(name));
            }
        }
        return members;
    }

    /** Adds a player (or moves one already here) to a world. */
    public class_3222 addPlayer(String name, class_3218 world) {
        for (class_3222 player : playerManager.players) {
            if (player.name().equals(name)) {
                player.moveTo(world);
                return player;
            }
        }
        class_3222 player = new class_3222(world, name, advancementTrackers.computeIfAbsent(name, class_2985::new));
        playerManager.players.add(player);
        world.method_18456().add(player);
        Out.line("[joined] " + name);
        return player;
    }

    public void disconnect(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, this);
        playerManager.players.remove(player);
        player.method_51469().method_18456().remove(player);
        Out.line("[left] " + player.name());
    }

    /** One tick: each world ticks, then END_SERVER_TICK. */
    public void tick() {
        for (class_3218 world : worlds.values()) {
            world.tick();
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void save() {
        for (class_3218 world : worlds.values()) {
            world.method_17983().method_125();
        }
        Out.line("[server] saved");
    }

    /** Every player leaves, then the worlds are saved. */
    public void stop() {
        for (class_3222 player : new ArrayList<>(playerManager.players)) {
            disconnect(player);
        }
        save();
        Out.line("[server] stopped");
    }
}
