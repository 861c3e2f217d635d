package com.evnorex.personal.view.dialogs2;

import com.evnorex.personal.data.store.DataManager;
import com.evnorex.personal.screen.DisplayUtils;
import com.evnorex.personal.platform.Environment;
import com.evnorex.personal.core.AppContext;
import com.evnorex.personal.view.ColorChooser;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.Messages;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import com.evnorex.personal.view.model.Entry;
import com.evnorex.personal.view.tagging.EntryCollection;
import com.evnorex.personal.view.model.tags.TagModel;

import unnamed.XorStringDecoder;

public final class EditEntryDialog extends JDialog implements DocumentListener, ItemListener, KeyListener, ActionListener, WindowListener {
    private TagModel entryView;
    private Integer colorValue;
    private JCheckBox checkbox;
    private JButton cancelButton;
    private MainWindow mainWindow;
    private static final String dialogTitle;
    private JButton okButton;
    private static final String colorLabelText;
    private static final String checkboxText;
    private static final int minFieldWidth = 300;
    private Entry entry;
    private static final Messages resources = Messages.getInstance();
    private ColorChooser colorChooser;
    private static final String duplicateNameMessage;
    private static final String okText;
    private JTextField nameField;
    private static final String cancelText;
    
    static {

        dialogTitle = resources.get(XorStringDecoder.decodeXor(""));
        colorLabelText = resources.get(XorStringDecoder.decodeXor(""));
        checkboxText = resources.get(XorStringDecoder.decodeXor(""));
        duplicateNameMessage = resources.get(XorStringDecoder.decodeXor(""));
        okText = resources.get(XorStringDecoder.decodeXor(""));
        cancelText = resources.get(XorStringDecoder.decodeXor(""));
    }

    public void actionPerformed(ActionEvent actionEvent) {
        if (actionEvent.getSource() == okButton) {
            EntryCollection collection = entryView.getEntries();
            String name = nameField.getText().trim();
            if (!name.equalsIgnoreCase(entry.getName()) && collection.isNameTaken(name)) {
                AppContext.showMessage(resources.format(duplicateNameMessage, XorStringDecoder.decodeXor(""), name), AppContext.getWindow(), JOptionPane.ERROR_MESSAGE);
                return;
            }
            DataManager.forWindow(mainWindow).update(new Integer(entry.getId()), name, colorValue, new Boolean(checkbox.isSelected()));
            entryView.collection.refresh();
        }
        mainWindow.removeDialog(this);
    }

    private static final int gapSmall = 10;
    private static final int smallGap = 10;
    private static final int gapWide = 20;
    public void changedUpdate(DocumentEvent documentEvent) {
    }

    public void windowActivated(WindowEvent windowEvent) {
    }

    public void windowClosed(WindowEvent windowEvent) {
    }

    public void showCentered() {
        if (!mainWindow.restricted || !Environment.isMac()) {
            mainWindow.addDialog(this);
            // Place the dialog around the upper third of the tag panel, kept inside the screen
            Rectangle bounds = entryView.getBounds();
            Point location = bounds.getLocation();
            location.x += bounds.width / 2;
            location.y += bounds.height / 3;
            Rectangle bounds2 = getContentPane().getBounds();
            location.x -= bounds2.width / 2;
            location.y -= bounds2.height / 2;
            SwingUtilities.convertPointToScreen(location, entryView.getParent());
            Rectangle screenBounds = DisplayUtils.getScreenBounds();
            if (location.x + bounds2.width > screenBounds.getMaxX()) {
                location.x = (int) screenBounds.getMaxX() - bounds2.width;
            }
            if (location.y + bounds2.height > screenBounds.getMaxY()) {
                location.y = (int) screenBounds.getMaxY() - bounds2.height;
            }
            if (location.x < screenBounds.getMinX()) {
                location.x = (int) screenBounds.getMinX();
            }
            if (location.y < screenBounds.getMinY()) {
                location.y = (int) screenBounds.getMinY();
            }
            nameField.requestFocus();
            setLocation(location);
            setVisible(true);
            return;
        }
        mainWindow.showMessage(Messages.getInstance().get(XorStringDecoder.decodeXor("")));
    }

