package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.platform.Environment;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.actions.ActionLauncher;
import com.evnorex.personal.view.Messages;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.Border;

/**
 * A modal dialog that offers a choice among several actions, shown as radio buttons.
 */
public final class ChoiceDialog extends BaseDialog implements ActionListener, KeyListener {

    /**
     * The title of the border around the options.
     */
    public static String borderTitle;

    /**
     * The text on the window's title bar
     */
    public static String windowTitle = Messages.getInstance().getString(unnamed.XorStringDecoder.decodeXor(""));

    static {
        borderTitle = Messages.getInstance().getString(unnamed.XorStringDecoder.decodeXor(""));
    }

    private Vector options = new Vector();

    private MainWindow controller;

    private int selectedIndex = 0;

    /** Handles up and down arrow keys to select items and enter key to click the button. */
    @Override
    public void keyPressed(final KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.VK_UP) {

            // Decrement the selected index cyclically
            selectedIndex--;
            if (selectedIndex < 0) {
                selectedIndex = options.size() - 1;
            }

            // Focus the selected button
            JRadioButton currentItem = (JRadioButton) options.get(selectedIndex);
            currentItem.requestFocusInWindow();

        } else if (keyEvent.getKeyCode() == KeyEvent.VK_DOWN) {

            // Increment the selected index
            selectedIndex++;
            if (selectedIndex >= options.size()) {
                selectedIndex = 0;
            }

            // Focus the selected button
            JRadioButton currentItem = (JRadioButton) options.get(selectedIndex);
            currentItem.requestFocusInWindow();

        } else if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {

            JRadioButton currentItem = (JRadioButton) options.get(selectedIndex);
            currentItem.setSelected(true); // check and change model state
            currentItem.getAction().actionPerformed(null); // perform the action assigned to it
            actionPerformed(null); // notify the controller
        }
    }

    /**
     * Shows the dialog, unless the main window is restricted in a limited environment,
     * in which case a message is shown instead.
     *
     * @param parentFrame
     * @param items         A Vector of ActionLauncher
     * @param mainFrame
     */
    public static void show(final Frame parentFrame, final Vector items, final MainWindow mainFrame) {
        if (mainFrame.restricted && Environment.isLimited()) {
            mainFrame.showMessage(Messages.getInstance().getString(unnamed.XorStringDecoder.decodeXor("")));
        } else {
            new ChoiceDialog(parentFrame, items, mainFrame);
        }
    }

    /**
     * Invoked when the OK button or an option is activated.
     *
     * @param e The event
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        // Delegate event handling to the controller
        controller.closeDialog(this);
    }

    // These methods are implemented to fulfill the interface's contract
    @Override
    public void keyTyped(final KeyEvent keyEvent) {}

    @Override
    public void keyReleased(final KeyEvent e) {}

    /** Creates and shows the choice dialog. */
    public ChoiceDialog(final Frame frame, final Vector items, final MainWindow mainWindow) {
        super(frame, true);

        // Store the controller
        this.controller = mainWindow;

        // Set the window title
        setTitle(windowTitle);

        // Set the dialog layout manager
        Container container = getContentPane();
        container.setLayout(new BorderLayout());

        // Create components
        JPanel methodChoicePanel = new JPanel();
        methodChoicePanel.setLayout(new BoxLayout(methodChoicePanel, BoxLayout.Y_AXIS));

        // Create the border
        Border border = BorderFactory.createTitledBorder(borderTitle);
        methodChoicePanel.setBorder(border);

        // Create a button group
        ButtonGroup group = new ButtonGroup();
        for (int i = 0; i < items.size(); i++) {
            ActionLauncher action = (ActionLauncher) items.get(i);

            // Create a new radio button
            JRadioButton button = new JRadioButton(action);

            // Clicking or typing on an option notifies this dialog
            button.addActionListener(this);
            button.addKeyListener(this);
            group.add(button);

            // Add the button to the method choice panel
            methodChoicePanel.add(button);

            //Add the button to the vector of options
            options.add(button);
        }

        container.add(methodChoicePanel, unnamed.XorStringDecoder.decodeXor(""));

        // Create OK panel
        JPanel okPanel = new JPanel();
        okPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

        JButton okButton = new JButton(unnamed.XorStringDecoder.decodeXor(""));
        okButton.addActionListener(this);
        okPanel.add(okButton);

        container.add(okPanel, unnamed.XorStringDecoder.decodeXor(""));

        // Set focus on first option
        ((JRadioButton) options.get(selectedIndex)).requestFocus();

        pack();

        // Center the dialog on the parent component
        setLocationRelativeTo(frame);

        // Attach it to the main window
        this.controller.openDialog(this);

        // Show the dialog
        setVisible(true);
    }

    /** This is a test method
     * @param args the command line arguments
     * @throws java.lang.InstantiationException
     * @throws java.lang.IllegalAccessException
     * @throws java.lang.ClassNotFoundException
     * @throws javax.swing.UnsupportedLookAndFeelException
     */
    public static void main(final String args[]) throws ClassNotFoundException, InstantiationException, IllegalAccessException, UnsupportedLookAndFeelException {
        show(null, new Vector(), null);
    }
}
