package com.evnorex.personal.view.dialogs;

import com.evnorex.core.data.DataEvent;
import com.evnorex.personal.model.data.DataListener;
import com.evnorex.personal.data.store.DataManager;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.list.ItemListModel;
import com.evnorex.personal.view.list.ListItem2;
import com.evnorex.personal.view.action.ActionLauncher;
import com.evnorex.personal.view.action.ItemLoader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import unnamed.XorStringDecoder;

public final class ItemListDialog extends JPanel implements
		ActionListener, ListSelectionListener, WindowListener, DataListener
{
	private JDialog dialog = null;
	ItemListModel model;
	JList list;
	ChoiceCellRenderer renderer;
	JButton helpButton = new JButton(Messages.getInstance().getString(XorStringDecoder.decodeXorWithCallerKey("")));
	JButton removeButton = new JButton(Messages.getInstance().getString(XorStringDecoder.decodeXorWithCallerKey("")));
	private DataManager store = null;
	
	

	private MainWindow owner = null;
	static ItemListDialog instance = null;

	public static boolean isOpen()
	{
		if(ItemListDialog.instance != null)
			return true;
		return false;
	}
	
    /**
     * Creates the single dialog instance, then positions and shows it.
     */
    public static JDialog createDialog(MainWindow owner)
    {
        ItemListDialog.instance = new ItemListDialog(owner);
        ItemListDialog.instance.dialog = new JDialog(owner.getFrame());
		ItemListDialog.positionDialog(owner);
		return ItemListDialog.instance.dialog;
    }

    
    /**
     * Deletes the selected items after the user confirms.
     */
    private void removeSelected()
    {
    	Object[] selected = this.list.getSelectedValues();
    	if(selected == null)
    		return;
    	
    	/*
    	 * Confirm the delete operation.
    	 */
    	String message = ((ListItem2) selected[0]).getRecord().getName();

    	if(!this.owner.confirmDelete(selected.length, message, true))
    		return;

		/*
		 * User confirmed the delete, so delete all of them.
		 */
		for(int i=0; i < selected.length; i++)
		{
			ListItem2 item = (ListItem2)selected[i];
    		this.store.deleteItem(item.getRecord().getId(), false);
    		this.model.removeItem(item.getRecord());
		}
		this.list.repaint();
		this.owner.refreshContent();
		this.owner.refreshControls();
		this.updateButtons();
    }

	public void valueChanged(ListSelectionEvent e)
	{
		ListItem2 selected = (ListItem2)this.list.getSelectedValue();
		if(selected != null)
			this.owner.selectItem(selected.getRecord().getId());
		this.updateButtons();
	}
	
	public static void refreshIfOpen()
	{
		if(ItemListDialog.isOpen())
		{
			ItemListDialog.instance.close();
		}
	}

	@Override
	public boolean isModified()
	{
		return false;
	}



	public ItemListDialog(MainWindow owner)
	{
		this.owner = owner;
		this.store = DataManager.getInstance(this.owner);
		this.store.addListener(this);
		Container pane = this;
		this.setLayout(new BorderLayout());
		
		/*
		 * Load the items into the scroll box
		 */
		this.list = new JList();
		this.list.addListSelectionListener(this);
		this.list.addMouseListener(new MouseAdapter() 
		{
			@Override
			public void mousePressed(MouseEvent e)
			{
				ItemListDialog.this.valueChanged(null);
			}
		});
		this.renderer = new ChoiceCellRenderer(true);
		this.list.setCellRenderer(this.renderer);
		this.loadItems();
		
		JScrollPane list_panel = new JScrollPane(this.list,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		pane.add(list_panel, XorStringDecoder.decodeXorWithCallerKey(""));

		/*
		 * Initialize the gui buttons
		 */
		JPanel button_pane = new JPanel(new FlowLayout());
		this.helpButton.addActionListener(this);
		button_pane.add(this.helpButton);
		this.removeButton.addActionListener(this);
		button_pane.add(this.removeButton);

		pane.add(button_pane, XorStringDecoder.decodeXorWithCallerKey(""));
		this.updateButtons();
	}



	public static void positionDialog(MainWindow owner)
	{
		/*
		 * Use this panel as the dialog content
		 */
		ItemListDialog.instance.dialog.setContentPane(ItemListDialog.instance);
		
		/*
		 * Size the list between 5 and 20 visible rows
		 */
		int size = ItemListDialog.instance.list.getModel().getSize();
		if(size <= 5)
			ItemListDialog.instance.list.setVisibleRowCount(5);
		else if(size <= 20)
			ItemListDialog.instance.list.setVisibleRowCount(size);
		else 
			ItemListDialog.instance.list.setVisibleRowCount(20);
		Color color = ItemListDialog.instance.renderer.palette.getColor(8);
		ItemListDialog.instance.list.setBackground(color);
		
		/*
		 * Reposition the dialog on the owner
		 */
		ItemListDialog.instance.dialog.pack();
		String title = Messages.getInstance().getString(XorStringDecoder.decodeXorWithCallerKey(""));
		ItemListDialog.instance.dialog.setTitle(title);
		ItemListDialog.instance.dialog.setBounds(ItemListDialog.instance.dialog.getX(), 
				ItemListDialog.instance.dialog.getY(),
				ItemListDialog.instance.dialog.getWidth(), 
				ItemListDialog.instance.dialog.getHeight());
		
		Dimension mainsize = new Dimension(owner.getWidth(), owner.getHeight());
		
		int x = owner.getX() + 
			(int)((mainsize.getWidth() - ItemListDialog.instance.dialog.getWidth()) / 2.0);
		int y = owner.getY() +
			(int)((mainsize.getHeight() - ItemListDialog.instance.dialog.getHeight()) / 2.0);
		x = (int)(x - (mainsize.getWidth() - ItemListDialog.instance.dialog.getWidth()) / 2.0);
		ItemListDialog.instance.dialog.setLocation(x, y);
		/*
		 * Show the dialog
		 */
		ItemListDialog.instance.dialog.setVisible(true);
		ItemListDialog.instance.dialog.addWindowListener(ItemListDialog.instance);
		ItemListDialog.instance.dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
	}

	/**
	 * Dispose the dialog, stop listening for data changes and clear
	 * the instance.
	 */
	private void close()
	{
		this.dialog.dispose();
		this.store.removeListener(this);
		ItemListDialog.instance = null;
	}



	/**
	 * (Re)load the items into the item list.
	 */
	private void loadItems()
	{
		ActionLauncher[] items = ItemLoader.load(null, false, false);
		this.model = new ItemListModel(items);
		this.list.setModel(this.model);
	}



	/**
	 * Update the availability of the buttons
	 */
	private void updateButtons()
	{
		boolean is_selected = (this.list.getSelectedValues().length > 0);
		this.removeButton.setEnabled(is_selected);
	}
	
	
	
	public void actionPerformed(ActionEvent event)
	{
		if(event.getSource().equals(this.removeButton))
			this.removeSelected();
		else if(event.getSource().equals(this.helpButton))
			ActionLauncher.launch(this.owner, 221);
	}
	
	@Override
	public void onDataChanged(DataEvent e, int type, int res, int qualifier,
			long id, int modifier, int user_id)
	{
		if(qualifier == 1)
		{
			switch(res)
			{
			case 1:
			case 2:
			case 6:
			case 7:
			case 10:
				if(this.store.isTracked(e))
					this.reloadItems();
				break;
			case 3:
				this.model.removeItem(e);
				this.list.repaint();
				break;
			default:
			}
		}
	}

	public void reloadItems()
	{
		this.loadItems();
		this.validate();
	}


	public void windowActivated(WindowEvent e){};
	public void windowClosed(WindowEvent e){};
	public void windowClosing(WindowEvent e)
	{
		this.close();
	}
	public void windowDeactivated(WindowEvent e){};
	public void windowDeiconified(WindowEvent e){};
	public void windowIconified(WindowEvent e){};
	public void windowOpened(WindowEvent e){};
}
