/*
 * Keeps a folder path as a list whose slot 0 holds a shared marker object and whose later slots
 * hold File entries from outermost to innermost. The path can be built from a file by walking its
 * parents through the platform file system view, from a tree path of FolderNode entries, from
 * another history, or from saved preferences. Entries are appended at the end and removed with
 * popPathItem. Saving stores each entry's display name under numbered keys, and loading matches
 * those names level by level against folder children. Comparison and copying skip slot 0.
 */
package com.lannefen.imageuploader.tools;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.windows.foldertree.FolderNode;

import java.io.File;
import java.util.ArrayList;
import java.util.prefs.Preferences;

import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.TreePath;

/**
 *
 * @exclude
 */
public final class FilePathHistory
{
    /**
     * Static, so setRootMarker changes the marker for every instance, while lists built earlier
     * keep the old object in slot 0.
     */
    protected static Object rootMarker = new Object();
    protected ArrayList path = new ArrayList();

    public FilePathHistory()
    {
        // Slot 0 holds the marker, which is why the readers below start at index 1.
        path.add(rootMarker);
    }

    public static final FilePathHistory createDefault()
    {
        FilePathHistory hst = new FilePathHistory();

        // With no roots the history holds only the marker; otherwise it holds the first root as
        // its single entry.
        File[] roots = FileRoots.listChildren(null, true);

        if (roots.length > 0)
        {
            hst.path.add(roots[0]);
        }

        return hst;
    }

    public FilePathHistory(File file)
    {
        // Expands the file into its whole ancestor chain rather than storing it alone.
        setFromFile(file);
    }

    public FilePathHistory(File file, boolean ignoreTreePath)
    {
        // When true, the path is just the marker plus the file itself, even if that file is a
        // regular file.
        if (ignoreTreePath)
        {
            path.clear();
            path.add(FilePathHistory.rootMarker);
            path.add(file);
        } else
        {
            setFromFile(file);
        }
    }

    public FilePathHistory(FilePathHistory filePath)
    {
        copyFrom(filePath);
    }

    public final Object getRootMarker()
    {
        return FilePathHistory.rootMarker;
    }

    public final void setRootMarker(Object m)
    {
        FilePathHistory.rootMarker = m;
    }

    public static final boolean equalPaths(FilePathHistory hist1, FilePathHistory hist2)
    {
        if (hist1 == null || hist2 == null) return false;

        Object[] list1 = hist1.getPathItems();
        Object[] list2 = hist2.getPathItems();

        if (list1.length != list2.length) return false;

        // Starts at 1 to skip the marker and compares absolute path strings; entries are cast to
        // File, so a non-File entry past slot 0 throws ClassCastException.
        for (int i = 1; i < list1.length; i++)
        {
            if (((File)list1[i]).getAbsolutePath().compareTo(((File)list2[i]).getAbsolutePath()) != 0)
            {
                return false;
            }
        }

        return true;
    }

    public static final FilePathHistory copyOf(FilePathHistory original)
    {
        return new FilePathHistory(original);
    }

    public final boolean popPathItem()
    {
        // Never removes the marker: a list holding only the marker returns false.
        if (path.isEmpty() || path.size() == 1)
        {
            return false;
        } else
        {
            path.remove(path.size() - 1);
            return true;
        }
    }

    public final Object[] getPathItems()
    {
        return(path.toArray());
    }

    public final boolean hasPath()
    {
        // True whenever at least the marker is present; the list is empty only after setFromFile
        // or copyFrom fail and clear it.
        if (path.isEmpty())
        {
            return false;
        } else
        {
            return true;
        }
    }

    public final File getCurrentFile()
    {
        int minPathSize = 1;
        // Even with a minimum of 0, the instanceof check returns null when the last entry is not a
        // File.
        if(FeatureFlags.allowEmptyPath) minPathSize = 0;
        if (path.size() > minPathSize && path.get(path.size() - 1) instanceof File)
            return(File)path.get(path.size() - 1);
        return null;
    }

    public final boolean savePreferences()
    {
        if (!hasPath())
            return false;

        try
        {
            Preferences prefs = Preferences.userNodeForPackage(getClass());

            final String itemCountKey = "PathItemCount";
            final String itemDisplayNameKey = "ItemDisplayName_";
            final String defaultValue = "0";
            
            // The previous count is read first so all its keys are removed; for example, a stored
            // count of 5 followed by a 3-item path removes keys 0 to 4 before writing.
            int itemCount = Integer.parseInt(prefs.get(itemCountKey, defaultValue));

            for (int i = 0; i < itemCount; i++)
            {
                prefs.remove(itemDisplayNameKey + i);
            }

            FileSystemView filesys = PlatformConstants.fileSystem;

            Object[] pathItems = getPathItems();
            int pathLength = pathItems.length;
            // The stored count includes the marker slot, but names are written only from index 1,
            // so key 0 is never written.
            prefs.put(itemCountKey, "" + pathLength + "");
            for (int i = 1; i < pathLength; i++)
            {
                String filePath = ((File)pathItems[i]).getAbsoluteFile().getAbsolutePath();

                prefs.put(
                    itemDisplayNameKey + i,
                    filesys.getSystemDisplayName((File)pathItems[i])
                );
            }
            if (pathLength > 0)
                return true;
            else
                return false;
        } catch (Exception e)
        {
            return false;
        }
    }

