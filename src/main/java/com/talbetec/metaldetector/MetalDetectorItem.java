package com.talbetec.metaldetector;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/**
 * The Metal Detector — a holdable detector item of a given {@link DetectorTier}.
 *
 * <p>Also carries the <b>Attunement</b> mechanic used by attunable tiers: crouch-use with an
 * item in your off hand to attune the detector to that item's type; crouch-use empty-handed to clear it.
 */
public class MetalDetectorItem extends class_1792 {

    /** NBT key holding the attuned item id (e.g. {@code minecraft:emerald}) on the stack. */
    public static final String ATTUNE_KEY = "attuned_item";

    private final DetectorTier tier;

    public MetalDetectorItem(class_1792.class_1793 properties, DetectorTier tier) {
        super(properties);
        this.tier = tier;
    }

    public DetectorTier tier() {
        return tier;
    }

    // --- Attunement persistent data ----------------------------------------

    /** The currently attuned item id on this detector, or {@code null} if none. */
    public static String getAttunement(class_1799 stack) {
        // A stack with no tag has no attunement.
        class_2487 tag = stack.method_7969();
        if (tag == null) return null;
        String s = tag.method_10558(ATTUNE_KEY);
        // An empty stored string is treated as no attunement, the same as a missing value.
        return (s == null || s.isEmpty()) ? null : s;
    }

    public static void setAttunement(class_1799 stack, String itemId) {
        stack.method_7948().method_10582(ATTUNE_KEY, itemId);
    }

    public static void clearAttunement(class_1799 stack) {
        stack.method_7983(ATTUNE_KEY);
    }

    /** Whether {@code itemId} passes the attunement gate (any attunement allowed, or id on the allowed list). */
    public static boolean isAllowedAttunement(String itemId) {
        // When any attunement is allowed, the allowed list is not consulted at all.
        if (Config.ALLOW_ANY_ATTUNEMENT.get()) return true;
        for (String s : Config.ALLOWED_ATTUNEMENT_ITEMS.get()) {
            // Exact, case-sensitive match against the full namespace:id string.
            if (s.equals(itemId)) return true;
        }
        return false;
    }

    // --- Interaction --------------------------------------------------------

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // Attunement: sneaking with an attunable detector in the main hand consumes the interaction.
        if (hand == class_1268.field_5808 && tier.isAttunable() && player.method_5715()) {
            // The client reports success so the use animates. Only the server changes the NBT and
            // sends messages.
            if (level.field_9236) return class_1271.method_22427(stack); // animate but wait for server
            class_1799 offHand = player.method_6079();
            if (offHand.method_7960()) {
                // Empty off hand → clear attunement.
                clearAttunement(stack);
                player.method_7353(class_2561.method_43471("message.metaldetector.attunement_cleared"), false);
                return class_1271.method_22427(stack);
            }
            class_2960 id = class_7923.field_41178.method_10221(offHand.method_7909());
            // Stored as "namespace:path", the same form the allowed list and JournalSets.isTracked
            // compare against.
            String idStr = id.toString();
            if (!isAllowedAttunement(idStr)) {
                player.method_7353(class_2561.method_43469("message.metaldetector.attunement_invalid", offHand.method_7964()), false);
                // A rejected item still consumes the use, so the stack is left unchanged.
                return class_1271.method_22427(stack);
            }
            setAttunement(stack, idStr);
            player.method_7353(class_2561.method_43469("message.metaldetector.attuned", offHand.method_7964()), false);
            return class_1271.method_22427(stack);
        }

        // Otherwise let the use pass through.
        return class_1271.method_22430(stack);
    }

    // --- Tooltip ------------------------------------------------------------

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 level, List<class_2561> tooltip, class_1836 flag) {
        // Always-on flavour line for the tier.
        tooltip.add(class_2561.method_43471("item.metaldetector." + tier.itemName() + ".tooltip").method_27692(class_124.field_1080));

        // Attunement info.
        if (tier.isAttunable()) {
            String att = getAttunement(stack);
            if (att != null) {
                tooltip.add(class_2561.method_43469("item.metaldetector.attuned_tooltip", attunedName(att)).method_27692(class_124.field_1075));
            } else {
                tooltip.add(class_2561.method_43471("item.metaldetector.attunable_hint").method_27692(class_124.field_1063));
            }
        }

        super.method_7851(stack, level, tooltip, flag);
    }

    /** Resolves an attuned item id to its display name, with a raw-string fallback. */
    private static class_2561 attunedName(String itemId) {
        // The raw id is shown when it does not parse or resolves to field_8162, so a stored id
        // that is no longer registered still gets a tooltip line.
        class_2960 rl = class_2960.method_12829(itemId);
        if (rl == null) return class_2561.method_43470(itemId);
        class_1792 item = class_7923.field_41178.method_10223(rl);
        if (item == class_1802.field_8162) return class_2561.method_43470(itemId);
        return new class_1799(item).method_7964();
    }
}
