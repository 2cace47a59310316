// Part of the stand-in for Minecraft: what the game does is printed here, one line each, and kept
// for tests to read.
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public final class Out {
    private Out() {
    }

    public static final List<String> LINES = new ArrayList<>();

    public static void line(String text) {
        LINES.add(text);
        System.out.println(text);
    }

    public static String at(double x, double y, double z) {
        return "at " + num(x) + " " + num(y) + " " + num(z);
    }

    public static String num(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
