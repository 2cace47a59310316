// Stand-in for Minecraft 1.20.1's PersistentState (class_18): data saved with the world when dirty.
package net.minecraft;

public abstract class class_18 {
    private boolean dirty;

    public void method_80() {
        dirty = true;
    }

    public boolean method_79() {
        return dirty;
    }

    public void method_78(boolean dirty) {
        this.dirty = dirty;
    }

    public abstract class_2487 method_75(class_2487 nbt);
}
