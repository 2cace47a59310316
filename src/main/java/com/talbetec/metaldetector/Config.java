/*
 * Loads the mod's tunable settings from a JSON file in the Fabric config directory into static
 * Value holders that other code reads through get(). load parses the file once and passes each key
 * through a typed getter. A missing, non-primitive or unparseable value falls back to the default,
 * and numbers are clamped into a range. If no file existed, load then writes a commented default
 * file. Values keep their field-initializer defaults until load runs.
 */
package com.talbetec.metaldetector;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * File-backed configuration at {@code config/metaldetector.json}.
 * Edit values freely; defaults/bounds are enforced on load. Delete a key to restore
 * its default on the next reload (the loader writes a fresh default file when absent).
 */
public final class Config {
    private Config() {}

    private static final Logger LOGGER = LoggerFactory.getLogger("metaldetector-config");
    /**
     * Pretty printing only affects writing; the same instance also parses the file.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String FILE_NAME = "metaldetector.json";

    /** A typed config entry; {@link #get()} returns the current value. */
    public static final class Value<T> {
        private T value;
        private Value(T def) { this.value = def; }
        public T get() { return value; }
        /**
         * set is private, so only load changes a value; callers should keep the Value and call
         * get() each time to see a reload.
         */
        private void set(T v) { this.value = v; }
    }

    // Detection / beep ranges (blocks).
    public static final Value<Integer> BASIC_RANGE = new Value<>(16);
    /**
     * Each default appears twice: in these initializers, used until load runs, and as the def
     * argument in load, which wins afterward. Change both together.
     */
    public static final Value<Integer> PROSPECTOR_RANGE = new Value<>(24);
    public static final Value<Integer> RESONANT_RANGE = new Value<>(32);
    public static final Value<Double> ACTIVATION_RANGE = new Value<>(5.0);
    public static final Value<Integer> PARTICLE_RANGE_BASIC = new Value<>(8);
    public static final Value<Integer> PARTICLE_RANGE_PROSPECTOR = new Value<>(12);
    public static final Value<Integer> PARTICLE_RANGE_RESONANT = new Value<>(16);

    // Attunement.
    public static final Value<Double> PROSPECTOR_ATTUNE_CHANCE = new Value<>(0.05);
    public static final Value<Double> RESONANT_ATTUNE_CHANCE = new Value<>(0.10);
    public static final Value<Boolean> ALLOW_ANY_ATTUNEMENT = new Value<>(false);
    /** Item IDs that may be attuned when any-item attunement is off; replaced on each load. */
    public static final Value<List<String>> ALLOWED_ATTUNEMENT_ITEMS = new Value<>(new ArrayList<>());

    // Artifact chance per dig, per detector tier (0.0–1.0).
    public static final Value<Double> ARTIFACT_CHANCE_BASIC = new Value<>(0.0015);
    public static final Value<Double> ARTIFACT_CHANCE_PROSPECTOR = new Value<>(0.0040);
    public static final Value<Double> ARTIFACT_CHANCE_RESONANT = new Value<>(0.0100);

    // Generation / pacing.
    public static final Value<Integer> REGION_FIND_CAP = new Value<>(8);
    public static final Value<Double> CANDIDATE_CHANCE = new Value<>(0.40);
    public static final Value<Double> DIRT_KEEP_CHANCE = new Value<>(0.333);

    // Audio.
    public static final Value<Double> BEEP_VOLUME = new Value<>(0.6);
    /** Distance (blocks) the beep is shifted from the player toward the treasure for stereo
     *  directionality; 0 disables. */
    public static final Value<Double> BEEP_DIRECTION_OFFSET = new Value<>(2.0);

    /**
     * If true, the detector also beeps toward untouched vanilla buried-treasure chests.
     */
    public static final Value<Boolean> DETECT_VANILLA_TREASURE = new Value<>(true);

