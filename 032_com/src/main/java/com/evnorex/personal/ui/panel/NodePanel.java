package com.evnorex.personal.ui.panel;

import com.evnorex.core.data.DataEvent;
import com.evnorex.model.content.ItemList;
import com.evnorex.model.content.LinkItem;
import com.evnorex.model.content.NodeContent;
import com.evnorex.personal.core.AppContext;
import com.evnorex.personal.platform.Environment;
import com.evnorex.personal.data.store.DataManager;
import com.evnorex.personal.ui.event.CollapseEvent;
import com.evnorex.personal.ui.event.EntryEvent;
import com.evnorex.personal.ui.event.MessageEvent;
import com.evnorex.personal.ui.event.NameEvent;
import com.evnorex.personal.ui.event.PanelEvent;
import com.evnorex.personal.ui.event.PanelStateEvent;
import com.evnorex.personal.ui.event.PanelTextEvent;
import com.evnorex.personal.ui.event.RefreshEvent;
import com.evnorex.personal.ui.event.RowChangeEvent;
import com.evnorex.personal.ui.event.SearchEvent;
import com.evnorex.personal.ui.listener.PanelListener;
import com.evnorex.personal.options.dialog.OptionsDialog;
import com.evnorex.personal.ui.panel.toolbar.ToolbarPanel;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.Messages;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.geom.AffineTransform;
import java.io.File;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import unnamed.XorStringDecoder;

/**
 * Panel that shows the content of a node as a toolbar, a header and a
 * list of rows, and passes user actions on to its listeners.
 */
public final class NodePanel extends JPanel implements ComponentListener {
	protected String title;
	protected Vector tags;
	protected Vector rows;
	protected ToolbarPanel layoutHelper;
	protected Vector listeners;
	protected int contentWidth;
	protected boolean hasHeader;
	protected boolean selectable;
	protected boolean highlighted;
	protected boolean compact;
	private boolean showIcons = true;
	protected static final int MAX_WIDTH = 20;
	private Color textColor = null;
	private Color accentColor = null;
	MainWindow owner;
	protected static Color background = null;
	protected static final String NAME = XorStringDecoder
			.decodeXor("");

	/**
	 * Constructor
	 */
	public NodePanel(MainWindow owner) {
		super();
		this.owner = owner;
		title = XorStringDecoder.decodeXor("");
		layoutHelper = new ToolbarPanel(this);
		tags = new Vector();
		rows = new Vector();
		listeners = new Vector();
		hasHeader = false;
		selectable = false;
		highlighted = false;
		compact = false;
		contentWidth = 0;
		background = SystemColor.window;
		if (Environment.isExtended()) {
			background = blendColors(SystemColor.control, SystemColor.window, 0.50);
		}
		textColor = SystemColor.windowText;
		accentColor = SystemColor.windowText;
		// the accent color flips the red channel of the window text color
		int r = accentColor.getRed();
		int g = accentColor.getGreen();
		int b = accentColor.getBlue();
		int w = (r > 0x80) ? 0 : 255;
		accentColor = new Color(w, g, b);
		showDefaultTitle();
	}

	/**
	 * Shows the panel highlighted (or not)
	 *
	 * @param highlighted The new highlighted setting
	 */
	public void setHighlighted(boolean highlighted) {
		if (this.highlighted != highlighted) {
			this.highlighted = highlighted;
			if (rows.size() > 0) {
				layoutHelper.setSelectionState(true, selectable, this.highlighted);
				layoutHelper.setContentWidth(contentWidth);
			}
		}
	}

	/**
	 * Resets the panel content.  This removes all rows and clears all labels
	 */
	public void reset() {
		title = XorStringDecoder.decodeXor("");
		tags.clear();
		rows.clear();
		hasHeader = false;
		selectable = false;
		compact = false;
		if (owner != null) {
			owner.setDataItems((DataEvent[])null);
		}
		if (listeners.size() > 0) {
			for (int i = 0; i < listeners.size(); i++) {
				PanelListener listener = (PanelListener)listeners.get(i);
				listener.handlePanelEvent(null);
			}
		}
		showDefaultTitle();
	}

