// Stand-in for Minecraft 1.20.1's MinecraftClient (class_310): the one client, with its open screen
// (a 427x240 window) and its entity models.
package net.minecraft;

import standin.Out;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;

    public class_437 field_1755;
    private final class_5599 models = new class_5599();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, WIDTH, HEIGHT);
            Out.line("[screen] opened " + screen.getClass().getSimpleName() + ": " + screen.method_25440().getString());
        }
    }

    /** Runs the task on the client thread, which here is this one. */
    public void execute(Runnable task) {
        task.run();
    }

    public class_5599 method_31974() {
        return models;
    }
}