    private static final int gapTall = 20;
    public EditEntryDialog(MainWindow mainWindow, Entry entry, TagModel entryView) {
        super(mainWindow.getOwnerFrame(), dialogTitle);
        this.mainWindow = mainWindow;
        this.entry = entry;
        this.entryView = entryView;
        nameField = new JTextField(entry.getName());
        checkbox = new JCheckBox(checkboxText);
        colorValue = entry.getColor();
        colorChooser = new ColorChooser(this, null) {
        
            private Integer savedColor;

            @Override
            public void onRevert() {
                if (colorValue != savedColor) {
                    colorValue = savedColor;
                }
            }

            @Override
            public void onOpen() {
                savedColor = colorValue;
                getChooser().reset();
                getChooser().setColors(entryView.getEntries().getColors());
                if (colorValue != null) {
                    getChooser().selectColor(new Color(colorValue.intValue()));
                } else {
                    getChooser().setSwatch(mainWindow.getImages().getImage(2), true);
                }
            }

            @Override
            public void onColorChanged(Color color) {
                if (color == null) {
                    if (colorValue != null) {
                        colorValue = null;
                    }
                } else if (colorValue == null) {
                    colorValue = new Integer(color.getRGB());
                } else if (!colorValue.equals(new Integer(color.getRGB()))) {
                    colorValue = new Integer(color.getRGB());
                }
            }

            @Override
            public void onColorSelected(Color color) {
                onColorChanged(color);
            }
        };
        okButton = new JButton(okText);
        cancelButton = new JButton(cancelText);
        addWindowListener(this);
        nameField.getDocument().addDocumentListener(this);
        nameField.addKeyListener(this);
        nameField.addActionListener(this);
        checkbox.setSelected(entry.isChecked());
        checkbox.addKeyListener(this);
        checkbox.addItemListener(this);
        okButton.addKeyListener(this);
        okButton.addActionListener(this);
        cancelButton.addKeyListener(this);
        cancelButton.addActionListener(this);
        Dimension preferredSize = nameField.getPreferredSize();
        if (preferredSize.width < minFieldWidth) {
            preferredSize.width = minFieldWidth;
        }
        nameField.setPreferredSize(preferredSize);
        nameField.setMinimumSize(preferredSize);
        nameField.setMaximumSize(preferredSize);
        Dimension preferredSize2 = colorChooser.getPreferredSize();
        Dimension preferredSize3 = okButton.getPreferredSize();
        Dimension preferredSize4 = cancelButton.getPreferredSize();
        Dimension preferredSize5 = preferredSize3;
        if (preferredSize4.width > preferredSize5.width) {
            preferredSize5 = preferredSize4;
        }
        if (preferredSize2.width < preferredSize5.width) {
            colorChooser.setPreferredSize(preferredSize5);
            colorChooser.setMinimumSize(preferredSize5);
            colorChooser.setMaximumSize(preferredSize5);
        }
        okButton.setPreferredSize(preferredSize5);
        okButton.setMinimumSize(preferredSize5);
        okButton.setMaximumSize(preferredSize5);
        cancelButton.setPreferredSize(preferredSize5);
        cancelButton.setMinimumSize(preferredSize5);
        cancelButton.setMaximumSize(preferredSize5);
        Dimension dimension = new Dimension(0, gapVertical);
        Dimension dimension2 = new Dimension(0, gapVertical);
        Dimension dimension3 = new Dimension(gapWide, 0);
        Dimension dimension4 = new Dimension(gapWide, 0);
        Dimension dimension5 = new Dimension(0, gapSmall);
        Dimension dimension6 = new Dimension(0, gapTall);
        Dimension dimension7 = new Dimension(smallGap, 0);
        JPanel jPanel = new JPanel();
        jPanel.setLayout(new BoxLayout(jPanel, BoxLayout.X_AXIS));
        jPanel.add(new JLabel(colorLabelText));
        jPanel.add(Box.createRigidArea(dimension7));
        JPanel jPanel2 = new JPanel();
        jPanel2.setLayout(new BorderLayout());
        jPanel2.add(jPanel, XorStringDecoder.decodeXor(""));
        jPanel2.add(nameField, XorStringDecoder.decodeXor(""));
        JPanel jPanel3 = new JPanel();
        jPanel3.setLayout(new BorderLayout());
        jPanel3.add(checkbox, XorStringDecoder.decodeXor(""));
        JPanel jPanel4 = new JPanel();
        jPanel4.setLayout(new BorderLayout());
        jPanel4.add(jPanel3, XorStringDecoder.decodeXor(""));
        jPanel4.add(colorChooser, XorStringDecoder.decodeXor(""));
        JPanel jPanel5 = new JPanel();
        jPanel5.setLayout(new BoxLayout(jPanel5, BoxLayout.X_AXIS));
        if (Environment.isMac()) {
            jPanel5.add(cancelButton);
            jPanel5.add(Box.createRigidArea(dimension7));
            jPanel5.add(okButton);
        } else {
            jPanel5.add(okButton);
            jPanel5.add(Box.createRigidArea(dimension7));
            jPanel5.add(cancelButton);
        }
        JPanel jPanel6 = new JPanel();
        jPanel6.setLayout(new BorderLayout());
        jPanel6.add(jPanel5, XorStringDecoder.decodeXor(""));
        JPanel jPanel7 = new JPanel();
        jPanel7.setLayout(new BoxLayout(jPanel7, BoxLayout.Y_AXIS));
        jPanel7.add(Box.createRigidArea(dimension));
        jPanel7.add(jPanel2);
        jPanel7.add(Box.createRigidArea(dimension5));
        jPanel7.add(jPanel4);
        jPanel7.add(Box.createRigidArea(dimension6));
        JPanel jPanel8 = new JPanel();
        jPanel8.setLayout(new BoxLayout(jPanel8, BoxLayout.Y_AXIS));
        jPanel8.add(jPanel6);
        jPanel8.add(Box.createRigidArea(dimension2));
        JPanel jPanel9 = new JPanel();
        jPanel9.setLayout(new BoxLayout(jPanel9, BoxLayout.X_AXIS));
        jPanel9.add(Box.createRigidArea(dimension4));
        jPanel9.add(jPanel7);
        jPanel9.add(Box.createRigidArea(dimension3));
        JPanel jPanel10 = new JPanel();
        jPanel10.setLayout(new BoxLayout(jPanel10, BoxLayout.X_AXIS));
        jPanel10.add(Box.createRigidArea(dimension4));
        jPanel10.add(jPanel8);
        jPanel10.add(Box.createRigidArea(dimension3));
        JPanel jPanel11 = new JPanel();
        jPanel11.setLayout(new BorderLayout());
        jPanel11.setOpaque(true);
        jPanel11.add(jPanel9, XorStringDecoder.decodeXor(""));
        jPanel11.add(jPanel10, XorStringDecoder.decodeXor(""));
        setContentPane(jPanel11);
        pack();
        setSize(getPreferredSize());
        setMinimumSize(getPreferredSize());
    }

