// The stand-in's launcher: plays the game's part. It starts the mod from fabric.mod.json (main, then
// client entrypoints, mixins), loads the data packs, starts a server with a small world, and runs
// commands, one a line, from a script file or standard input. See the README for the commands.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.ArmorRenderer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.client.model.FabricModelPredicateProviderRegistry;
import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1684;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1831;
import net.minecraft.class_1836;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3300;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_5602;
import net.minecraft.class_572;
import net.minecraft.class_6395;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public final class Launcher {
    private Launcher() {
    }

    public static MinecraftServer server;
    private static boolean modStarted;
    private static Path gameDir;
    private static long seed;

    /** Arguments: [--game-dir DIR] [--seed N] [script]; without a script, commands come from standard input. */
    public static void main(String[] args) throws Exception {
        Path dir = Paths.get("run");
        long worldSeed = 1L;
        String script = null;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--game-dir" -> dir = Paths.get(args[++i]);
                case "--seed" -> worldSeed = Long.parseLong(args[++i]);
                default -> script = args[i];
            }
        }
        start(dir, worldSeed);
        try (Reader in = script == null ? new InputStreamReader(System.in, StandardCharsets.UTF_8) : new FileReader(script, StandardCharsets.UTF_8);
                BufferedReader lines = new BufferedReader(in)) {
            for (String line = lines.readLine(); line != null; line = lines.readLine()) {
                run(line);
            }
        }
        server.stop();
    }

    /** Starts the mod, once per run, as the game does, then a server in gameDir/world. */
    public static void start(Path dir, long worldSeed) throws Exception {
        gameDir = dir;
        seed = worldSeed;
        System.setProperty("standin.gameDir", dir.toString());
        if (!modStarted) {
            JsonObject mod;
            try (Reader in = new InputStreamReader(Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
                mod = JsonParser.parseReader(in).getAsJsonObject();
            }
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                // An object entry is read by its config alone, so its environment is not read and
                // a client-only config is loaded here as well.
                Mixins.load(config.isJsonObject() ? config.getAsJsonObject().get("config").getAsString() : config.getAsString());
            }
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            // Each entrypoint is taken as a plain class name, while Fabric Loader also accepts a
            // static field or method named with ::, and a language adapter, neither of which is
            // read here.
            for (String entrypoint : entrypoints.getAsJsonArray("main").asList().stream().map(Launcher::entrypoint).toList()) {
                ((ModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitialize();
            }
            // Client entrypoints run in the same process right after the main ones, which Fabric
            // Loader does only on a client; getAsJsonArray gives null when the mod lists no client
            // entrypoints, where the loader would simply run none.
            for (String entrypoint : entrypoints.getAsJsonArray("client").asList().stream().map(Launcher::entrypoint).toList()) {
                ((ClientModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitializeClient();
            }
            Out.line("[started] " + mod.get("id").getAsString() + " " + mod.get("version").getAsString());
            modStarted = true;
        }
        startServer(null);
    }

    private static String entrypoint(JsonElement e) {
        return e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
    }

    /** A new server on the saved world; the terrain of the last one, when given, is carried over. */
    private static void startServer(MinecraftServer last) {
        server = new MinecraftServer(gameDir.resolve("world"), seed, class_3300.fromClasspath());
        if (last != null) {
            for (String dim : new String[] {"overworld", "the_nether", "the_end"}) {
                // Terrain is copied from the last server in memory rather than read back from the
                // saved world as the game would.
                server.world(dim).copyTerrain(last.world(dim));
            }
        } else {
            // A small flat overworld of grass at y 64.
            server.world("overworld").fill(-48, 64, -48, 47, 64, 47, block("grass_block"));
        }
        Out.line("[server] started, seed " + seed);
    }

    /** Runs one command line; an error is printed and the run goes on. */
    public static void run(String line) {
        String[] a = line.trim().split("\\s+");
        if (a[0].isEmpty() || a[0].startsWith("#")) {
            return;
        }
        Out.line("> " + line.trim());
        try {
            command(a);
        } catch (RuntimeException e) {
            Out.line("[error] " + e);
        }
    }

    private static void command(String[] a) {
        switch (a[0]) {
            case "registered" -> {
                List<String> blocks = modIds(class_7923.field_41175);
                List<String> items = modIds(class_7923.field_41178);
                Out.line("[blocks] " + blocks.size() + ": " + String.join(" ", blocks));
                Out.line("[items] " + items.size() + ": " + String.join(" ", items));
                Map<String, List<String>> tabs = new TreeMap<>();
                ItemGroupEvents.EVENTS.forEach((key, event) -> {
                    List<String> entries = new ArrayList<>();
                    event.invoker().modifyEntries(item -> entries.add(item.method_8389().toString()));
                    tabs.put(key.method_29177().toString(), entries);
                });
                tabs.forEach((tab, entries) -> Out.line("[tab " + tab + "] " + entries.size() + ": " + String.join(" ", entries)));
            }
            case "fuel" -> {
                Integer ticks = FuelRegistry.INSTANCE.get(item(a[1]));
                Out.line("[fuel] " + item(a[1]) + " " + (ticks == null ? "is no fuel" : ticks + " ticks"));
            }
            case "fill" -> world(a[1]).fill(i(a[2]), i(a[3]), i(a[4]), i(a[5]), i(a[6]), i(a[7]), block(a[8]));
            case "biome" -> world(a[1]).setBiome(i(a[2]), i(a[3]), i(a[4]), i(a[5]), new class_2960(a[6]));
            case "block" -> {
                class_3218 world = world(a[1]);
                class_2338 pos = new class_2338(i(a[2]), i(a[3]), i(a[4]));
                class_2248 block = world.method_8320(pos).method_26204();
                Out.line("[block] " + pos + ": " + block + ", shape " + block.method_9530(block.method_9564(), world, pos, null)
                        + ", biome " + world.method_23753(pos).id());
            }
            case "spots" -> {
                class_3218 world = world(a[1]);
                for (int cx = i(a[2]) >> 4; cx <= i(a[4]) >> 4; cx++) {
                    for (int cz = i(a[3]) >> 4; cz <= i(a[5]) >> 4; cz++) {
                        com.talbetec.metaldetector.TreasureSpots.Candidate c = com.talbetec.metaldetector.TreasureSpots.resolveCandidate(world, cx, cz);
                        if (c != null) {
                            Out.line("[spot] chunk " + cx + " " + cz + ": " + c.pos() + " " + c.category().serialize());
                        }
                    }
                }
            }
            case "chest" -> {
                world(a[1]).placeBuriedTreasure(new class_2338(i(a[2]), i(a[3]), i(a[4])));
                Out.line("[chest] buried treasure at " + a[2] + " " + a[3] + " " + a[4]);
            }
            case "player" -> {
                class_3222 player = server.addPlayer(a[1], world(a[2]));
                player.method_5814(d(a[3]), d(a[4]), d(a[5]));
            }
            case "hand" -> player(a[1]).method_6122(class_1268.field_5808, stack(a, 2));
            case "offhand" -> player(a[1]).method_6122(class_1268.field_5810, stack(a, 2));
            case "slot" -> player(a[1]).method_31548().method_5447(i(a[2]), stack(a, 3));
            case "sneak" -> player(a[1]).method_5660(a[2].equals("on"));
            case "use" -> {
                class_3222 player = player(a[1]);
                use(player, player.method_5998(class_1268.field_5808));
            }
            case "useon" -> {
                class_3222 player = player(a[1]);
                class_2338 pos = new class_2338(i(a[2]), i(a[3]), i(a[4]));
                class_1799 held = player.method_5998(class_1268.field_5808);
                // Once the callback passes, neither the block's own use nor the item's use on a
                // block is tried, unlike the game, which tries both before the item is used.
                class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, player.method_51469(), class_1268.field_5808, new class_3965(pos));
                if (result == class_1269.field_5811) {
                    if (held.method_7909() instanceof class_1747 blockItem) {
                        blockItem.place(player.method_51469(), player, held, pos);
                    } else {
                        use(player, held);
                    }
                }
            }
            case "wear" -> {
                class_3222 player = player(a[1]);
                class_1799 held = player.method_5998(class_1268.field_5808);
                if (!(held.method_7909() instanceof class_1831 equipment)) {
                    throw new IllegalArgumentException(held.method_7909() + " can't be worn");
                }
                player.method_6122(class_1268.field_5808, equipment.method_48787(held.method_7909(), player.method_51469(), player, class_1268.field_5808).value);
            }
            case "tooltip" -> {
                class_3222 player = player(a[1]);
                for (class_2561 text : player.method_5998(class_1268.field_5808).method_7950(player, new class_1836() { })) {
                    Out.line("[tooltip] " + text.getString());
                }
            }
            case "predicate" -> {
                class_3222 player = player(a[1]);
                class_1799 held = player.method_5998(class_1268.field_5808);
                class_6395 provider = FabricModelPredicateProviderRegistry.PREDICATES.getOrDefault(held.method_7909(), Map.of()).get(new class_2960(a[2]));
                // The predicate gets a null world and a seed of 0, where the game passes the
                // client world.
                Out.line("[predicate] " + held.method_7909() + " " + a[2] + " = " + (provider == null ? "none" : Out.num(provider.call(held, null, player, 0))));
            }
            case "armor" -> {
                class_3222 player = player(a[1]);
                for (class_1304 slot : new class_1304[] {class_1304.field_6166, class_1304.field_6172, class_1304.field_6174, class_1304.field_6169}) {
                    class_1799 worn = player.method_6118(slot);
                    ArmorRenderer renderer = ArmorRenderer.RENDERERS.get(worn.method_7909());
                    if (renderer != null) {
                        // The renderer gets a fresh matrix stack, a null vertex consumer provider
                        // and a new model, where the game passes the ones of the frame being
                        // drawn.
                        renderer.render(new class_4587(), null, worn, player, slot, 15728880,
                                new class_572<>(class_310.method_1551().method_31974().method_32072(class_5602.field_27580)));
                    } else if (!worn.method_7960()) {
                        Out.line("[armor] " + worn.method_7909() + " on " + slot.label + ", drawn as the game draws armor");
                    }
                }
            }
            case "tick" -> {
                int n = a.length > 1 ? i(a[1]) : 1;
                for (int t = 0; t < n; t++) {
                    server.tick();
                }
            }
            case "effect" -> player(a[1]).method_6092(new class_1293(class_1291.BY_ID.get(new class_2960(a[2])), i(a[3]), 0, false, true));
            case "damage" -> player(a[1]).method_5643(new class_1282(class_5321.method_29179(class_7924.field_42534, new class_2960(a[2]))), Float.parseFloat(a[3]));
            case "freeze" -> player(a[1]).method_32317(i(a[2]));
            case "pearl" -> new class_1684(player(a[1]).method_51469(), player(a[1])).method_7488(new class_3965(new class_2338(i(a[2]), i(a[3]), i(a[4]))));
            case "status" -> {
                class_3222 player = player(a[1]);
                List<String> effects = new ArrayList<>();
                player.effects.values().forEach(e -> effects.add(e.method_5579().id + " " + e.method_5584()));
                Out.line("[status " + player.name() + "] effects [" + String.join(", ", effects) + "], knockback resistance "
                        + Out.num(player.method_5996(class_5134.field_23718).method_6194()) + ", frozen ticks " + player.method_32312()
                        + ", health lost " + Out.num(20.0F - player.method_6032()) + ", at " + player.method_51469().name() + " "
                        + Out.num(player.method_23317()) + " " + Out.num(player.method_23318()) + " " + Out.num(player.method_23321()));
            }
            case "leave" -> server.disconnect(player(a[1]));
            case "save" -> server.save();
            case "restart" -> {
                MinecraftServer last = server;
                last.stop();
                startServer(last);
            }
            case "reload" -> server.reload();
            case "screen" -> {
                class_310 client = class_310.method_1551();
                if (client.field_1755 == null) {
                    throw new IllegalStateException("no screen is open");
                }
                class_332 context = new class_332(class_310.WIDTH, class_310.HEIGHT);
                client.field_1755.method_25394(context, -1, -1, 0.0F);
                try {
                    ImageIO.write(context.image, "png", new File(a[1]));
                } catch (IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
                Out.line("[screen] " + client.field_1755.getClass().getSimpleName() + " -> " + a[1] + ": " + String.join(" | ", context.texts));
            }
            case "click" -> {
                class_310 client = class_310.method_1551();
                boolean pressed = client.field_1755 != null && client.field_1755.method_25402(d(a[1]), d(a[2]), 0);
                Out.line("[click] " + a[1] + " " + a[2] + (pressed ? " pressed a button" : " pressed nothing"));
            }
            default -> throw new IllegalArgumentException("unknown command " + a[0]);
        }
    }

    /** Uses the held stack, as the game does: not while it cools down; the hand then holds what the use gives back. */
    private static void use(class_3222 player, class_1799 held) {
        if (player.method_7357().method_7904(held.method_7909())) {
            Out.line("[use " + player.name() + "] " + held.method_7909() + " is cooling down");
            return;
        }
        class_1271<class_1799> result = held.method_7909().method_7836(player.method_51469(), player, class_1268.field_5808);
        player.method_6122(class_1268.field_5808, result.value);
        Out.line("[use " + player.name() + "] " + held.method_7909() + " -> " + result.result);
    }

    /** The ids a registry holds outside the minecraft namespace, in registration order. */
    private static List<String> modIds(net.minecraft.class_2378<?> registry) {
        return registry.entries().keySet().stream().filter(id -> !id.method_12836().equals("minecraft")).map(Object::toString).toList();
    }

    private static class_3222 player(String name) {
        for (class_3222 player : server.method_3760().method_14571()) {
            if (player.name().equals(name)) {
                return player;
            }
        }
        throw new IllegalArgumentException("no player " + name);
    }

    private static class_3218 world(String name) {
        return server.world(name);
    }

    private static class_1792 item(String id) {
        class_2960 key = new class_2960(id);
        if (!class_7923.field_41178.method_10250(key)) {
            throw new IllegalArgumentException("no item " + id);
        }
        return class_7923.field_41178.method_10223(key);
    }

    private static class_2248 block(String id) {
        class_2960 key = new class_2960(id);
        if (!class_7923.field_41175.method_10250(key)) {
            throw new IllegalArgumentException("no block " + id);
        }
        return class_7923.field_41175.method_10223(key);
    }

    /** The stack named at a[from] (an item id, or "empty"), with its count at a[from + 1] if given. */
    private static class_1799 stack(String[] a, int from) {
        return a[from].equals("empty") ? class_1799.field_8037 : new class_1799(item(a[from]), a.length > from + 1 ? i(a[from + 1]) : 1);
    }

    private static int i(String s) {
        return Integer.parseInt(s);
    }

    private static double d(String s) {
        return Double.parseDouble(s);
    }
}
