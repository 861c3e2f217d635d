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
    private TagModel entryView;

    public void actionPerformed(ActionEvent actionEvent) {
        MainWindow mainWindow = entryView.getMainWindow();
        DataManager dataManager = DataManager.forWindow(mainWindow);
        if (actionEvent.getSource() != nameField && actionEvent.getSource() != okButton || !okButton.isEnabled()) {
            if (actionEvent.getSource() == cancelButton) {
                dialog.dispose();
            }
        } else {
            EntryCollection entries = entryView.getEntries();
            String tagText = nameField.getText();
            String[] tags = d_2.J(tagText, XorStringDecoder.decodeXor(""), XorStringDecoder.decodeXor("")).split(XorStringDecoder.decodeXor(""));
            DataEvent[] entities;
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
            try {
                BusyState.start(resources.get(XorStringDecoder.decodeXor("")), mainWindow.getBusyState());
                for (DataEvent entity : entities) {
                    for (String tag : tags) {
                        String tagName = tag.trim();
                        if (tagName.length() > 0) {
                            Entry existingEntry = entries.findEntry(tagName);
                            if (existingEntry != null) {
                                if (DataManager.isLocked(entity) || dataManager.contains(entity)) {
                                    AppContext.showMessage(resources.format(duplicateNameMessage, XorStringDecoder.decodeXor(""), tagName), AppContext.getWindow(), JOptionPane.ERROR_MESSAGE);
                                } else {
                                    dataManager.add(existingEntry, entity);
                                }
                            } else {
                                String entryName = dataManager.buildName(tagName);
                                if (!(DataManager.isLocked(entity) || dataManager.contains(entity))) {
                                    dataManager.add(dataManager.lookupEntry(entryName), entity);
                                }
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
    private DataEvent targetItem = null;

    private static final int horizontalGap = 20;
    private static final int gapTall = 20;
    private static final int gapWide = 20;
    private static final int thinGap = 3;
    private boolean applyToSelection = false;

    private static final String labelText;
    static {
        Messages cls = Messages.getInstance();
        resources = cls;

        title = cls.get(XorStringDecoder.decodeXor(""));
        labelText = cls.get(XorStringDecoder.decodeXor(""));
        duplicateNameMessage = cls.get(XorStringDecoder.decodeXor(""));
        okText = cls.get(XorStringDecoder.decodeXor(""));
        cancelText = cls.get(XorStringDecoder.decodeXor(""));
    }


    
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
        okButton.setEnabled(false);
        okButton.addKeyListener(this);
        okButton.addActionListener(this);
        cancelButton.addKeyListener(this);
        cancelButton.addActionListener(this);
    

        JLabel label = new JLabel(labelText);
        Dimension preferredSize = label.getPreferredSize();
        Dimension preferredSize2 = nameField.getPreferredSize();
        Dimension widest = preferredSize;
        if (preferredSize2.width > widest.width) {
            widest = preferredSize2;
        }
        preferredSize.width = widest.width;
        preferredSize2.width = widest.width > minFieldWidth ? widest.width : minFieldWidth;
        label.setPreferredSize(preferredSize);
        label.setMinimumSize(preferredSize);
        label.setMaximumSize(preferredSize);
        nameField.setPreferredSize(preferredSize2);
        nameField.setMinimumSize(preferredSize2);
        Dimension preferredSize3 = okButton.getPreferredSize();
        Dimension preferredSize4 = cancelButton.getPreferredSize();
        if (preferredSize4.width > preferredSize3.width) {
            preferredSize3 = preferredSize4;
        }
        okButton.setPreferredSize(preferredSize3);
        okButton.setMinimumSize(preferredSize3);
        okButton.setMaximumSize(preferredSize3);
        cancelButton.setPreferredSize(preferredSize3);
        cancelButton.setMinimumSize(preferredSize3);
        cancelButton.setMaximumSize(preferredSize3);
        Dimension dimension = new Dimension(0, gapRowSmall);
        Dimension dimension2 = new Dimension(0, gapRowSmall);
        Dimension dimension3 = new Dimension(horizontalGap, 0);
        Dimension dimension4 = new Dimension(horizontalGap, 0);
        Dimension dimension5 = new Dimension(0, thinGap);
        Dimension dimension6 = new Dimension(0, gapTall);
        Dimension dimension7 = new Dimension(smallGap, 0);
        JPanel jPanel = new JPanel();
        jPanel.setLayout(new BorderLayout());
        jPanel.add(label, XorStringDecoder.decodeXor(""));
        JPanel jPanel2 = new JPanel();
        jPanel2.setLayout(new BoxLayout(jPanel2, BoxLayout.Y_AXIS));
        jPanel2.add(Box.createRigidArea(dimension));
        jPanel2.add(jPanel);
        jPanel2.add(Box.createRigidArea(dimension5));
        jPanel2.add(nameField);
        jPanel2.add(Box.createRigidArea(dimension6));
        JPanel jPanel3 = new JPanel();
        jPanel3.setLayout(new BoxLayout(jPanel3, BoxLayout.X_AXIS));
        jPanel3.add(Box.createRigidArea(dimension4));
        jPanel3.add(jPanel2);
        jPanel3.add(Box.createRigidArea(dimension3));
        JPanel jPanel4 = new JPanel();
        jPanel4.setLayout(new BorderLayout());
        jPanel4.add(jPanel3, XorStringDecoder.decodeXor(""));
        JPanel jPanel5 = new JPanel();
        jPanel5.setLayout(new BoxLayout(jPanel5, BoxLayout.X_AXIS));
        jPanel5.add(Box.createRigidArea(dimension4));
        if (Environment.isMac()) {
            jPanel5.add(cancelButton);
            jPanel5.add(Box.createRigidArea(dimension7));
            jPanel5.add(okButton);
        } else {
            jPanel5.add(okButton);
            jPanel5.add(Box.createRigidArea(dimension7));
            jPanel5.add(cancelButton);
        }
        jPanel5.add(Box.createRigidArea(dimension3));
        JPanel jPanel6 = new JPanel();
        jPanel6.setLayout(new BorderLayout());
        jPanel6.add(jPanel5, XorStringDecoder.decodeXor(""));
        JPanel jPanel7 = new JPanel();
        jPanel7.setLayout(new BoxLayout(jPanel7, BoxLayout.Y_AXIS));
        jPanel7.add(jPanel6);
        jPanel7.add(Box.createRigidArea(dimension2));
        JPanel jPanel8 = new JPanel();
        jPanel8.setLayout(new BorderLayout());
        jPanel8.setOpaque(true);
        jPanel8.add(jPanel4, XorStringDecoder.decodeXor(""));
        jPanel8.add(jPanel7, XorStringDecoder.decodeXor(""));
        dialog.setContentPane(jPanel8);
        dialog.pack();
        dialog.setSize(dialog.getPreferredSize());
        dialog.setMinimumSize(dialog.getPreferredSize());
    }

    public void changedUpdate(DocumentEvent documentEvent) {
    }

    public void insertUpdate(DocumentEvent documentEvent) {
        if (nameField.getText().trim().length() > 0) {
            okButton.setEnabled(true);
        } else {
            okButton.setEnabled(false);
        }
    }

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

    public void removeUpdate(DocumentEvent documentEvent) {
        if (nameField.getText().trim().length() > 0) {
            okButton.setEnabled(true);
        } else {
            okButton.setEnabled(false);
        }
    }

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
        nameField.requestFocus();
        dialog.setVisible(true);
    }

    private static final Messages resources;

}