    /** Default attunement pool; overridable via the config file's allowed_attunement_items array. */
    private static final List<String> DEFAULT_ATTUNEMENT_ITEMS = List.of(
            "minecraft:iron_nugget",
            "minecraft:gold_nugget",
            "minecraft:string",
            "minecraft:flint",
            "minecraft:bone",
            "minecraft:kelp",
            "minecraft:seagrass",
            "minecraft:rotten_flesh",
            "minecraft:leather",
            "minecraft:clay_ball",
            "minecraft:coal",
            "minecraft:stick",
            "minecraft:bowl",
            "minecraft:brick",
            "minecraft:dead_bush",
            "minecraft:bamboo",
            "minecraft:vine",
            "minecraft:cocoa_beans",
            "minecraft:slime_ball",
            "minecraft:nautilus_shell",
            "minecraft:prismarine_shard",
            "minecraft:raw_gold",
            "minecraft:angler_pottery_sherd",
            "minecraft:shelter_pottery_sherd",
            "minecraft:archer_pottery_sherd",
            "minecraft:miner_pottery_sherd",
            "minecraft:prize_pottery_sherd",
            "minecraft:skull_pottery_sherd",
            "minecraft:heart_pottery_sherd",
            "minecraft:leather_boots",
            "minecraft:fishing_rod",
            "minecraft:iron_shovel",
            "minecraft:iron_pickaxe",
            "minecraft:emerald",
            "minecraft:gold_ingot",
            "minecraft:name_tag",
            "minecraft:map",
            "minecraft:diamond",
            "minecraft:amethyst_shard",
            "minecraft:enchanted_book",
            "minecraft:diamond_pickaxe",
            "minecraft:diamond_shovel",
            "minecraft:echo_shard",
            "minecraft:music_disc_mall",
            "minecraft:music_disc_wait",
            "minecraft:enchanted_golden_apple",
            "metaldetector:rusty_nail",
            "metaldetector:old_spoon",
            "metaldetector:bottle_cap",
            "metaldetector:rusted_can",
            "metaldetector:old_boot",
            "metaldetector:broken_compass",
            "metaldetector:weathered_doubloon",
            "metaldetector:scarab_figurine",
            "metaldetector:fools_gold_nugget",
            "metaldetector:silver_bell",
            "metaldetector:jade_idol",
            "metaldetector:bog_iron_mask",
            "metaldetector:tin_soldier",
            "metaldetector:charred_bone",
            "metaldetector:molten_spoon",
            "metaldetector:blistered_ingot",
            "metaldetector:bone_totem",
            "metaldetector:piglin_toy",
            "metaldetector:warped_wind_chime",
            "metaldetector:obsidian_dice",
            "minecraft:ender_pearl",
            "minecraft:howl_pottery_sherd",
            "minecraft:snort_pottery_sherd",
            "minecraft:heartbreak_pottery_sherd",
            "minecraft:burn_pottery_sherd",
            "minecraft:glowstone_dust",
            "minecraft:blaze_powder",
            "minecraft:ghast_tear",
            "minecraft:magma_cream",
            "minecraft:quartz",
            "metaldetector:petrified_chorus",
            "metaldetector:void_glass_shard",
            "metaldetector:dragon_scale",
            "metaldetector:ship_in_a_bottle",
            "metaldetector:purpur_rook",
            "metaldetector:chorus_flute",
            "metaldetector:endstone_geode",
            "minecraft:shulker_shell",
            "minecraft:popped_chorus_fruit",
            "minecraft:explorer_pottery_sherd",
            "minecraft:purpur_block");

    /** Reads the config file, applying defaults/bounds, and writes a default file if missing. */
    public static void load() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
        JsonObject root = new JsonObject();
        // Recorded before reading, so a file that exists but fails to parse is not overwritten;
        // only a missing file leads to writeDefault.
        boolean existed = Files.exists(path);

        if (existed) {
            try (Reader r = Files.newBufferedReader(path)) {
                JsonElement el = GSON.fromJson(r, JsonElement.class);
                // An empty file makes fromJson return null, and a top-level array or primitive
                // fails isJsonObject. Either way root stays empty, so every key takes its default.
                if (el != null && el.isJsonObject()) root = el.getAsJsonObject();
            } catch (Exception e) {
                // Malformed JSON or an I/O error lands here. root is reset so no partly read
                // object is used.
                LOGGER.error("[metaldetector] Failed to read {}; using defaults.", FILE_NAME, e);
                root = new JsonObject();
            }
        }

