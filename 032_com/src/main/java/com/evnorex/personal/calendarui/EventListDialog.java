package com.evnorex.personal.calendarui;

import com.evnorex.core.records.RecordItem;
import com.evnorex.core.data.DataEvent;
import com.evnorex.personal.data.store.DataManager;
import com.evnorex.personal.calendar.Event;
import com.evnorex.personal.core.AppContext;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.Messages;

import unnamed.XorStringDecoder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

/**
 * A dialog showing all the events for a thought
 * 
 */
public final class EventListDialog extends JDialog 
	implements MouseListener,KeyListener,WindowListener
{
        private MainWindow view;
	/** The thought ID these events reference */
	private DataEvent thoughtId;
	
	/** The controller used for displaying the day dialog */
	private CalendarController controller;
	
	private List<Event> events;
	
	private DataManager repository;
	
	private JTable table;
	
	private JScrollPane scrollPane;
	
	private static Hashtable<DataEvent,EventListDialog> openDialogs = new Hashtable<DataEvent,EventListDialog>();
	
	private JPanel contentPanel;
	
	/** Pointer to bundle with arbitrary message formats */
	private static Messages messages = Messages.getInstance();
	
	/**
	 * Static column names
	 */
	private static final String[] columnNames = { 
		XorStringDecoder.decodeXor(""),
		XorStringDecoder.decodeXor(""),
		messages.getString(XorStringDecoder.decodeXor("")),
		Messages.getInstance().getString(XorStringDecoder.decodeXor("")),
		Messages.getInstance().getString(XorStringDecoder.decodeXor("")) 
	};
	
	/**
	 * Initialize the table to display by default
	 */
	private void initTable() {
		table = new JTable();
		TableColumn col ;
		
		table.getTableHeader().setReorderingAllowed(false);
		table.setShowGrid(true);
		table.setRowSelectionAllowed(false);
		table.setAutoCreateColumnsFromModel(false); 
		table.setBackground(Color.WHITE);
		table.addKeyListener(this);
		
		col = new TableColumn(0);		
		col.setHeaderValue(XorStringDecoder.decodeXor(""));
		col.setMinWidth(20);
		col.setMaxWidth(20);
		col.setPreferredWidth(20);		
		table.addColumn(col);
		
		col = new TableColumn(1);		
		col.setHeaderValue(XorStringDecoder.decodeXor(""));
		col.setMinWidth(20);
		col.setMaxWidth(20);
		col.setPreferredWidth(20);		
		table.addColumn(col);
		
		col = new TableColumn(2);		
		col.setHeaderValue(messages.getString(XorStringDecoder.decodeXor("")));
		col.setMinWidth(100);
		col.setMaxWidth(900);
		col.setPreferredWidth(900);		
		table.addColumn(col);
		
		col = new TableColumn(3);		
		col.setHeaderValue(messages.getString(XorStringDecoder.decodeXor("")));
		col.setMinWidth(85);
		col.setWidth(85);
		col.setPreferredWidth(85);
		table.addColumn(col);
		
		col = new TableColumn(4);		
		col.setHeaderValue(messages.getString(XorStringDecoder.decodeXor("")));
		col.setMinWidth(85);
		col.setWidth(85);
		col.setPreferredWidth(85);		
		table.addColumn(col);
		
		table.getSelectionModel().setSelectionMode(
				ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}
	
	/**
	 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	public void mousePressed(MouseEvent e) {		
	}
	
	/**
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	public void mouseReleased(MouseEvent e) {		
	}
	
	/**
	 * @see java.awt.event.WindowListener#windowOpened(java.awt.event.WindowEvent)
	 */
	public void windowOpened(WindowEvent e) {}
	
	/**
	 * @see java.awt.event.WindowListener#windowActivated(java.awt.event.WindowEvent)
	 */
	public void windowActivated(WindowEvent e) {}

	/**
	 * Refresh the dialog contents for the given thought
	 * 
	 * @param tid
	 */
	public static void refreshFor(DataEvent tid) {

		/* If no thought then just get out */
		if(tid == null) {
			return;
		}
		
		/* Try to get the dialog for this thought, if none, we are done */
		EventListDialog eld = openDialogs.get(tid);
		if(eld == null) {
			return;
		}
		
		eld.reloadEvents();
	}
	
	/**
	 * Simple title updater
	 * 
	 * @param name
	 */
	public void applyTitle(String name) {
		String captionBase = 
			messages.getString(XorStringDecoder.decodeXor(""));
		String caption = captionBase.replaceAll(XorStringDecoder.decodeXor(""), Matcher.quoteReplacement(name));
		setTitle(caption);
	}
	
	/**
	 * Open a new dialogue for the given thought, or focus on existing one
	 * if present.
	 * 
	 */
	public static EventListDialog open(
			RecordItem t, CalendarController controller,
                        MainWindow view) {
		EventListDialog eld = 
			openDialogs.get(t.getId());
		
		/* If we already have a dialog for this thought then use it */
		if(eld != null && eld.isDisplayable()) {
			eld.reloadEvents();
			eld.setVisible(true);
		} else 
		{
		eld = new EventListDialog(t, controller,view);
		eld.pack();
		
		/* The desired size of the dialog */
		int width = eld.getWidth();
		int height = 10 * eld.table.getRowHeight();
		
		Rectangle r = new Rectangle(width, height);
		
		/* Set the bounds of the dialog */
		eld.setBounds(r);
		
		/* Place the dialog in the center of the parent window */
		eld.setLocationRelativeTo(AppContext.getMainFrame());
		eld.setVisible(true);
		openDialogs.put(t.getId(),eld);
		}
		
		return eld;
	}
	
	/**
	 * Create a dialog for the given thought
	 * 
	 * @param t
	 */
	private EventListDialog(
			RecordItem t, CalendarController controller,
                        MainWindow view) {
		super(view.getFrame(),false);
		this.thoughtId = t.getId();
		this.controller = controller;
                this.view = view;
		this.repository = new DataManager(view);
		applyTitle(t.getName());

		
		/* Initialize the table */
		initTable();
		
		/* Create the panel */
		scrollPane = new JScrollPane();
		scrollPane.setViewportView(table);
		scrollPane.getViewport().setBackground(Color.WHITE);
		contentPanel = new JPanel(new BorderLayout());
		contentPanel.add(scrollPane, XorStringDecoder.decodeXor(""));
	
		/* Set minimum size for dialog */
		contentPanel.setMinimumSize(new Dimension(200, 50));
	
		reloadEvents();
		table.addMouseListener(this);

		/* Set content pane */
		add(contentPanel);
		
		/* Add window listener */
		addWindowListener(this);
	}
	
	/**
	 * Remove hidden dialogs from the collection
	 */
	private static void pruneHidden() {
		Iterator<DataEvent> i = openDialogs.keySet().iterator();
		while(i.hasNext()) {
			DataEvent t = i.next();
			EventListDialog eld = openDialogs.get(t);
			if(!eld.isVisible()) {
				i.remove();
			}
		}
	}
	
	/**
	 * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
	 */
	public void keyReleased(KeyEvent e) {
	}
	
	/**
	 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	public void mouseEntered(MouseEvent e){
		
	}
	
	/**
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	public void mouseExited(MouseEvent e){
		
	}
	
	
	/**
	 * Find a dialog for the given thought, or null if none
	 * 
	 * @param t
	 * @return the dialog, or null
	 */
	public static EventListDialog find(DataEvent t) {
		return openDialogs.get(t);
	}
	
	/**
	 * Refresh all kept dialogs, pruning hidden ones once more than 10 are kept
	 */
	public static void refreshAll() {
		Iterator<DataEvent> i = openDialogs.keySet().iterator();
		while(i.hasNext()) {
			DataEvent t = i.next();
			refreshFor(t);
		}
		if(openDialogs.size() > 10) {
			pruneHidden();
		}
	}
	
	/**
	 * @see java.awt.event.WindowListener#windowClosing(java.awt.event.WindowEvent)
	 */
	public void windowClosing(WindowEvent e) {
		setVisible(false);
	}
	
	/**
	 * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
	 */
	public void keyPressed(KeyEvent e) {
	}
	
	/**
	 * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
	 */
	public void keyTyped(KeyEvent e) {
	}
	
	/**
	 * @see java.awt.event.WindowListener#windowClosed(java.awt.event.WindowEvent)
	 */
	public void windowClosed(WindowEvent e) {
	}
	
	/**
	 * @see java.awt.event.WindowListener#windowDeactivated(java.awt.event.WindowEvent)
	 */
	public void windowDeactivated(WindowEvent e) {
	}
	
	/**
	 * @see java.awt.event.WindowListener#windowDeiconified(java.awt.event.WindowEvent)
	 */
	public void windowDeiconified(WindowEvent e) {
	}
	
	/**
	 * @see java.awt.event.WindowListener#windowIconified(java.awt.event.WindowEvent)
	 */
	public void windowIconified(WindowEvent e) {
	}
	
	/**
	 * Load events into the table
	 */
	private void reloadEvents() {
		events = repository.getEventsFor(thoughtId);
		Collections.sort(events, new EventDateComparator());
		Object[][] tableData = new Object[events.size()][5];
		
		for (int ii = 0; ii < events.size(); ii++) {
			Event e = events.get(ii);
			tableData[ii][0] = new Boolean(((CalendarEvent)e).getKind() == 3);
			tableData[ii][1] = "" + ((CalendarEvent)e).marker;
			tableData[ii][2] = ((CalendarEvent)e).getTitle();
			tableData[ii][3] = ((CalendarEvent)e).getStartText();
			tableData[ii][4] = ((CalendarEvent)e).getEndText();
			
			
			if (
					((CalendarEvent)events.get(ii)).getRepeatMode() == 1
					|| 
					((CalendarEvent)events.get(ii)).getRepeatMode() == 2 
					|| 
					((CalendarEvent)events.get(ii)).getRepeatMode() == 3
			) {	
				tableData[ii][3] = messages.getString(XorStringDecoder.decodeXor(""));
				tableData[ii][0] = XorStringDecoder.decodeXor("");
			} else if (
				((CalendarEvent)events.get(ii)).getRepeatMode() == 4
			) {
				String oldDate = tableData[ii][3].toString();
				oldDate = oldDate.substring(0, oldDate.toString().length() - 4);
				oldDate += messages.getString(XorStringDecoder.decodeXor(""));
				tableData[ii][3] = oldDate;

				tableData[ii][0] = XorStringDecoder.decodeXor("");
			} 			
		}
		
		IconTableModel mm = new IconTableModel(tableData, columnNames);
		
		table.setModel(mm);
		repaint();
	}
	
	

	/**
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	public void mouseClicked(MouseEvent e) {		
		table.columnAtPoint(e.getPoint());
			
		int row = table.rowAtPoint(e.getPoint());
					
		if(row == -1)
			return;
			
		Event ev = events.get(row);
		
		/* Trigger event switch */
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(((CalendarEvent) ev).getStartDate());
		controller.calendarViews.showDate(cal);

		controller.calendarViews.selectEvent(
			(CalendarEvent) ev, e
		);

		controller.detailPanel.update();
		
		if(e.getClickCount()==2)
		{
			EventEditor.showEditor(view, (CalendarEvent) ev);
		}
	}
}
