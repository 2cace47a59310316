// Stand-in for Minecraft 1.20.1's Equipment (class_1831): an item worn in one slot; using it swaps
// it with what is worn there.
package net.minecraft;

import standin.Out;

public interface class_1831 {
    class_1304 method_7685();

    default class_1271<class_1799> method_48787(class_1792 item, class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 held = user.method_5998(hand);
        class_1304 slot = method_7685();
        class_1799 worn = user.method_6118(slot);
        if (held.method_31574(worn.method_7909()) && !worn.method_7960()) {
            return class_1271.method_22431(held);
        }
        user.method_5673(slot, held.method_7972());
        Out.line("[equip " + ((class_1657) user).name() + "] " + slot.label + " " + held.method_7909());
        return class_1271.method_29237(worn.method_7960() ? class_1799.field_8037 : worn, world.method_8608());
    }
}
