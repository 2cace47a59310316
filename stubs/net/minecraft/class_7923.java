// Stand-in for Minecraft 1.20.1's Registries (class_7923): the block and item registries.
package net.minecraft;

public final class class_7923 {
    private class_7923() {
    }

    public static final class_2378<class_2248> field_41175 = new class_2378<>(new class_2960("air"));
    public static final class_2378<class_1792> field_41178 = new class_2378<>(new class_2960("air"));

    static {
        // Vanilla blocks and items are in place before any mod registers its own.
        class_2246.bootstrap();
        class_1802.bootstrap();
    }
}
