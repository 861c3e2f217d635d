package com.evnorex.personal.view.filelist;

import com.evnorex.core.util.PathUtil;
import com.evnorex.core.records.RecordItem;
import com.evnorex.core.data.DataEvent;
import com.evnorex.core.transfer.dnd.target.DropHandler;
import com.evnorex.core.transfer.dnd.flavor.FlavorHolder;
import com.evnorex.common.model.AppState;
import com.evnorex.personal.app.data.ops.CopyService;
import com.evnorex.personal.app.data.ops.FileOperations;
import com.evnorex.personal.app.data.ops.TransferTask;
import com.evnorex.personal.app.data.ConfigWriter;
import com.evnorex.personal.data.store.DataManager;
import com.evnorex.personal.platform.Environment;
import com.evnorex.personal.platform.shell.ShellSettings;
import com.evnorex.personal.core.AppContext;
import com.evnorex.personal.view.ImageLoader;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.transfer.DirectoryItem;
import com.evnorex.personal.view.transfer.FileItem;
import com.evnorex.personal.view.transfer.LinkItem;
import com.evnorex.personal.view.transfer.TransferBatch;
import com.evnorex.personal.view.transfer.TransferHelper;
import com.evnorex.personal.view.transfer.TransferItem;
import com.evnorex.personal.view.menu.ItemLoader;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * File Browser file listing
 *
 */
