// Stand-in for Minecraft 1.20.1's ButtonWidget (class_4185), its PressAction (class_4241) and
// Builder (class_7840): a box with a label, pressed by a click while active.
package net.minecraft;

public class class_4185 {
    public boolean field_22763 = true;
    private final class_2561 message;
    private final class_4241 onPress;
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    private class_4185(class_2561 message, class_4241 onPress, int x, int y, int width, int height) {
        this.message = message;
        this.onPress = onPress;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(x, y, x + width, y + height, field_22763 ? 0xFF000000 : 0xFF2A2A2A);
        context.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, field_22763 ? 0xFF6F6F6F : 0xFF3A3A3A);
        context.method_27534(new class_327(), message, x + width / 2, y + (height - 8) / 2, field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0);
    }

    /** A click: presses the button when it is active and the point lies on it. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // The mouse button is ignored and no click sound is played, whereas Minecraft presses a
        // button only on the left mouse button and plays a click.
        if (field_22763 && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height) {
            onPress.onPress(this);
            return true;
        }
        return false;
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(message, onPress, x, y, width, height);
        }
    }
}
