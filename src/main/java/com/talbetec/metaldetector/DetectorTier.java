package com.talbetec.metaldetector;

import java.util.Locale;

/**
 * The metal detector tiers. Each tier has its own item name, bonus loot table, detection and
 * particle ranges, and attunement and artifact chances.
 */
public enum DetectorTier {
    /**
     * rank() follows declaration order, so reordering changes every rank. serialize() uses the
     * constant name, so renaming one makes byName fall back to BASIC for stored values.
     */
    BASIC("metal_detector", "gameplay/bonus_basic"),
    PROSPECTOR("prospector_detector", "gameplay/bonus_prospector"),
    RESONANT("resonant_detector", "gameplay/bonus_resonant");

    private final String itemName;
    private final String bonusLootPath;

    DetectorTier(String itemName, String bonusLootPath) {
        this.itemName = itemName;
        this.bonusLootPath = bonusLootPath;
    }

    public String itemName() {
        return itemName;
    }

    public String bonusLootPath() {
        return bonusLootPath;
    }

    /** Basic never attunes. */
    public boolean isAttunable() {
        return this != BASIC;
    }

    /** Detection range in blocks, from the config. */
    public double detectRange() {
        return switch (this) {
            case BASIC -> Config.BASIC_RANGE.get();
            case PROSPECTOR -> Config.PROSPECTOR_RANGE.get();
            case RESONANT -> Config.RESONANT_RANGE.get();
        };
    }

    /**
     * Range in blocks within which detected spots show particles (see {@code spawnDetectedParticles}
     * in {@link DetectorEvents}). Configured per tier, separately from {@link #detectRange()}.
     */
    public int particleRange() {
        return switch (this) {
            case BASIC -> Config.PARTICLE_RANGE_BASIC.get();
            case PROSPECTOR -> Config.PARTICLE_RANGE_PROSPECTOR.get();
            case RESONANT -> Config.PARTICLE_RANGE_RESONANT.get();
        };
    }

    /** Per-dig chance of adding the attuned item to the drop. */
    public double attuneChance() {
        return switch (this) {
            // Zero matches isAttunable; dropTreasure checks both.
            case BASIC -> 0.0;
            case PROSPECTOR -> Config.PROSPECTOR_ATTUNE_CHANCE.get();
            case RESONANT -> Config.RESONANT_ATTUNE_CHANCE.get();
        };
    }

    /** Per-dig chance to add the category's artifact to the drop. */
    public double artifactChance() {
        return switch (this) {
            case BASIC -> Config.ARTIFACT_CHANCE_BASIC.get();
            case PROSPECTOR -> Config.ARTIFACT_CHANCE_PROSPECTOR.get();
            case RESONANT -> Config.ARTIFACT_CHANCE_RESONANT.get();
        };
    }

    /** Tier order, starting at 0 for basic. */
    public int rank() {
        // BASIC is 0, PROSPECTOR 1, RESONANT 2.
        return ordinal();
    }

    /** Lowercase serialized form ("basic"/"prospector"/"resonant"). */
    public String serialize() {
        return name().toLowerCase(Locale.ROOT);
    }

    public static DetectorTier byName(String s) {
        // null and unknown names fall back to BASIC instead of failing. Matching ignores case, so
        // "Resonant" and "resonant" both give RESONANT.
        if (s == null) return BASIC;
        for (DetectorTier t : values()) {
            if (t.name().equalsIgnoreCase(s)) return t;
        }
        return BASIC;
    }
}
