/*
 * Provides a Swing combo box of directories: the constructor fills a PathComboModel with
 * file-system roots and their traversable subdirectories, indented by depth, and setPath and
 * selectPath splice a FilePathHistory into that list and select its last entry. The run of
 * inserted entries is bounded by firstFile and lastFile, so the next selectPath can remove it
 * before splicing in a new path. buildPath works the other way, rebuilding path from the selected
 * entry by walking back up the list through its parents. Path listeners registered through
 * addGoToPathListener are called by fireGoToPath.
 */
package com.lannefen.imageuploader.windows.shellcombobox;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.interfaces.ComboHost;
import com.lannefen.imageuploader.interfaces.PathListener;
import com.lannefen.imageuploader.tools.FilePathHistory;
import com.lannefen.imageuploader.tools.FileRoots;
import com.lannefen.imageuploader.tools.ImageTools;
import com.lannefen.imageuploader.tools.PlatformConstants;

import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Stack;

import javax.swing.JComboBox;
import javax.swing.event.EventListenerList;
import javax.swing.filechooser.FileSystemView;

public final class ShellComboBox extends JComboBox implements ComboHost
{
	PathComboModel model = null;
	/**
	 * First and last entries inserted by the latest selectPath; the next call removes that run
	 * only when both are set, and both are null when nothing was inserted.
	 */
	File firstFile = null;
	File lastFile = null;
	FilePathHistory path = null;
	public boolean pathChanged = false;

	protected EventListenerList listenerList = new EventListenerList();

	protected boolean userChanged = false;

	/**
	 * PathListener class, resolved on first use through classForName and shared by every instance
	 * as the listener-list key.
	 */
	static Class listenerClass;

	public ShellComboBox()
	{
		ArrayList list = new ArrayList();
		model = new PathComboModel();
		this.setModel(this.model);
		this.setRenderer(new PathComboRenderer());
		File[] roots;
		File[] children;
		FileSystemView view = FileSystemView.getFileSystemView();
		// Lists up to three levels: roots at depth 0, their directory children at 15 and, except
		// on Unix-like systems and macOS, grandchildren at 30; an entry is added only if it is
		// both traversable and a directory.
		roots = FileRoots.listChildren(null);
		for (int i = 0; i < roots.length; i++)
		{
			if ((view.isTraversable(roots[i]) == Boolean.TRUE) &&
					roots[i].isDirectory())
			{
				model.addElement(new PathItem(roots[i], 0));
				children = FileRoots.listChildren(roots[i]);
				for (int j = 0; j < children.length; j++)
				{
					if ((view.isTraversable(children[j]) == Boolean.TRUE) &&
							children[j].isDirectory())
					{
						model.addElement(new PathItem(children[j], 15));
						if(!PlatformConstants.isUnixLike && !PlatformConstants.isMac) {
							File[] child2;
							if ((child2 = FileRoots.listChildren(children[j])) != null)
							{
								for (int k = 0; k < child2.length; k++)
								{
									if ((view.isTraversable(child2[k]) == Boolean.TRUE) &&
											child2[k].isDirectory())
									{
										model.addElement(new PathItem(child2[k], 30));
									}
								}
							}
						}
					}
				}
			}
		}
		ActionListener al;
		// Two separate PathComboListener instances are registered, one for action events and one
		// for item events, each given this combo.
		al = new PathComboListener(this);
		this.addActionListener(al);
		ItemListener il;
		il = new PathComboListener(this);
		this.addItemListener(il);
	}

	private void selectPath(FilePathHistory newPath)
	{
		if (newPath == null)
			return;

		PathItem listItem;
		PathItem selectedItem = null;

		int j, q, index, index2, foundIndex;
		j = q = index = index2 = foundIndex = 0;
		File file;
		String fileString = null;

		path = new FilePathHistory(newPath);

		j = model.getSize();

		// Remove the items inserted for the previous path
		if (lastFile != null && firstFile != null)
		{
			fileString = firstFile.getAbsolutePath();
			String lastFileString = lastFile.getAbsolutePath();
			boolean cycle = true;
			// Finds firstFile's entry, then removes entries at that index until the one matching
			// lastFile has been removed, which takes out the whole run inserted last time.
			for (index = 0; index <= j; index++)
			{
				listItem = (PathItem) model.getElementAt(index);
				if (fileString.compareTo(listItem.getPath()) == 0)
				{
					cycle = true;
					while (cycle)
					{
						if (lastFileString.compareTo(listItem.getPath()) == 0)
							cycle = false;
						model.removeElementAt(index);
						listItem = (PathItem) model.getElementAt(index);
					}
					break;
				}
			}
			lastFile = null;
			firstFile = null;

		}

		int depth = 20;

		j = model.getSize();

		Object[] fpItems = newPath.getPathItems();

		// Entry 0 of the path is never matched. Each later entry found in the list moves
		// foundIndex and q to the deepest match so far, and the first missing entry triggers
		// insertion.
		for (index = 1; index < fpItems.length; index++)
		{
			boolean found = false;
			file = (File) fpItems[index];
			for (index2 = 0; index2 < j; index2++)
			{
				listItem = (PathItem) (model.getElementAt(index2));
				if (file.getAbsolutePath().compareTo(listItem.getPath()) == 0) //path
				{
					found = true;
					foundIndex = index2;
					q = index;
					break;
				}
			}
			if (found)
				continue;
			else
			{
				// Insert the missing rest of the path below the deepest item already listed
				firstFile = file;
				listItem = (PathItem) (model.getElementAt(foundIndex));
				// Entries q+1 onward are inserted in reverse at foundIndex+1, so they end up in
				// path order with depth growing by 10 per level: with five items and q = 2, item 4
				// gets depth 50 and item 3 gets 40.
				depth = (fpItems.length - q) * 10 + 20;
				PathItem newItem = null;
				for (int k = fpItems.length - 1; k >= q + 1; k--)
				{
					file = (File) fpItems[k];
					newItem = new PathItem(file, depth);
					model.insertElementAt(newItem, foundIndex + 1);
					depth -= 10;
				}
				break;
			}
		}
		// An empty path returns here without selecting anything or setting pathChanged.
		if (fpItems.length == 0)
			return;

		// A one-item path leaves selectedItem null, and that null is what selectPathItem receives.
		if (fpItems.length == 1)
		{
			lastFile = null;
		}
		else
		{
			lastFile = (File) fpItems[fpItems.length - 1];

			for (index = 0; index < model.getSize(); index++)
			{
				listItem = (PathItem)model.getElementAt(index);
				FileSystemView view = FileSystemView.getFileSystemView();
				if (listItem.file.getAbsolutePath().compareTo(lastFile.getAbsolutePath()) == 0)
				{
					selectedItem = listItem;
					break;
				}
			}

		}

		pathChanged = true;

		model.selectPathItem(selectedItem);
		return;
	}

