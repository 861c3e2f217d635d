package com.evnorex.personal.calendarui;

import com.evnorex.personal.data.store.DataManager;
import com.evnorex.personal.core.AppContext;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.dialogs.OrderingDialogs;

import unnamed.XorStringDecoder;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Toolbar for the event view area.
 */
public final class CalendarToolBar extends JToolBar implements ActionListener
{
	private MainWindow view;
	
	/** Pointer back to controller */
	private CalendarController controller;
	
	/* 
	 * The toolbar items - these are used for addressing them
	 * in an actionPerformed() function to handle events.
	 */
	private JButton todayButton, dayViewButton, weekViewButton,
		monthViewButton, addEventButton, removeButton, eventListButton,
		styleButton = new JButton();
	
	/* Date/time label */
	private JLabel dateLabel = new JLabel(messages.getString(XorStringDecoder.decodeXor("")));
	
	/** Text of the event list button */
	private String listText;

	/** Access point for messages */
	private static final Messages messages = Messages.getInstance();
	
	/** Style button text */
	public static final String[] styleNames = new String[]{
		messages.getString(XorStringDecoder.decodeXor("")),
		messages.getString(XorStringDecoder.decodeXor("")),
		messages.getString(XorStringDecoder.decodeXor("")),
		messages.getString(XorStringDecoder.decodeXor(""))
	};
	
	/** 
	 * Refreshes the buttons based on what has changed in the data model 
	 */
	public void refreshButtons() {
		/* Count the events for the current item and annotate the
		 * event list button with the count */
		if(controller.getCurrentItem() != null){
			DataManager pt = new DataManager(view);
			Vector v =  pt.getEvents(controller.getCurrentItem());
	
			if(v.size() == 1) {
				listText = messages.getString(XorStringDecoder.decodeXor("")) + XorStringDecoder.decodeXor("");
			} else {
				listText = messages.getString(XorStringDecoder.decodeXor(""));
			}
			listText = listText.replace(XorStringDecoder.decodeXor(""), "" + v.size());
			eventListButton.setText(listText);
			eventListButton.setEnabled(v.size() > 0);
		}
		
		/* See if we can remove stuff */
		if(controller.getSelection().getSelectedEvents().size() == 0) {
			removeButton.setEnabled(false);
		} else {
			removeButton.setEnabled(true);
		}
	
		/* See if we can add new stuff */
		if(DataManager.isReadOnly(controller.getCurrentItem())) {
			addEventButton.setEnabled(false);
		} else {
			addEventButton.setEnabled(true);
		}
	}

	/**
	 * Construct the user interface
	 */
	public void buildUI()
	{
		final String todayDescription = messages.getString(XorStringDecoder.decodeXor(""));
		final String addDescription = messages.getString(XorStringDecoder.decodeXor(""));
		final String removeDescription = messages.getString(XorStringDecoder.decodeXor(""));
		
		
		listText = XorStringDecoder.decodeXor("");

		/* Some padding around the buttons */
		Border myBorder = BorderFactory.createEmptyBorder(3,3,3,3);

		setFloatable(false);
		
		todayButton 		= createButton(todayDescription, XorStringDecoder.decodeXor(""), true, true);
		todayButton.setBorder(myBorder);
		dayViewButton 		= createButton(null, XorStringDecoder.decodeXor(""), true, true);
		dayViewButton.setBorder(myBorder);
		weekViewButton 		= createButton(null, XorStringDecoder.decodeXor(""), true, true);
		weekViewButton.setBorder(myBorder);
		monthViewButton 	= createButton(null, XorStringDecoder.decodeXor(""), true, true);
		monthViewButton.setBorder(myBorder);
		addSeparator();

		addEventButton 		= createButton(addDescription, XorStringDecoder.decodeXor(""), true, true);
		addEventButton.setBorder(myBorder);
		removeButton 		= createButton(removeDescription, XorStringDecoder.decodeXor(""), true, true);
		removeButton.setBorder(myBorder);
		addSeparator();
		
		eventListButton		= createButton(listText, XorStringDecoder.decodeXor(""), true, true);
		eventListButton.setBorder(myBorder);

		
		/* Set up date label */
		this.add(Box.createHorizontalStrut(10));
		this.add(dateLabel);
		
		
		/* Add assorted UI controls to the toolbar */
		styleButton.setIcon(
				new ImageIcon(
					AppContext.getImagePath() + XorStringDecoder.decodeXor("")
				)
		);
		styleButton.setHorizontalTextPosition(SwingConstants.LEFT);
		styleButton.setToolTipText(messages.getString(XorStringDecoder.decodeXor("")));
		styleButton.setBorder(myBorder);
		styleButton.addActionListener(this);
		styleButton.setFocusPainted(false);
		
		
		/* The current style is read from the UI flags of the main view */
		String nowStyle = styleNames[MainWindow.uiFlags.getStyleIndex()];
		styleButton.setText(nowStyle);
		
		this.add(styleButton);
	}

	
	
