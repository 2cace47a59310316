package com.talbetec.metaldetector;

import java.util.Locale;

/**
 * Biome treasure categories. Each category names its junk loot table, its
 * treasure loot table and the journal set its finds are recorded under.
 */
public enum TreasureCategory {
    /**
     * BEACH records under "coastal" and DIRT under "heartlands", so the journal set id is not
     * always the constant's name.
     */
    BEACH("gameplay/beach_junk", "coastal"),
    DESERT("gameplay/desert_junk", "desert"),
    BADLANDS("gameplay/badlands_junk", "badlands"),
    SNOWY("gameplay/snowy_junk", "snowy"),
    JUNGLE("gameplay/jungle_junk", "jungle"),
    SWAMP("gameplay/swamp_junk", "swamp"),
    SOUL_SANDS("gameplay/soul_sands_junk", "soul_sands"),
    CRIMSON("gameplay/crimson_junk", "crimson"),
    WARPED("gameplay/warped_junk", "warped"),
    ASHEN("gameplay/ashen_junk", "ashen"),
    /**
     * The five end categories share one junk table and the "end" journal set. Their treasure
     * tables still differ, because treasurePath() is built from each constant's name.
     */
    DRAGON_ISLE("gameplay/end_junk", "end"),
    OUTER_ISLES("gameplay/end_junk", "end"),
    END_MIDLANDS("gameplay/end_junk", "end"),
    END_HIGHLANDS("gameplay/end_junk", "end"),
    END_BARRENS("gameplay/end_junk", "end"),
    DIRT("gameplay/dirt_junk", "heartlands");

    private final String junkPath;
    private final String journalSetId;

    TreasureCategory(String junkPath, String journalSetId) {
        this.junkPath = junkPath;
        this.journalSetId = journalSetId;
    }

    /** Id path of this category's everyday junk loot table. */
    public String junkPath() {
        return junkPath;
    }

    /** Id path of this category's rare treasure loot table. */
    public String treasurePath() {
        // Derived from the constant name, e.g. SOUL_SANDS gives "gameplay/soul_sands_treasure".
        // Renaming a constant changes this id and the persisted name.
        return "gameplay/" + serialize() + "_treasure";
    }

    /** Journal set id this category's regional finds are recorded under. */
    public String journalSetId() {
        return journalSetId;
    }

    /** Persisted / networked name. */
    public String serialize() {
        return name().toLowerCase(Locale.ROOT);
    }

    /**
     * Matches constant names ignoring case. Null or an unknown name falls back to DIRT, so a
     * renamed constant in saved data reads back as DIRT.
     */
    public static TreasureCategory byName(String name) {
        if (name != null) {
            for (TreasureCategory c : values()) {
                if (c.name().equalsIgnoreCase(name)) {
                    return c;
                }
            }
        }
        return DIRT;
    }
}
