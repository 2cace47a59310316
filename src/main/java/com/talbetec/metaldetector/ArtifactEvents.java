/*
 * Grants passive powers from artifact items anywhere in a server player's inventory. The
 * end-of-tick handler rescans each online player every 20 ticks and stores the power set in
 * CARRIED, keyed by the player's UUID. The same scan refreshes effects and the knockback modifier,
 * while freezing is cleared on every tick. The damage handler and carriesEnderPearlSafe only read
 * CARRIED, so picking up or dropping an artifact takes effect at the next scan.
 */
package com.talbetec.metaldetector;

import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_8111;

/**
 * Applies the passive powers of carried artifacts: a server-side tick rescans
 * inventories every second, and {@code ALLOW_DAMAGE} cancels the damage types
 * some powers block.
 */
public final class ArtifactEvents {
    private ArtifactEvents() {
    }

    /** Re-evaluate Artifacts (and refresh effects) every second. */
    private static final int SCAN_INTERVAL = 20;
    /** Effect duration used while the Artifact is held; refreshed each second. */
    private static final int EFFECT_DURATION = 60;

    // Knockback-resistance attribute modifier, applied while a KNOCKBACK_RESIST
    // Artifact is carried and removed otherwise.
    private static final UUID HOGLIN_TUSK_KB_UUID =
            UUID.fromString("b1a9e5c2-3d47-4f8a-9c1e-7a2b3c4d5e6f");
    /**
     * The fixed UUID is this modifier's identity, so updateKnockback can find and remove the copy
     * it added at an earlier scan; the UUID must not change.
     */
    private static final class_1322 HOGLIN_TUSK_KB =
            new class_1322(HOGLIN_TUSK_KB_UUID, "metaldetector:hoglin_tusk_kb", 1.0,
                    class_1322.class_1323.field_6328);

    /** What each carrier currently wields; also the ender-pearl lookup source. */
    private static final Map<UUID, Set<ArtifactPower>> CARRIED = new ConcurrentHashMap<>();

    /**
     * Call once at startup; each call registers another set of listeners, so every handler would
     * then run more than once per event.
     */
    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                tickPlayer(player);
            }
        });

        // Returning false cancels the hit. Non-player entities and players with no CARRIED entry
        // always take damage, and an entry exists only if the last scan found an artifact.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            if (entity instanceof class_3222 player) {
                Set<ArtifactPower> current = CARRIED.get(player.method_5667());
                if (current == null) {
                    return true;
                }
                // Only NO_FALL and MAGMA_IMMUNE cancel damage here, each tested against its own
                // damage type.
                if (source.method_49708(class_8111.field_42345) && current.contains(ArtifactPower.NO_FALL)) {
                    return false;
                }
                if (source.method_49708(class_8111.field_42339) && current.contains(ArtifactPower.MAGMA_IMMUNE)) {
                    return false;
                }
                return true;
            }
            return true;
        });

        // Dropping the entry stops a departed player answering carriesEnderPearlSafe, and removing
        // the modifier means the player does not keep the knockback bonus after leaving.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            class_3222 player = handler.field_14140;
            CARRIED.remove(player.method_5667());
            updateKnockback(player, false);
        });
    }

    private static void tickPlayer(class_3222 player) {
        long gameTime = player.method_51469().method_8510();
        // Example: at gameTime 40 the scan runs (40 % 20 == 0), and at 41 to 59 only the freeze
        // check runs on the set stored at 40. Effects last 60 ticks and are renewed every 20, so
        // they never lapse while carried and can linger up to 60 ticks after the artifact leaves.
        if (gameTime % SCAN_INTERVAL == 0L) {
            Set<ArtifactPower> carried = scan(player);
            // An empty scan deletes the entry instead of storing an empty set, so a null lookup
            // elsewhere means the player carries nothing.
            if (carried.isEmpty()) {
                CARRIED.remove(player.method_5667());
            } else {
                CARRIED.put(player.method_5667(), carried);
            }
            // These also run for an empty set, so the first scan after the artifact is gone
            // removes the modifier.
            applyPeriodic(player, carried);
            updateKnockback(player, carried.contains(ArtifactPower.KNOCKBACK_RESIST));
        }

        // Clearing frozen ticks every tick keeps powder-snow freezing from building up while held.
        Set<ArtifactPower> current = CARRIED.get(player.method_5667());
        if (current != null && current.contains(ArtifactPower.FREEZE_IMMUNE)) {
            player.method_32317(0);
        }
    }

    /**
     * Answers from the last scan only, so it can lag an inventory change by up to 19 ticks; an
     * unknown UUID gives false.
     */
    public static boolean carriesEnderPearlSafe(UUID uuid) {
        Set<ArtifactPower> current = CARRIED.get(uuid);
        return current != null && current.contains(ArtifactPower.ENDER_PEARL_SAFE);
    }

    /**
     * Visits every inventory slot. Two copies of one artifact add a single power because the
     * EnumSet ignores duplicates.
     */
    private static Set<ArtifactPower> scan(class_3222 player) {
        EnumSet<ArtifactPower> powers = EnumSet.noneOf(ArtifactPower.class);
        class_1661 inv = player.method_31548();
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 stack = inv.method_5438(i);
            if (stack.method_7909() instanceof ArtifactItem artifact) {
                powers.add(artifact.power());
            }
        }
        return powers;
    }

    /**
     * Only powers that carry an effect are granted as level-0, 60-tick instances. The three
     * immunities instead call method_6016 with their paired effect once per scan.
     */
    private static void applyPeriodic(class_3222 player, Set<ArtifactPower> carried) {
        for (ArtifactPower power : carried) {
            if (power.isEffect()) {
                player.method_6092(new class_1293(power.effect(), EFFECT_DURATION, 0, true, false));
            }
        }

        if (carried.contains(ArtifactPower.POISON_IMMUNE)) {
            player.method_6016(class_1294.field_5899);
        }
        if (carried.contains(ArtifactPower.WITHER_IMMUNE)) {
            player.method_6016(class_1294.field_5920);
        }
        if (carried.contains(ArtifactPower.LEVITATION_IMMUNE)) {
            player.method_6016(class_1294.field_5902);
        }
    }

    /**
     * Adds the modifier only when its UUID is absent and removes it only when present, so calling
     * it every second never stacks copies. A player without this attribute instance is left
     * unchanged.
     */
    private static void updateKnockback(class_3222 player, boolean shouldHave) {
        class_1324 instance = player.method_5996(class_5134.field_23718);
        if (instance == null) {
            return;
        }
        boolean has = instance.method_6199(HOGLIN_TUSK_KB_UUID) != null;
        if (shouldHave && !has) {
            instance.method_26835(HOGLIN_TUSK_KB);
        } else if (!shouldHave && has) {
            instance.method_6200(HOGLIN_TUSK_KB_UUID);
        }
    }
}
