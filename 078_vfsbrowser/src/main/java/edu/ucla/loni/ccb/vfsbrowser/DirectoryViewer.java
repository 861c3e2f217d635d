/*
 * Builds and drives the directory tree beside a file browser panel. The tree has a fixed "Roots:"
 * node, under it the configured initial directories or, for local files, the file system roots,
 * then the chain of ancestors leading to the panel's current directory, and finally that
 * directory's subdirectories. updateView collects the ancestors and update rebuilds the nodes from
 * them, so the panel's directory must be set and scanned before updateView is called. A double
 * click on a node asks the panel to open that directory, and a single click in directories-only
 * mode copies the node's name into the panel's entry field.
 */
package edu.ucla.loni.ccb.vfsbrowser;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.vfs.FileObject;
import org.apache.commons.vfs.FileSystemException;
import org.apache.commons.vfs.VFS;
import org.apache.commons.vfs.provider.local.LocalFile;

/**
 * Tree for viewing and selecting the directory of interest stored in virtual filesystem
 * @see FileBrowserPanel
 */
class DirectoryViewer extends JTree {
	/** General logger */
	public static final Log LOGGER = LogFactory.getLog(DirectoryViewer.class);
	
	/**
	 * panel the directory viewer resides.
	 */
	private final FileBrowserPanel mBrowserPanel;
	
	/**
	 * root node
	 */
	private DefaultMutableTreeNode mRoot = new DefaultMutableTreeNode("Roots:");
	/**
	 * model of the dir tree
	 */
	private DefaultTreeModel mModel = new DefaultTreeModel(mRoot);

	/** Constructor */
    public DirectoryViewer(FileBrowserPanel panel) {
        mBrowserPanel = panel;
        // With this set, the model asks each node whether it allows children, which
        // DefaultMutableTreeNode allows by default, so directories with no child nodes still show
        // as folders, not leaves.
        mModel.setAsksAllowsChildren(true);
        setMinimumSize(new Dimension(0, 0));
        setModel(mModel);
        putClientProperty("JTree.lineStyle", "Angled");
        addTreeSelectionListener(new TreeSelectionListener(){
            public void valueChanged(final TreeSelectionEvent e) {
                scrollPathToVisible(getSelectionPath());
            }
        });

        addMouseListener(new MouseAdapter() {
        	public void mouseClicked(MouseEvent e) {
        		TreePath path = getPathForLocation(e.getX(),e.getY());
        		if (path == null)
        			return;

        		DefaultMutableTreeNode node = (DefaultMutableTreeNode)path.getLastPathComponent();
        		// The root holds a plain label, not ListData, so it is skipped before the cast
        		// below.
        		if (node == mRoot)
        			return;

        		FileObject fobject = ((FileBrowserPanel.ListData)node.getUserObject()).mData;
        		if (e.getClickCount() == 2){
        			try {
        				// The finally block restores the cursor whether or not opening the
        				// directory fails.
        				mBrowserPanel.setWaitCursor();
        				DirectoryEntry dir = new DirectoryEntry(fobject);
        				mBrowserPanel.setDirectory(dir);
        			} catch (FileSystemException fse) {
        				JOptionPane.showMessageDialog(mBrowserPanel,
        						VFSBrowser.safename(fse.getMessage()));
        			} finally {
        				mBrowserPanel.setDefaultCursor();
        			}
        		} else
        			if (mBrowserPanel.mBrowser.getFileSelectionMode()
        						== JFileChooser.DIRECTORIES_ONLY) {
        				mBrowserPanel.mEntry.setText(VFSBrowser.safename(fobject));
        			}
        	}
        });
    }

