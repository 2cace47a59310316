// Stand-in for Minecraft 1.20.1's Text (class_2561): literal or translatable text.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(null, key, args);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(null, key, new Object[0]);
    }

    static class_5250 method_43470(String literal) {
        return new class_5250(literal, null, new Object[0]);
    }

    /** The words shown: a translation from the loaded language files with its arguments filled in. */
    String getString();
}