	/**
	 * Construct the toolbar for the given controller and main window
	 * 
	 * @param controller
	 * @param mainWindow
	 */
	CalendarToolBar(CalendarController controller, MainWindow mainWindow)
	{
		super();
		this.controller 	= controller;
		this.view			= mainWindow;
		buildUI();
	}
	
	/**
	 * Helper function to help create buttons.
	 * 
	 * @param text The text for the button
	 * @param iconName Name of the icon
	 * @param isText If true, label is added as text. Otherwise as tooltip 
	 * @param toolbar If true, button is added directly to this object
	 * @return Returns button that was created
	 */
	private JButton createButton(String text, String iconName, boolean isText, boolean toolbar)
	{
		JButton b = null;
		
		if(iconName == null || iconName.isEmpty() == true)
		{
			b = new JButton();
		}
		else
		{
			Icon selectIcon =  
				new ImageIcon(AppContext.getImagePath() + XorStringDecoder.decodeXor("") 
					+ iconName + XorStringDecoder.decodeXor("")
				);
			b = new JButton(selectIcon);
		}
		
		if(isText)
			b.setText(text);
		else
			b.setToolTipText(text);

		b.setIconTextGap(2);

		b.addActionListener(this);
		b.setFocusable(false);
		
		if(toolbar)
			this.add(b);

		return b;
	}

	/**
	 * Handles the toolbar buttons and the style menu
	 */
	public void actionPerformed(ActionEvent evt) {
		Object ev = evt.getSource();
		
		if(evt.getSource() == todayButton) {
			controller.calendarViews.showDate(new GregorianCalendar());
		} else if(evt.getSource() == dayViewButton) {
			controller.calendarViews.setViewMode(0);
		} else if(evt.getSource() == weekViewButton) {
			controller.calendarViews.setViewMode(1);
		} else if(evt.getSource() == monthViewButton) {
			controller.calendarViews.setViewMode(2);
		} else if(evt.getSource() == addEventButton) {
			controller.addEvent();
		} else if(evt.getSource() == removeButton) {
			controller.removeEvents();
		} else if(evt.getSource() == eventListButton) {
			boolean showPast = true;
			boolean showRepeated = false;
			DataManager dm = new DataManager(view);
			EventListDialog.open(dm.getRecord(controller.getCurrentItem(), showPast, showRepeated), controller, view);
		} else if (ev instanceof JCheckBoxMenuItem) {
			String nm = ((JCheckBoxMenuItem)ev).getName();
			int styleNum = Integer.parseInt(nm);
			
			if (MainWindow.uiFlags.getStyleIndex() == styleNum) {
				MainWindow.uiFlags.setAscending(!MainWindow.uiFlags.isAscending());
			} else {
				MainWindow.uiFlags.setStyleIndex(styleNum);
				MainWindow.uiFlags.setAscending(true);
			}
			
			styleButton.setText(((JCheckBoxMenuItem)ev).getText());
			
			view.getDisplayPane().getCalendarPanel().refresh();
			view.getDisplayPane().getCalendarPanel().repaint();
		} else if (ev instanceof JButton) {
			if (evt.getSource().equals(styleButton)) {
				JPopupMenu dDown = new JPopupMenu();
				int ii = 0;
				
				while (ii < styleNames.length) {					
					JCheckBoxMenuItem mi = new JCheckBoxMenuItem(
						styleNames[ii]
					);
					
					mi.setName(ii+"");
					
					mi.addActionListener(this);
					int sf = MainWindow.uiFlags.getStyleIndex();
					if ((sf) == ii) {
						if (MainWindow.uiFlags.isAscending()) {
							mi.setIcon(new OrderingDialogs.OrderedCheckBoxMenuItemIcon(true));
						} else {
							mi.setIcon(new OrderingDialogs.OrderedCheckBoxMenuItemIcon(false));
						}
					}
					dDown.add(mi);
					ii++;
				}
				dDown.show(styleButton, 0, styleButton.getHeight());
				dDown.requestFocus();
			}
		}
	}
}