    /**
     * update the directory viewer view
     */
    public void updateView(){
        // Each ancestor is inserted at index 0, so the list ends up top-down: for current /a/b/c
        // with /a as an initial dir, c, b and a are added in turn, giving [a, b, c].
        ArrayList parents = new ArrayList();
        FileObject parent;
        try {
        	parent = mBrowserPanel.getDirectory().getFileObject();
            while (parent != null) {
                parents.add(0,parent);

                // The walk stops at an initial directory; otherwise it climbs until getParent
                // returns null at the file system root.
                if (mBrowserPanel.mBrowser.isInitialDirs((FileObject)parent))
                    break;

                parent = parent.getParent();
            }

            update(parents);
        } catch (FileSystemException e){
        	LOGGER.error(e,e);
        }
    }

    /**
     * update the directory viewer view
     * @param parents the ancestor directories, from the top down
     */
	private void update(ArrayList parents) {
		FileObject[] tmpdirs = mBrowserPanel.getDirectory().getDirectories();
		FileObject ancester = null, o=null;
		// o is the topmost ancestor or, with no ancestors, the first subdirectory; if both are
		// missing the tree is left as it was.
		if (parents.size()>0) {
			o = (FileObject)parents.get(0);
			ancester = o;
		} else if (tmpdirs.length >0)
			o = tmpdirs[0];

		if (o == null)
			return;

		// The whole tree is rebuilt on each update; currentNode tracks where the ancestor chain is
		// attached.
		mRoot.removeAllChildren();
		DefaultMutableTreeNode currentNode = mRoot;
		DefaultMutableTreeNode node ;
		if (mBrowserPanel.mBrowser.getInitialDirs().length > 0) {
			FileObject[] dirs = mBrowserPanel.mBrowser.getInitialDirs();
			//Not duplicated with the same root dirs
			if (dirs != tmpdirs) {
				for (int i=0; i<dirs.length; i++) {
					DefaultMutableTreeNode dirNode = new DefaultMutableTreeNode(new FileBrowserPanel.ListData(dirs[i]));
					mRoot.add(dirNode);
					// Initial dirs are matched to the top ancestor by their string form, so that
					// node becomes the anchor of the chain.
					if (null!=ancester && dirs[i].toString().equals(ancester.toString()))
						currentNode = dirNode;
				}
			}
		} else if (o instanceof LocalFile) {
			// Each local root is converted to a FileObject and matched to the top ancestor with
			// equals.
			File[] roots = File.listRoots();
			for (int i=0; i<roots.length; i++) {
				try {
					FileObject object = VFS.getManager().toFileObject(roots[i]);
					node= new DefaultMutableTreeNode(new FileBrowserPanel.ListData(object));
					mRoot.add(node);
					if (object.equals(ancester))
						currentNode = node;
				} catch (FileSystemException e) {
					LOGGER.error("update(ArrayList)",e);
				}
			}
		}

        int I = parents.size();
        // The loop starts at 1 because the top ancestor is already the matched root-level node;
        // for [a, b, c] it adds b under a and c under b.
        for (int i=1; i<I; i++) {
        	FileObject element = (FileObject)parents.get(i);
            node = new DefaultMutableTreeNode(new FileBrowserPanel.ListData(element));
            currentNode.add(node);
            currentNode = node;
        }

        // The current directory's subdirectories become children of its node, the last in the
        // chain.
        for (int i=0; i<tmpdirs.length; i++)
        	currentNode.add(new DefaultMutableTreeNode(new FileBrowserPanel.ListData(tmpdirs[i])));

        TreeNode[] nodePath = currentNode.getPath();
        TreePath treepath = new TreePath( nodePath );
        // reload tells the views the tree was restructured; the path is then expanded so the
        // subdirectories show.
        mModel.reload();
        expandPath(treepath);
    }

    /**
     * Collapse all one level nodes in this viewer.
     *
     */
    public void collapseAll() {
        // Only the top-level children are collapsed; the root stays open so they remain visible.
        TreePath root = new TreePath(mRoot);
        int I = mRoot.getChildCount();
        for (int i=0; i<I; i++ ) {
        	TreeNode childAt = mRoot.getChildAt(i);
            collapsePath(root.pathByAddingChild(childAt));
        }
    }
}
