package com.lannefen.imageuploader.windows.foldertree;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * The folders of the local file systems for the folder tree. An invisible root holds the
 * file-system roots; each FolderNode lists its subfolders when it is first opened.
 */
public class FolderTreeModel implements TreeModel {

    private final Object root = new Object() {
        public String toString() {
            return "";
        }
    };

    private Object[] roots;

    /** The roots shown under the given names, in order; a missing or empty name keeps the system name. */
    public void setRootNames(String[] names) {
        Object[] nodes = getChildren(root);
        for (int i = 0; nodes != null && i < nodes.length && i < names.length; i++)
            if (names[i] != null && names[i].length() > 0)
                ((FolderNode) nodes[i]).setDisplayName(names[i]);
    }

    public Object getRoot() {
        return root;
    }

    /** The children of a node: the roots for the root, the subfolders for a folder node. */
    public Object[] getChildren(Object parent) {
        if (parent == root) {
            if (roots == null)
                roots = FolderNode.listRoots();
            return roots;
        }
        return parent instanceof FolderNode ? ((FolderNode) parent).loadChildren() : null;
    }

    public Object getChild(Object parent, int index) {
        Object[] children = getChildren(parent);
        return children != null && index >= 0 && index < children.length ? children[index] : null;
    }

    public int getChildCount(Object parent) {
        Object[] children = getChildren(parent);
        return children == null ? 0 : children.length;
    }

    /** A folder is a leaf once it has been opened and found empty. */
    public boolean isLeaf(Object node) {
        return node != root && (!(node instanceof FolderNode) || ((FolderNode) node).isEmptyFolder());
    }

    public int getIndexOfChild(Object parent, Object child) {
        Object[] children = getChildren(parent);
        for (int i = 0; children != null && i < children.length; i++)
            if (children[i] == child)
                return i;
        return -1;
    }

    public void valueForPathChanged(TreePath path, Object newValue) {
    }

    public void addTreeModelListener(TreeModelListener l) {
    }

    public void removeTreeModelListener(TreeModelListener l) {
    }
}
