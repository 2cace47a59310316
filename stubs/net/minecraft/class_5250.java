// Stand-in for Minecraft 1.20.1's MutableText (class_5250).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;
    public final List<class_124> formatting = new ArrayList<>();

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting.add(formatting);
        return this;
    }

    @Override
    public String getString() {
        if (literal != null) {
            return literal;
        }
        Object[] words = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            words[i] = args[i] instanceof class_2561 text ? text.getString() : String.valueOf(args[i]);
        }
        try {
            return String.format(class_2477.get(key), words);
        } catch (java.util.IllegalFormatException e) {
            return key;
        }
    }

    /**
     * Gives the plain text, unlike Minecraft, whose toString shows content and style.
     */
    @Override
    public String toString() {
        return getString();
    }
}
