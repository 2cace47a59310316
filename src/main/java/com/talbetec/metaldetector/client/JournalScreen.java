/*
 * Turns a list of item sets and a set of found ids into a paged journal, with one page per set.
 * The constructor resolves every id to a name and stack once and counts found and total items per
 * page and overall, so rendering only reads the prebuilt pages. method_25426 places the two arrow
 * buttons. They call changePage, which clamps the page index and then updates which buttons are
 * active through updateButtons. method_25394 draws the panel, the current page's rows, the overall
 * tally and the buttons, then a tooltip for a hovered found row.
 */
package com.talbetec.metaldetector.client;

import com.talbetec.metaldetector.OpenJournalPacket;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7923;

/**
 * Journal GUI. Paginated one-set-per-page: each page shows the set's
 * items in a single column (name + icon, or "???" if undiscovered),
 * with prev/next buttons cycling through sets. Rendering is entirely client-side.
 */
public class JournalScreen extends class_437 {

    /** One item entry on a set page. */
    private record Entry(class_2561 name, class_1799 stack, boolean found) {}

    /** One set's worth of entries plus its per-set counts. */
    private record Page(class_2561 title, List<Entry> entries, int found, int total) {}

    /**
     * Panel size in pixels. panelX and panelY centre a box of this size on the screen.
     */
    private static final int PANEL_W = 256;
    private static final int PANEL_H = 180;

    // Layout. Single column of rows.
    private static final int SLOT = 18;      // vanilla slot size
    /**
     * 22 minus the 18-pixel slot leaves a 4-pixel gap between rows. Row i starts at y0 + 42 + 22i,
     * so row 2 starts at y0 + 86. Every entry is drawn with no scrolling.
     */
    private static final int ROW_H = 22;     // row height for comfortable spacing
    /**
     * Starts the rows 6 pixels below the divider, which is drawn at y0 + 36.
     */
    private static final int LIST_TOP = 42;  // rows start below title + progress + divider

    // Palette.
    private static final int SHADOW = 0xFF120F0C;
    private static final int BORDER = 0xFF5A4632;
    private static final int PANEL = 0xFF241F19;
    private static final int SLOT_BG = 0xFF15120E;
    private static final int SLOT_BG_FOUND = 0xFF23201B;
    private static final int SLOT_BORDER = 0xFF4A3B2A;
    private static final int DIVIDER = 0xFF3A2E20;
    private static final int HEADER = 0xFFF2E2B0;
    private static final int SUB = 0xFFB9A886;
    private static final int UNFOUND = 0xFF7A7A7A;
    private static final int CHECK = 0xFF56C24A;
    private static final int FOOTER = 0xFFCBB891;

    /**
     * Filled once in the constructor in the order the sets arrive, and read only after that.
     */
    private final List<Page> pages = new ArrayList<>();
    /**
     * Counted per entry, so an id that appears in two sets adds twice to both overall counts.
     */
    private final int overallFound;
    private final int overallTotal;

    /**
     * Starts at 0 and is held in [0, pages.size() - 1] by changePage. It is never read while pages
     * is empty.
     */
    private int currentPage = 0;
    private class_4185 prevButton;
    private class_4185 nextButton;

    public JournalScreen(List<OpenJournalPacket.SetEntry> sets, Set<String> found) {
        super(class_2561.method_43471("screen.metaldetector.journal"));

        int totalAll = 0;
        int foundAll = 0;
        for (OpenJournalPacket.SetEntry set : sets) {
            List<Entry> entries = new ArrayList<>(set.items().size());
            int pageFound = 0;
            for (String id : set.items()) {
                // Found status is an exact string match on the id.
                boolean isFound = found.contains(id);
                class_1799 stack = stackFor(id);
                // Falls back to the raw id text when the id does not resolve to an item.
                class_2561 name = stack.method_7960() ? class_2561.method_43470(id) : stack.method_7964();
                entries.add(new Entry(name, stack, isFound));
                totalAll++;
                if (isFound) { pageFound++; foundAll++; }
            }
            // The translation key is built from the set id, so set id "coins" gives
            // "journal.metaldetector.set.coins".
            class_2561 title = class_2561.method_43471("journal.metaldetector.set." + set.id());
            // The page total is the length of the item list, so duplicate ids each count.
            pages.add(new Page(title, entries, pageFound, set.items().size()));
        }
        this.overallFound = foundAll;
        this.overallTotal = totalAll;
    }