	public final FilePathHistory getPath()
	{
		if (this.path == null)
			ImageTools.debugLog("ComboPath is null");
		return this.path;
	}

	public final void buildPath()
	{
		try
		{
			PathItem item;
			Stack theStack = new Stack();

			FilePathHistory path = new FilePathHistory();
			FileSystemView view = FileSystemView.getFileSystemView();
			Object rootMarker = new Object();
			path.setRootMarker(rootMarker);
			// Starting at the selected entry, scans upward; each earlier entry that is the parent
			// of the last one pushed is pushed in turn, so the root ends up on top of the stack.
			int i = model.getIndexOf(model.getSelectedItem());
			item = (PathItem) model.getSelectedItem();
			theStack.push(item.getFile());
			while (i - 1 >= 0)
			{
				i--;
				PathItem current = (PathItem) model.getElementAt(i);
				// The parent test uses getParentDirectory equality only when the feature flag is
				// on and the platform is neither Unix-like nor macOS; otherwise it uses isParent.
				if(FeatureFlags.useParentDirectoryLookup && !PlatformConstants.isUnixLike && !PlatformConstants.isMac) {
					if (view.getParentDirectory(item.getFile()).compareTo(current.getFile()) == 0)
					{
						theStack.push(current.getFile());
						item = current;
					}
				}
				else {
					if (view.isParent(current.getFile(), item.getFile()))
					{
						theStack.push(current.getFile());
						item = current;
					}
				}
			}
			// Popping adds entries root first, so the new path runs from the root down to the
			// selected directory.
			while (!theStack.empty())
			{
				File file = (File) theStack.pop();
				path.addItem(file, view.getSystemDisplayName(file));
			}
			this.path = path;
		}
		catch (Exception ex)
		{
			// Any exception, such as when no entry is selected, is only printed, and path keeps
			// its previous value.
			System.err.print("Exception occured in function ShellCombo:changePath with the following message - " + ex.getMessage());
		}
	}

	public final boolean setPath(FilePathHistory newPath)
	{
		// Equal paths change nothing, and the return value is true either way.
		if (!FilePathHistory.equalPaths(path, newPath))
		{
			userChanged = true;
			selectPath(newPath);
		}
		return true;
	}

	public final boolean fireGoToPath(FilePathHistory newPath)
	{
		boolean result = true;
		try
		{

			// Guaranteed to return a non-null array from within.
			Object[] listeners = listenerList.getListenerList();

			for (int index = 0; index < listeners.length; index++)
			{
				if (listeners[index] != null)
				{
					if (listeners[index] != this)
					{
						if ((listenerClass == null ? (listenerClass = classForName("com.lannefen.imageuploader.interfaces.PathListener")) : listenerClass).isInstance(listeners[index]))
						{
							boolean lastResult =  ((PathListener) listeners[index]).setPath(newPath);
							if (!lastResult)
							{
								// A single false from any listener makes the result false, but the
								// remaining listeners are still called unless an exception ends
								// the loop early.
								result = false;
							}
						}
					}
				}
			}
		}
		catch (Exception ex)
		{
			System.err.println("Exception in function ShellCombo:fireGoToPath with the following message - " + ex.getMessage());
		}
		return result;
	}

	public final void addGoToPathListener(PathListener listener)
	{
		listenerList.add(listenerClass==null ?(listenerClass=classForName("com.lannefen.imageuploader.interfaces.PathListener")):listenerClass, listener);
	}

	static  final Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex)
		{
			// A missing class is rethrown as NoClassDefFoundError, with the original exception as
			// its cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}

}
