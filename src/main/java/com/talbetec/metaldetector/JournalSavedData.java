/*
 * Keeps each player's set of found item ids. get always resolves the instance through the server's
 * storage, whatever level is passed in. record calls method_80 only when an id is new. load and
 * method_75 store a "players" list of compounds, each holding a "uuid" string and a "found" string
 * list, and load skips entries whose uuid cannot be parsed.
 */
package com.talbetec.metaldetector;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_3218;

/**
 * Per-player set of journal item ids (e.g. "minecraft:cobblestone") dug out via the metal
 * detector. Stored in the Overworld's data storage under a fixed per-world key; per-player data
 * lives inside it, keyed by player UUID.
 */
public class JournalSavedData extends class_18 {
    public static final String DATA_NAME = "metaldetector_journal";

    private final Map<UUID, Set<String>> found = new HashMap<>();

    /**
     * The lookup goes through the server rather than the given level, so every level returns the
     * same instance.
     */
    public static JournalSavedData get(class_3218 anyLevel) {
        return anyLevel.method_8503().method_30002().method_17983()
                .method_17924(JournalSavedData::load, JournalSavedData::new, DATA_NAME);
    }

    /**
     * Returns a copy, or an empty set for an unknown player. Changing the result never alters the
     * stored data.
     */
    public Set<String> getFound(UUID player) {
        Set<String> set = found.get(player);
        return set == null ? new HashSet<>() : new HashSet<>(set);
    }

    /** Returns true if this is the first time this player found this item. */
    public boolean record(UUID player, String itemId) {
        // A player's set is created on their first record, so every stored set holds at least one
        // id.
        Set<String> set = found.computeIfAbsent(player, k -> new HashSet<>());
        if (set.add(itemId)) {
            method_80();
            return true;
        }
        return false;
    }

    public static JournalSavedData load(class_2487 tag) {
        JournalSavedData data = new JournalSavedData();
        class_2499 players = tag.method_10554("players", 10); // compound entries
        for (int i = 0; i < players.size(); i++) {
            class_2487 playerTag = players.method_10602(i);
            String uuidStr = playerTag.method_10558("uuid");
            UUID uuid;
            // An entry with a malformed uuid is skipped, while the remaining players still load.
            try {
                uuid = UUID.fromString(uuidStr);
            } catch (IllegalArgumentException ex) {
                continue;
            }
            Set<String> ids = new HashSet<>();
            class_2499 itemList = playerTag.method_10554("found", 8); // string entries
            for (int j = 0; j < itemList.size(); j++) {
                ids.add(itemList.method_10608(j));
            }
            // If two entries share a uuid, the later one replaces the earlier.
            data.found.put(uuid, ids);
        }
        return data;
    }

    @Override
    public class_2487 method_75(class_2487 tag) {
        class_2499 players = new class_2499();
        for (Map.Entry<UUID, Set<String>> entry : found.entrySet()) {
            class_2487 playerTag = new class_2487();
            playerTag.method_10582("uuid", entry.getKey().toString());
            class_2499 itemList = new class_2499();
            for (String id : entry.getValue()) {
                itemList.add(class_2519.method_23256(id));
            }
            playerTag.method_10566("found", itemList);
            players.add(playerTag);
        }
        tag.method_10566("players", players);
        return tag;
    }
}
