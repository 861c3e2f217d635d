package org.branovio._0._1._0._0;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;

import org.branovio._0._2.ScrollPaneWidget;
import org.branovio._0._2.ListWidget;

/**
 * A list of the script selector: the scripts of one source, scrolled; picking one selects it for the start button.
 */
public class ScriptList extends ScrollPaneWidget {
    private final ListWidget<ScriptWrapper> list;
    private List<ScriptWrapper> entries;

    public ScriptList() {
        this(new ArrayList<>());
    }

    public ScriptList(List<ScriptWrapper> entries) {
        super(org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup());
        list = new ListWidget<>(org.branovio._0._1._2._0.ThemeColor.POPUP.getColorGroup(), org.branovio._0._1._2._0.ThemeColor.POPUP_TEXT.getColorGroup());
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.addListSelectionListener(this::onSelected);
        WIDGET_FONT.ifPresent(list::setFont);
        setViewportView(list);
        selectEntry(entries);
    }

    /** Shows these scripts. */
    public void selectEntry(List<? extends ScriptWrapper> scripts) {
        entries = new ArrayList<>(scripts);
        list.setListData(entries.toArray(new ScriptWrapper[0]));
    }

    /** The scripts shown. */
    public List<ScriptWrapper> getAllEntries() {
        return entries;
    }

    private void onSelected(ListSelectionEvent event) {
        if (!event.getValueIsAdjusting()) {
            ScriptPopup.setSelectedScript(list.getSelectedValue());
        }
    }
}
