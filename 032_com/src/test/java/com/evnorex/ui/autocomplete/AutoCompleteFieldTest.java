package com.evnorex.ui.autocomplete;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.evnorex.core.message.Message;
import com.evnorex.core.message.MessageTarget;
import com.evnorex.core.records.RecordItem;
import com.evnorex.core.search.SearchIndex;
import com.evnorex.core.ui.ComponentHost;
import com.evnorex.core.ui.ThemePalette;

class AutoCompleteFieldTest {
    @Test
    void typedTextSuggestsTheRecordsItStartsAndEnterSelectsTheNamedOne() throws Exception {
        List<Message> sent = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            JPanel area = new JPanel();
            area.setSize(400, 300);
            ThemePalette palette = new ThemePalette(area);
            AutoCompleteField field = new AutoCompleteField(palette);
            SearchIndex index = new SearchIndex();
            for (String name : new String[] {"Garden", "Dentist", "Denmark"}) {
                index.add(new RecordItem(index, index.getRecords().size() + 1, name));
            }
            Message join = new Message(null);
            join.setId((short) 100);
            join.setArea(new ComponentHost(), palette, index);
            field.handleMessage(join);
            field.setMessageTarget(new MessageTarget() {
                public void handleMessage(Message message) {
                    Message copy = new Message(null);
                    message.copyTo(copy);
                    sent.add(copy);
                }

                public void setMessageTarget(MessageTarget target) {
                }
            });

            field.setText2("den");
            field.keyReleased(new KeyEvent(field.getTextComponent(), KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_N, 'n'));
            assertEquals("Denmark", field.getItemAt(0).getName());
            assertEquals("Dentist", field.getItemAt(1).getName());
            assertNull(field.getItemAt(2));

            field.setText2("dentist");
            field.keyReleased(new KeyEvent(field.getTextComponent(), KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        });
        assertEquals(1, sent.size());
        assertEquals(52, sent.get(0).getId());
        assertEquals("Dentist", sent.get(0).getRecord().getName());
    }

    @Test
    void resultsThatASearchDeliversInBatchesAreAllListed() throws Exception {
        AutoCompleteField[] shown = new AutoCompleteField[1];
        SwingUtilities.invokeAndWait(() -> {
            JPanel area = new JPanel();
            ThemePalette palette = new ThemePalette(area);
            AutoCompleteField field = new AutoCompleteField(palette);
            SearchIndex index = new SearchIndex();
            Message join = new Message(null);
            join.setId((short) 100);
            join.setArea(new ComponentHost(), palette, index);
            field.handleMessage(join);
            field.setSearchProvider(new SearchProvider() {
                public boolean search(String query, String scope, InstantSearchCallback callback) {
                    callback.onResults(new Vector<>(List.of(new RecordItem(index, 1, "Dentist"))), false);
                    callback.onResults(new Vector<>(List.of(new RecordItem(index, 2, "Denmark"))), false);
                    return true;
                }

                public boolean needsFiltering() {
                    return false;
                }
            });
            field.setText2("den");
            field.keyReleased(new KeyEvent(field.getTextComponent(), KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_N, 'n'));
            shown[0] = field;
        });
        SwingUtilities.invokeAndWait(() -> {
            assertEquals("Dentist", shown[0].getItemAt(0).getName());
            assertEquals("Denmark", shown[0].getItemAt(1).getName());
            assertNull(shown[0].getItemAt(2));
        });
    }
}