        // Example: basic_range 200 is clamped to 128, 2 becomes 4, and "abc" makes getAsInt throw,
        // so 16 is used.
        BASIC_RANGE.set(getInt(root, "basic_range", 16, 4, 128));
        PROSPECTOR_RANGE.set(getInt(root, "prospector_range", 24, 4, 128));
        RESONANT_RANGE.set(getInt(root, "resonant_range", 32, 4, 128));
        ACTIVATION_RANGE.set(getDouble(root, "activation_range", 5.0, 1.0, 32.0));
        PARTICLE_RANGE_BASIC.set(getInt(root, "particle_range_basic", 8, 2, 64));
        PARTICLE_RANGE_PROSPECTOR.set(getInt(root, "particle_range_prospector", 12, 2, 64));
        PARTICLE_RANGE_RESONANT.set(getInt(root, "particle_range_resonant", 16, 2, 64));

        PROSPECTOR_ATTUNE_CHANCE.set(getDouble(root, "prospector_attune_chance", 0.05, 0.0, 1.0));
        RESONANT_ATTUNE_CHANCE.set(getDouble(root, "resonant_attune_chance", 0.10, 0.0, 1.0));
        ARTIFACT_CHANCE_BASIC.set(getDouble(root, "artifact_chance_basic", 0.0015, 0.0, 1.0));
        ARTIFACT_CHANCE_PROSPECTOR.set(getDouble(root, "artifact_chance_prospector", 0.004, 0.0, 1.0));
        ARTIFACT_CHANCE_RESONANT.set(getDouble(root, "artifact_chance_resonant", 0.01, 0.0, 1.0));
        ALLOW_ANY_ATTUNEMENT.set(getBool(root, "allow_any_attunement", false));
        // A present array replaces the whole default pool, even an empty one. A missing key or
        // non-array value yields a fresh copy of DEFAULT_ATTUNEMENT_ITEMS.
        ALLOWED_ATTUNEMENT_ITEMS.set(getStringList(root, "allowed_attunement_items", DEFAULT_ATTUNEMENT_ITEMS));

        REGION_FIND_CAP.set(getInt(root, "region_find_cap", 8, 1, 256));
        CANDIDATE_CHANCE.set(getDouble(root, "candidate_chance", 0.40, 0.0, 1.0));
        DIRT_KEEP_CHANCE.set(getDouble(root, "dirt_keep_chance", 0.333, 0.0, 1.0));
        BEEP_VOLUME.set(getDouble(root, "beep_volume", 0.6, 0.0, 1.0));
        BEEP_DIRECTION_OFFSET.set(getDouble(root, "beep_direction_offset", 2.0, 0.0, 8.0));
        DETECT_VANILLA_TREASURE.set(getBool(root, "detect_vanilla_treasure", true));

