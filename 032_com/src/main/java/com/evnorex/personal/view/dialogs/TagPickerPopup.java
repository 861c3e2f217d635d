package com.evnorex.personal.view.dialogs;

import com.evnorex.common.ui.WindowUtils;
import com.evnorex.personal.core.AppContext;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.model.Entry;
import com.evnorex.personal.view.model.tags.TagModel;
import unnamed.XorStringDecoder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Undecorated popup that lists all tags as check boxes laid out in columns
 */
public class TagPickerPopup extends BaseDialog implements WindowFocusListener {

    static final Logger LOG = LoggerFactory.getLogger(TagPickerPopup.class);
    private ArrayList<TagElement> tagElements;
    private TagModel tagSource;
    private MainWindow parent;
    private Dialog owner;
    private int selectedIndex;
    private int columnCount;
    private int rowCount;
    private int tagCount;
    private int previousIndex;

    /**
     * Allows us to use keys to select from the list
     */

    private void registerKeyBindings() {
        AbstractAction a = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                previousIndex = selectedIndex;
                if (selectedIndex == -1) {
                    selectedIndex = 0;
                } else {
                    // move to the left by one column
                    selectedIndex -= rowCount;
                    // if there is nothing there, restore to previous
                    if (selectedIndex < 0) {
                        selectedIndex = previousIndex;
                    }
                }
                if (selectedIndex != previousIndex) {
                    updateFocus();

                }
            }
        };

        getRootPane().registerKeyboardAction(a,
                KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        a = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                previousIndex = selectedIndex;
                // move the selector up by one from the current position
                if (selectedIndex == -1) {
                    selectedIndex = 0;
                } else {
                    // move it up one
                    selectedIndex -= 1;
                    // check to see if we are moved to the next column
                    // - which we cant do
                    if (selectedIndex < ((previousIndex / rowCount) * rowCount)) {
                        selectedIndex = previousIndex;
                    }
                }
                if (selectedIndex != previousIndex) {
                    updateFocus();
                }
            }
        };

        getRootPane().registerKeyboardAction(a,
                KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

        a = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                previousIndex = selectedIndex;
                // move the selector down one if possible
                if (selectedIndex == -1) {
                    selectedIndex = 0;
                } else {
                    selectedIndex += 1;
                    // check to see if we are moved to the next column or past the last tag
                    if (selectedIndex > (((previousIndex / rowCount) * rowCount) + rowCount - 1)
                            || selectedIndex >= tagCount) {
                        selectedIndex = previousIndex;
                    }
                }
                if (selectedIndex != previousIndex) {
                    updateFocus();
                }
            }
        };
        getRootPane().registerKeyboardAction(a,
                KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

        a = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                previousIndex = selectedIndex;
                // move the selector right by one column if possible
                if (selectedIndex == -1) {
                    selectedIndex = 0;
                } else {
                    selectedIndex += rowCount;
                    if (selectedIndex >= tagCount) {
                        selectedIndex = previousIndex;
                    }
                }
                if (selectedIndex != previousIndex) {
                    updateFocus();
                }
            }
        };
        getRootPane().registerKeyboardAction(a,
                KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

        a = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        };
        getRootPane().registerKeyboardAction(a,
                KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

    }

    /**
     * Builds the outer containing panel
     */

    private JPanel buildTagPanel(Vector tags) {
        JPanel panel = new JPanel();
        // Check to see if the box layout will work or if we have to do the JScrollPane
        boolean useScrollPane = false;

        // Background color for the panel and the check boxes
        Color background = AppContext.getInstance().getTheme().getColor(0);
        panel.setBackground(background);

        tagCount = tagSource.getEntryCount();
        if (tagCount <= 0) {
            throw new RuntimeException(XorStringDecoder.decodeXor(""));
        }

        // Used to track the size of the element
        int maxWidth = 0;
        int neededHeight = 0;
        int neededWidth = 0;
        int h = 0;

        // build each tag element and keep track of what the widest component is
        tagElements = new ArrayList<TagElement>();
        for (int i = 0; i < tagCount; i++) {
            Entry entry = tagSource.getEntry(i);
            Color color = null;
            if (entry.getColor() != null) {
                color = new Color(entry.getColor().intValue());
            } else {
                color = AppContext.getInstance().getTheme().getColor(2);
            }
            TagElement te = new TagElement(this, entry, tags.contains(entry), color, background);
            tagElements.add(te);
            maxWidth = Math.max(maxWidth, te.getLabelWidth());
            if (h == 0) {
                h = te.getPreferredSize().height;
            }

        }
        // Now set each individual element to be as wide as the max width
        for (Iterator elements = tagElements.iterator(); elements.hasNext();) {
            TagElement e = (TagElement) elements.next();
            e.setColumnWidth(maxWidth);
        }

        // Num columns
        columnCount = (int) Math.sqrt(tagCount);
        if (columnCount > 6) {
            columnCount = 6;
        }
        // Each panel needs how many rows - if there are excess spaces at the end, well....
        rowCount = ((tagCount + columnCount - 1) / columnCount);
        neededHeight = (rowCount * h);
        neededWidth = columnCount * maxWidth;
        // Compare the needed height with the screen the owner dialog is on
        Rectangle r = WindowUtils.getScreenBounds(owner.getLocation());
        if (r.getHeight() < neededHeight) {
            // Too tall for the screen: widen by one row height and scroll
            neededWidth += h;
            useScrollPane = true;
        }
        Dimension used = new Dimension(neededWidth, neededHeight);
        LOG.info(new StringBuilder(XorStringDecoder.decodeXor("")).append(used).append(XorStringDecoder.decodeXor("")).append(neededHeight).append(XorStringDecoder.decodeXor("")).append(columnCount).toString());

        JPanel c;
        // Now I need to scroll pane if the total height (not partial element height) of the elements
        // exceeds that of the available height
        if (useScrollPane) {
            JPanel pane = new JPanel();
            // Create a scroll pane to use and add the pane into it
            JScrollPane spane = new JScrollPane(pane);
            // Set my panels layout
            panel.setLayout(new BorderLayout());
            // Throw the scroll pane in there
            panel.add(spane);
            // Reset the panel size to the max used
            panel.setPreferredSize(used);
            // The inner panel is what we want to drop the tags into
            c = pane;
        } else {
            c = panel;
        }

        // Lay the columns out horizontally
        BoxLayout boxlayout = new BoxLayout(c, BoxLayout.X_AXIS);
        c.setLayout(boxlayout);
        c.setBackground(background);
        for (int col = 0, t = 0; col < columnCount; col++) {

            Box colBox = Box.createVerticalBox();
            int r2 = 0;
            for (; r2 < rowCount && t < tagCount; t++, r2++) {
                colBox.add(tagElements.get(t));
            }
            // If this is a partial row, make sure that the boxed elements don't spread by adding a spacer
            if (t % rowCount != 0) {
                colBox.add(Box.createVerticalGlue());
            }
            c.add(colBox);


        }
        panel.setPreferredSize(used);
        return panel;

    }

    public void onTagToggled(Entry t, boolean theyAreSelectingIt) {
    }

    /**
     * Draws the focus on the given element
     */
    private void updateFocus() {
        // Turn off the border on the previous guy
        if (previousIndex != -1) {
            tagElements.get(previousIndex).setPlainBorder();
        }
        // and put it on the current guy
        tagElements.get(selectedIndex).setFocusBorder();
        // Set the focus to this guy too
        tagElements.get(selectedIndex).checkBox.requestFocusInWindow();
    }

    /**
     * Places itself at the given offset from the owner dialog
     */
    public TagPickerPopup(MainWindow tagSourceTemp, Dialog owner, Vector tags, int widthOffset, int heightOffset) {
        // The second parameter indicates that this dialog is non modal, so we can continue to do events

        super(owner, false);
        this.parent = tagSourceTemp;
        this.owner = owner;
        selectedIndex = -1;
        setLayout(new BorderLayout());
        tagSource = parent.getTagModel();
        add(buildTagPanel(tags), XorStringDecoder.decodeXor(""));
        addWindowFocusListener(this);
        registerKeyBindings();
        setUndecorated(true);
        // Now set my location of the popup relative to the owner dialog
        setLocation(owner.getX() + widthOffset, owner.getY() + heightOffset);
        Color borderColor = AppContext.getInstance().getTheme().getColor(2);
        ((JPanel) this.getContentPane()).setBorder(BorderFactory.createLineBorder(borderColor, 1));
        pack();
        WindowUtils.ensureOnScreen(this);
        setVisible(true);
    }

    public void windowLostFocus(WindowEvent we) {
        // Disappear
        dispose();
    }

    public void windowGainedFocus(WindowEvent we) {
    }

    /**
     * TagElement a single tag element with a check box in front of it
     */
    private final class TagElement extends JPanel {

        JCheckBox checkBox;
        JLabel label;
        static final int WIDTH = 100;
        static final int GAP = 5;
        private final Border plainBorder = new EmptyBorder(1, 1, 1, 1);

        public int getLabelWidth() {
            int base = 60;
            Dimension d = label.getMinimumSize();
            return (d.width + base);
        }

        public void setColumnWidth(int maxCol) {

            Dimension panelSize = getPreferredSize();
            panelSize.width = maxCol;
            setPreferredSize(panelSize);
        }

        TagElement(final TagPickerPopup tagPop, final Entry entry, boolean checked,
                Color foreground, Color background) {
            checkBox = new JCheckBox();
            label = new JLabel();

            // Start with the settings that we got
            checkBox.setSelected(checked);
            // Start out with some text
            label.setText(entry.getName());
            checkBox.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    tagPop.onTagToggled(entry, checkBox.isSelected());
                }
            });
            // Clicking the label toggles the check box as well
            label.addMouseListener(new MouseAdapter() {

                @Override
                public void mouseClicked(MouseEvent e) {
                    LOG.debug(new StringBuilder(XorStringDecoder.decodeXor("")).append(e).toString());
                    // At this point we are pretending that something with the check box was made
                    // checked and we are checking it in this case or forward on the current state
                    // if the checkbox changed due to clicking on it
                    boolean checked = !checkBox.isSelected();
                    checkBox.setSelected(checked);
                    tagPop.onTagToggled(entry, checked);
                }
            });

            checkBox.setForeground(foreground);
            checkBox.setBackground(background);
            label.setForeground(foreground);
            label.setBackground(background);

            // Set the colors of this element or it wont plaster over the existing background
            this.setForeground(foreground);
            this.setBackground(background);
            // Build me a new horizontal box layout, so I can have a gap between the check box and its text
            BoxLayout bxlout = new BoxLayout(this, BoxLayout.X_AXIS);
            this.setLayout(bxlout);
            // Add a gap between the check box and the next guy - duh
            add(Box.createRigidArea(new Dimension(GAP, GAP)));
            // Then the checkbox
            add(checkBox);
            // and another gap from the text of the label
            add(Box.createRigidArea(new Dimension(GAP, GAP)));
            // Then its label
            add(label);
            // and finally all the extra gunk
            add(Box.createHorizontalGlue());
        }

        public void setFocusBorder() {
            Border getUIBorder = UIManager.getBorder(XorStringDecoder.decodeXor(""));
            this.setBorder(getUIBorder);
        }

        public void setPlainBorder() {
            this.setBorder(plainBorder);
        }
    }
}
