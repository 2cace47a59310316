/*
 * Makes the Chorus Flute sound a flute note at the user's position when used, with the sound made
 * on the server side and the held stack handed back in the use result.
 */
package com.talbetec.metaldetector;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

/**
 * The Chorus Flute: used on the server, it plays a flute note at the player.
 */
public class ChorusFluteItem extends FlavorItem {

    /**
     * The sound event is built once from the vanilla flute note block id and is shared by every
     * use.
     */
    private static final class_3414 NOTE = class_3414.method_47908(new class_2960("minecraft", "block.note_block.flute"));

    public ChorusFluteItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        // The client skips this step, so the note is sounded once, by the server, at the player's
        // x, y and z with volume 1 and pitch 1.
        if (!level.method_8608()) {
            level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    NOTE, class_3419.field_15248, 1.0F, 1.0F);
        }
        return class_1271.method_29237(player.method_5998(hand), level.method_8608());
    }
}