	/**
	 * Notifies the listeners with a state event of kind 1.
	 */
	public void notifyDone() {
		if (listeners.size() > 0) {
			PanelStateEvent event = new PanelStateEvent(this, 1);
			for (int i = 0; i < listeners.size(); i++) {
				PanelListener listener = (PanelListener)listeners.get(i);
				listener.handlePanelEvent(event);
				if (event.isConsumed()) {
					break;
				}
			}
		}
	}

	/**
	 * Notifies the listeners with a row change event of kind 1.
	 */
	public void notifyChanged() {
		if (listeners.size() > 0) {
			PanelEvent event = new RowChangeEvent(this, 1);
			for (int i = 0; i < listeners.size(); i++) {
				PanelListener listener = (PanelListener)listeners.get(i);
				listener.handlePanelEvent(event);
				if (event.isConsumed()) {
					break;
				}
			}
		}
	}

	/**
	 *
	 *
	 * @return <code>true</code> If this panel has a header
	 */
	public boolean hasHeaderFlag() {
		return hasHeader;
	}

	/**
	 * returns <code>true</code> if this NodePanel is selectable
	 *
	 * @return <code>true</code> if the user can select this node
	 */
	public boolean isSelectable() {
		return selectable;
	}

	/**
	 * returns <code>true</code> if this NodePanel is highlighted
	 *
	 * @return <code>true</code> if this node is highlighted
	 */
	public boolean isHighlighted() {
		return highlighted;
	}

	/**
	 * returns <code>true</code> if this NodePanel is in compact mode
	 *
	 * @return <code>true</code> if this node is compact
	 */
	public boolean isCompact() {
		return compact;
	}

	/**
	 * Does nothing.
	 *
	 * @param expanded The new expanded setting
	 */
	public void onExpandChanged(boolean expanded) {
	}

