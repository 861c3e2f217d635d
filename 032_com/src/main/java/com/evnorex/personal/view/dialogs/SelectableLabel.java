package com.evnorex.personal.view.dialogs;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

final class SelectableLabel extends JLabel 
{
    static final Logger log = LoggerFactory.getLogger(SelectableLabel.class);
    
    private Icon icon;
    private String label;
    private SelectionGroup group;
    private final Color hoverBackground;
    private static final Dimension tileSize = new Dimension(64, 64);
    
    private final Color normalBackground = Color.WHITE;
    private final Color selectedBackground;
    
    private boolean selected;
    
    /**
     * Highlight the background of a label. This is called when the mouse hovers
     * over the label.
     */
    public void highlight() {
        setSelected(false);
        setBackground(hoverBackground);
        repaint();
    }
    
    /**
     * Testing the label
     * @param args command line arguments
     */
    public static void main(String args[]) {
    	final JFrame frame = new JFrame();
    	SelectableLabel sample = new SelectableLabel(
    			XorStringDecoder.decodeXorWithCallerKey(""), 
    			new ImageIcon(XorStringDecoder.decodeXorWithCallerKey("")),
    			null);
        frame.getContentPane().setLayout(new FlowLayout());
        frame.getContentPane().add(sample);
        frame.getContentPane().add(new SelectableLabel(
        		XorStringDecoder.decodeXorWithCallerKey(""),
        		new ImageIcon(XorStringDecoder.decodeXorWithCallerKey("")),
        		null));
        frame.pack();
        frame.setVisible(true);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }
    
    /**
     * Get the label.
     * @return label value
     */
    public String getLabel() {
        return label;
    }
    
    
    /**
     * Create a selectable label with the label and the icon passed
     * in.
     * 
     * @param labelText text shown below the icon
     * @param image icon of the label
     * @param group selection group to join, or null
     */
    public SelectableLabel(String labelText, Icon image, SelectionGroup group) {
    	
        hoverBackground = new Color(220, 240, 250);
        selectedBackground = new Color(200, 200, 250);
        
        selected = false;
        this.group = null;
        if (group != null) 
            setGroup(group);
        setBackground(Color.WHITE);
        setOpaque(true);
        setVerticalAlignment(JLabel.CENTER);
        setHorizontalAlignment(JLabel.CENTER);
        setVerticalTextPosition(JLabel.BOTTOM);
        setHorizontalTextPosition(JLabel.CENTER);
        icon = image;
        setIcon(icon);
        label = labelText;
        setText(label);
        
        setFont( new Font(XorStringDecoder.decodeXorWithCallerKey(""), Font.PLAIN, 10) );
        setPreferredSize(tileSize);
        
        addMouseListener(new MouseListener() {
            public void mouseClicked(MouseEvent e) { }
            public void mouseReleased(MouseEvent e) { }
            public void mouseEntered(MouseEvent e) {
                if (!isSelected()) 
                    SelectableLabel.this.highlight();
            }
            public void mousePressed(MouseEvent e) {
                if (!isSelected()) {
                    SelectableLabel.this.select();
                    if (SelectableLabel.this.group != null)
                        SelectableLabel.this.group.select(SelectableLabel.this);
                }
            }
            public void mouseExited(MouseEvent e) {
                if (! isSelected())
                    SelectableLabel.this.unhighlight();
            }
        });
    }
    
    
    /**
     * Select this label and mark it.
     */
    public void select() {
        setSelected(true);
        setBackground(selectedBackground);
    }
    
    /**
     * Get the current selection group.
     * @return the currently active <code>SelectionGroup</code>.
     */
    public SelectionGroup getGroup() {
        return group;
    }
    
    /**
     * Set the current selection group to the target group 
     * passed in and adds itself to this group.
     * @param group each label is associated with a specific 
     * <code>SelectionGroup</code>.
     */
    public void setGroup(SelectionGroup group) {
        this.group = group;
        group.add(this);
    }

    
    /** Joins the group of labels of which one at a time is selected. */
    public void attachTo(SelectionGroup group) {
        setGroup(group);
    }

    /**
     * Sets that this label is currently selected.
     * @param selected is this label selected?
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    
    
    /**
     * Create and return a new, ungrouped SelectableLabel.
     * 
     * @param labelText text shown below the icon
     * @param image icon of the label
     */
    public SelectableLabel(String labelText, Icon image) {
        this(labelText, image, null);
    }
    
   /**
    * Check whether this label is currently selected.
    * @return boolean status of label
    */
    public boolean isSelected() {
        return selected;
    }

    
    /**
     * Change the background back to the non-focused color.
     */
    public void unhighlight () {
        setSelected(false);
        setBackground(normalBackground);
        repaint();
    }
}
