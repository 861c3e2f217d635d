/*
 * A popup panel that lists the active client's ground items, shows the chosen item's properties in
 * a read-only text area and passes that item to the debugger outline on each paint. The
 * constructor builds the widgets and wires a selection listener. refresh replaces the list
 * contents, sorted by distance, and clears the selection. A selection change stores the item and
 * rewrites the details text through describe. All display strings come from TEXTS, which the
 * static initializer fills at class load, before the constructor reads TEXTS[0].
 */
package org.branovio._0._1._0._3._0;

import java.awt.CardLayout;
import java.awt.Graphics;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import javax.swing.event.ListSelectionEvent;

import org.branovio._0._1.MainFrame;
import org.branovio._0._2.PanelWidget;
import org.branovio._0._2.ListWidget;
import org.branovio.api.Client;
import org.branovio.api.wrappers.items.GroundItem;
import org.branovio.core.Instance;

public class GroundItemPanel extends org.branovio._0._1._0._3.PopupPanel<GroundItem> {

    private ListWidget<GroundItem> list;
    private org.branovio._0._2.TextAreaWidget details;
    /**
     * Item last picked in the list, read by onPaint; refresh resets it to null whenever it
     * replaces the list data.
     */
    private GroundItem selected;

    public GroundItemPanel() {
        // The title falls back to TEXTS[0] only when GROUND_ITEM_PAGE_TITLE holds no value.
        super(GROUND_ITEM_PAGE_TITLE.orElse(TEXTS[0]));
        buildUi();
    }

    private void buildUi() {
        PanelWidget panel = new PanelWidget(org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup());
        list = new ListWidget<>(org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup(),
                org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup());
        // The text area starts with the no-selection text that describe(null) returns.
        details = new org.branovio._0._2.TextAreaWidget(Optional.of(initialText()),
                org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup(),
                org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup());

        // CardLayout shows one child at a time; the text area is the only card, so it fills the
        // panel.
        panel.setLayout(new CardLayout());

        WIDGET_FONT.ifPresent(details::setFont);

        details.setEditable(false);
        details.setLineWrap(true);
        details.setWrapStyleWord(true);

        panel.add(details);

        layoutWith(list, panel);

        // The listener is added last, once list and details both exist, so onSelectionChanged can
        // always write to details.
        list.addListSelectionListener(this::onSelectionChanged);
    }

    private String initialText() {
        return describe(null);
    }

    private String describe(GroundItem item) {
        // A null item means nothing is selected, so the placeholder TEXTS[1] is returned instead
        // of formatting.
        if (item == null) return TEXTS[1];
        // TEXTS[2] takes, in order, the name, ID, amount, tile, the actions array rendered by
        // Arrays.toString, and the on-screen flag.
        return String.format(
                TEXTS[2],
                item.getName(),
                item.getID(),
                item.getAmount(),
                item.getTile(),
                Arrays.toString(item.getActions()),
                item.isOnScreen()
        );
    }

    // Reloads the ground items of the current client, nearest first.
    @Override
    public void refresh() {
        Instance ctx = MainFrame.getActiveInstance();
        // With no active instance or client, the method returns early and the list keeps its
        // previous entries.
        if (ctx == null) return;

        Client client = ctx.getClient();
        if (client == null) return;

        List<GroundItem> items = client.getMethodContext().getGroundItems().all();
        // Sorts the list returned by all() in place.
        items.sort(GroundItemPanel::compareByDistance);

        list.setListData(items.toArray(new GroundItem[0]));
        selected = null;
    }

    @Override
    public void onPaint(Graphics g) {
        Instance ctx = MainFrame.getActiveInstance();
        if (ctx != null) {
            org.branovio.core._8._0.Debugger.drawOutline(g, selected);
        }
    }

    private static int compareByDistance(GroundItem first, GroundItem second) {
        // Each distance is truncated to int before subtracting: 3.7 and 5.2 give 3 - 5 = -2, so
        // the first sorts earlier, while 3.2 and 3.9 both become 3 and compare equal.
        return (int) first.distance() - (int) second.distance();
    }

    private void onSelectionChanged(ListSelectionEvent evt) {
        // getSelectedValue yields null when the selection is cleared, which makes describe show
        // the placeholder.
        selected = list.getSelectedValue();
        details.setText(describe(selected));
    }

    private static final String[] TEXTS;

    // The display strings are stored XOR-encoded and decoded once when the class loads.
    static {
        String[] encoded = {"", "", ""};
        TEXTS = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            TEXTS[i] = decode(encoded[i]);
        }
    }

    /**
     * Each character is XORed with a key picked by index % 5, and the five keys repeat in a cycle;
     * index 7 gives 7 % 5 = 2 and uses 33. The result is interned.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 5) {
                case 0:
                    key = 108;
                    break;
                case 1:
                    key = 80;
                    break;
                case 2:
                    key = 33;
                    break;
                case 3:
                    key = 124;
                    break;
                default:
                    key = 67;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

}
