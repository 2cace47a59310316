/*
 * Checks Config.load against a game directory made for each case. A missing file is written with
 * the defaults and comment keys, and bad values are clamped or defaulted. A file that fails to
 * parse leaves the defaults in force and is not overwritten.
 */
package com.talbetec.metaldetector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {

    @TempDir
    Path gameDir;

    /**
     * Points the game directory property at the temp folder before loading; a null json writes no
     * file, so the missing-file path runs.
     */
    private Path load(String json) throws IOException {
        System.setProperty("standin.gameDir", gameDir.toString());
        Path file = gameDir.resolve("config/metaldetector.json");
        if (json != null) {
            Files.createDirectories(file.getParent());
            Files.writeString(file, json);
        }
        Config.load();
        return file;
    }

    /**
     * Config values are static, so deleting the file and reloading resets them to the defaults for
     * whichever case runs next.
     */
    @AfterEach
    void defaults() throws IOException {
        Files.deleteIfExists(gameDir.resolve("config/metaldetector.json"));
        load(null);
    }

    @Test
    void aMissingFileIsWrittenWithTheDefaultsAndComments() throws IOException {
        JsonObject written = JsonParser.parseString(Files.readString(load(null))).getAsJsonObject();
        assertEquals(16, written.get("basic_range").getAsInt());
        assertEquals(0.004, written.get("artifact_chance_prospector").getAsDouble());
        assertTrue(written.has("_comment_detection"));
        assertTrue(written.getAsJsonArray("allowed_attunement_items").size() > 80);
        assertEquals(16, Config.BASIC_RANGE.get());
    }

    @Test
    void outOfRangeNumbersAreClampedAndMistypedValuesDefault() throws IOException {
        // 500 is clamped down to 128, 2 up to 4 and 0.1 up to 1.0. The string range and the object
        // volume fall back to 32 and 0.6, and "yes" is not read as true.
        load("{\"basic_range\": 500, \"prospector_range\": 2, \"activation_range\": 0.1, \"resonant_range\": \"far\","
                + " \"beep_volume\": {\"v\": 1}, \"detect_vanilla_treasure\": \"yes\", \"allowed_attunement_items\": []}");
        assertEquals(128, Config.BASIC_RANGE.get());
        assertEquals(4, Config.PROSPECTOR_RANGE.get());
        assertEquals(1.0, Config.ACTIVATION_RANGE.get());
        assertEquals(32, Config.RESONANT_RANGE.get());
        assertEquals(0.6, Config.BEEP_VOLUME.get());
        assertFalse(Config.DETECT_VANILLA_TREASURE.get());
        // An empty list is kept as given rather than replaced by the default, so even emerald is
        // refused.
        assertEquals(List.of(), Config.ALLOWED_ATTUNEMENT_ITEMS.get());
        assertFalse(MetalDetectorItem.isAllowedAttunement("minecraft:emerald"));
    }

    @Test
    void aFileThatDoesNotParseGivesTheDefaultsAndIsKept() throws IOException {
        // The truncated json gives the defaults, emerald allowed among them, and the file text
        // stays as it was written.
        Path file = load("{\"basic_range\": 40,");
        assertEquals(16, Config.BASIC_RANGE.get());
        assertTrue(Config.ALLOWED_ATTUNEMENT_ITEMS.get().contains("minecraft:emerald"));
        assertEquals("{\"basic_range\": 40,", Files.readString(file));
    }
}
