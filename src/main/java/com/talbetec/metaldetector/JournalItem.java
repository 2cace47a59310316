package com.talbetec.metaldetector;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

/**
 * The Treasure Journal: used on the server, it sends the player's sets and finds to the client,
 * which opens the journal screen.
 */
public class JournalItem extends class_1792 {

    public JournalItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        if (player instanceof class_3222 serverPlayer) {
            ModNetwork.openJournal(serverPlayer);
        }
        return class_1271.method_29237(player.method_5998(hand), level.method_8608());
    }
}
