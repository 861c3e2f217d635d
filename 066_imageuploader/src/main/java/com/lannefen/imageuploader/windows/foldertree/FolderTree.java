/*
 * Shows local folders in a Swing tree backed by FolderTreeModel and keeps a FilePathHistory in
 * step with the tree's selection. selectFiles walks the model down from its hidden root, matching
 * each saved path item against child nodes' absolute paths, expanding each match and selecting the
 * deepest one reached. The inner SelectionHandler handles user selection: it writes the new tree
 * path into the shared FilePathHistory, asks subscribed listeners through fireSelectionRequest,
 * saves preferences, and can put the old selection back when the tree is locked or the request is
 * rejected.
 */
package com.lannefen.imageuploader.windows.foldertree;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.interfaces.ComboHost;
import com.lannefen.imageuploader.interfaces.PathListener;
import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.tools.FilePathHistory;
import com.lannefen.imageuploader.tools.ImageTools;
import com.lannefen.imageuploader.tools.PlatformConstants;

import java.awt.Font;
import java.io.File;
import java.util.ArrayList;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Folder tree that shows contents of local disk.
 */
final public class FolderTree extends ListenerAwareTree implements ComboHost, PathListener {    

	/**
	 * Reference to PropertySet instance.
	 */
	protected PropertySet properties = null;    

	/**
	 * Instance of selected file.
	 */
	private FilePathHistory selection = null;

	/**
	 * Instance of handler of selection for FolderTree. 
	 */
	SelectionHandler selectionHandler = null;
	
	/**
	 * Model of TreeModel.
	 */
	TreeModel model = new FolderTreeModel();

	/**
	 * Returns reference to FilePathHistory instance.
	 * @return Selected files.
	 */
	public FilePathHistory getSelection() {
		return selection;
	}

	/**
	 * Gets reference to PropertySet instance.
	 * @return Reference to PropertySet instance.
	 */
	public PropertySet getProperties() {
		return properties;
	}
    
	/**
	 * Sets reference to PropertySet instance.
	 * @param properties Reference to PropertySet instance.
	 */
	public void setProperties(PropertySet properties) {
		this.properties = properties;
		
		// The model's two root names are taken from the property set only on Unix-like systems and
		// only once properties are set.
		if (this.properties != null && PlatformConstants.isUnixLike){
			((FolderTreeModel) this.model).setRootNames(new String[] { this.properties.getFirstRootName(), this.properties.getSecondRootName() });
		}
		
		if (properties != null) {		
			this.setBackground(properties.getStateColor(2));
			this.repaint();
		}
		
		// The constructor built the renderer while properties was still null, so the renderer is
		// handed the property set here, and only if it has none yet.
		if (FeatureFlags.customTreeSelectionColors && 
			((FolderTreeCellRenderer)this.getCellRenderer()).properties == null && 
				this.getProperties() != null) {
			((FolderTreeCellRenderer)this.
				getCellRenderer()).properties = this.getProperties();
		}		
	}

	/**
	 * Creates an instance of FolderTree.
	 */
	public FolderTree() {
		if (FeatureFlags.singleTreeSelection) {
			selectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		}
		selection = new FilePathHistory();
		this.setModel(this.model);
		this.setRootVisible(false);
		this.setShowsRootHandles(true);
		this.setScrollsOnExpand(true);
		this.setToggleClickCount(1);
		
		this.setFont(ImageTools.deriveFontStyle(this.getFont(), PlatformConstants.legacyFlag, 0, 0));
		FolderTreeCellRenderer renderer = new FolderTreeCellRenderer(this.getProperties());
		
		if (PlatformConstants.isUnixLike) {			
			// removeStyle is 0, so the subtraction leaves the OR unchanged; a PLAIN font (0) OR
			// BOLD (1) gives style 1.
			int removeStyle = 0;
			int addStyle = Font.BOLD;

			Font font = this.getFont();
			renderer.setFont(new Font(font.getFontName(), (font.getStyle()|addStyle) - removeStyle, font.getSize()));			
		}
		else
			renderer.setFont(this.getFont());
		
		this.setCellRenderer(renderer);
					
		// The handler holds the same FilePathHistory object as the tree, so what it writes is what
		// getSelection returns.
		selectionHandler = new SelectionHandler();
		selectionHandler.setSelection(this.selection);
		this.addTreeSelectionListener(selectionHandler);
		this.addTreeWillExpandListener(selectionHandler);
	}
	
	/**
	 * Reloads content of file tree.
	 */
	public void reloadSelection() {
		selectFiles(selection);
	}
	
