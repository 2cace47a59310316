/*
 * Rolls a value from 1 to 6 when used: on the server it stores the result under the roll key of
 * the held stack's tag, sends a translated message to players within 16 blocks and starts a
 * 20-tick cooldown on this item. getRoll reads the stored value back for other code.
 */
package com.talbetec.metaldetector;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class ObsidianDiceItem extends FlavorItem {

    private static final int COOLDOWN_TICKS = 20;
    private static final double ANNOUNCE_RADIUS = 16.0D;

    public static final String ROLL_TAG = "roll";

    public ObsidianDiceItem(class_1792.class_1793 properties) {
        super(properties);
    }

    public static int getRoll(class_1799 stack) {
        class_2487 tag = stack.method_7969();
        // Returns 0 when the stack has no tag at all; stored rolls are always 1 to 6, so 0 here
        // marks a stack that has never been rolled.
        return tag != null ? tag.method_10550(ROLL_TAG) : 0;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        if (level instanceof class_3218 serverLevel) {
            // method_43048(6) gives 0 to 5, and the +1 shifts that to 1 to 6; a draw of 5, for
            // example, stores 6.
            int result = serverLevel.method_8409().method_43048(6) + 1;
            stack.method_7948().method_10569(ROLL_TAG, result);

            class_2561 message = class_2561.method_43469("message.metaldetector.dice_roll",
                    player.method_5476(), result);
            // Compares squared distances to skip a square root: 16 squared is 256, so a player 15
            // blocks away (225) gets the message and one 17 away (289) does not; the roller is at
            // distance 0 and always receives it.
            double radiusSqr = ANNOUNCE_RADIUS * ANNOUNCE_RADIUS;
            for (class_3222 nearby : serverLevel.method_18456()) {
                if (nearby.method_5858(player) <= radiusSqr) {
                    nearby.method_43496(message);
                }
            }

            player.method_7357().method_7906(this, COOLDOWN_TICKS);
        }

        return class_1271.method_29237(stack, level.method_8608());
    }
}