public final class FileList extends JList implements MouseListener, KeyListener,
		DragGestureListener, DragSourceListener, DropTargetListener {

	/**
	 * Minimum width of row
	 */
	public static final int MIN_ROW_WIDTH = 200;
	
	/**
	 * Default cursor
	 */
	protected static final Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	
	/**
	 * Move cursor
	 */
	protected static final Cursor moveCursor = DragSource.DefaultMoveDrop;

	/**
	 * Move no drop cursor
	 */
	protected static final Cursor moveNoDropCursor = DragSource.DefaultMoveNoDrop;

	/**
	 * Copy cursor
	 */
	protected static final Cursor copyCursor = DragSource.DefaultCopyDrop;

	/**
	 * Link cursor
	 */
	protected static final Cursor linkCursor = DragSource.DefaultLinkDrop;

	/**
	 * Logger
	 */
	final static Logger log = LoggerFactory.getLogger(FileList.class);

	/**
	 * File row renderer
	 */
	private FileRowRenderer renderer;

	private JTextField editor = null;
	
	private int editRow;

	private String editingText;

	private boolean editingAsName;

	KeyboardFocusManager focusManager;

	private PropertyChangeListener propertyListener;

	/**
	 * File browser window owning this component
	 */
	FileBrowser owner;

	/**
	 * Current rows
	 */
	private String[][] rows;

	/**
	 * Whether the size has been set explicitly
	 */
	private boolean dragEnabled;

	/**
	 * Drop target
	 */
	protected DropTarget dropTarget;

	/**
	 * Flavor map of the drop target
	 */
	protected DropHandler dropTargetListener;

	/**
	 * Drop target holder
	 */
	protected DropTarget dropTargetHolder;

	/**
	 * List that started the current drag
	 */
	private static FileList dragSourceList;

	/**
	 * Move drop cursor
	 */
	protected Cursor moveDropCursor;

	/**
	 * Drag source
	 */
	protected DragSource dragSource;

	/**
	 * Drag gesture recognizer
	 */
	protected DragGestureRecognizer dragGestureRecognizer;

	public static long DOUBLE_CLICK_DELAY=1500L;
	
	/**
	 * Whether rows can be edited inline
	 */
	private boolean editable = true;

	/**
	 * Time of last click
	 */
	private long lastClickTime;

	/**
	 * Row that was last clicked
	 */
	private int lastClickedRow;

	public DataEvent currentFolder() {
		return owner.getCurrentFolder();
	}
	
	/**
	 * Drop event happened.
	 */
	@Override
	public void drop(DropTargetDropEvent e) {

		final DataFlavor flavor;
		if ((flavor=FileList.findSupportedFlavor(e.getCurrentDataFlavors()))!=null &&
		         (flavor.equals(TransferItem.PRIMARY_ITEM_FLAVOR) ||
		          flavor.equals(TransferItem.SECONDARY_ITEM_FLAVOR) ||
		          flavor.equals(TransferItem.TERTIARY_ITEM_FLAVOR) ||
		          flavor.equals(TransferItem.QUATERNARY_ITEM_FLAVOR))) {
	
			// Proceed only for brain container transfer
			int action = FileList.dropAction(e);
			boolean sentOK = false;
			if (action == DnDConstants.ACTION_MOVE ||
				action == DnDConstants.ACTION_COPY) {
				e.acceptDrop(action);
				// Handle file list dropped from brain
				Transferable trns = e.getTransferable();
				try {
					Object data = null;
					if(trns.isDataFlavorSupported(TransferItem.PRIMARY_ITEM_FLAVOR)) {
						data = trns.getTransferData(TransferItem.PRIMARY_ITEM_FLAVOR);
					} else if(trns.isDataFlavorSupported(TransferItem.SECONDARY_ITEM_FLAVOR)) {
						data = trns.getTransferData(TransferItem.SECONDARY_ITEM_FLAVOR);
					} else if(trns.isDataFlavorSupported(TransferItem.TERTIARY_ITEM_FLAVOR)) {
						data = trns.getTransferData(TransferItem.TERTIARY_ITEM_FLAVOR);
					} else if(trns.isDataFlavorSupported(TransferItem.QUATERNARY_ITEM_FLAVOR)) {
						data = trns.getTransferData(TransferItem.QUATERNARY_ITEM_FLAVOR);
					}
					
					if (data != null && data instanceof List<?>) {
						List<?> items = (List<?>)data;
						int i;
						for (i=0; i < items.size(); i++) {
							if (!FileList.pasteItem(TransferItem.create((String)items.get(i), true), owner.getCurrentFolder(),
									owner.mainWindow, action)) {
								break;
							}
						}
						if (i==items.size()) {
							sentOK = true;
						}
					}
				} catch (Exception ufe) {
					log.error(XorStringDecoder.decodeXor(""), ufe);
				}
			}
			if (sentOK) {
				owner.refresh();
			}
			e.dropComplete(sentOK);
		} else {
			owner.drop(e);
		}
	}

	/**
	 * Dragged item entered the drop area.
	 */
	@Override
	public void dragEnter(DropTargetDragEvent e) {
		acceptDropTarget(this, e);
	}

	/**
	 * Dragged item moved over the drop area
	 */
	@Override
	public void dragOver(DropTargetDragEvent e) {
		acceptDropTarget(this, e);
	}

	/**
	 * Dragged item left the drop area
	 */
	@Override
	public void dragExit(DropTargetEvent dte) {
	}

	/**
	 * User modified drop actions
	 */
	@Override
	public void dropActionChanged(DropTargetDragEvent e) {
		FileList.acceptDropTarget(this, e);
	}

	/**
	 * Drag source moved over a drop target
	 */
	@Override
	public void dragOver(DragSourceDragEvent e) {
		FileList.updateDragCursor(e);
	}
	
	/**
	 * Drag source entered a drop target
	 */
	@Override
	public void dragEnter(DragSourceDragEvent e) {
		FileList.updateDragCursor(e);
	}

	/**
	 * Drag completed
	 */
	@Override
	public void dragDropEnd(DragSourceDropEvent e) {
		DragSourceContext context = e.getDragSourceContext();
		context.setCursor(FileList.defaultCursor);
		owner.refresh();
		dragSourceList = null;
	}
	
	/**
	 * When drag out of container, set it to the unavailable icon
	 */
	@Override
	public void dragExit(DragSourceEvent e) {
		e.getDragSourceContext().setCursor(moveNoDropCursor);
	}
	
	/**
	 * Drop action changed.
	 */
	@Override
	public void dropActionChanged(DragSourceDragEvent e) {
		FileList.updateDragCursor(e);
	}

	/**
	 * Paste an item
	 * @param item paste item
	 * @param p target folder
	 * @param f main window
	 * @param action drag action
	 * @return whether the item was pasted
	 */
	public static boolean pasteItem(TransferItem item, DataEvent p,
			MainWindow f, int action) {

		if (item != null) {

			DataManager dataManager = DataManager.forWindow(f);
			
			Messages messages = Messages.getInstance();
			
			String action_key;
			RecordItem pr = dataManager.getRecord(DataManager.findData(item.getSourceId()), false, false);
			
			String sourceName = item.getName();
			String sourcePath = item.getPath();
			
			boolean doPaste = true;

			// Moving into the folder the item already belongs to is refused
			
			if (action == DnDConstants.ACTION_MOVE &&
				p != null &&
					pr.getParent().equals(p)) {
				String message = messages.getString(XorStringDecoder.decodeXor(""));
				AppContext.showMessage(messages.getString(XorStringDecoder.decodeXor("")),
						message,
						JOptionPane.ERROR_MESSAGE);
				doPaste = false;
			}
			
			if (doPaste) {
			
				action_key = item.getType();
				
				if (action_key.equals(XorStringDecoder.decodeXor(""))) {
					
					File out = new File(dataManager.pathOf(p));
					
					if (!out.exists()) {
						out.mkdirs();
					}
					
					File in = new File(sourcePath);
		
					// Check if in and out are the same file
										
					File outf = new File(out.getAbsolutePath() + 
							File.separator + sourceName);
					
					// Copying file to itself
					if (in.equals(outf)) {
						String base = messages.getString(XorStringDecoder.decodeXor(""));  
						File o = new File(outf.getParentFile() + File.separator +
								base + XorStringDecoder.decodeXor("") + outf.getName());
						
						if (o.exists()) {
							
							// Copy
							int index = 2;
							
							// Loop until a non-existing file name is found
							do {
								base = messages.getString(XorStringDecoder.decodeXor(""));  
								base = messages.replace(base, 
										XorStringDecoder.decodeXor(""),
										Integer.toString(index++));
								o = new File(outf.getParentFile() + File.separator +
										base + XorStringDecoder.decodeXor("") + outf.getName());									
							} while (o.exists());					
						}
						outf = o;
					}
					
					FileOperations fs = FileOperations.getInstance();
					fs.record(outf, in);
					
					try {
						
						org.apache.commons.d.k.G(in, outf);
											
						if (action == DnDConstants.ACTION_MOVE) {
							in.delete();
						}
						
						// Notify folder changes
						dataManager.markChanged(p, true);
						ImageLoader.refresh(p);	
						
						return true;
						
					} catch (Exception fe) {
						log.error(XorStringDecoder.decodeXor(""), fe);
					}
					return false;
					
				} else if (action_key.equals(XorStringDecoder.decodeXor(""))) {
					
					File in = new File(sourcePath);
					
					if (in.exists()&&dataManager.importFile(p, in, false, false)) {
						
						if (action == DnDConstants.ACTION_MOVE) {
							dataManager.removeSource(pr.getParent(), in.getAbsolutePath());
						}
						
						return true;
					}
					
				} else if (action_key.equals(XorStringDecoder.decodeXor(""))) {
					
					dataManager.importLink(p, sourcePath, sourceName, false);

					if (action == DnDConstants.ACTION_MOVE) {
						dataManager.removeSource(pr.getParent(), sourcePath);
					}
					
					return true;
				}
			}
		}
		
		return false;
	}	
	
	/**
	 * Set the rows shown in the list
	 */
	public void setRows(DataEvent p, Object[] objects) {
		
		super.setListData(objects);
		rows = (String[][])objects;

		if (!dragEnabled) {

			renderer.setRows(rows);
			
		} else {

			// Keep the explicitly set size
			
			Dimension s = getSize();
			renderer.setRows(rows);
			setSize(s);
		}
	}
	
	/**
	 * Check if cursor is in the lower or upper half of row
	 */
	private boolean isLowerHalf(Point point) {
		
		if (point.y%renderer.rowSize.height > 
			renderer.rowSize.height/2) {
			return true;	
		}
		return false;		
	}	
	
	/**
	 * Constructor
	 */
	public FileList(String[][] objects, FileRowRenderer cellRenderer,
			FileBrowser owner) {
		this(objects, cellRenderer, owner, false);
	}
	
	/**
	 * Constructor
	 */
	public FileList(String[][] objects, FileRowRenderer cellRenderer, 
			FileBrowser owner, boolean editable) {
		
		super(objects);
		
		dragSource = DragSource.getDefaultDragSource();
		dragGestureRecognizer  = dragSource.createDefaultDragGestureRecognizer(
				this, 
				DnDConstants.ACTION_MOVE+DnDConstants.ACTION_COPY,
				this);
		dropTargetListener = new DropHandler();
		dropTargetHolder = new DropTarget(this,
				DnDConstants.ACTION_MOVE + DnDConstants.ACTION_COPY +
				DnDConstants.ACTION_LINK,
				this, true, dropTargetListener);
	
		moveDropCursor = DragSource.DefaultMoveDrop;
		
		dragEnabled = false;
		this.editable = true;
		
		focusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
	
		propertyListener = new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
			
				Component focused =
					focusManager.getPermanentFocusOwner();
				
				if (focused == null)
					return;
				
				if (!focused.equals(editor)) {
					if (editor.isVisible()) {
						commitEdit();
						focusManager.removePropertyChangeListener(this);
					}
				}	
			}
		};
		
		lastClickTime = -1L;
		lastClickedRow = -1;
		
		setDragEnabled(false);
		
		this.owner = owner;
		
		setSelectionMode(DefaultListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		
		this.rows = objects;
		this.renderer = cellRenderer;
		this.renderer.attach(this);
		this.renderer.setRows(objects);
		setCellRenderer(cellRenderer);
		
		this.editable = editable;
		
		if (this.editable) {
			
			editor = new JTextField();
			editor.setVisible(false);
			if (Environment.hasNativeBorders()) {
				editor.setBorder(null);
			}
			add(editor);
			setComponentZOrder(editor, 0);
			
			editor.setFocusTraversalKeysEnabled(false);
	
			editor.addKeyListener(new KeyListener() {
	
				public void keyReleased(KeyEvent e) {
				}
				
				public void keyTyped(KeyEvent e) {
				}
	
				public void keyPressed(KeyEvent e) {
				
					if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
						editor.setVisible(false);
						
						new Timer().schedule(new TimerTask() {
	
							@Override
							public void run() {
								requestFocus();
							}
						}, 100);
						
					} else if (e.getKeyChar() == '\n') {
	
						commitEdit();
		
					} else if (e.getKeyCode() == KeyEvent.VK_TAB) {
	
						// Permit BOTH up/down arrow and tab/shift-tab 
						// to toggle between name and size mode
						if (!editingAsName || isRowEditable()) {
							beginEdit(!editingAsName);
						}
					} else if (e.getKeyCode() == KeyEvent.VK_DOWN||
								e.getKeyCode() == KeyEvent.VK_UP) {
						
						if ((editingAsName&&e.getKeyCode() == KeyEvent.VK_DOWN
								&&isRowEditable())
							||(!editingAsName&&e.getKeyCode() == KeyEvent.VK_UP)) {
							beginEdit(!editingAsName);
						}
	
						e.consume();
					}
					else if (e.getKeyCode() == KeyEvent.VK_F2) {
						e.consume();
					}
				}
				
			});
			
		}
		
		this.addMouseListener(this);
		this.addKeyListener(this);
		
		addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(ListSelectionEvent e) {

				if (e.getValueIsAdjusting()) {
					return;
				}				
				if (FileList.this.owner.constraints==null) {
					return;
				}
				if (getSelectedIndex()>-1) {
					FileList.this.owner.constraints.enable();
				} else {
					FileList.this.owner.constraints.setEnabled(false);
				}
			}
		});
		
	}

	/**
	 * Whether the inline editor is showing
	 */
	public boolean isEditorVisible() {
		if (editor != null) {
			return editor.isVisible();
		}
		return false;
	}

	
	/**
	 * Accept or reject a drag over the list
	 */
	public static void acceptDropTarget(FileList fileList, DropTargetDragEvent e) {
		
		int action = e.getDropAction();
		boolean rejectIt = true;
		
		if (e.isDataFlavorSupported(TransferItem.PRIMARY_ITEM_FLAVOR)) {
			rejectIt = false;
		} else 	if (e.isDataFlavorSupported(TransferItem.SECONDARY_ITEM_FLAVOR)) {
			rejectIt = false;
		} else 	if (e.isDataFlavorSupported(TransferItem.TERTIARY_ITEM_FLAVOR)) {
			rejectIt = false;
		} else 	if (e.isDataFlavorSupported(TransferItem.QUATERNARY_ITEM_FLAVOR)) {
			rejectIt = false;
		} else if (e.isDataFlavorSupported(TransferItem.EXTERNAL_FILES_FLAVOR)) {
			rejectIt = false;
		} else if (e.isDataFlavorSupported(TransferItem.EXTERNAL_FILES_ALT_FLAVOR)) {
			rejectIt = false;
		} else if (e.isDataFlavorSupported(TransferItem.LINK_FLAVOR)) {
			rejectIt = false;
		}

		DataFlavor supportedFlavor = TransferHelper.findFlavor(e);
		if (rejectIt&&supportedFlavor!=null) {				
			rejectIt = false;
		}

		if (!rejectIt &&
		    action == DnDConstants.ACTION_MOVE &&
		    fileList != null &&
		    fileList == dragSourceList) {
			rejectIt = true;
		}

		if (!rejectIt) {				

			if(supportedFlavor != null && supportedFlavor == FlavorHolder.CUSTOM_FLAVOR) {
				
				if (action == DnDConstants.ACTION_COPY) {
					e.acceptDrag(DnDConstants.ACTION_COPY);	
				} else {
					e.acceptDrag(DnDConstants.ACTION_LINK);
				}
				return;
			}

			// For external files the drop preference may swap move and link
			
			final DataFlavor flavor;
			if (((flavor=FileList.findSupportedFlavor(e.getCurrentDataFlavors()))==TransferItem.EXTERNAL_FILES_FLAVOR
					||flavor==TransferItem.EXTERNAL_FILES_ALT_FLAVOR)) {
				AppContext.current();
				if (MainWindow.uiFlags.copyOnDrop^(
						Environment.isLocal()&&ShellSettings.isEnabled())) {

					if (action == DnDConstants.ACTION_MOVE) {
						action = DnDConstants.ACTION_LINK;
					} else if (action == DnDConstants.ACTION_LINK) {
						action = DnDConstants.ACTION_MOVE;
					}
				}
				e.acceptDrag(action);
			}
			else if (flavor==TransferItem.LINK_FLAVOR) {
				if (action==DnDConstants.ACTION_MOVE) {
					action=DnDConstants.ACTION_LINK;
				} else if (action==DnDConstants.ACTION_COPY) {
					action=DnDConstants.ACTION_LINK;
				}
				e.acceptDrag(action);				
			} else {							
				e.acceptDrag(action);
			}

		} else {
			e.rejectDrag();
		}
	}
	
	/**
	 * Update drag and drop cursor
	 */
	public static void updateDragCursor(DragSourceDragEvent e) {

		int action = e.getDropAction();
		
		if (action==DnDConstants.ACTION_NONE) {
			action = e.getTargetActions();
		}
		if (action==(DnDConstants.ACTION_COPY|DnDConstants.ACTION_MOVE)) {
			int originalAction = e.getUserAction();
			if (originalAction==DnDConstants.ACTION_COPY||
					originalAction==DnDConstants.ACTION_MOVE) {
				action = originalAction;
			} else {				
				action = DnDConstants.ACTION_MOVE;
			}
		}
		DragSourceContext context = e.getDragSourceContext();
		if (action==DnDConstants.ACTION_MOVE) {
			context.setCursor(moveCursor);
		} else if (action==DnDConstants.ACTION_COPY) {
			context.setCursor(copyCursor);
		} else if (action==DnDConstants.ACTION_LINK||action==DnDConstants.ACTION_LINK) {
			context.setCursor(linkCursor);
		} else {							
			context.setCursor(moveNoDropCursor);
		}
	}

	private void commitEdit() {

		String newName = editor.getText();
		
		if (editingAsName) {
			newName = PathUtil.sanitize(newName);
		}
		
		int rowType = 4;
		
		if (editingAsName) {
			rowType = 0;
		}

		String nameToUse = rows[editRow][rowType];
			
		editor.setVisible(false);
		
		if (!newName.equals(nameToUse)) {

			DataManager dataManager = DataManager.forWindow(owner.mainWindow);
			AppState appState = new AppState(owner.mainWindow.getSession());

			DataEvent folder = owner.getCurrentFolder();
			
			if (rows[editRow][6].equals(XorStringDecoder.decodeXor(""))) {
				
				String newFileName = PathUtil.join(
						dataManager.pathOf(folder), newName);
				File a = new File(owner.getRowPath(editRow));
				File b = new File(newFileName);
				if (!dataManager.move(folder, a, b)) {					
					String message = owner.messages.getString(XorStringDecoder.decodeXor(""));
					AppContext.showError(owner.messages.replace(message, 
							XorStringDecoder.decodeXor(""), nameToUse));
					rows[editRow][0] = nameToUse;

				} else {
					owner.fileView.repaint();
					dataManager.reload(folder);					
					dataManager.reloadChildren(folder);					
					dataManager.notifyChanged(folder);					
				}
				
			} else if (rows[editRow][6].equals(XorStringDecoder.decodeXor(""))) {

				File rowFile = new File(owner.getRowPath(editRow));

				if (editingAsName) {
					
					String newPath = rowFile.getParentFile().getAbsolutePath()+
							Environment.SEPARATOR +
							newName;
					
					File newFile = new File(newPath);
					
					// Nothing to do if both names point to the same file
					try {
						if (rowFile.getCanonicalPath().equals(newFile.getCanonicalPath())) {
							return;
						}
					} catch (IOException e) {
						log.error(XorStringDecoder.decodeXor(""),e);
						return;
					}

					if (!dataManager.rename(folder, rowFile, newFile)) {						
						String message = owner.messages.getString(XorStringDecoder.decodeXor(""));
						AppContext.showError(owner.messages.replace(message, 
								XorStringDecoder.decodeXor(""), rows[editRow][0]));
					} else {
						
						owner.fileView.repaint();
						dataManager.reload(folder);					
						dataManager.reloadChildren(folder);					
						dataManager.notifyChanged(folder);					
					}
					
				} else {
					
					String targetPath = newName + Environment.SEPARATOR + 
									rows[editRow][0];
		
					int actionId = appState.getStore().findIdByPath(rowFile.getAbsolutePath(), folder);
					TransferTask transferTask = new TransferTask(folder, actionId, 
							targetPath, owner.mainWindow.getSession());
					
					try {
						if (CopyService.forConnection(dataManager.getConnection()
								).submit(transferTask)) {
							
							owner.fileView.repaint();
							dataManager.reload(folder);					
							dataManager.reloadChildren(folder);					
						}
					} catch (Exception sse) {
						log.error(XorStringDecoder.decodeXor(""), sse);
					}
					
					owner.refresh();
				}
								
			} else if (rows[editRow][6].equals(XorStringDecoder.decodeXor(""))) {
				
				if (editingAsName) {
					
					String newFileName = newName;
					String oldFileName = rows[editRow][4];
					
					if (!dataManager.renameFile(folder, newFileName, oldFileName)) {						
						String message = owner.messages.getString(XorStringDecoder.decodeXor(""));
						AppContext.showError(owner.messages.replace(message, 
								XorStringDecoder.decodeXor(""), nameToUse));
						rows[editRow][0] = nameToUse;
					} else {
						owner.fileView.repaint();
					}
					
				} else {
					
					if (!dataManager.renameDirectory(folder, nameToUse, newName)) {						
						String message = owner.messages.getString(XorStringDecoder.decodeXor(""));
						AppContext.showError(owner.messages.replace(message, 
								XorStringDecoder.decodeXor(""), nameToUse));
					} else {
						owner.fileView.repaint();
					}
					
				}				
			}
		}
	}
	
	/**
	 * Show context menu
	 * @param a mouse event
	 * @return whether popup was shown
	 */
	private boolean showContextMenu(MouseEvent event) {
		
		if (!event.isPopupTrigger()) {
			return false;
		}
		
		if (isEditorVisible()) {
			return false;
		}
		
		if (!owner.isContextMenuEnabled()) {
			return false;
		}
				
		Point p = event.getPoint();
		int clicked = p.y/renderer.rowSize.height;
		
		if (clicked>=rows.length) {
			clicked = -1;
		}
		
		if (clicked==-1) {
			clearSelection();			
		} else if (!isSelectedIndex(clicked)) {
			setSelectedIndex(clicked);
		}
		
		ItemLoader.load(owner);
		owner.mainWindow.menus.fileListPopup.show((Component)event.getSource(), event.getX(), event.getY());

		return true;
	}
		
	/**
	 * Get minimum size with a width of at least MIN_ROW_WIDTH.
	 */
	public Dimension getMinimumSize() {
		Dimension dim = super.getMinimumSize();
		dim.width = Math.max(dim.width, MIN_ROW_WIDTH);
		return dim;
	}

	/**
	 * Begin editing a row
	 * @param editAsName whether to edit the name; otherwise the secondary
	 * text.
	 */
	public void beginEdit(boolean editAsName) {

		if (!editable) {
			return;
		}
		
		this.editingAsName = editAsName;
		
		if (getSelectedIndex()<0) {
			return;
		}
		this.editRow = getSelectedIndex();

		if (editingAsName) {
			
			editor.setFont(FileRowRenderer.nameFont);

			editor.setBounds(
					renderer.nameBounds.x, 
					renderer.nameBounds.y-2 + renderer.rowSize.height*getSelectedIndex(),
					renderer.nameBounds.width, 					
					renderer.nameBounds.height+4
					);	
						
			editor.setText(editingText = rows[getSelectedIndex()][0]);
			
			int index;
			if ((index=editingText.lastIndexOf('.'))>-1) {
				editor.setSelectionStart(0);
				editor.setSelectionEnd(index);
			}
		} else {
			
			editor.setFont(FileRowRenderer.metaFont);
			
			editor.setBounds(
					renderer.metaBounds.x, 
					renderer.metaBounds.y-2 + renderer.rowSize.height*getSelectedIndex(),
					renderer.metaBounds.width, 					
					renderer.metaBounds.height+4
					);
			
			editor.setText(editingText = rows[getSelectedIndex()][4]);
		}
		
		editor.setVisible(true);
		editor.requestFocus(true);

		focusManager.addPropertyChangeListener(XorStringDecoder.decodeXor(""), 
				propertyListener);
	}
	
	/**
	 * Check the type of the selected row
	 */
	private boolean isFolderRow(int row) {
		
		String rowType;
		if ((rowType=rows[getSelectedIndex()][6]).equals(XorStringDecoder.decodeXor(""))||
				rowType.equals(XorStringDecoder.decodeXor(""))) {
			return true;
		}
		return false;
	}

	/**
	 * Hide the inline editor
	 */
	public void hideEditor() {
		if (editor != null) {
			editor.setVisible(false);
		}
	}

	/**
	 * Whether the secondary text of the edited row can be edited
	 */
	public boolean isRowEditable() {
		return !rows[editRow][6].equals(XorStringDecoder.decodeXor(""));
	}

	/**
	 * Mouse event (pressed)
	 */
	@Override
	public void mousePressed(MouseEvent event) {

		Point p = event.getPoint();
		
		// Deselect if user clicks outside the area with rows

		if (p.y>renderer.rowSize.height*getModel().getSize()
				||p.x>renderer.rowSize.width) {
			clearSelection();
			lastClickedRow = -1;

			if (event.getClickCount() == 2 && !event.isPopupTrigger()) {
				
				if(AppContext.current().busy&&Environment.isLocal()){
					AppContext.current().showWarning(Messages.getInstance().getString(XorStringDecoder.decodeXor("")));
					return;
				}			
				
				new ConfigWriter(owner.mainWindow).write(
						owner.getCurrentFolder());
			}			
		}
		
		if (!showContextMenu(event)) {

			long l = lastClickTime;
			lastClickTime = System.currentTimeMillis();
			
			if (owner.pendingOpen!=null&&event.getButton()<=MouseEvent.BUTTON1) {
	
				owner.openPending();
				
			} else if (event.getClickCount() == 2) {
	
				owner.openSelected();
	
			} else if (event.getClickCount() == 1) {
				
				// A second click on the selected row starts editing
				if (getSelectedIndex()>=0&&lastClickedRow==rowAt(p)&&
						event.getButton()==MouseEvent.BUTTON1) {
					
						boolean editAsName = true;
					
						// Edit the secondary text when a folder row 
						// is clicked in its lower half 
						if (isFolderRow(getSelectedIndex())&&isLowerHalf(p)) {
							editAsName = false;
							beginEdit(editAsName);
							
						} else {
							beginEdit(editAsName);
						}

						}
				lastClickedRow = rowAt(p);	
			}
		}			
	}
	
	/**
	 * Get the row at the specified point if it is selected, otherwise -1
	 */
	private int rowAt(Point point) {
	
		int clicked = point.y/renderer.rowSize.height;

		int[] selected = getSelectedIndices();

		int checkedRow;
		for (int i=0 ; i < selected.length; i++) {
			checkedRow = selected[i];
			if (checkedRow==clicked) {
				return clicked;
			}
		}
		return -1;
	}

	/**
	 * Get desired size
	 */
	public Dimension getPreferredSize() {

		Dimension dim = renderer.rowSize;
		
		return new Dimension(dim.width,
				dim.height * getModel().getSize());
	}

	/**
	 * Mouse released
	 */
	@Override
	public void mouseReleased(MouseEvent event) {
		showContextMenu(event);
	}
	
	/**
	 * Mouse event (clicked)
	 */
	@Override
	public void mouseClicked(MouseEvent event) {
	}

	/**
	 * Mouse entered component
	 */
	@Override
	public void mouseEntered(MouseEvent event) {
	}

	/**
	 * Mouse event (exited)
	 */
	@Override
	public void mouseExited(MouseEvent event) {
	}
	
	/**
	 * Set component size
	 */
	public void setSize(Dimension dim) {

		renderer.setSize(dim);
		dragEnabled = true;
		super.setSize(dim);
	}

	/**
	 * Key event (typed)
	 */
	public void keyTyped(KeyEvent arg0) {
	}

	/**
	 * Key press
	 */
	public void keyPressed(KeyEvent a) {
	
		if (a.getKeyCode() == KeyEvent.VK_ENTER) {
			if (!isEditorVisible()) {
				a.consume();
			}
			if (owner.pendingOpen!=null) {
				owner.openPending();
			} else {
				owner.openSelected();
			}
			
		} else if (a.getKeyCode() == KeyEvent.VK_F2) {
			a.consume();
			beginEdit(true);
			
		} else if (!isEditorVisible()&&a.getKeyCode() == KeyEvent.VK_DELETE) {		
			
			if (getSelectedIndex()>-1) {
				owner.deleteSelected();
			}
			
		} else if (KeyStroke.getKeyStrokeForEvent(a).equals(KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_DOWN_MASK))) {
	
			owner.copySelected();
	
		} else if (KeyStroke.getKeyStrokeForEvent(a).equals(KeyStroke.getKeyStroke(KeyEvent.VK_X, KeyEvent.CTRL_DOWN_MASK))) {
			
			owner.cutSelected();
			
		} else if (KeyStroke.getKeyStrokeForEvent(a).equals(KeyStroke.getKeyStroke(KeyEvent.VK_V, KeyEvent.CTRL_DOWN_MASK))) {
			
			owner.pasteClipboard();			
		}
	}

	/**
	 * Key release
	 */
	public void keyReleased(KeyEvent a) {
	}


	
	/**
	 * Drop action to use for the dropped data
	 */
	public static int dropAction(DropTargetDropEvent e) {
	
		int action = e.getDropAction();
		final DataFlavor flavor;
	
		if ((flavor = findSupportedFlavor(e.getCurrentDataFlavors()))==TransferItem.EXTERNAL_FILES_FLAVOR || 
				flavor==TransferItem.EXTERNAL_FILES_ALT_FLAVOR) {	
			AppContext.current();
			if (MainWindow.uiFlags.copyOnDrop^(
					Environment.isLocal()&&ShellSettings.isEnabled())) {
				
				if (action == DnDConstants.ACTION_MOVE) {
					action = DnDConstants.ACTION_LINK;
				} else if (action == DnDConstants.ACTION_LINK ||
						action == DnDConstants.ACTION_REFERENCE) {
					action = DnDConstants.ACTION_MOVE;
				}			
			}
		} else if (flavor==TransferItem.LINK_FLAVOR) {
			if (action==DnDConstants.ACTION_MOVE) {
				action=DnDConstants.ACTION_LINK;
			} else if (action==DnDConstants.ACTION_COPY) {
				action=DnDConstants.ACTION_LINK;
			}			
		} else if (flavor==null) {
			action = DnDConstants.ACTION_LINK;
		}
		return action;
	}	
	
	/**
	 * Find supported flavor
	 */
	public static DataFlavor findSupportedFlavor(DataFlavor[] flavors) {
			
			if (flavors!=null) {
				for (int i=0;i<flavors.length;i++) {
					if (flavors[i].equals(TransferItem.PRIMARY_ITEM_FLAVOR)) {
						return TransferItem.PRIMARY_ITEM_FLAVOR;
					} else if (flavors[i].equals(TransferItem.SECONDARY_ITEM_FLAVOR)) {
						return TransferItem.SECONDARY_ITEM_FLAVOR;
					} else if (flavors[i].equals(TransferItem.TERTIARY_ITEM_FLAVOR)) {
						return TransferItem.TERTIARY_ITEM_FLAVOR;
					} else if (flavors[i].equals(TransferItem.QUATERNARY_ITEM_FLAVOR)) {
						return TransferItem.QUATERNARY_ITEM_FLAVOR;
					} else if (flavors[i].equals(TransferItem.EXTERNAL_FILES_FLAVOR)) {
						return TransferItem.EXTERNAL_FILES_FLAVOR;
					} else if (flavors[i].equals(TransferItem.EXTERNAL_FILES_ALT_FLAVOR)) {
						return TransferItem.EXTERNAL_FILES_ALT_FLAVOR;
					} else if (flavors[i].equals(TransferItem.LINK_FLAVOR)) {
						return TransferItem.LINK_FLAVOR;
					}
				}
			}
	
			return null;
		}
	
	/**
	 * Drag gesture recognized
	 */
	@Override
	public void dragGestureRecognized(DragGestureEvent e) {

		if (getSelectedIndex()<0) {
			return;
		}
		
		TransferBatch simpleTransferable = new TransferBatch();
		
		int[] selected = getSelectedIndices();
		
		DataEvent file = owner.getCurrentFolder();
		
		for (int i=0;i<selected.length; i++) {
			
			final TransferItem item;
			final String name = rows[selected[i]][0];
			final String path = rows[selected[i]][5];
			
			if (rows[selected[i]][6].equals(XorStringDecoder.decodeXor(""))) {
				item = new FileItem(file.toString(), 
						name, path, true);
				simpleTransferable.add(item);
			} else if (rows[selected[i]][6].equals(XorStringDecoder.decodeXor(""))) {
				item = new DirectoryItem(file.toString(),
						name, path, true);
				simpleTransferable.add(item);
			} else if (rows[selected[i]][6].equals(XorStringDecoder.decodeXor(""))) {
				item = new LinkItem(file.toString(), name, 
						path, true);
				simpleTransferable.add(item);
			}
		}
		
		if (simpleTransferable.size()>0) {
			dragSourceList = this;
			dragSource.startDrag(e, moveNoDropCursor, 
					simpleTransferable, this);
		}
	}
}
