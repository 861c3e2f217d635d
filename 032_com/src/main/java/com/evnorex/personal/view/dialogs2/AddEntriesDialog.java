/*
 * A modal dialog that reads a line of text naming one or more entries, splits it into separate
 * names and attaches each name to one or more data items through the window's DataManager. The
 * constructor builds the JDialog and registers this object as document, key and action listener on
 * the text field and both buttons. It then lays out the label, field and button row. show()
 * positions the dialog and opens it. The document listener enables OK only while the trimmed text
 * is non-empty, and actionPerformed does the work and then disposes the dialog.
 */
package com.evnorex.personal.view.dialogs2;

import com.evnorex.personal.data.store.DataManager;
import com.evnorex.personal.data.store.tasks.BusyState;
import com.evnorex.personal.platform.Environment;
import com.evnorex.personal.core.AppContext;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.Messages;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.c.d_2;

import com.evnorex.common.ui.WindowUtils;
import com.evnorex.core.data.DataEvent;
import com.evnorex.personal.view.model.Entry;
import com.evnorex.personal.view.tagging.EntryCollection;
import com.evnorex.personal.view.model.tags.TagModel;

import unnamed.XorStringDecoder;

public final class AddEntriesDialog implements DocumentListener, KeyListener, ActionListener {
    private JButton okButton;
    private JDialog dialog;
    private static final String okText;
    private JButton cancelButton;
    private static final String cancelText;
    private static final String duplicateNameMessage;
    /**
     * Supplies the main window, the entry collection and the panel bounds that show() uses for
     * placement.
     */
    private TagModel entryView;

    /**
     * All three components send their actions here, so the event source alone decides whether the
     * event tags items, closes the dialog or is ignored.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        MainWindow mainWindow = entryView.getMainWindow();
        DataManager dataManager = DataManager.forWindow(mainWindow);
        // The work runs only when the source is the field or OK and OK is enabled, so Enter in a
        // blank field does nothing. Cancel only disposes the dialog, and any other source is
        // ignored.
        if (actionEvent.getSource() != nameField && actionEvent.getSource() != okButton || !okButton.isEnabled()) {
            if (actionEvent.getSource() == cancelButton) {
                dialog.dispose();
            }
        } else {
            EntryCollection entries = entryView.getEntries();
            String tagText = nameField.getText();
            // The raw text goes through d_2.J with two decoded arguments and is then split on a
            // decoded pattern. Each piece is trimmed below, and empty pieces are skipped.
            String[] tags = d_2.J(tagText, XorStringDecoder.decodeXor(""), XorStringDecoder.decodeXor("")).split(XorStringDecoder.decodeXor(""));
            DataEvent[] entities;
            // With applyToSelection, every item in the main window's selection model is tagged.
            // Otherwise exactly one item is tagged: the one given to the constructor or, when that
            // is null, the window's current item.
            if (applyToSelection) {
                entities = mainWindow.getSelection().getModel().getItems();
            } else {
                entities = new DataEvent[1];
                if (targetItem != null) {
                    entities[0] = targetItem;
                } else {
                    entities[0] = mainWindow.getCurrentItem();
                }
            }
            // The finally block stops the busy state even when an add throws. The exception is
            // printed and not rethrown, so the dialog is still disposed afterwards.
            try {
                BusyState.start(resources.get(XorStringDecoder.decodeXor("")), mainWindow.getBusyState());
                // Every name is applied to every item, so 3 selected items and text that splits
                // into 2 names run the inner body 6 times.
                for (DataEvent entity : entities) {
                    for (String tag : tags) {
                        String tagName = tag.trim();
                        if (tagName.length() > 0) {
                            // A name that already has an entry in the collection reuses that
                            // entry. Otherwise a name is built from the text and resolved through
                            // lookupEntry.
                            Entry existingEntry = entries.findEntry(tagName);
                            if (existingEntry != null) {
                                // A locked item, or one the DataManager already contains, gets an
                                // error message naming the entry instead of an add, once for each
                                // such item and name.
                                if (DataManager.isLocked(entity) || dataManager.contains(entity)) {
                                    AppContext.showMessage(resources.format(duplicateNameMessage, XorStringDecoder.decodeXor(""), tagName), AppContext.getWindow(), JOptionPane.ERROR_MESSAGE);
                                } else {
                                    dataManager.add(existingEntry, entity);
                                }
                            } else {
                                String entryName = dataManager.buildName(tagName);
                                // In this branch a locked or already-contained item is skipped
                                // without a message.
                                if (!(DataManager.isLocked(entity) || dataManager.contains(entity))) {
                                    dataManager.add(dataManager.lookupEntry(entryName), entity);
                                }
                                // The collection is refreshed after each new name, whether or not
                                // the add ran.
                                entryView.collection.refresh();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                BusyState.stop(mainWindow.getBusyState());
            }
            dialog.dispose();
        }
    }

    private static final int smallGap = 10;
    private static final String title;
    private static final int minFieldWidth = 300;
    private Frame owner;
    private static final int gapRowSmall = 15;
    private static final int gapRow = 15;
    private JTextField nameField;
    /**
     * Item tagged when applyToSelection is false. When null, actionPerformed falls back to the
     * window's current item.
     */
    private DataEvent targetItem = null;