        // Runs after every set, so the written file holds the values just loaded, which are the
        // defaults when there was no file.
        if (!existed) writeDefault(path);
    }

    /**
     * Clamps with max(min, min(max, v)). A JSON null, object or array fails isJsonPrimitive and
     * gives def. Gson reads the string "20" as 20 and truncates 16.7 to 16.
     */
    private static int getInt(JsonObject o, String key, int def, int min, int max) {
        try {
            if (!o.has(key) || !o.get(key).isJsonPrimitive()) return def;
            int v = o.get(key).getAsInt();
            return Math.max(min, Math.min(max, v));
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * Same pattern as getInt: for example, beep_volume 1.5 becomes 1.0 and -0.2 becomes 0.0. A
     * boolean true throws in getAsDouble, so the default is used.
     */
    private static double getDouble(JsonObject o, String key, double def, double min, double max) {
        try {
            if (!o.has(key) || !o.get(key).isJsonPrimitive()) return def;
            double v = o.get(key).getAsDouble();
            return Math.max(min, Math.min(max, v));
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * Gson reads a non-boolean primitive by parsing its text. "TRUE" gives true, but 1 or "yes"
     * give false, not the default.
     */
    private static boolean getBool(JsonObject o, String key, boolean def) {
        try {
            if (!o.has(key) || !o.get(key).isJsonPrimitive()) return def;
            return o.get(key).getAsBoolean();
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * Keeps only primitive elements, turning numbers into text (5 becomes "5") and skipping nulls,
     * objects and nested arrays. Every return is a new mutable list, so the immutable default list
     * is never handed out.
     */
    private static List<String> getStringList(JsonObject o, String key, List<String> def) {
        try {
            if (!o.has(key) || !o.get(key).isJsonArray()) return new ArrayList<>(def);
            JsonArray arr = o.get(key).getAsJsonArray();
            List<String> out = new ArrayList<>(arr.size());
            for (JsonElement e : arr) if (e.isJsonPrimitive()) out.add(e.getAsString());
            return out;
        } catch (Exception e) {
            return new ArrayList<>(def);
        }
    }

    /**
     * Writes the current Value contents under the same keys load reads. The _comment_* entries are
     * documentation only, since no getter reads them, and their stated ranges mirror the bounds in
     * load.
     */
    private static void writeDefault(Path path) {
        JsonObject o = new JsonObject();
        o.addProperty("_comment_detection", "basic_range/prospector_range/resonant_range: beep range per tier (blocks, 4-128). activation_range: horizontal distance to activate a spot (1.0-32.0). particle_range_*: activated-spot sparkle range per tier (blocks, 2-64).");
        o.addProperty("basic_range", BASIC_RANGE.get());
        o.addProperty("prospector_range", PROSPECTOR_RANGE.get());
        o.addProperty("resonant_range", RESONANT_RANGE.get());
        o.addProperty("activation_range", ACTIVATION_RANGE.get());
        o.addProperty("particle_range_basic", PARTICLE_RANGE_BASIC.get());
        o.addProperty("particle_range_prospector", PARTICLE_RANGE_PROSPECTOR.get());
        o.addProperty("particle_range_resonant", PARTICLE_RANGE_RESONANT.get());
        o.addProperty("_comment_attunement", "prospector_attune_chance/resonant_attune_chance: extra attuned-item drop chance (0.0-1.0). allow_any_attunement: if true any item may be attuned; otherwise only allowed_attunement_items.");
        o.addProperty("prospector_attune_chance", PROSPECTOR_ATTUNE_CHANCE.get());
        o.addProperty("resonant_attune_chance", RESONANT_ATTUNE_CHANCE.get());
        o.addProperty("allow_any_attunement", ALLOW_ANY_ATTUNEMENT.get());
        JsonArray arr = new JsonArray();
        // Copies the list load just set, so a first run writes the full default pool.
        for (String s : ALLOWED_ATTUNEMENT_ITEMS.get()) arr.add(s);
        o.add("allowed_attunement_items", arr);
        o.addProperty("_comment_artifacts", "artifact_chance_basic/prospector/resonant: chance per dig that this tier unearths the ground's biome artifact (0.0-1.0).");
        o.addProperty("artifact_chance_basic", ARTIFACT_CHANCE_BASIC.get());
        o.addProperty("artifact_chance_prospector", ARTIFACT_CHANCE_PROSPECTOR.get());
        o.addProperty("artifact_chance_resonant", ARTIFACT_CHANCE_RESONANT.get());
        o.addProperty("_comment_gameplay", "region_find_cap: max finds per 4x4-chunk region (1-256). candidate_chance: fraction of chunks with a candidate (0.0-1.0). dirt_keep_chance: fraction of dirt candidates kept (0.0-1.0). beep_volume: detector beep volume (0.0-1.0). beep_direction_offset: distance in blocks the beep is shifted from the player toward the treasure so stereo panning indicates its direction, 0 disables (0.0-8.0). detect_vanilla_treasure: also beep toward untouched vanilla buried-treasure chests.");
        o.addProperty("region_find_cap", REGION_FIND_CAP.get());
        o.addProperty("candidate_chance", CANDIDATE_CHANCE.get());
        o.addProperty("dirt_keep_chance", DIRT_KEEP_CHANCE.get());
        o.addProperty("beep_volume", BEEP_VOLUME.get());
        o.addProperty("beep_direction_offset", BEEP_DIRECTION_OFFSET.get());
        o.addProperty("detect_vanilla_treasure", DETECT_VANILLA_TREASURE.get());

        try {
            // Creates the config directory in case it is missing. Failures are logged, not thrown,
            // so startup continues with the in-memory values.
            Files.createDirectories(path.getParent());
            try (Writer w = Files.newBufferedWriter(path)) {
                GSON.toJson(o, w);
            }
        } catch (Exception e) {
            LOGGER.error("[metaldetector] Failed to write default {}.", FILE_NAME, e);
        }
    }
}
