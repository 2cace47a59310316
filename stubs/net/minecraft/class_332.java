// Stand-in for Minecraft 1.20.1's DrawContext (class_332): draws on a plain image, and keeps the
// texts drawn. An item is drawn as a mark: a square with its name's first letter.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

public class class_332 {
    public final BufferedImage image;
    public final java.util.List<String> texts = new java.util.ArrayList<>();
    private final Graphics2D graphics;

    public class_332(int width, int height) {
        this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        this.graphics = image.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public int method_25303(class_327 renderer, String text, int x, int y, int color) {
        texts.add(text);
        return draw(renderer, text, x, y, color);
    }

    private int draw(class_327 renderer, String text, int x, int y, int color) {
        graphics.setFont(renderer.font);
        graphics.setColor(new Color(0x3F000000 | (color & 0xFCFCFC) >> 2, true));
        graphics.drawString(text, x + 1, y + 8);
        // Text is always drawn fully opaque and its shadow at a fixed low alpha, whereas Minecraft
        // keeps a translucent alpha given in color for both.
        graphics.setColor(new Color(color | 0xFF000000, true));
        graphics.drawString(text, x, y + 7);
        return x + renderer.method_1727(text);
    }

    public int method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        return method_25303(renderer, text.getString(), x, y, color);
    }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        String words = text.getString();
        method_25303(renderer, words, centerX - renderer.method_1727(words) / 2, y, color);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        method_25294(x, y, x + 16, y + 16, 0xFF8B8B8B);
        method_25294(x + 1, y + 1, x + 15, y + 15, 0xFF5A4A3A);
        String name = stack.method_7964().getString();
        draw(new class_327(), name.isEmpty() ? "?" : name.substring(0, 1), x + 5, y + 4, 0xFFFFFFFF);
    }

    public void method_51446(class_327 renderer, class_1799 stack, int x, int y) {
        String name = stack.method_7964().getString();
        method_25294(x + 10, y - 12, x + 16 + renderer.method_1727(name), y, 0xF0100010);
        method_25303(renderer, name, x + 13, y - 10, 0xFFFFFFFF);
    }
}
