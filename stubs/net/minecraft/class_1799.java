// Stand-in for Minecraft 1.20.1's ItemStack (class_1799): an item, a count and NBT.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    /** The item's name: a translatable text of its key. */
    public class_2561 method_7964() {
        return class_2561.method_43471(method_7909().method_7876());
    }

    /** Null when the stack has no NBT. */
    public class_2487 method_7969() {
        return nbt;
    }

    public class_2487 method_7948() {
        if (nbt == null) {
            nbt = new class_2487();
        }
        return nbt;
    }

    public void method_7983(String key) {
        if (nbt != null) {
            nbt.method_10551(key);
            if (nbt.method_33133()) {
                nbt = null;
            }
        }
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        if (nbt != null) {
            copy.nbt = new class_2487();
            copy.nbt.values.putAll(nbt.values);
        }
        return copy;
    }

    /** The tooltip: the name, then the lines the item adds. */
    public List<class_2561> method_7950(class_1657 player, class_1836 context) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(method_7964());
        method_7909().method_7851(this, player == null ? null : player.method_37908(), lines, context);
        return lines;
    }

    @Override
    public String toString() {
        return method_7909() + " x" + method_7947() + (nbt == null ? "" : " " + nbt);
    }
}