	/**
	 * Selects files (folders)
	 * @param selection Selection of files (folders)
	 */
	public void selectFiles(FilePathHistory selection) {
		// Item 0 of the history is never matched; matching starts with item 1.
		Object[] path = selection.getPathItems();
		int index = 0;
		Object selectedPath = null;
		TreePath p = null;
		
		ArrayList listPath = new ArrayList();

		//get next names in path
		for (int i = 1; i < path.length; i++) {
			listPath.add(((File)path[i]).getAbsolutePath());
		}

		// The search starts from the hidden root, so if nothing matches, the selected path is the
		// root alone.
		p = new TreePath(
			selectedPath = ((FolderTreeModel)this.getModel()).getRoot());
		index = 0;

		int objectCount = listPath.size();

		//Seek objects with saved names
		if (properties != null) {
			// Each pass goes down one level. For names "/a" and "/a/b", pass one matches child
			// "/a" of the root, pass two matches "/a/b", and index reaches 2, ending the loop.
			// Without properties no search runs.
			while (selectedPath != null && index < objectCount) {
				String selectedName = (String)listPath.get(index);

				//get nodes
				Object[] nodes = ((FolderTreeModel)this.getModel()).getChildren(selectedPath);
				// Children that cannot be loaded stop the search, keeping the path built so far.
				if (nodes == null) {
					break;
				}
				
				// Cleared so the loop ends at the first level with no matching child.
				selectedPath = null;
				int nodeCount = nodes.length;
				
				for(int i = 0; i < nodeCount; i++) {
					String loadedNodeName = ((FolderNode)nodes[i]).getFile().getAbsolutePath();

					// Names are compared ignoring case.
					if (selectedName.compareToIgnoreCase(loadedNodeName) == 0) {
						selectedPath = nodes[i];
						p = p.pathByAddingChild(nodes[i]) ;					
						// Each matched prefix is expanded as it is found, before the next level's
						// children are looked up.
						this.expandPath(p);
						index++;
						break;
					}
				}
			}
		}

		//Select this path		
		this.setSelectionPath(p);

		if (FeatureFlags.scrollToSelectedFolder) {
			this.scrollPathToVisible(p);
		}
	}

	/**
	 * Apply file selection.
	 * @param selection Current selection.
	 * @return True if selection is set.
	 */
	public boolean setPath(FilePathHistory path) {
		return applySelection(path);
	}

	public boolean applySelection(FilePathHistory selection) {
		// A new FilePathHistory built from the argument replaces the field; the handler must be
		// pointed at this same new object or it would keep writing to the old one.
		this.selection = new FilePathHistory(selection);
		selectionHandler.setSelection(this.selection);
		
		// selectFiles is given the argument, not the new field.
		this.selectFiles(selection);
		
		return true;
	}

	final class SelectionHandler implements TreeWillExpandListener, TreeSelectionListener {
		private FilePathHistory selection;
		private TreePath leadPath;
		/**
		 * Set while a rejected selection is being undone, so the nested valueChanged caused by
		 * setSelectionPath does not undo again.
		 */
		private boolean reverting;
		private final FolderTree tree;
				
		SelectionHandler() {
			this.tree = FolderTree.this;
			this.selection = null;
			this.leadPath = null;
		}

		/**
		 * Sets reference to instance of selected files/folders.
		 */
		public void setSelection(FilePathHistory selection) {
			this.selection = selection;
		}
		
		/**
		 * Do nothing
		 */
		public void treeWillCollapse(TreeExpansionEvent depth) throws ExpandVetoException {
		}
	   
		/**
		 * Expansion is never vetoed.
		 */
		public void treeWillExpand(TreeExpansionEvent depth) throws ExpandVetoException {
			// Returning early throws nothing, so expansion goes ahead whether or not the tree is
			// locked.
			if (FeatureFlags.lockWhileUploading) {
				if (!FeatureFlags.conditionalTreeLock ||
							!tree.getProperties().isFolderChangeAllowed() || tree.getProperties().getUploadMode() == 1) {
					if (tree.properties.isLocked()) {
						return;
					}
				}
			}
		}
		
		public void valueChanged(TreeSelectionEvent event) {
			if (FeatureFlags.lockWhileUploading) {
				if (!FeatureFlags.conditionalTreeLock || 
							!tree.getProperties().isFolderChangeAllowed() || tree.getProperties().getUploadMode() == 1) {
					if (tree.properties.isLocked()) {
						// the tree is locked: restore the previous selection
						if (FeatureFlags.restoreSelectionWhenLocked) {
							// leadPath is non-null only during a restore; the setSelectionPath
							// call below re-enters valueChanged, which then finds leadPath set and
							// returns without restoring again.
							if (this.leadPath == null) {
								this.leadPath = event.getOldLeadSelectionPath();						
								TreePath newLeadPath = event.getNewLeadSelectionPath();
								
								// The synthetic event reports a change from the newly chosen lead
								// back to the old one.
								TreeSelectionEvent selectEvent = new TreeSelectionEvent(this, leadPath, false, newLeadPath, leadPath);
								tree.fireValueChanged(selectEvent);

								tree.getSelectionModel().setSelectionPath(this.leadPath);								
								
								this.leadPath = null;
							}
						}
						return;						
					}
				}
			}
			
			this.leadPath = null;
			
			TreePath path = event.getNewLeadSelectionPath();
			int folderNumber = 0;

			if (FeatureFlags.skipUnresolvedPaths){
			        // With skipUnresolvedPaths on, a path that cannot be set stops here: no
			        // listener is asked and nothing is saved.
			        if (!selection.setFromTreePath(path)) {
			                return;
			        }
			}
			else {
				
				selection.setFromTreePath(path);

			}

			// The tree itself is skipped by fireSelectionRequest, so only other listeners decide;
			// false means at least one rejected the path.
			boolean selectionApply = tree.fireSelectionRequest(selection);
			selection.savePreferences();
			
			if (FeatureFlags.revertRejectedSelection) {
				// Only in upload mode 1 is a rejected selection put back to the old lead path.
				if (tree.getProperties().getUploadMode() == 1 && !selectionApply && !this.reverting) {
					this.reverting = true;
					TreePath oldLeadPath = event.getOldLeadSelectionPath();
					TreePath newLeadPath = event.getNewLeadSelectionPath();
					
					TreeSelectionEvent selectEvent = new TreeSelectionEvent(this, oldLeadPath, false, newLeadPath, oldLeadPath);
					tree.fireValueChanged(selectEvent);
					tree.getSelectionModel().setSelectionPath(oldLeadPath);
					this.reverting = false;
				}
			}
		} 
	}
}
