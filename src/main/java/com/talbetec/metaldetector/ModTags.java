/*
 * Declares tag keys in the metaldetector namespace: detectable over the class_7924.field_41254
 * registry, and fourteen keys over field_41236 built by biomeTag. The keys only name tags; which
 * entries belong to each is resolved by the game at runtime. BEACH and DIRT, two TreasureCategory
 * constants handled in artifactFor, have no matching key here.
 */
package com.talbetec.metaldetector;

import net.minecraft.class_1959;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public final class ModTags {

    private ModTags() {
    }

    /**
     * Typed by class_2248, the same type as the block fields in MetalDetectorMod.
     */
    public static final class_6862<class_2248> DETECTABLE = class_6862.method_40092(
            class_7924.field_41254, new class_2960(MetalDetectorMod.MOD_ID, "detectable"));

    public static final class_6862<class_1959> DESERT_BIOMES = biomeTag("desert");
    public static final class_6862<class_1959> BADLANDS_BIOMES = biomeTag("badlands");
    public static final class_6862<class_1959> SNOWY_BIOMES = biomeTag("snowy");
    public static final class_6862<class_1959> JUNGLE_BIOMES = biomeTag("jungle");
    public static final class_6862<class_1959> SWAMP_BIOMES = biomeTag("swamp");
    public static final class_6862<class_1959> SOUL_SANDS_BIOMES = biomeTag("soul_sands");
    public static final class_6862<class_1959> CRIMSON_BIOMES = biomeTag("crimson");
    public static final class_6862<class_1959> WARPED_BIOMES = biomeTag("warped");
    public static final class_6862<class_1959> ASHEN_BIOMES = biomeTag("ashen");
    public static final class_6862<class_1959> DRAGON_ISLE_BIOMES = biomeTag("dragon_isle");
    public static final class_6862<class_1959> OUTER_ISLES_BIOMES = biomeTag("outer_isles");
    public static final class_6862<class_1959> END_MIDLANDS_BIOMES = biomeTag("end_midlands");
    public static final class_6862<class_1959> END_HIGHLANDS_BIOMES = biomeTag("end_highlands");
    public static final class_6862<class_1959> END_BARRENS_BIOMES = biomeTag("end_barrens");

    /**
     * For example, biomeTag("ashen") yields the key metaldetector:ashen in the field_41236
     * registry.
     */
    private static class_6862<class_1959> biomeTag(String path) {
        return class_6862.method_40092(class_7924.field_41236, new class_2960(MetalDetectorMod.MOD_ID, path));
    }
}
