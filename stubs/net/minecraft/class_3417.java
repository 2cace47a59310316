// Stand-in for Minecraft 1.20.1's SoundEvents (class_3417): the sounds the mod plays.
package net.minecraft;

/**
 * Unlike Minecraft, these sounds are made but never registered.
 */
public final class class_3417 {
    private class_3417() {
    }

    public static final class_3414 field_14581 = class_3414.method_47908(new class_2960("item.armor.equip_leather"));
    public static final class_6880<class_3414> field_18311 = new class_6880<>(new class_2960("block.note_block.bit"),
            class_3414.method_47908(new class_2960("block.note_block.bit")));
    public static final class_3414 field_14709 = class_3414.method_47908(new class_2960("item.shovel.flatten"));
    public static final class_3414 field_15195 = class_3414.method_47908(new class_2960("ui.toast.challenge_complete"));
}
