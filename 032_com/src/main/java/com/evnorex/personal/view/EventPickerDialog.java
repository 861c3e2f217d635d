package com.evnorex.personal.view;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import com.evnorex.personal.core.AppContext;

import unnamed.XorStringDecoder;

public final class EventPickerDialog 
	implements 
		ListCellRenderer, 
		ListSelectionListener, 
		KeyListener, 
		MouseListener, 
		ActionListener 
{	
    
    private static final Messages bundle = Messages.getInstance();
    
    private static final String titleText; 
    static
    {
        titleText = bundle.getString(XorStringDecoder.decodeXor(""));
    }
    
    private static final String selectLabel; 
    static
    {
        selectLabel = bundle.getString(XorStringDecoder.decodeXor(""));
    }
    private static final String removeLabel; 
    static
    {
        removeLabel = bundle.getString(XorStringDecoder.decodeXor(""));
    }
    private static final String closeLabel; 
    static
    {
        closeLabel = bundle.getString(XorStringDecoder.decodeXor(""));
    }
    
    private static final int visibleRows;
    
    static
    {
        visibleRows = 10;
    }
    
    private static final int spacerOne  = 15;
    private static final int spacerTwo  = 15;
    private static final int spacerThree   = 15;
    
    private static final int gapSmall    = 15;
    private static final int gapLarge      = 15;
    
    private static final int rowGap       = 10;
    
    private EventListModel      listModel;
    
    private JList               eventList;
    private JButton             selectButton;
    private JButton             removeButton;
    private JButton             closeButton;
    
    private JDialog             dialog;
    
    private Frame               owner;

    public EventPickerDialog(Frame owner) {
        super();
        
        this.owner  = owner;

        dialog = new JDialog(this.owner,titleText,true);
        
        // Create the list
        eventList   = new JList();

        // The list model inserts stuff into the list
        listModel = new EventListModel(eventList);
        
        // Create the select button
        selectButton   = new JButton(selectLabel);

        // Create the remove button
        removeButton   = new JButton(removeLabel);

        closeButton    = new JButton(closeLabel);
        
        // Associate the list with the model
        eventList.setModel(listModel);
        
        // Initialize the list
        eventList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        eventList.setLayoutOrientation(JList.VERTICAL);
        eventList.setVisibleRowCount(visibleRows);
        eventList.setCellRenderer(this);
        eventList.addListSelectionListener(this);
        eventList.addKeyListener(this);
        eventList.addMouseListener(this);
        
        // Arrange for the list to scroll
        JScrollPane listScroller = new JScrollPane(eventList);
        
        // Initialize the select button
        selectButton.setEnabled(false);
        selectButton.addKeyListener(this);
        selectButton.addActionListener(this);
        
        // Initialize the remove button
        removeButton.setEnabled(false);
        removeButton.addKeyListener(this);
        removeButton.addActionListener(this);
        
        // Initialize the close button
        closeButton.setEnabled(true);
        closeButton.addKeyListener(this);
        closeButton.addActionListener(this);

        // Create the layout
        Dimension       spacerOneLayout   = new Dimension(0,spacerOne);
        Dimension       spacerTwoLayout   = new Dimension(0,spacerTwo);
        Dimension       spacerThreeLayout    = new Dimension(spacerThree,0);
        Dimension       spacerFourLayout  = new Dimension(spacerThree,0);
        Dimension       spacerSixLayout      = new Dimension(0,rowGap);
        Dimension       spacerSevenLayout     = new Dimension(0,gapLarge);
        Dimension       spacerEightLayout    = new Dimension(rowGap,0);
        Dimension       selectSize     = selectButton.getPreferredSize();
        Dimension       removeSize     = removeButton.getPreferredSize();
        Dimension       dlgSize        = null;
        Dimension       listSize       = null;
                                               
        // Use the larger of the select and remove button sizes
        dlgSize = selectSize;
        if (removeSize.width > dlgSize.width) {
            dlgSize = removeSize;
        }

        // Make the list three button widths (plus gaps) wide
        // and set the preferred size of the list
        listSize = new Dimension(listScroller.getPreferredSize());
        listSize.width = (dlgSize.width+spacerEightLayout.width)*3;
        listScroller.setPreferredSize(listSize);

        // Fix the size of the select button
        selectButton.setPreferredSize(dlgSize);
        selectButton.setMinimumSize(dlgSize);
        selectButton.setMaximumSize(dlgSize);

        // Fix the size of the remove button
        removeButton.setPreferredSize(dlgSize);
        removeButton.setMinimumSize(dlgSize);
        removeButton.setMaximumSize(dlgSize);
        
        // Add it to a panel
        JPanel listPanel = new JPanel();
        
        listPanel.setLayout(new BorderLayout());
        listPanel.add(Box.createRigidArea(spacerOneLayout),XorStringDecoder.decodeXor(""));
        listPanel.add(Box.createRigidArea(spacerThreeLayout),XorStringDecoder.decodeXor(""));
        listPanel.add(Box.createRigidArea(spacerFourLayout),XorStringDecoder.decodeXor(""));
        listPanel.add(listScroller,XorStringDecoder.decodeXor(""));
        
        // Build a panel of horizontally oriented buttons
        JPanel buttonPanel = new JPanel();

        buttonPanel.setLayout(new BoxLayout(buttonPanel,BoxLayout.X_AXIS));
        buttonPanel.add(selectButton);
        buttonPanel.add(Box.createRigidArea(spacerEightLayout));
        buttonPanel.add(removeButton);
        
        // A panel to hold the buttons
        JPanel buttonHolderPanel = new JPanel();
        
        buttonHolderPanel.setLayout(new BorderLayout());
        buttonHolderPanel.add(Box.createRigidArea(spacerSixLayout),XorStringDecoder.decodeXor(""));
        buttonHolderPanel.add(buttonPanel,XorStringDecoder.decodeXor(""));

        JPanel buttonHolderPanelTwo = new JPanel();
        
        buttonHolderPanelTwo.setLayout(new BorderLayout());
        buttonHolderPanelTwo.add(Box.createRigidArea(spacerSevenLayout),XorStringDecoder.decodeXor(""));
        buttonHolderPanelTwo.add(closeButton,XorStringDecoder.decodeXor(""));
        
        // Stack the button panels vertically
        JPanel buttonsPanel = new JPanel();

        buttonsPanel.setLayout(new BoxLayout(buttonsPanel,BoxLayout.Y_AXIS));
        buttonsPanel.add(buttonHolderPanel);
        buttonsPanel.add(buttonHolderPanelTwo);
        
        // A panel to hold the buttons
        JPanel buttonPanelHolder = new JPanel();
        
        buttonPanelHolder.setLayout(new BorderLayout());
        buttonPanelHolder.add(Box.createRigidArea(spacerTwoLayout),XorStringDecoder.decodeXor(""));
        buttonPanelHolder.add(Box.createRigidArea(spacerThreeLayout),XorStringDecoder.decodeXor(""));
        buttonPanelHolder.add(Box.createRigidArea(spacerFourLayout),XorStringDecoder.decodeXor(""));
        buttonPanelHolder.add(buttonsPanel,XorStringDecoder.decodeXor(""));
        
        // Create a content panel and add it 
        JPanel contentPane = new JPanel();

        contentPane.setLayout(new BorderLayout());
        contentPane.setOpaque(true);
        contentPane.add(listPanel,XorStringDecoder.decodeXor(""));
        contentPane.add(buttonPanelHolder,XorStringDecoder.decodeXor(""));
        
        // Add the content 
        dialog.setContentPane(contentPane);
        
        // Pack the dialog and then set its preferred size as the current size
        dialog.pack();
        dialog.setSize(dialog.getPreferredSize());
    }
    
    /**
     * Get the component that will be used in the list
     * 
     * @param list
     * @param value
     * @param index
     * @param selected
     * @param focused
     * @return component
     */
    public Component getListCellRendererComponent(JList list, Object value,
    												int index, 
    												boolean selected, boolean focused) {
    	EventListCell listCell = (EventListCell)value;

    	listCell.setBackground(selected ? list.getSelectionBackground() : list.getBackground());
    	listCell.setForeground(selected ? list.getSelectionForeground() : list.getForeground());

    	return listCell;
    }

    /**
     * A method to handle mouse release events
     * 
     * @param event
     * @return void
     */
    public void mouseReleased(MouseEvent event) {
    }

    /**
     * A method to handle mouse click events
     * 
     * @param event
     * @return void
     */
    public void mouseClicked(MouseEvent event) {
    	if (event.getButton() == MouseEvent.BUTTON1 &&
    			event.getClickCount() == 2) {
    		if (eventList.getSelectedValue() != null) {
    			JButton button = selectButton; 
    			String  buttonActionCommand = button.getActionCommand();
    			ActionEvent buttonActionEvent = 
    				new ActionEvent(button,ActionEvent.ACTION_PERFORMED,buttonActionCommand);

    			actionPerformed(buttonActionEvent);
    		}
    	}
    }

    /**
     * A method to handle mouse press events
     * 
     * @param event
     * @return void
     */
    public void mousePressed(MouseEvent event) {
    }

    /**
     * A method to handle a button action
     * 
     * @param event
     * @return void
     */
    public void actionPerformed(ActionEvent event) {
    	Object eventSource = event.getSource();
    	
    	if (eventSource instanceof JButton) {
        	JButton button = (JButton)eventSource;
        	
        	if (button.isEnabled()) {
        		if (button == selectButton) {
        			int index = eventList.getSelectedIndex();
        			
        			if (index != -1) {
        	            CalendarEventStore calendarEvent = AppContext.getInstance().calendarEvent;
        	            EventListCell eventListCell = (EventListCell)eventList.getSelectedValue();
        	            String       key            = calendarEvent.select(eventListCell.getEvent());
        	        
        	            if (key != null) {
        	            	listModel.setKey(index,key);
        	            }
        			}
        		} else if (button == removeButton) {
        			int index = eventList.getSelectedIndex();
        			
        			if (index != -1) {
        	            CalendarEventStore calendarEvent = AppContext.getInstance().calendarEvent;
        	            EventListCell eventListCell = (EventListCell)eventList.getSelectedValue();
        	        
        	            if (calendarEvent.remove(eventListCell.getEvent())) {
        	            	listModel.removeAt(index);
        	            }
        			}
        		} else if (button == closeButton) {
        			dialog.dispose();
        		}
        	}
    	}   	
    }

    /**
     * A method to handle keyReleased events
     * 
     * @param event
     * @return void
     */
    public void keyReleased(KeyEvent event) {
    }

    /**
     * A method to handle keyTyped events
     * 
     * @param event
     * @return void
     */
    public void keyTyped(KeyEvent event) {
    }

    /**
     * A method to handle mouseEntered events
     * 
     * @param event
     * @return void
     */
    public void mouseEntered(MouseEvent event) {
    }

    /**
     * A method to handle list selection changes
     * 
     * @param event
     * @return void
     */
    public void valueChanged(ListSelectionEvent event) {
        if (!event.getValueIsAdjusting()) {
            if (eventList.getSelectedValue() != null) {
                selectButton.setEnabled(true);
                removeButton.setEnabled(true);
            } else {
                selectButton.setEnabled(false);
                removeButton.setEnabled(false);
            }
        }
    }

    /**
     * A method to handle mouseExited events
     * 
     * @param event
     * @return void
     */
    public void mouseExited(MouseEvent event) {
    }
   
    /**
     * Shows the dialog centered
     * 
     * @return void
     */
    public void showCentered() {
        Rectangle parentBounds = owner.getBounds();
        Point     point        = parentBounds.getLocation();

        point.x += (parentBounds.width/2);
        point.y += (parentBounds.height/2);
        
        Rectangle bounds = dialog.getContentPane().getBounds();
        
        point.x -= (bounds.width/2);
        point.y -= (bounds.height/2);

        dialog.setLocation(point);

        dialog.setVisible(true);
    }

    /**
     * A method to handle keyPressed events
     * 
     * @param event
     * @return void
     */
    public void keyPressed(KeyEvent event) {
        Object eventSource = event.getSource();
        int    keyCode     = event.getKeyCode();
        
        if (keyCode == KeyEvent.VK_ENTER) {
        	// If the list
        	if (eventSource instanceof JList) {
        		JButton button = selectButton; 
        		String  buttonActionCommand = button.getActionCommand();
        		ActionEvent buttonActionEvent = 
        				new ActionEvent(button,ActionEvent.ACTION_PERFORMED,buttonActionCommand);
        		            
        		actionPerformed(buttonActionEvent);
        		} else if (eventSource instanceof JButton) {
        			JButton button = (JButton)eventSource; 
        			String  buttonActionCommand = button.getActionCommand();
        			ActionEvent buttonActionEvent = 
        					new ActionEvent(button,ActionEvent.ACTION_PERFORMED,buttonActionCommand);
            
        			actionPerformed(buttonActionEvent);
        		}
        	} else if (keyCode == KeyEvent.VK_DELETE) {
        		if (eventSource instanceof JList) {
        			JButton button = removeButton; 
        			String  buttonActionCommand = button.getActionCommand();
        			ActionEvent buttonActionEvent = 
        				new ActionEvent(button,ActionEvent.ACTION_PERFORMED,buttonActionCommand);

        			actionPerformed(buttonActionEvent);
        		}
        	} else if (keyCode == KeyEvent.VK_ESCAPE) {
        		JButton button = closeButton; 
        		String  buttonActionCommand = closeButton.getActionCommand();
        		ActionEvent buttonActionEvent = 
        			new ActionEvent(button,ActionEvent.ACTION_PERFORMED,buttonActionCommand);

        		actionPerformed(buttonActionEvent);
        	}
    }
}
