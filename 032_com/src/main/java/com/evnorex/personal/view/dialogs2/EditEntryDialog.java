/*
 * A non-modal dialog that edits one Entry's name, colour and checkbox flag, then writes the result
 * back through the window's DataManager. The constructor copies the entry's current values into
 * the field, the checkbox and colorValue. It builds an anonymous ColorChooser whose callbacks keep
 * colorValue up to date, registers this object as listener on the field, checkbox, buttons and
 * window, and lays out the panels. showCentered registers the dialog with the MainWindow and
 * places it, or shows only a message when the window is restricted and Environment.isMac() is
 * true. actionPerformed handles OK, Cancel, Enter, Escape and window closing, and ends with
 * mainWindow.removeDialog unless the new name is already taken.
 */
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
    /**
     * Working colour as packed RGB, where null means no colour. The chooser callbacks change it,
     * and OK passes it to DataManager.update.
     */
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
    /**
     * Static initialisers run in textual order, so this field is set before the static block below
     * reads its captions through it.
     */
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

    /**
     * OK with a name that differs from the entry's current name, ignoring case, and that the
     * collection reports as taken, shows an error and returns with the dialog still open. Renaming
     * "Work" to "work" skips that check. Any other source, Cancel included, only removes the
     * dialog.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        if (actionEvent.getSource() == okButton) {
            EntryCollection collection = entryView.getEntries();
            // The name is trimmed before the check and the save, so "  Home " is stored as "Home".
            String name = nameField.getText().trim();
            if (!name.equalsIgnoreCase(entry.getName()) && collection.isNameTaken(name)) {
                AppContext.showMessage(resources.format(duplicateNameMessage, XorStringDecoder.decodeXor(""), name), AppContext.getWindow(), JOptionPane.ERROR_MESSAGE);
                return;
            }
            // The id and checkbox state are boxed into Integer and Boolean. colorValue may be null
            // when the entry has no colour.
            DataManager.forWindow(mainWindow).update(new Integer(entry.getId()), name, colorValue, new Boolean(checkbox.isSelected()));
            entryView.collection.refresh();
        }
        // The dialog closes through MainWindow.removeDialog, which pairs with the addDialog call
        // in showCentered.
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

    /**
     * The dialog opens unless mainWindow.restricted is set and Environment.isMac() is true. In
     * that case only a message is shown.
     */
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
            // Right and bottom overflow are pulled back first, then left and top. On a 1920x1080
            // screen a 300-wide dialog at x 1800 moves to 1620. A dialog wider than the screen
            // ends with its left edge at the screen's left edge.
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
            // Returning here keeps the restricted-mode message from appearing when the dialog
            // opens.
            return;
        }
        mainWindow.showMessage(Messages.getInstance().get(XorStringDecoder.decodeXor("")));
    }

    private static final int gapTall = 20;
    /**
     * Owned by the main window's owner frame. entry supplies the starting name, colour and checked
     * state, and entryView supplies the colour set and the bounds used for placement.
     */
    public EditEntryDialog(MainWindow mainWindow, Entry entry, TagModel entryView) {
        super(mainWindow.getOwnerFrame(), dialogTitle);
        this.mainWindow = mainWindow;
        this.entry = entry;
        this.entryView = entryView;
        nameField = new JTextField(entry.getName());
        checkbox = new JCheckBox(checkboxText);
        colorValue = entry.getColor();
        colorChooser = new ColorChooser(this, null) {
        
            // Holds colorValue as it was when the chooser opened, so onRevert can restore it.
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
                // Selecting a colour is stored the same way as changing one.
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
        Dimension fieldSize = nameField.getPreferredSize();
        // The field width is raised to at least minFieldWidth, and the maximum is also set so the
        // layout cannot stretch the field.
        if (fieldSize.width < minFieldWidth) {
            fieldSize.width = minFieldWidth;
        }
        nameField.setPreferredSize(fieldSize);
        nameField.setMinimumSize(fieldSize);
        nameField.setMaximumSize(fieldSize);
        Dimension chooserSize = colorChooser.getPreferredSize();
        Dimension okSize = okButton.getPreferredSize();
        Dimension cancelSize = cancelButton.getPreferredSize();
        Dimension buttonSize = okSize;
        if (cancelSize.width > buttonSize.width) {
            buttonSize = cancelSize;
        }
        // Only a chooser narrower than the buttons is changed; it then takes the full button size,
        // height included. A wider chooser keeps its own size.
        if (chooserSize.width < buttonSize.width) {
            colorChooser.setPreferredSize(buttonSize);
            colorChooser.setMinimumSize(buttonSize);
            colorChooser.setMaximumSize(buttonSize);
        }
        okButton.setPreferredSize(buttonSize);
        okButton.setMinimumSize(buttonSize);
        okButton.setMaximumSize(buttonSize);
        cancelButton.setPreferredSize(buttonSize);
        cancelButton.setMinimumSize(buttonSize);
        cancelButton.setMaximumSize(buttonSize);
        Dimension topGap = new Dimension(0, gapVertical);
        Dimension bottomGap = new Dimension(0, gapVertical);
        Dimension rightMargin = new Dimension(gapWide, 0);
        Dimension leftMargin = new Dimension(gapWide, 0);
        Dimension rowGap = new Dimension(0, gapSmall);
        Dimension fieldGap = new Dimension(0, gapTall);
        Dimension narrowGap = new Dimension(smallGap, 0);
        JPanel labelPanel = new JPanel();
        labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.X_AXIS));
        labelPanel.add(new JLabel(colorLabelText));
        labelPanel.add(Box.createRigidArea(narrowGap));
        JPanel nameRow = new JPanel();
        nameRow.setLayout(new BorderLayout());
        nameRow.add(labelPanel, XorStringDecoder.decodeXor(""));
        nameRow.add(nameField, XorStringDecoder.decodeXor(""));
        JPanel checkboxPanel = new JPanel();
        checkboxPanel.setLayout(new BorderLayout());
        checkboxPanel.add(checkbox, XorStringDecoder.decodeXor(""));
        JPanel colorRow = new JPanel();
        colorRow.setLayout(new BorderLayout());
        colorRow.add(checkboxPanel, XorStringDecoder.decodeXor(""));
        colorRow.add(colorChooser, XorStringDecoder.decodeXor(""));
        JPanel buttonRow = new JPanel();
        buttonRow.setLayout(new BoxLayout(buttonRow, BoxLayout.X_AXIS));
        // Same button order rule as in AddEntriesDialog: Cancel first when Environment.isMac() is
        // true.
        if (Environment.isMac()) {
            buttonRow.add(cancelButton);
            buttonRow.add(Box.createRigidArea(narrowGap));
            buttonRow.add(okButton);
        } else {
            buttonRow.add(okButton);
            buttonRow.add(Box.createRigidArea(narrowGap));
            buttonRow.add(cancelButton);
        }
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BorderLayout());
        buttonPanel.add(buttonRow, XorStringDecoder.decodeXor(""));
        JPanel fieldColumn = new JPanel();
        fieldColumn.setLayout(new BoxLayout(fieldColumn, BoxLayout.Y_AXIS));
        fieldColumn.add(Box.createRigidArea(topGap));
        fieldColumn.add(nameRow);
        fieldColumn.add(Box.createRigidArea(rowGap));
        fieldColumn.add(colorRow);
        fieldColumn.add(Box.createRigidArea(fieldGap));
        JPanel buttonColumn = new JPanel();
        buttonColumn.setLayout(new BoxLayout(buttonColumn, BoxLayout.Y_AXIS));
        buttonColumn.add(buttonPanel);
        buttonColumn.add(Box.createRigidArea(bottomGap));
        JPanel fieldRow = new JPanel();
        fieldRow.setLayout(new BoxLayout(fieldRow, BoxLayout.X_AXIS));
        fieldRow.add(Box.createRigidArea(leftMargin));
        fieldRow.add(fieldColumn);
        fieldRow.add(Box.createRigidArea(rightMargin));
        JPanel buttonBar = new JPanel();
        buttonBar.setLayout(new BoxLayout(buttonBar, BoxLayout.X_AXIS));
        buttonBar.add(Box.createRigidArea(leftMargin));
        buttonBar.add(buttonColumn);
        buttonBar.add(Box.createRigidArea(rightMargin));
        JPanel contentPanel = new JPanel();
        contentPanel.setLayout(new BorderLayout());
        contentPanel.setOpaque(true);
        contentPanel.add(fieldRow, XorStringDecoder.decodeXor(""));
        contentPanel.add(buttonBar, XorStringDecoder.decodeXor(""));
        setContentPane(contentPanel);
        // The packed preferred size becomes both the size and the minimum size.
        pack();
        setSize(getPreferredSize());
        setMinimumSize(getPreferredSize());
    }

    /**
     * Returns the entry given at construction, not the edited values, which reach the data only
     * through update on OK.
     */
    public Entry getEntry() {
        return entry;
    }

    /**
     * The name is read only when OK is pressed, so text edits need no handling and OK stays
     * enabled even for a blank name.
     */
    public void insertUpdate(DocumentEvent documentEvent) {
    }

    /**
     * actionPerformed reads the checkbox state directly, so changes to it need no handling here.
     */
    public void itemStateChanged(ItemEvent itemEvent) {
    }

    /**
     * Enter on a button triggers that button, and Enter in the field or on the checkbox acts as
     * OK. Consuming the event keeps the field's own Enter action, also wired to actionPerformed,
     * from running a second time. Escape acts as Cancel.
     */
    public void keyPressed(KeyEvent keyEvent) {
        Object source = keyEvent.getSource();
        int keyCode = keyEvent.getKeyCode();
        if (keyCode == KeyEvent.VK_ENTER) {
            if (source instanceof JButton) {
                actionPerformed(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, ((JButton) source).getActionCommand()));
            } else if (source == nameField || source == checkbox) {
                actionPerformed(new ActionEvent(okButton, ActionEvent.ACTION_PERFORMED, okButton.getActionCommand()));
            }
            keyEvent.consume();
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

    /**
     * Closing from the title bar is routed as Cancel, so the dialog is removed without saving.
     */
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

    /**
     * Used for both the top and the bottom vertical gap in the constructor's layout.
     */
    private static final int gapVertical = 15;
    private static final int gapMedium = 20;
   
}