    private static final int horizontalGap = 20;
    private static final int gapTall = 20;
    private static final int gapWide = 20;
    private static final int thinGap = 3;
    private boolean applyToSelection = false;

    private static final String labelText;
    static {
        // resources is set first, and all captions are read once when the class initialises and
        // are shared by every dialog instance.
        Messages messages = Messages.getInstance();
        resources = messages;

        title = messages.get(XorStringDecoder.decodeXor(""));
        labelText = messages.get(XorStringDecoder.decodeXor(""));
        duplicateNameMessage = messages.get(XorStringDecoder.decodeXor(""));
        okText = messages.get(XorStringDecoder.decodeXor(""));
        cancelText = messages.get(XorStringDecoder.decodeXor(""));
    }


    
    /**
     * Builds the modal JDialog owned by window. dataEvent and applyToSelection only decide which
     * items actionPerformed later tags.
     */
    public AddEntriesDialog(Frame window, TagModel entryView, DataEvent dataEvent, boolean applyToSelection) {
        targetItem = dataEvent;
        this.applyToSelection = applyToSelection;
        owner = window;
        this.entryView = entryView;
        dialog = new JDialog(owner, title, true);
        nameField = new JTextField(XorStringDecoder.decodeXor(""));
        okButton = new JButton(okText);
        cancelButton = new JButton(cancelText);
        nameField.getDocument().addDocumentListener(this);
        nameField.addKeyListener(this);
        nameField.addActionListener(this);
        // OK starts disabled and is enabled by the document listener once the field holds
        // non-blank text.
        okButton.setEnabled(false);
        okButton.addKeyListener(this);
        okButton.addActionListener(this);
        cancelButton.addKeyListener(this);
        cancelButton.addActionListener(this);
    

        JLabel label = new JLabel(labelText);
        Dimension labelSize = label.getPreferredSize();
        Dimension fieldSize = nameField.getPreferredSize();
        // The label and the field both take the wider preferred width, and the field is at least
        // minFieldWidth. A label preferring 120 and a field preferring 40 give a label of 120 and
        // a field of 300.
        Dimension widest = labelSize;
        if (fieldSize.width > widest.width) {
            widest = fieldSize;
        }
        labelSize.width = widest.width;
        fieldSize.width = widest.width > minFieldWidth ? widest.width : minFieldWidth;
        label.setPreferredSize(labelSize);
        label.setMinimumSize(labelSize);
        label.setMaximumSize(labelSize);
        nameField.setPreferredSize(fieldSize);
        nameField.setMinimumSize(fieldSize);
        // Both buttons receive the same Dimension, the larger of the two preferred sizes, so they
        // end up equal in size.
        Dimension buttonSize = okButton.getPreferredSize();
        Dimension cancelSize = cancelButton.getPreferredSize();
        if (cancelSize.width > buttonSize.width) {
            buttonSize = cancelSize;
        }
        okButton.setPreferredSize(buttonSize);
        okButton.setMinimumSize(buttonSize);
        okButton.setMaximumSize(buttonSize);
        cancelButton.setPreferredSize(buttonSize);
        cancelButton.setMinimumSize(buttonSize);
        cancelButton.setMaximumSize(buttonSize);
        Dimension topGap = new Dimension(0, gapRowSmall);
        Dimension bottomGap = new Dimension(0, gapRowSmall);
        Dimension rightMargin = new Dimension(horizontalGap, 0);
        Dimension leftMargin = new Dimension(horizontalGap, 0);
        Dimension labelGap = new Dimension(0, thinGap);
        Dimension fieldGap = new Dimension(0, gapTall);
        Dimension buttonGap = new Dimension(smallGap, 0);
        JPanel labelPanel = new JPanel();
        labelPanel.setLayout(new BorderLayout());
        labelPanel.add(label, XorStringDecoder.decodeXor(""));
        JPanel fieldColumn = new JPanel();
        fieldColumn.setLayout(new BoxLayout(fieldColumn, BoxLayout.Y_AXIS));
        fieldColumn.add(Box.createRigidArea(topGap));
        fieldColumn.add(labelPanel);
        fieldColumn.add(Box.createRigidArea(labelGap));
        fieldColumn.add(nameField);
        fieldColumn.add(Box.createRigidArea(fieldGap));
        JPanel fieldRow = new JPanel();
        fieldRow.setLayout(new BoxLayout(fieldRow, BoxLayout.X_AXIS));
        fieldRow.add(Box.createRigidArea(leftMargin));
        fieldRow.add(fieldColumn);
        fieldRow.add(Box.createRigidArea(rightMargin));
        JPanel fieldPanel = new JPanel();
        fieldPanel.setLayout(new BorderLayout());
        fieldPanel.add(fieldRow, XorStringDecoder.decodeXor(""));
        JPanel buttonRow = new JPanel();
        buttonRow.setLayout(new BoxLayout(buttonRow, BoxLayout.X_AXIS));
        buttonRow.add(Box.createRigidArea(leftMargin));
        // When Environment.isMac() is true the order is Cancel then OK, otherwise OK then Cancel.
        if (Environment.isMac()) {
            buttonRow.add(cancelButton);
            buttonRow.add(Box.createRigidArea(buttonGap));
            buttonRow.add(okButton);
        } else {
            buttonRow.add(okButton);
            buttonRow.add(Box.createRigidArea(buttonGap));
            buttonRow.add(cancelButton);
        }
        buttonRow.add(Box.createRigidArea(rightMargin));
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BorderLayout());
        buttonPanel.add(buttonRow, XorStringDecoder.decodeXor(""));
        JPanel buttonColumn = new JPanel();
        buttonColumn.setLayout(new BoxLayout(buttonColumn, BoxLayout.Y_AXIS));
        buttonColumn.add(buttonPanel);
        buttonColumn.add(Box.createRigidArea(bottomGap));
        JPanel contentPanel = new JPanel();
        contentPanel.setLayout(new BorderLayout());
        contentPanel.setOpaque(true);
        contentPanel.add(fieldPanel, XorStringDecoder.decodeXor(""));
        contentPanel.add(buttonColumn, XorStringDecoder.decodeXor(""));
        dialog.setContentPane(contentPanel);
        // pack computes the layout. The packed preferred size is then fixed as both the size and
        // the minimum, so the dialog cannot shrink below its content.
        dialog.pack();
        dialog.setSize(dialog.getPreferredSize());
        dialog.setMinimumSize(dialog.getPreferredSize());
    }

    public void changedUpdate(DocumentEvent documentEvent) {
    }

    /**
     * Sets OK enabled exactly when the trimmed text is non-empty, so typing only spaces leaves OK
     * disabled.
     */
    public void insertUpdate(DocumentEvent documentEvent) {
        if (nameField.getText().trim().length() > 0) {
            okButton.setEnabled(true);
        } else {
            okButton.setEnabled(false);
        }
    }

    /**
     * Enter on a focused button is turned into that button's action. Escape from any of the three
     * components acts as Cancel. Enter in the text field reaches actionPerformed through the
     * field's own action listener, not through this method.
     */
    public void keyPressed(KeyEvent keyEvent) {
        Object source = keyEvent.getSource();
        int keyCode = keyEvent.getKeyCode();
        JButton button;
        if (!(source instanceof JButton) || keyCode != KeyEvent.VK_ENTER) {
            button = null;
        } else {
            button = (JButton) source;
        }
        if (button != null) {
            actionPerformed(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getActionCommand()));
        } else if (keyCode == KeyEvent.VK_ESCAPE) {
            actionPerformed(new ActionEvent(cancelButton, ActionEvent.ACTION_PERFORMED, cancelButton.getActionCommand()));
        }
    }

    public void keyReleased(KeyEvent keyEvent) {
    }

    public void keyTyped(KeyEvent keyEvent) {
    }

    /**
     * Deleting text down to blanks or nothing disables OK again, by the same rule as insertUpdate.
     */
    public void removeUpdate(DocumentEvent documentEvent) {
        if (nameField.getText().trim().length() > 0) {
            okButton.setEnabled(true);
        } else {
            okButton.setEnabled(false);
        }
    }

    /**
     * Example: a panel at (0,0) sized 400x600 with content 300x100 gives (200,200), which becomes
     * (50,150) after centring. The point is converted from the panel's parent coordinates to
     * screen coordinates and then kept on screen.
     */
    public void show() {
        // Place the dialog around the upper third of the tag panel
        Rectangle bounds = entryView.getBounds();
        Point location = bounds.getLocation();
        location.x += bounds.width / 2;
        location.y += bounds.height / 3;
        Rectangle bounds2 = dialog.getContentPane().getBounds();
        location.x -= bounds2.width / 2;
        location.y -= bounds2.height / 2;
        SwingUtilities.convertPointToScreen(location, entryView.getParent());
        dialog.setLocation(location);
        WindowUtils.ensureOnScreen(dialog);
        // Focus is requested before setVisible(true) because that call on a modal dialog does not
        // return until the dialog is disposed.
        nameField.requestFocus();
        dialog.setVisible(true);
    }

    /**
     * Assigned in the static block. actionPerformed also uses it for the busy-state text and for
     * formatting the error message.
     */
    private static final Messages resources;

}