    /**
     * Returns class_1799.field_8037 when the id does not parse or the registry lookup gives
     * class_1802.field_8162. Otherwise it returns a new stack of the found item.
     */
    private static class_1799 stackFor(String id) {
        class_2960 rl = class_2960.method_12829(id);
        if (rl == null) return class_1799.field_8037;
        class_1792 item = class_7923.field_41178.method_10223(rl);
        return item == class_1802.field_8162 ? class_1799.field_8037 : new class_1799(item);
    }

    /**
     * Centres the panel. A width of 427 gives (427 - 256) / 2 = 85.
     */
    private int panelX() { return (this.field_22789 - PANEL_W) / 2; }
    private int panelY() { return (this.field_22790 - PANEL_H) / 2; }

    @Override
    protected void method_25426() {
        // Buttons are rebuilt on every call, so their positions follow the current screen size.
        int x0 = panelX();
        int y0 = panelY();

        // Sits at the bottom left, at x0 + 8 and y0 + 156, sized 20 by 20.
        prevButton = class_4185.method_46430(class_2561.method_43470("<"), b -> changePage(-1))
                .method_46434(x0 + 8, y0 + PANEL_H - 24, 20, 20).method_46431();
        nextButton = class_4185.method_46430(class_2561.method_43470(">"), b -> changePage(1))
                .method_46434(x0 + PANEL_W - 28, y0 + PANEL_H - 24, 20, 20).method_46431();
        this.method_37063(prevButton);
        this.method_37063(nextButton);
        // Must run after both buttons exist because it dereferences them. It syncs their state to
        // the kept currentPage.
        updateButtons();
    }

    private void changePage(int delta) {
        if (pages.isEmpty()) return;
        // Clamps the new index instead of wrapping. With 3 pages, moving from page 2 by +1 gives
        // min(2, 3) = 2.
        currentPage = Math.max(0, Math.min(pages.size() - 1, currentPage + delta));
        updateButtons();
    }

    private void updateButtons() {
        // With one page or none, both buttons are inactive.
        boolean multi = pages.size() > 1;
        prevButton.field_22763 = multi && currentPage > 0;
        nextButton.field_22763 = multi && currentPage < pages.size() - 1;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        this.method_25420(graphics);
        int x0 = panelX();
        int y0 = panelY();

        // Panel + border + drop shadow.
        graphics.method_25294(x0 - 3, y0 - 3, x0 + PANEL_W + 3, y0 + PANEL_H + 3, SHADOW);
        // Fills are drawn from the outside in, each over the last. This leaves a 1-pixel shadow
        // ring and a 2-pixel border ring around the panel.
        graphics.method_25294(x0 - 2, y0 - 2, x0 + PANEL_W + 2, y0 + PANEL_H + 2, BORDER);
        graphics.method_25294(x0, y0, x0 + PANEL_W, y0 + PANEL_H, PANEL);

        // Returns before pages.get so an empty list is never indexed. The buttons are still drawn,
        // both inactive.
        if (pages.isEmpty()) {
            graphics.method_27534(this.field_22793,
                    class_2561.method_43471("screen.metaldetector.journal.empty"),
                    x0 + PANEL_W / 2, y0 + PANEL_H / 2 - 4, SUB);
            renderButtons(graphics, mouseX, mouseY, partialTick);
            return;
        }

        Page page = pages.get(currentPage);

        // Page title (centered at top).
        graphics.method_27534(this.field_22793, page.title(), x0 + PANEL_W / 2, y0 + 10, HEADER);

        // Per-set progress.
        graphics.method_27534(this.field_22793,
                class_2561.method_43469("screen.metaldetector.journal.progress", page.found(), page.total()),
                x0 + PANEL_W / 2, y0 + 24, SUB);

        // Divider under the title.
        int headerY = y0 + 36;
        // A 1-pixel line from x0 + 16 to x0 + 240.
        graphics.method_25294(x0 + 16, headerY, x0 + PANEL_W - 16, headerY + 1, DIVIDER);

        // Single column of entries.
        int slotX = x0 + 22;
        List<Entry> entries = page.entries();
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            int rowY = y0 + LIST_TOP + i * ROW_H;

            // Slot frame.
            graphics.method_25294(slotX - 1, rowY - 1, slotX + SLOT + 1, rowY + SLOT + 1, SLOT_BORDER);
            // The slot fill is inset 1 pixel inside the frame, and found rows use a lighter fill.
            graphics.method_25294(slotX, rowY, slotX + SLOT, rowY + SLOT, entry.found() ? SLOT_BG_FOUND : SLOT_BG);

            // Icon: real item if found, hidden "?" otherwise.
            if (entry.found() && !entry.stack().method_7960()) {
                // A found entry whose stack is empty gets neither an icon nor "?", so its slot is
                // left blank.
                graphics.method_51427(entry.stack(), slotX + 1, rowY + 1);
            } else if (!entry.found()) {
                // The offset roughly centres the glyph in the 18-pixel slot.
                graphics.method_25303(this.field_22793, "?", slotX + 6, rowY + 5, UNFOUND);
            }

            // Name + status, to the right of the slot.
            int textX = slotX + SLOT + 8;
            if (entry.found()) {
                graphics.method_27535(this.field_22793, entry.name(), textX, rowY + 5, 0xFFFFFFFF);
                // The checkmark sits at a fixed x of x0 + 226, whatever the length of the name.
                drawCheck(graphics, x0 + PANEL_W - 30, rowY + 6);
            } else {
                graphics.method_25303(this.field_22793, "???", textX, rowY + 5, UNFOUND);
            }
        }