	/**
	 * Adds a listener to the list of event listeners
	 */
	public void addListener(PanelListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/**
	 * Manually sets the header flag
	 */
	public void setHasHeader(boolean hasHeader) {
		this.hasHeader = hasHeader;
	}

	/**
	 * Sets whether the panel is selectable.
	 */
	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	/**
	 * Sets the panel into compact mode
	 */
	public void setCompact(boolean compact) {
		this.compact = compact;
	}

	/**
	 *
	 *
	 * @return The number of rows
	 */
	public int getItemCount() {
		return rows.size();
	}

	/**
	 * Shows a message about a node in the panel
	 *
	 * @param message The message to show
	 */
	public void showTitle(String message) {
		String ww = Messages.getInstance().getString(XorStringDecoder
				.decodeXor(""));
		showDetails(ww, message);
	}

	/**
	 * Shows a centered message and image instead of the rows
	 */
	public void showEmptyState() {
		if (owner != null) {
			owner.clearView();
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				removeAll();
				Messages messages = Messages.getInstance();
				setLayout(new BorderLayout());
				JPanel panel = new JPanel();
				panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
				panel.setAlignmentX(0.5f);
				panel.setBackground(background);
				panel.setBorder(BorderFactory.createEmptyBorder(25, 25, 25, 25));
				JPanel p = new JPanel();
				String ww = messages.getString(XorStringDecoder
						.decodeXor(""));
				JLabel l = new JLabel(ww);

				l.setFont(getFont().deriveFont(Font.BOLD,
						AffineTransform.getScaleInstance(1.1, 1.1)));
				l.setForeground(textColor);
				p.add(l);
				p.setBackground(background);
				JPanel panel2 = new JPanel();
				ImageIcon ii = new ImageIcon(AppContext.getImagePath() + File.separator
						+ XorStringDecoder.decodeXor(""));
				JLabel l2 = new JLabel(ii);
				l2.setBorder(BorderFactory.createEmptyBorder(15, 0, 0, 0));
				panel2.add(l2);
				panel2.setBackground(background);
				panel.add(p);
				panel.add(panel2);
				JPanel wrap = new JPanel();
				wrap.setLayout(new FlowLayout(FlowLayout.CENTER));
				wrap.setBackground(background);
				wrap.add(panel);
				add(wrap, XorStringDecoder.decodeXor(""));
				validate();
				repaintPanel();
			}
		});
	}

	/**
	 * Shows a message about a node in the panel
	 *
	 * @param message1 The message to show in bold
	 * @param message2 The message to show below it
	 */
	private void showDetails(String message1, String message2) {
		final NodePanel panel = this;
		final String m1 = message1;
		final String m2 = message2;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				removeAll();
				setLayout(new BorderLayout());
				if (hasHeader) {
					layoutHelper.setHeaderState(true, hasHeader, true);
				} else {
					layoutHelper.setHeaderState(false, hasHeader, true);
				}
				if (selectable) {
					layoutHelper.setSelectionState(true, selectable, highlighted);
				} else {
					layoutHelper.setSelectionState(false, selectable, highlighted);
				}
				layoutHelper.setCompactState(false, (compact) ? 1 : 0, true);
				layoutHelper.setIconsState(showIcons, true);
				if (rows.size() > 0) {
					layoutHelper.setRowsState(true, true);
				} else {
					layoutHelper.setRowsState(false, true);
				}
				layoutHelper.setContentWidth(contentWidth);
				JPanel panel1 = new JPanel();
				panel1.setLayout(new BorderLayout());
				panel1.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
				panel1.add(layoutHelper, XorStringDecoder.decodeXor(""));
				add(panel1, XorStringDecoder.decodeXor(""));
				JPanel outerPanel = new JPanel();
				outerPanel.setLayout(new BorderLayout());
				outerPanel.setBackground(background);
				JPanel panel2 = new JPanel();
				panel2.setLayout(new BorderLayout());
				panel2.setBackground(background);
				JPanel infoPanel = new JPanel();
				infoPanel.setLayout(new BoxLayout(infoPanel, BoxLayout.Y_AXIS));
				infoPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
				infoPanel.setBackground(background);
				JLabel label1 = new JLabel(m1);
				label1.setFont(label1.getFont().deriveFont(Font.BOLD));
				label1.setForeground(accentColor);
				JLabel label2 = new JLabel(m2);
				label2.setFont(label2.getFont().deriveFont(Font.PLAIN));
				label2.setForeground(textColor);

				infoPanel.add(label1);
				infoPanel.add(label2);
				panel2.add(infoPanel, XorStringDecoder.decodeXor(""));
				outerPanel.add(panel2, XorStringDecoder.decodeXor(""));
				if (tags.size() > 0 && !hasHeader) {
					JPanel headerPanel = new JPanel();
					headerPanel.setLayout(new BorderLayout());
					headerPanel.setBackground(background);
					HeaderPanel header = new HeaderPanel(
							panel, tags);
					headerPanel.add(header, XorStringDecoder.decodeXor(""));
					outerPanel.add(headerPanel, XorStringDecoder.decodeXor(""));
				}
				add(new JScrollPane(outerPanel), XorStringDecoder.decodeXor(""));
				validate();
			}
		});
	}

	/**
	 * Notifies the listeners that an item got a new name.
	 *
	 * @param item    The item that was named
	 * @param newName The new value
	 */
	public void notifyNamed(LinkItem item, String newName) {
		if (listeners.size() > 0) {
			NameEvent event = new NameEvent(item, newName);
			for (int i = 0; i < listeners.size(); i++) {
				PanelListener listener = (PanelListener)listeners.get(i);
				listener.handlePanelEvent(event);
			}
		}
	}

	/**
	 * Shows a message about a node in the panel
	 */
	public void showDefaultTitle() {
		Messages messages = Messages.getInstance();
		String s1 = messages.getString(XorStringDecoder
				.decodeXor(""));
		String s2 = messages.getString(XorStringDecoder
				.decodeXor(""));
		showDetails(s1, s2);
	}

	/**
	 * Shows a message about a node in the panel
	 */
	public void showDefaultHeader() {
		Messages messages = Messages.getInstance();
		String s1 = messages.getString(XorStringDecoder
				.decodeXor(""));
		String s2 = messages.getString(XorStringDecoder
				.decodeXor(""));
		showDetails(s1, s2);
	}

	/**
	 * Shows a message about a node in the panel
	 */
	public void showStatus(String message) {
		String ww = Messages.getInstance().getString(XorStringDecoder
				.decodeXor(""));
		showDetails(ww, message);
	}

	/**
	 * Loads a new set of data into the panel
	 *
	 * @param content The content to load
	 */
	public void loadContent(NodeContent content) {
		final NodeContent content1 = content;
		final NodePanel panel = this;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				title = XorStringDecoder.decodeXor("");
				tags.clear();
				rows.clear();
				if (content1 != null) {
					Messages messages = Messages.getInstance();
					title = content1.getTitle();
					for (int i = 0; i < content1.getTagCount(); i++) {
						tags.add(content1.getTag(i));
					}
					if (content1.getSectionCount() > 0) {
						AppContext.getWindow();
						boolean fancy = MainWindow.options.showAllInOne;
						AppContext.getWindow();
						int maxLinks = MainWindow.options.maxLinks;
						int row = 0;
						if (fancy) {
							rows.add(new LinkRow(panel,
									1, messages.getString(XorStringDecoder
									.decodeXor("")),
									maxLinks, content1, owner));
						} else {
							ItemList list = null;
							if (content1.hasSection(XorStringDecoder
									.decodeXor(""))) {
								list = content1.getSection(XorStringDecoder
										.decodeXor(""));
								if (list != null && list.getSize() > 0) {
									rows.add(new LinkRow(panel,
											++row, messages.getString(XorStringDecoder
											.decodeXor("")),
											maxLinks, list, owner));
								}
							}
							if (content1.hasSection(XorStringDecoder
									.decodeXor(""))) {
								list = content1.getSection(XorStringDecoder
										.decodeXor(""));
								if (list != null && list.getSize() > 0) {
									rows.add(new LinkRow(panel,
											++row, messages.getString(XorStringDecoder
											.decodeXor("")),
											maxLinks, list, owner));
								}
							}
							if (Environment.isExtended() && content1.hasSection(XorStringDecoder
									.decodeXor(""))) {
								list = content1.getSection(XorStringDecoder
										.decodeXor(""));
								if (list != null && list.getSize() > 0) {
									rows.add(new LinkRow(panel,
											++row, messages.getString(XorStringDecoder
											.decodeXor("")),
											maxLinks, list, owner));
								}
							}
							if (Environment.isExtended() && content1.hasSection(XorStringDecoder
									.decodeXor(""))) {
								list = content1.getSection(XorStringDecoder
										.decodeXor(""));
								if (list != null && list.getSize() > 0) {
									rows.add(new LinkRow(panel,
											++row, messages.getString(XorStringDecoder
											.decodeXor("")),
											maxLinks, list, owner));
								}
							}
						}
					}
				}
				buildList(0);
				if (owner != null) {
					Vector<DataEvent> items = new Vector<DataEvent>();
					Enumeration sections = (content1 != null) ? content1.sections() : new Vector().elements();
					while (sections.hasMoreElements()) {
						ItemList list = (ItemList)sections.nextElement();
						Iterator iter = list.items();
						while (iter.hasNext()) {
							LinkItem p = (LinkItem)iter.next();
							DataEvent data = null;
							String typeAs = p.getTypeAs();
							if (typeAs == null) {
								data = (DataEvent)p.getData();
							} else if (typeAs.equals(XorStringDecoder.decodeXor(""))) {
								data = DataManager.findData(p.getId());
							} else if (typeAs.equals(XorStringDecoder.decodeXor(""))) {
								data = DataManager.findData(p.getId());
							} else if (typeAs.equals(XorStringDecoder.decodeXor(""))) {
								data = DataManager.findData(p.getId());
							} else if (typeAs.equals(XorStringDecoder.decodeXor(""))) {
								data = DataManager.findData(p
										.getProperty(XorStringDecoder.decodeXor(""))
										.getValue());
							} else if (typeAs.equals(XorStringDecoder.decodeXor(""))) {
								data = DataManager.findData(p
										.getProperty(XorStringDecoder.decodeXor(""))
										.getValue());
							} else if (typeAs.equals(XorStringDecoder.decodeXor(""))) {
								data = DataManager.findData(p
										.getProperty(XorStringDecoder.decodeXor(""))
										.getValue());
							} else if (Environment.isExtended() && (
									typeAs.equals(XorStringDecoder.decodeXor("")) ||
											typeAs.equals(XorStringDecoder.decodeXor("")) ||
											typeAs.equals(XorStringDecoder.decodeXor("")))) {
								// known types that add no data entry
							} else {
								System.err.println(XorStringDecoder
										.decodeXor("") + typeAs);
							}
							items.add(data);
						}
					}
					owner.setDataItems(items.toArray(new DataEvent[0]));
				}
			}
		});
	}

	/**
	 * Rebuilds the list with the given row, or with all rows if there
	 * is not more than one.
	 *
	 * @param index The one-based row to show
	 * @param count The number of rows
	 */
	public void showRow(int index, int count) {
		if (count > 1) {
			buildList(index);
		} else {
			buildList(0);
		}
	}

	/**
	 * Notifies the listeners with a collapse event of kind 1.
	 */
	public void notifyCollapse() {
		if (listeners.size() > 0) {
			PanelEvent event = new CollapseEvent(this, 1);
			for (int i = 0; i < listeners.size(); i++) {
				PanelListener listener = (PanelListener)listeners.get(i);
				listener.handlePanelEvent(event);
				if (event.isConsumed()) {
					break;
				}
			}
		}
	}

	/**
	 * Notifies the listeners with a row change event of kind 0.
	 */
	public void notifyRecalc() {
		if (listeners.size() > 0) {
			RowChangeEvent event = new RowChangeEvent(this, 0);
			for (int i = 0; i < listeners.size(); i++) {
				PanelListener listener = (PanelListener)listeners.get(i);
				listener.handlePanelEvent(event);
				if (event.isConsumed()) {
					break;
				}
			}
		}
	}

	/**
	 * Notifies the listeners with a refresh event of kind 1.
	 */
	public void notifyUpdate() {
		if (listeners.size() > 0) {
			RefreshEvent event = new RefreshEvent(this, 1);
			for (int i = 0; i < listeners.size(); i++) {
				PanelListener listener = (PanelListener)listeners.get(i);
				listener.handlePanelEvent(event);
				if (event.isConsumed()) {
					break;
				}
			}
		}
	}

	/**
	 * Notifies the listeners with a refresh event of kind 0.
	 */
	public void notifyRedraw() {
		if (listeners.size() > 0) {
			RefreshEvent event = new RefreshEvent(this, 0);
			for (int i = 0; i < listeners.size(); i++) {
				PanelListener listener = (PanelListener)listeners.get(i);
				listener.handlePanelEvent(event);
				if (event.isConsumed()) {
					break;
				}
			}
		}
	}

	/**
	 * Sends a text to the listeners.
	 *
	 * @param message The message to send
	 */
	public void notifyText(String message) {
		if (listeners.size() > 0) {
			PanelTextEvent event = new PanelTextEvent(this, message);
			for (int i = 0; i < listeners.size(); i++) {
				PanelListener listener = (PanelListener)listeners.get(i);
				listener.handlePanelEvent(event);
				if (event.isConsumed()) {
					break;
				}
			}
		}
	}

	/**
	 * Sends an entry event about an item to the listeners.
	 *
	 * @param p    The item
	 * @param type The type we are tracking
	 */
	public void notifyEntry(LinkItem p, String type) {
		if (listeners.size() > 0) {
			EntryEvent event = new EntryEvent(
					p, type);
			for (int i = 0; i < listeners.size(); i++) {
				PanelListener listener = (PanelListener)listeners.get(i);
				listener.handlePanelEvent(event);
			}
		}
	}

	/**
	 * Sends a message about an item to the listeners.
	 *
	 * @param p       The item
	 * @param message The message to send
	 */
	public void notifyMessage(LinkItem p, String message) {
		if (listeners.size() > 0) {
			MessageEvent event = new MessageEvent(p, message);
			for (int i = 0; i < listeners.size(); i++) {
				PanelListener listener = (PanelListener)listeners.get(i);
				listener.handlePanelEvent(event);
			}
		}
	}

	/**
	 * Notifies the listeners with a state event of kind 0.
	 */
	public void notifyRemoved() {
		if (listeners.size() > 0) {
			PanelStateEvent event = new PanelStateEvent(this, 0);
			for (int i = 0; i < listeners.size(); i++) {
				PanelListener listener = (PanelListener)listeners.get(i);
				listener.handlePanelEvent(event);
				if (event.isConsumed()) {
					break;
				}
			}
		}
	}

	/**
	 * Notifies the listeners with a collapse event of kind 0.
	 */
	public void notifyRemove() {
		if (listeners.size() > 0) {
			CollapseEvent event = new CollapseEvent(this, 0);
			for (int i = 0; i < listeners.size(); i++) {
				PanelListener listener = (PanelListener)listeners.get(i);
				listener.handlePanelEvent(event);
				if (event.isConsumed()) {
					break;
				}
			}
		}
	}

	/**
	 * Tells whether this panel supports dropping nodes on it.
	 *
	 * @return always <code>false</code>
	 */
	public boolean canDrop() {
		return false;
	}

	/**
	 * Updates the list on the panel
	 *
	 * @param index The one-based row to show, or 0 for all rows
	 */
	protected void buildList(int index) {
		final NodePanel panel = this;
		final int idx = index;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (rows.size() == 0) {
					showDefaultHeader();
				} else {
					removeAll();
					setLayout(new BorderLayout());
					Dimension size = getSize();
					Insets margins = getInsets();
					JScrollPane sp = new JScrollPane();
					JScrollBar bar = sp.getVerticalScrollBar();
					int barWidth = bar.getPreferredSize().width;
					bar.setUnitIncrement(25);
					contentWidth = size.width - margins.left - margins.right - barWidth - barWidth;
					layoutHelper.setHeaderState(true, hasHeader, true);
					layoutHelper.setSelectionState(true, selectable, highlighted);
					layoutHelper.setCompactState(true, (compact) ? 1 : 0, true);
					layoutHelper.setRowsState(true, true);
					layoutHelper.setIconsState(showIcons, true);
					layoutHelper.setContentWidth(contentWidth);
					JPanel panel1 = new JPanel();
					panel1.setLayout(new BorderLayout());
					panel1.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
					panel1.add(layoutHelper, XorStringDecoder.decodeXor(""));
					add(panel1, XorStringDecoder.decodeXor(""));
					validate();
					repaintPanel();
					JPanel rowPanel = new JPanel();
					rowPanel.setLayout(new BoxLayout(rowPanel, BoxLayout.Y_AXIS));
					rowPanel.setBackground(background);
					JPanel wrap = new JPanel();
					wrap.setLayout(new BorderLayout());
					wrap.setBackground(background);
					wrap.add(rowPanel, XorStringDecoder.decodeXor(""));
					sp.setViewportView(wrap);

					add(sp, XorStringDecoder.decodeXor(""));
					validate();
					repaintPanel();
					if (title.length() > 0 || tags.size() > 0) {
						HeaderPanel header = new HeaderPanel(panel, (title.length() > 0) ? title : null,
								(tags.size() > 0) ? tags : null);
						rowPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
						rowPanel.add(header);
						rowPanel.add(Box.createRigidArea(new Dimension(0, 5)));
					} else {
						rowPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
					}
					validate();
					repaintPanel();
					if (idx == 0) {
						for (int i = 0; i < rows.size(); i++) {
							final LinkRow row = (LinkRow)rows.get(i);
							rowPanel.add(row);
							row.updateWidth(contentWidth, false);
							validate();
							repaintPanel();
						}
					} else {
						final LinkRow row = (LinkRow)rows.get(idx - 1);
						rowPanel.add(row);
						row.updateWidth(contentWidth, false);
						validate();
						repaintPanel();

					}

					sp.addComponentListener(panel);
				}
			}
		});
	}

	/**
	 * Repaints the list
	 */
	protected void repaintPanel() {
		Graphics g = getGraphics();
		if (g != null) {
			update(g);
		}
	}

	/**
	 * Blend two colors to form a third color. f specifies the proportion
	 * of c1 and c2 to be used.
	 *
	 * @param c1 The first color
	 * @param c2 The second color
	 * @param f  The weight between zero and one
	 * @return The blended color
	 */
	public static Color blendColors(Color c1, Color c2, double f) {
		int r = (int)(c1.getRed() * f + c2.getRed() * (1 - f));
		int gr = (int)(c1.getGreen() * f + c2.getGreen() * (1 - f));
		int b = (int)(c1.getBlue() * f + c2.getBlue() * (1 - f));
		return new Color(r, gr, b);
	}

	/**
	 * Validates the panel and limits the width of a parent tabbed pane.
	 */
	public void validate() {
		super.validate();
		Container parent = getParent();
		if (parent != null) {
			if (parent instanceof JTabbedPane) {
				JTabbedPane tabPane = (JTabbedPane)parent;
				Dimension min = tabPane.getMinimumSize();
				Dimension preferred = tabPane.getPreferredSize();
				if (min.width > MAX_WIDTH) {
					min.width = MAX_WIDTH;
					tabPane.setMinimumSize(min);
				}
				if (preferred.width > MAX_WIDTH) {
					preferred.width = MAX_WIDTH;
					tabPane.setPreferredSize(preferred);
				}
			}
		}
	}

	/**
	 * Called when the component has been resized.
	 */
	public void componentResized(ComponentEvent e) {
		if (e.getSource() instanceof JScrollPane) {
			Dimension size = getSize();
			Insets margins = getInsets();
			JScrollBar bar = ((JScrollPane)e.getSource()).getVerticalScrollBar();
			int barWidth = bar.getPreferredSize().width;
			int width = size.width - margins.left - margins.right - barWidth - barWidth;
			if (width != contentWidth) {
				contentWidth = width;
				layoutHelper.setContentWidth(contentWidth);
				for (int i = 0; i < rows.size(); i++) {
					LinkRow row = (LinkRow)rows.get(i);
					row.updateWidth(contentWidth, true);
				}
				validate();
			}

		}

	}

	/**
	 * Called when the component has been moved.
	 */
	public void componentMoved(ComponentEvent e) {
	}

	/**
	 * Called when the component has been hidden.
	 */
	public void componentHidden(ComponentEvent e) {
	}

	/**
	 * Called when the component has been shown.
	 */
	public void componentShown(ComponentEvent e) {
	}

	public void runSearch() {
		OptionsDialog dialog = new OptionsDialog(owner, this);
		dialog.show();
		repaintPanel();

		if (dialog.isSaved() && listeners.size() > 0) {
			SearchEvent event = new SearchEvent(
					this, dialog.getDetails(), dialog.getSettings(), dialog.getLastModified(), dialog.getSummary());
			event.setOption0(dialog.isOption0Selected());
			event.setOption2(dialog.isOption2Selected());
			event.setOption5(dialog.isOption5Selected());
			event.setOption1(dialog.isOption1Selected());
			event.setOption4(dialog.isOption4Selected());
			event.setOption3(dialog.isOption3Selected());
			for (int i = 0; i < listeners.size(); i++) {
				PanelListener listener = (PanelListener)listeners.get(i);
				listener.handlePanelEvent(event);
				if (event.isConsumed()) {
					break;
				}
			}
		}
	}
}