    public final boolean loadPreferences()
    {
        path.clear();
        path.add(rootMarker);

        FileSystemView filesys = PlatformConstants.fileSystem;

        try
        {
            Preferences prefs = Preferences.userNodeForPackage(getClass());

            final String itemCountKey = "PathItemCount";
            final String itemDisplayNameKey = "ItemDisplayName_";
            final String defaultValue = "0";
            
            int itemCount = Integer.parseInt(prefs.get(itemCountKey, defaultValue));

            // A count below 1 is caught below and returns false, leaving the path as the marker
            // only.
            if(itemCount < 1) throw new Exception("Unable to read file path items from preferences: Invalid item count.");

            File[] childroots = FileRoots.listChildren(null, true);

            // Each match replaces childroots with that folder's children, so each name is looked
            // up one level below the previous match; a name that matches nothing is skipped and
            // the level stays the same.
            for (int i = 0; i < itemCount; i++)
            {
                String name = prefs.get(itemDisplayNameKey + i, "");

                for (int j = 0; j < childroots.length; j++)
                {
                    if (filesys.getSystemDisplayName(childroots[j]).compareTo(name) == 0)
                    {
                        path.add(childroots[j]);
                        childroots = FileRoots.listChildren(childroots[j], true);
                        break;
                    }
                }
            }
        } catch (Exception e)
        {
            return false;
        }
        
        if (path.isEmpty())
            return false;
        else
            return true;
    }

    public final boolean setFromTreePath(TreePath treePath)
    {
        if (treePath == null) return false;

        FolderNode node = null;

        path.clear();
        path.add(rootMarker);

        Object[] treeVals = treePath.getPath();

        // Skips tree element 0 and casts every later element to FolderNode, storing its file.
        for (int i = 1; i < treeVals.length; i++)
        {
            node = (FolderNode)treeVals[i];
            path.add(node.getFile());
        }

        if (path.isEmpty())
            return false;
        else
            return true;
    }

    public final boolean setFromFile(File file)
    {
        path.clear();
        path.add(rootMarker);
        try
        {
            FileSystemView filesys = PlatformConstants.fileSystem;

            ArrayList reversePath = new ArrayList();
            File dir = file;

            // A regular file is replaced by its parent, so the path ends at a directory.
            if (dir.isFile())
                dir = dir.getParentFile();

            // Collects ancestors innermost first; the reversal then puts them outermost first,
            // e.g. for /home/u/x.txt the path becomes marker, /, /home, /home/u when the view
            // reports those parents.
            while (dir != null)
            {
                reversePath.add(dir);
                dir = filesys.getParentDirectory(dir);
            }

            for (int i = reversePath.size() - 1; i >= 0; i--)
            {
                path.add(reversePath.get(i));
            }
        } catch (Exception e)
        {
            // Any exception, such as a null file, clears even the marker, so the result is false
            // and hasPath is false.
            path.clear();
        }
        if (path.isEmpty())
            return false;
        else
            return true;
    }

    public final boolean copyFrom(FilePathHistory origin)
    {
        path.clear();
        path.add(rootMarker);
        try
        {
            Object[] pathItems = origin.getPathItems();
            // Copies entry references from index 1 while keeping this instance's current marker in
            // slot 0.
            for (int i = 1; i < pathItems.length; i++)
            {
                path.add(pathItems[i]);
            }
        } catch (Exception e)
        {
            // A null origin throws inside the try and ends here with an empty list.
            path.clear();
        }
        if (path.isEmpty())
            return false;
        else
            return true;
    }

    public final boolean addItem(File item, String displayName)
    {
        // The display name is checked only for null and is not stored.
        if (item == null || displayName == null)
            return false;
        else
            path.add(item);

        return true;
    }

    public final boolean addFile(File item)
    {
        if (item == null)
            return false;

        FileSystemView filesys = PlatformConstants.fileSystem;

        // The name is derived only so that addItem's null check passes.
        String displayName = filesys.getSystemDisplayName(item);

        return addItem(item, displayName);
    }

}
