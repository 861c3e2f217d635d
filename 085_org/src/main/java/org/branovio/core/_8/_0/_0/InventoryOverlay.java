/*
 * When the inventory overlay is on and the inventory tab is open, writes each item's ID in cyan
 * over its slot at fixed screen positions, laid out as a grid four columns wide.
 */
package org.branovio.core._8._0._0;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

import org.branovio.api.Client;
import org.branovio.api.methods.tabs.Tab;
import org.branovio.api.wrappers.items.Item;

public class InventoryOverlay extends org.branovio.core._8._0.DebugOverlay {

    public void draw(Graphics g) {
        if (org.branovio.core._8._0.Debugger.isInventoryOverlayOn()) {
            Client client = debugger.getClient();
            if (client == null) {
                return;
            }
            if (client.getMethodContext().getTabs().isOpen(Tab.INVENTORY)) {
                Graphics2D g2D = (Graphics2D) g;
                g2D.setColor(Color.CYAN);
                org.branovio._0._1.ClientStyle.WIDGET_FONT.ifPresent(font -> applyFont(g2D, font));

                // The array is sized to the inventory capacity; the loop below reads indices 0 to
                // 27, so it relies on that capacity being at least 28.
                Item[] items = client.getMethodContext().getInventory().all().toArray(new Item[client.getMethodContext().getInventory().capacity()]);

                // Draw each item's ID over its slot in the 4-column inventory grid
                for (int i = 0; i < 28; i++) {
                    if (items[i] != null) {
                        // Slot i sits at column i%4 and row i/4; e.g. i=5 gives column 1, row 1,
                        // so the ID is drawn at (608, 259).
                        int xPad = 41 * (i % 4);
                        int yPad = 36 * (int) Math.floor(i / 4);
                        g2D.drawString(items[i].getID() + "", 567 + xPad, 223 + yPad);
                    }
                }
            }
        }

    }

    private static void applyFont(Graphics2D g2D, Font font) {
        g2D.setFont(font.deriveFont(12.0F));
    }

    public InventoryOverlay(org.branovio.core._8._0.Debugger scriptManager) {
        super(scriptManager);
    }
}