        // Bottom overall tally.
        graphics.method_27534(this.field_22793,
                class_2561.method_43469("screen.metaldetector.journal.discovered", overallFound, overallTotal),
                x0 + PANEL_W / 2, y0 + PANEL_H - 14, FOOTER);

        // Drawn after the rows and before the tooltip, so the tooltip appears above the buttons.
        renderButtons(graphics, mouseX, mouseY, partialTick);

        // Tooltip for a discovered item under the cursor.
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            // Only found rows with a real stack get a tooltip, the same rows that show an icon.
            if (!entry.found() || entry.stack().method_7960()) continue;
            int rowY = y0 + LIST_TOP + i * ROW_H;
            // A half-open hit test on the slot square only, so hovering the name text shows
            // nothing.
            if (mouseX >= slotX && mouseX < slotX + SLOT && mouseY >= rowY && mouseY < rowY + SLOT) {
                graphics.method_51446(this.field_22793, entry.stack(), mouseX, mouseY);
                // Rows do not overlap, so at most one can match.
                break;
            }
        }
    }

    /**
     * The null checks cover any render that happens before method_25426 has created the buttons.
     */
    private void renderButtons(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        if (prevButton != null) prevButton.method_25394(graphics, mouseX, mouseY, partialTick);
        if (nextButton != null) nextButton.method_25394(graphics, mouseX, mouseY, partialTick);
    }

    /** Draws a small checkmark at (x, y), roughly 6x8 px. */
    private static void drawCheck(class_332 graphics, int x, int y) {
        // Six 1-pixel columns, each 3 pixels tall. The first three step down a pixel each and the
        // last three rise, forming a tick that spans y - 1 to y + 7.
        graphics.method_25294(x, y + 2, x + 1, y + 5, CHECK);
        graphics.method_25294(x + 1, y + 3, x + 2, y + 6, CHECK);
        graphics.method_25294(x + 2, y + 4, x + 3, y + 7, CHECK);
        graphics.method_25294(x + 3, y + 2, x + 4, y + 5, CHECK);
        graphics.method_25294(x + 4, y, x + 5, y + 3, CHECK);
        graphics.method_25294(x + 5, y - 1, x + 6, y + 2, CHECK);
    }

    /** Non-pausing: opening the journal won't freeze singleplayer. */
    @Override
    public boolean method_25421() {
        // Returning false keeps the game from pausing while the journal is open.
        return false;
    }
}
