/*
 * A popup panel that lists the active instance's NPCs, shows the chosen NPC's properties in a
 * read-only text area and passes that NPC to the debugger outline on each paint. refresh keeps
 * only the NPCs that pass isValid, sorts them by truncated distance, replaces the list data and
 * clears the selection. A selection change stores the NPC and rewrites the details through
 * describe. TEXTS, filled at class load, holds the fallback title (0), a name that is filtered out
 * (1), the detail format (2) and the no-selection text (3).
 */
package org.branovio._0._1._0._3._0;

import java.awt.CardLayout;
import java.awt.Graphics;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import javax.swing.event.ListSelectionEvent;

import org.branovio._0._1.MainFrame;
import org.branovio._0._2.PanelWidget;
import org.branovio._0._2.ListWidget;
import org.branovio.api.wrappers.interactive.NPC;
import org.branovio.core.Instance;

public class NpcPanel extends org.branovio._0._1._0._3.PopupPanel<NPC> {

    private ListWidget<NPC> list;
    private org.branovio._0._2.TextAreaWidget details;
    private NPC selected;

    public NpcPanel() {
        // TEXTS[0] is used only when NPC_PAGE_TITLE holds no value.
        super(NPC_PAGE_TITLE.orElse(TEXTS[0]));
        buildUi();
    }

    private void buildUi() {
        PanelWidget panel = new PanelWidget(org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup());
        list = new ListWidget<>(org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup(),
                org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup());
        details = new org.branovio._0._2.TextAreaWidget(Optional.of(initialText()),
                org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup(),
                org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup());

        panel.setLayout(new CardLayout());

        WIDGET_FONT.ifPresent(details::setFont);
        details.setEditable(false);
        details.setLineWrap(true);
        details.setWrapStyleWord(true);

        panel.add(details);

        layoutWith(list, panel);

        list.addListSelectionListener(this::onSelectionChanged);
    }

    private String initialText() {
        return describe(null);
    }

    // Reloads the NPCs of the current client, nearest first.
    @Override
    public void refresh() {
        Instance ctx = MainFrame.getActiveInstance();
        // The || short-circuits, so getClient is never called on a null instance; either null
        // returns early and leaves the old list in place.
        if (ctx == null || ctx.getClient() == null) return;

        // The filter runs inside all(), so NPCs rejected by isValid never reach the sort or the
        // list.
        List<NPC> npcs = ctx.getMethodContext().getNpcs().all(NpcPanel::isValid);
        // Sorts on distanceOf, so NPCs at 2.1 and 2.9 both key to 2 and count as equally near.
        npcs.sort(Comparator.comparingInt(NpcPanel::distanceOf));

        list.setListData(npcs.toArray(new NPC[0]));
        // The old selection is dropped because the list data behind it was just replaced.
        selected = null;
    }

    private String describe(NPC npc) {
        // Without a selection the placeholder TEXTS[3] is shown; otherwise TEXTS[2] is filled with
        // eleven values, from name through index.
        if (npc == null) return TEXTS[3];
        return String.format(
                TEXTS[2],
                npc.getName(), npc.getID(), npc.getRealID(), npc.getLevel(),
                npc.getAnimation(), npc.getTile(), Arrays.toString(npc.getActions()),
                npc.isMoving(), npc.isInCombat(), npc.isOnScreen(), npc.getIndex()
        );
    }

    @Override
    public void onPaint(Graphics g) {
        Instance ctx = MainFrame.getActiveInstance();
        if (ctx != null) {
            org.branovio.core._8._0.Debugger.drawOutline(g, selected);
        }
    }

    private static int distanceOf(NPC npc) {
        // The cast truncates toward zero, so 4.8 becomes 4.
        return (int) npc.distance();
    }

    private static boolean isValid(NPC n) {
        // The checks run in order: the null-name test comes before equals, so a nameless NPC is
        // rejected rather than causing a NullPointerException, and an NPC named TEXTS[1] is
        // dropped.
        return n != null && 
               n.getName() != null && 
               !n.getName().equals(TEXTS[1]);
    }

    private void onSelectionChanged(ListSelectionEvent evt) {
        // A cleared selection gives null here, and describe turns that into the placeholder.
        selected = list.getSelectedValue();
        details.setText(describe(selected));
    }

    private static final String[] TEXTS;

    // The display strings are stored XOR-encoded and decoded once when the class loads.
    static {
        String[] encoded = {"", "", "", ""};
        TEXTS = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            TEXTS[i] = decode(encoded[i]);
        }
    }

    /**
     * Same cyclic XOR as the ground item panel with its own five keys, where positions 2 and 4
     * share 112; index 6 gives 6 % 5 = 1 and uses 105.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 5) {
                case 0:
                    key = 51;
                    break;
                case 1:
                    key = 105;
                    break;
                case 2:
                    key = 112;
                    break;
                case 3:
                    key = 60;
                    break;
                default:
                    key = 112;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

}
