// Stand-in for Minecraft 1.20.1's NbtCompound (class_2487): a map of keys to ints, longs, strings,
// long arrays, lists and compounds.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    public final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public byte method_10711() {
        return 10;
    }

    /** The NBT type id of a stored value. */
    public static byte typeOf(Object value) {
        if (value instanceof Integer) return 3;
        if (value instanceof Long) return 4;
        if (value instanceof String) return 8;
        if (value instanceof long[]) return 12;
        return ((class_2520) value).method_10711();
    }

    public boolean method_10573(String key, int type) {
        // Type 99, which Minecraft's contains(key, type) accepts for any numeric tag, matches
        // nothing in this stub.
        return values.containsKey(key) && typeOf(values.get(key)) == type;
    }

    public String method_10558(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public int method_10550(String key) {
        return values.get(key) instanceof Integer i ? i : 0;
    }

    public long method_10537(String key) {
        return values.get(key) instanceof Long l ? l : 0L;
    }

    public long[] method_10565(String key) {
        return values.get(key) instanceof long[] a ? a : new long[0];
    }

    public class_2487 method_10562(String key) {
        return values.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    /** The list under key when its elements are of the given type (an empty list passes), else empty. */
    public class_2499 method_10554(String key, int type) {
        if (values.get(key) instanceof class_2499 list && (list.isEmpty() || list.elementType() == type)) {
            return list;
        }
        return new class_2499();
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10544(String key, long value) {
        values.put(key, value);
    }

    public void method_10564(String key, long[] value) {
        values.put(key, value);
    }

    public class_2520 method_10566(String key, class_2520 element) {
        values.put(key, element);
        return element;
    }

    public void method_10551(String key) {
        values.remove(key);
    }

    public boolean method_33133() {
        return values.isEmpty();
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("{");
        // Longs print without the L suffix and long arrays as [1, 2], unlike Minecraft's SNBT,
        // which writes 1L and [L;1L,2L].
        values.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k).append(':')
                .append(v instanceof long[] a ? java.util.Arrays.toString(a) : v instanceof String s ? '"' + s + '"' : v));
        return b.append('}').toString();
    }
}
