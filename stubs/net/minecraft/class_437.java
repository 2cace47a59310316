// Stand-in for Minecraft 1.20.1's Screen (class_437): a title, a size, buttons and a render pass.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected final class_2561 field_22785;
    protected int field_22789;
    protected int field_22790;
    protected class_327 field_22793;
    private final List<class_4185> buttons = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public class_2561 method_25440() {
        return field_22785;
    }

    /** Opened at a size: the buttons are built anew. */
    public void method_25423(class_310 client, int width, int height) {
        this.field_22789 = width;
        this.field_22790 = height;
        this.field_22793 = new class_327();
        buttons.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T> T method_37063(T drawable) {
        // Only buttons are kept for drawing and clicks, whereas Minecraft draws every child added
        // this way and passes input to it.
        if (drawable instanceof class_4185 button) {
            buttons.add(button);
        }
        return drawable;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4185 button : buttons) {
            button.method_25394(context, mouseX, mouseY, delta);
        }
    }

    public void method_25420(class_332 context) {
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_4185 b : buttons) {
            if (b.method_25402(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    public boolean method_25421() {
        return true;
    }
}