    public Entry getEntry() {
        return entry;
    }

    public void insertUpdate(DocumentEvent documentEvent) {
    }

    public void itemStateChanged(ItemEvent itemEvent) {
    }

    public void keyPressed(KeyEvent keyEvent) {
        Object source = keyEvent.getSource();
        int keyCode = keyEvent.getKeyCode();
        if (keyCode == KeyEvent.VK_ENTER) {
            if (source instanceof JButton) {
                actionPerformed(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, ((JButton) source).getActionCommand()));
            } else if (source == nameField || source == checkbox) {
                actionPerformed(new ActionEvent(okButton, ActionEvent.ACTION_PERFORMED, okButton.getActionCommand()));
            }
        } else if (keyCode == KeyEvent.VK_ESCAPE) {
            actionPerformed(new ActionEvent(cancelButton, ActionEvent.ACTION_PERFORMED, cancelButton.getActionCommand()));
        }
    }

    public void keyReleased(KeyEvent keyEvent) {
    }

    public void keyTyped(KeyEvent keyEvent) {
    }

    public void removeUpdate(DocumentEvent documentEvent) {
    }

    public void windowClosing(WindowEvent windowEvent) {
        actionPerformed(new ActionEvent(cancelButton, ActionEvent.ACTION_PERFORMED, cancelButton.getActionCommand()));
    }

    public void windowDeactivated(WindowEvent windowEvent) {
    }

    public void windowDeiconified(WindowEvent windowEvent) {
    }

    private static final int gapRow = 15;
    public void windowIconified(WindowEvent windowEvent) {
    }

    public void windowOpened(WindowEvent windowEvent) {
    }

    private static final int gapVertical = 15;
    private static final int gapMedium = 20;
   
}
