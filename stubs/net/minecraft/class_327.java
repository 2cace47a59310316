// Stand-in for Minecraft 1.20.1's TextRenderer (class_327): a small plain font.
package net.minecraft;

import java.awt.Font;
import java.awt.image.BufferedImage;

public class class_327 {
    public final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 8);
    public final int field_2000 = 9;

    public int method_1727(String text) {
        return new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(font).stringWidth(text);
    }
}
