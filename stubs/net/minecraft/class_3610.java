// Stand-in for Minecraft 1.20.1's FluidState (class_3610): a fluid is there or not.
package net.minecraft;

public final class class_3610 {
    static final class_3610 EMPTY = new class_3610(true);
    static final class_3610 FLUID = new class_3610(false);

    private final boolean empty;

    private class_3610(boolean empty) {
        this.empty = empty;
    }

    public boolean method_15769() {
        return empty;
    }
}
