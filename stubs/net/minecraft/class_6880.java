// Stand-in for Minecraft 1.20.1's RegistryEntry (class_6880): a value with its id, for tag tests.
package net.minecraft;

public class class_6880<T> {
    private final class_2960 id;
    private final T value;

    public class_6880(class_2960 id, T value) {
        this.id = id;
        this.value = value;
    }

    public boolean method_40220(class_6862<T> tag) {
        return tag.contains(id);
    }

    public T comp_349() {
        return value;
    }

    public class_2960 id() {
        return id;
    }
}
