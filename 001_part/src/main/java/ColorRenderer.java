/*
 * Paints table rows in alternating stripes whose colours follow the current look and feel: even
 * rows get the stripe, odd rows the plain background, and selected rows keep the selection colour
 * set by DefaultTableCellRenderer. The colours are cached in each renderer instance, and
 * refreshCache recomputes them only when the panel or table background object changes.
 */
import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

public class ColorRenderer extends DefaultTableCellRenderer
{
    private static final long serialVersionUID = 1L;

    // Cached stripe colours -- recomputed only when the UIManager Panel.background
    // or the table background changes (e.g. on a look-and-feel switch), so
    // UIManager.getColor isn't called on every paint.
    //
    // Alternation always uses the same row-parity check regardless of theme.
    // A theme counts as dark when the luminance of Panel.background is below
    // 0.5; then the stripe is the table background lightened by 18 % and odd
    // rows keep the table background.
    private Color   cachedPanelBg;
    private Color   cachedTableBgSeen;
    private Color   cachedStripe;
    private Color   cachedOddBg;
    private boolean cachedDark;

    private void refreshCache(JTable table)
    {
        Color panel = UIManager.getColor("Panel.background");
        Color tbg   = table.getBackground();
        // The colours are compared by reference, not with equals, so a new Color object with the
        // same values still triggers a recompute; a null cachedStripe forces the first
        // computation.
        if (panel == cachedPanelBg && tbg == cachedTableBgSeen && cachedStripe != null)
            return;   // both unchanged since last call; nothing to do

        cachedPanelBg     = panel;
        cachedTableBgSeen = tbg;
        if (panel == null) {
            cachedDark = false;
        } else {
            // These are the Rec. 601 luma weights; for example, a panel of (60,63,65) gives about
            // 0.24 and counts as dark, while (238,238,238) gives about 0.93.
            double lum = (0.299 * panel.getRed()
                        + 0.587 * panel.getGreen()
                        + 0.114 * panel.getBlue()) / 255.0;
            cachedDark = lum < 0.5;
        }

        if (cachedDark) {
            // Stripe = lighten the table background by 18 %; odd row = the
            // table background unchanged.
            Color base = UIManager.getColor("Table.background");
            // Falls back to the table's own background when the look and feel sets no
            // Table.background.
            if (base == null) base = tbg;
            // Each channel moves 18 % of the way toward 255, truncated; for example, a base of
            // (60,63,65) becomes (95,97,99).
            int r = Math.min(255, base.getRed()   + (int) ((255 - base.getRed())   * 0.18));
            int g = Math.min(255, base.getGreen() + (int) ((255 - base.getGreen()) * 0.18));
            int b = Math.min(255, base.getBlue()  + (int) ((255 - base.getBlue())  * 0.18));
            cachedStripe = new Color(r, g, b);
            Color tb = UIManager.getColor("Table.background");
            cachedOddBg = (tb != null) ? tb : tbg;
        } else {
            // Stripe = LaF alternate-row colour if available, else cyan
            // (213,255,255); odd row = default table background.
            Color alt = UIManager.getColor("Table.alternateRowColor");
            cachedStripe = (alt != null) ? alt : new Color(213, 255, 255);
            cachedOddBg  = tbg;
        }
    }

    @Override
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column)
    {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Selected cells skip the stripe, so the selection background set by super stays visible.
        if (!isSelected) {
            refreshCache(table);
            // Parity uses the view row index, so the stripes stay regular after sorting or
            // filtering.
            setBackground(row % 2 == 0 ? cachedStripe : cachedOddBg);
        }
        return this;
    }
}
