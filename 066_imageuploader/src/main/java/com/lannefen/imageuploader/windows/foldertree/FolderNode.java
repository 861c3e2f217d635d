package com.lannefen.imageuploader.windows.foldertree;

import com.lannefen.imageuploader.tools.FileIcons;
import com.lannefen.imageuploader.tools.FileRoots;
import com.lannefen.imageuploader.tools.ImageTools;

import java.io.File;

import javax.swing.Icon;
import javax.swing.filechooser.FileSystemView;

/** 
 * Class represents Folder-nodes in 
 * Component "FolderTree".
 */
final public class FolderNode implements Comparable {
	/**
	 * File from which operations with nodes are carried out.
	 */
	File file;
	
	/**
	 *  Depth of the object.
	 */
	int depth;
	
	/**
	 * Name to be shown on node.
	 */
	String displayName;
	
	/**
	 * Array with files.
	 */
	Object[] children;

	/**
	 * Instance of fileSystemView.
	 */
	FileSystemView fileSystemView = FileSystemView.getFileSystemView();

	/**
	 * Icon to be shown in node.
	 */
	Icon icon;
	
	/**
	 * Returns array of root files.
	 * If SecurityException raised then returns null.
	 * @return Array of root objects or null.
	 */
	final public static Object[] listRoots() {
		Object[] roots = null;
		try {
			// Roots are created at depth 0. Any SecurityException leaves the result null.
			File[] tempRoots = FileRoots.listFiltered(null, 0);
			roots = new FolderNode[tempRoots.length];
			for (int i = 0; i < tempRoots.length; i++) {
				roots[i] = new FolderNode(tempRoots[i], 0);
			}
		}
		catch (SecurityException se) {
		}

		return roots;
	}
	
	/**
	 * Creates and initializes instance of class.
	 * @param file File from which operations with nodes are carried out.
	 * @param depth Depth of folder.
	 */
	public FolderNode(File file, int depth) {
		this.file = file;
		this.depth = depth;
	}

	/**
	 * Sets name to be shown on node.
	 * @param displayName A name to be shown on node.
	 */
	final public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	
	/**
	 * Method replaced from Object class. 
	 * Returns display name.
	 * @return The display name.
	 */
	final public String toString() {
		// The display name is computed once from the FileSystemView and cached. A non-empty name
		// given through setDisplayName takes its place.
		if (!ImageTools.isNotEmpty(this.displayName)) {
			this.displayName = this.fileSystemView.getSystemDisplayName(this.file);
		}
		return this.displayName;
	}

	/**
	 * Returns node's file.
	 * @return Node's file.
	 */
	final public File getFile() {
		return this.file;
	}
	
	/**
	 * Loads content of node.
	 * @return Array of children.
	 */
	protected Object[] loadChildren() {
		// Children are loaded once and cached. A null listing or a SecurityException leaves
		// children null, so the next call tries again.
		if (this.children != null) {
			return this.children;
		}
		try {
			// The third argument is true only from depth 2 on. Children are created one level
			// deeper than this node.
			File[] tempChildren = FileRoots.listFiltered(this.file, 0, (this.depth > 1));

			if (tempChildren == null) {				
				return null;
			}

			this.children = new FolderNode[tempChildren.length];

			if (this.children != null) {
				for (int i = 0; i < tempChildren.length; i++) {
					this.children[i] = new FolderNode((tempChildren[i]), this.depth + 1);
				}
			}
		}
		catch (SecurityException se) {
		}

		return this.children;
	}
	
	/**
	 * Returns icon to be shown in node.
	 * @return Icon for node.
	 */
	public Icon getIcon() {
		if (this.icon == null) {
			// The icon is cached after the first call. The second argument is true for depths 0 to
			// 2.
			this.icon = FileIcons.getIcon(this.file, this.depth <= 2);
		}
		return this.icon;
	}

	/**
	 * Checks if folder is empty.
	 * @return True if it is or false if it is not.
	 */
	final public boolean isEmptyFolder() {
		// This reports true only when children have been loaded and the list is empty. A node that
		// was never expanded reports false.
		boolean isEmpty;
		if (this.file == null) {
			return (isEmpty = false);
		}
		
		if (this.children == null) {
			return (isEmpty = false);
		}
		
		if (this.children.length > 0) {
			return (isEmpty = false);
		}
		return (isEmpty = true);
	}

	/**
	 * Compare this node with a specified object.
	 * Returns 0 if objects are equal.
	 * @param object Specified object.
	 * @return Integer value that indicates whether this node is equal, greater than, 
	 * or less than the specified object.
	 */
	final public int compareTo(Object object) {
		// The class is looked up by name once and cached. An object of any other class always
		// compares as 1, and a null argument throws. File order follows File.compareTo, which is
		// case-sensitive on some platforms.
		if (object.getClass() != 
			(FolderNode.cachedClass == null ? (FolderNode.cachedClass = FolderNode.loadClassByName("com.lannefen.imageuploader.windows.foldertree.FolderNode")) : FolderNode.cachedClass)) {
			return 1;
		}
		
		if (this.file == null) {
			return -1;
		}
		
		return this.file.compareTo(((FolderNode)object).getFile());
	}
	
	static Class cachedClass;	
	
	/**
	 * A missing class is rethrown as NoClassDefFoundError. sneakyThrow's unchecked cast lets any
	 * Throwable pass through without being declared.
	 */
	static final Class loadClassByName(String clName){ try {
		try {
			return Class.forName(clName);
		} catch(ClassNotFoundException ex) {
			throw (NoClassDefFoundError)(new NoClassDefFoundError().initCause(ex));
		}
		}catch(Throwable error){throw sneakyThrow(error);}
	}
	
	private static<T extends Throwable> RuntimeException sneakyThrow(Throwable error) throws T{
		throw (T)error;
	}
}
