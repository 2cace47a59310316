package com.talbetec.metaldetector;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3518;
import net.minecraft.class_3695;
import net.minecraft.class_4309;
import net.minecraft.class_7923;

import org.slf4j.Logger;

/**
 * Store of the journal collection sets, loaded from datapack JSON files at
 * {@code data/<namespace>/journal/<name>.json}. Each file defines one set:
 *
 * <pre>{@code
 * {
 *   "category": "Armor Set",   // the category header shown in the journal screen
 *   "order": 10,               // optional — categories sort by this, then by id (default 0)
 *   "items": ["minecraft:a", "minecraft:b", ...]
 * }
 * }</pre>
 *
 * <p>Being a datapack, these are reloaded with {@code /reload}. The union of every set's
 * known items is the set of "tracked" items.
 */
public final class JournalSets {

    private JournalSets() {}

    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new Gson();
    private static final class_2960 LISTENER_ID = new class_2960("metaldetector", "journal_sets");

    /** Immutable, thread-safe snapshots swapped atomically on reload. */
    private static volatile List<JournalSet> sets = List.of();
    private static volatile Set<String> tracked = Set.of();

    /** All loaded sets, ordered by {@code order} then id. Safe to call from any thread. */
    public static List<JournalSet> all() {
        return sets;
    }

    /** Whether the given item id is part of any collection set (case: canonical {@code namespace:id}). */
    public static boolean isTracked(String itemId) {
        return tracked.contains(itemId);
    }

    /** Creates the reload listener that loads the journal sets. */
    public static IdentifiableResourceReloadListener listener() {
        return new Loader();
    }

    /**
     * Builds fresh collections and swaps them in only at the end, so readers never see a
     * half-loaded state. A file that fails to parse is logged and left out; the other files still
     * load. An empty map clears every set.
     */
    private static void apply(Map<class_2960, JsonElement> files) {
        List<JournalSet> parsed = new ArrayList<>();
        Set<String> trackedIds = new HashSet<>();

        for (Map.Entry<class_2960, JsonElement> entry : files.entrySet()) {
            class_2960 fileId = entry.getKey();
            String setId = fileId.method_12832();

            try {
                JsonObject obj = class_3518.method_15295(entry.getValue(), "journal set");
                String category = class_3518.method_15265(obj, "category");
                // A missing "order" counts as 0, so such sets sort by id alone.
                int order = class_3518.method_15282(obj, "order", 0);

                JsonArray itemsArr = class_3518.method_15261(obj, "items");
                List<String> items = new ArrayList<>();
                // A non-string element throws here, and the catch drops this whole set, not just
                // the element.
                for (JsonElement el : itemsArr) {
                    String itemId = el.getAsString();
                    class_2960 rl = class_2960.method_12829(itemId);
                    // Ids that fail to parse or are not in the registry are skipped. The set is
                    // still kept even if it ends up with no items.
                    if (rl == null || !class_7923.field_41178.method_10250(rl)) {
                        LOGGER.warn("[metaldetector] Journal set '{}' references unknown item id '{}'; skipping it.", setId, itemId);
                        continue;
                    }
                    items.add(itemId);
                    // The same id in several sets is tracked once. Within one set's list, repeats
                    // are kept.
                    trackedIds.add(itemId);
                }

                parsed.add(new JournalSet(setId, category, order, List.copyOf(items)));
            } catch (RuntimeException ex) {
                LOGGER.warn("[metaldetector] Failed to parse journal set '{}': {}", fileId, ex.getMessage());
            }
        }

        // Sorts by order, then by id. For example, order 0 "gems" comes before order 0 "tools",
        // and both come before order 10 "armor".
        parsed.sort(Comparator.comparingInt(JournalSet::order).thenComparing(JournalSet::id));

        // Each volatile write publishes an immutable copy. The two writes are separate, so a
        // reader may briefly see the new sets alongside the old tracked ids.
        sets = List.copyOf(parsed);
        tracked = Set.copyOf(trackedIds);
        LOGGER.info("[metaldetector] Loaded {} journal set(s) with {} tracked item(s).", sets.size(), tracked.size());
    }

    // --- Loader -------------------------------------------------------------

    private static final class Loader extends class_4309 implements IdentifiableResourceReloadListener {
        private Loader() {
            // "journal" is the data directory that is scanned, giving
            // data/<namespace>/journal/<name>.json.
            super(GSON, "journal");
        }

        protected void apply(Map<class_2960, JsonElement> files, class_3300 resourceManager, class_3695 profiler) {
            JournalSets.apply(files);
        }

        /**
         * Forwards to the named overload, which in turn calls the static JournalSets.apply.
         */
        @Override
        protected void method_18788(Map<class_2960, JsonElement> files, class_3300 resourceManager, class_3695 profiler) {
            apply(files, resourceManager, profiler);
        }

        @Override
        public class_2960 getFabricId() {
            return LISTENER_ID;
        }
    }
}
