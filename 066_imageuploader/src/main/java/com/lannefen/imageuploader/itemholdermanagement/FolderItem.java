/*
 * Models a folder as an item that expands into a flat collection of the files beneath it when it
 * is marked. buildChildren lists subfolders (only when FeatureFlags and the settings both allow
 * folder and recursive upload) and files through listChildItems and listFiles. It recurses into
 * each subfolder and merges the nested results and the direct files into one array, each given a
 * description prefixed with this folder's name and sharing its itemInfo. The mark methods load
 * children lazily on select and roll back and drop them on deselect. They check
 * ImageTools.getCurrentTask() afterwards; in four of them a cancelled task ends with the folder
 * unmarked and a false result. getLength sums the children's lengths.
 */
package com.lannefen.imageuploader.itemholdermanagement;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.ItemHolder;
import com.lannefen.imageuploader.ImageCollection;
import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.tools.FilePathHistory;
import com.lannefen.imageuploader.tools.FileRoots;
import com.lannefen.imageuploader.tools.ImageTools;
import com.lannefen.imageuploader.tools.PlatformConstants;
import com.lannefen.imageuploader.windows.ThumbnailListPanel;

import java.io.File;

import javax.swing.filechooser.FileSystemView;

public final class FolderItem extends ItemHolder {
    /**
     * When false, each subfolder is still built but then discarded, so only this folder's direct
     * files end up in children.
     */
    public boolean includeChildren;
    /**
     * Null until loaded; deselecting rolls it back and sets it to null again, so the next select
     * rebuilds it.
     */
    public ImageCollection children;

    public FolderItem() {
        this.includeChildren = true;
        this.children = null;
        this.notifyEnabled = true;
    }

    /**
     * When the source is a FolderItem, its children collection is shared by reference, not
     * rebuilt.
     */
    public FolderItem(ItemHolder holder) {
        super(holder);
        this.includeChildren = true;
        this.children = null;
        this.notifyEnabled = true;
        if (holder instanceof FolderItem) {
            this.children = ((FolderItem)holder).children;
        }

    }

    public FolderItem(File file, FilePathHistory pathHistory, PropertySet propertySet) {
        super(file, pathHistory, propertySet);
        this.includeChildren = true;
        this.children = null;
        this.notifyEnabled = true;
    }

    public final boolean isSelectable() {
        return false;
    }

    /**
     * Non-empty children count as already loaded and return true without rescanning. Otherwise the
     * result is buildChildren's, and with notifyChildrenOnLoad each non-null child gets
     * onChildChanged(this).
     */
    public final boolean loadChildren() {
        if (this.children != null && this.children.size() > 0) {
            return true;
        } else {
            boolean built = this.buildChildren();
            if (FeatureFlags.notifyChildrenOnLoad && this.children != null) {
                for(int i = 0; i < this.children.size(); ++i) {
                    if (this.children.getItem(i) != null) {
                        this.children.getItem(i).onChildChanged(this);
                    }
                }
            }

            return built;
        }
    }

    private boolean buildChildren() {
        String folderName = this.getFile().getName();
        // A literal backslash on every platform; a folder "Photos" holding "a.jpg" gives the
        // description "Photos\a.jpg".
        String prefix = folderName + "\\";
        ItemHolder[] folders = null;
        // Both listings below read from this history, which is built on this folder's own file.
        FilePathHistory history = new FilePathHistory(this.getFile());
        int index = 0;
        int nestedCount = 0;
        // If any of the four switches is off, folders stays null and only direct files are
        // collected.
        if (FeatureFlags.folderUploadEnabled && this.settings.isFolderUploadAllowed() && FeatureFlags.recursiveFoldersEnabled && this.settings.isRecursiveUploadAllowed()) {
            folders = this.listChildItems(history, 0, this.settings, null);
        }

        if (folders != null) {
            for(int i = 0; i < folders.length; ++i) {
                // Each subfolder is wrapped and given this folder's itemInfo before it recurses
                // through its own buildChildren.
                FolderItem folder = new FolderItem(folders[i]);
                folder.itemInfo = this.itemInfo;
                // A subfolder that built nothing, or any subfolder when includeChildren is false,
                // leaves a null slot that the merge loop skips.
                if (folder.buildChildren() && this.includeChildren) {
                    nestedCount += folder.children.size();
                } else {
                    folder = null;
                }

                folders[i] = folder;
            }
        }

        // Mode 1 lists files; a null listing (for example an unreadable folder) is treated as
        // empty.
        ItemHolder[] files = this.listChildItems(history, 1, this.settings, null);
        if (files == null) {
            files = new ItemHolder[0];
        }

        for(int i = 0; i < files.length; ++i) {
            files[i] = new FileItem(files[i]);
        }

        // Sized exactly: subfolders yielding 3 and 2 items plus 4 direct files give 9 slots,
        // nested items at 0–4 and files at 5–8.
        ItemHolder[] allItems = new ItemHolder[nestedCount + files.length];
        // contents of subfolders are flattened in, prefixed with this folder's name
        if (folders != null) {
            for(int i = 0; i < folders.length; ++i) {
                if (folders[i] != null) {
                    FolderItem folder = (FolderItem)folders[i];
                    int count = folder.children.size();
                    ItemHolder[] nestedItems = folder.children.getItems();

                    for(int j = 0; j < count; ++j) {
                        String description = new String(prefix + nestedItems[j].getDisplayFileName());
                        nestedItems[j].setDescription(description);
                        nestedItems[j].itemInfo = this.itemInfo;
                        allItems[index++] = nestedItems[j];
                    }
                }
            }
        }

        for(int i = 0; i < files.length; ++i) {
            FileItem fileItem = (FileItem)files[i];
            fileItem.setDescription(new String(prefix + fileItem.getDisplayFileName()));
            fileItem.itemInfo = this.itemInfo;
            allItems[index++] = fileItem;
        }

        // The collection is created and configured once; a rebuild adds into the existing one.
        if (this.children == null) {
            this.children = new ImageCollection();
            this.children.setSettings(this.getSettings());
            this.children.setNotifyEnabled(true);
            this.children.setStateValue(1);
            this.children.persistent = true;
        }

        ImageCollection savedChildren = this.children;
        boolean added = this.children.addItems(allItems, 0, false, this.itemInfo);
        this.children = savedChildren;
        // On success every child is marked and the change committed; on failure the additions are
        // rolled back and children is dropped.
        if (this.children != null && added) {
            for(int i = 0; i < this.children.size(); ++i) {
                this.children.getItem(i).setMarked(true);
            }

            this.children.commit();
            return true;
        } else {
            if (this.children != null) {
                this.children.rollback();
                this.children = null;
            }

            // children was just set to null or already was, so a failed add always returns false
            // here.
            return this.children != null && this.children.size() > 0;
        }
    }

    /**
     * In state 0 only marked children count. Children of 100 (marked) and 50 (unmarked) give 100
     * in state 0 and 150 in any other state. A folder with no loaded children reports 0.
     */
    public final long getLength() {
        long length = 0L;
        if (this.children != null && this.children.size() > 0) {
            int count = this.children.size();

            for(int i = 0; i < count; ++i) {
                if (this.getState() == 0) {
                    if (this.children.getItem(i).isMarked()) {
                        length += this.children.getItem(i).getLength();
                    }
                } else {
                    length += this.children.getItem(i).getLength();
                }
            }
        }

        return length;
    }

    /**
     * If the current task is skipped, cancelled or finished after loading, this returns early and
     * the folder's own mark is left unchanged.
     */
    public final void setMarkedFlags(boolean selected, boolean notifyListeners) {
        if (selected && this.children == null) {
            this.loadChildren();
            if (ImageTools.getCurrentTask() != null && (ImageTools.getCurrentTask().isSkipped() || ImageTools.getCurrentTask().isCancelled() || ImageTools.getCurrentTask().isFinished())) {
                return;
            }
        } else if (!selected && this.children != null) {
            this.children.rollback();
            this.children = null;
        }

        super.setMarkedFlags(selected, notifyListeners);
    }

    /**
     * On select with unloaded children, the result is false (folder unmarked) only if the task was
     * cancelled. Every other outcome marks the folder as requested with notification and returns
     * true.
     */
    public final boolean tryMark(boolean selected, boolean notifyListeners, boolean recursive) {
        if (selected && this.children == null) {
            this.loadChildren();
            if (ImageTools.getCurrentTask() != null) {
                if (!ImageTools.getCurrentTask().isCancelled()) {
                    if (!ImageTools.getCurrentTask().isSkipped() && !ImageTools.getCurrentTask().isFinished()) {
                        super.setMarkedFlags(selected, true);
                        return true;
                    }

                    super.setMarkedFlags(selected, true);
                    return true;
                }

                super.setMarkedFlags(false, true);
                return false;
            }
        } else if (!selected && this.children != null) {
            this.children.rollback();
            this.children = null;
        }

        super.setMarkedFlags(selected, true);
        return true;
    }

    /**
     * A cancelled task unmarks the folder and returns false. A skipped or finished task marks it
     * with notification. All other paths, including deselect, use plain setMarked.
     */
    public final boolean tryMarkWithFlag(boolean selected, boolean notifyListeners) {
        if (selected && this.children == null) {
            this.loadChildren();
            if (ImageTools.getCurrentTask() != null) {
                if (ImageTools.getCurrentTask().isCancelled()) {
                    super.setMarkedFlags(false, true);
                    return false;
                }

                if (ImageTools.getCurrentTask().isSkipped() || ImageTools.getCurrentTask().isFinished()) {
                    super.setMarkedFlags(selected, true);
                    return true;
                }
            }
        } else if (!selected && this.children != null) {
            this.children.rollback();
            this.children = null;
        }

        super.setMarked(selected);
        return true;
    }

    /**
     * Same as tryMarkWithFlag, except that deselecting a folder with loaded children also marks it
     * through setMarkedFlags with notification.
     */
    public final boolean markInternal(boolean selected, boolean notifyListeners, boolean recursive, boolean fromUser) {
        if (selected && this.children == null) {
            this.loadChildren();
            if (ImageTools.getCurrentTask() != null) {
                if (ImageTools.getCurrentTask().isCancelled()) {
                    super.setMarkedFlags(false, true);
                    return false;
                }

                if (ImageTools.getCurrentTask().isSkipped() || ImageTools.getCurrentTask().isFinished()) {
                    super.setMarkedFlags(selected, true);
                    return true;
                }
            }
        } else if (!selected && this.children != null) {
            this.children.rollback();
            this.children = null;
            super.setMarkedFlags(selected, true);
            return true;
        }

        super.setMarked(selected);
        return true;
    }

    /**
     * The reload runs only when the folder mode setting is 1 and mode is 0. Children are always
     * dropped first, so selecting rebuilds them from disk. Any other combination only sets the
     * folder's own mark.
     */
    public final boolean tryMarkWithIndex(boolean selected, boolean notifyListeners, int mode) {
        if (this.getSettings().getFolderMode() == 1 && mode == 0) {
            if (this.children != null) {
                this.children.rollback();
                this.children = null;
            }

            if (selected) {
                if (this.children == null) {
                    this.loadChildren();
                    if (ImageTools.getCurrentTask() != null) {
                        if (ImageTools.getCurrentTask().isCancelled()) {
                            super.setMarkedFlags(false, true);
                            return false;
                        }

                        if (ImageTools.getCurrentTask().isSkipped() || ImageTools.getCurrentTask().isFinished()) {
                            super.setMarkedFlags(true, true);
                            return true;
                        }
                    }
                }

                if (this.children != null) {
                    this.children.setEnabledFlag(true);
                    // markItems applies the selection to every loaded child.
                    this.children.markItems(selected, true, this.itemInfo);
                    boolean anyMarked = false;

                    for(int i = 0; i < this.children.size(); ++i) {
                        if (this.children.getItem(i).isMarked()) {
                            anyMarked = true;
                            break;
                        }
                    }

                    // If no child ended up marked, the method returns false before the folder's
                    // own mark is set.
                    if (!anyMarked) {
                        return false;
                    }
                }
            } else if (!selected && this.children != null) {
                this.children.rollback();
                this.children = null;
            }
        }

        super.setMarkedFlags(selected, true);
        return true;
    }

    /**
     * Each entry becomes a plain ItemHolder sharing pathHistory and propertySet. Entries that can
     * be browsed into get notifyEnabled. Only a ThumbnailListPanel listener is attached;
     * buildChildren passes null, so none is attached there. A null listing returns null rather
     * than an empty array.
     */
    protected final ItemHolder[] listChildItems(FilePathHistory pathHistory, int mode, PropertySet propertySet, Object listener) {
        FileSystemView fileSystemView = FileSystemView.getFileSystemView();
        File[] files = this.listFiles(pathHistory.getCurrentFile(), mode);
        if (files == null) {
            return null;
        } else {
            ItemHolder[] items = new ItemHolder[files.length];

            for(int i = 0; i < files.length; ++i) {
                ItemHolder item = new ItemHolder(files[i], pathHistory, propertySet);
                if (FeatureFlags.useNativeFileFilter) {
                    if (ImageTools.isBrowsable(files[i])) {
                        item.setNotifyEnabled(true);
                    }
                } else if (fileSystemView.isTraversable(files[i])) {
                    item.setNotifyEnabled(true);
                }

                if (listener instanceof ThumbnailListPanel) {
                    item.setListener((ThumbnailListPanel)listener);
                }

                items[i] = item;
            }

            return items;
        }
    }

    // mode 0 lists subfolders, any other mode lists files
    protected final File[] listFiles(File file, int mode) {
        // Stays null when FileRoots returns no array or a SecurityException is thrown. Callers
        // tell that apart from an empty folder.
        File[] result = null;
        FileSystemView fileSystemView = FileSystemView.getFileSystemView();

        try {
            File[] entries = FileRoots.listChildren(file, true);
            if (entries != null) {
                File[] matches = new File[entries.length];
                int count = 0;

                for(int i = 0; i < entries.length; ++i) {
                    if (mode == 0) {
                        if (FeatureFlags.useNativeFileFilter) {
                            if (ImageTools.isBrowsable(entries[i])) {
                                matches[count] = entries[i];
                                ++count;
                            }
                        } else if (fileSystemView.isTraversable(entries[i]) && !entries[i].isHidden() && (!PlatformConstants.isWindows || FeatureFlags.vistaFolderWorkaround && PlatformConstants.isVista || entries[i].length() == 0L)) {
                            matches[count] = entries[i];
                            ++count;
                        }
                    } else if (FeatureFlags.useNativeFileFilter) {
                        // With the native filter, file mode keeps exactly the entries for which
                        // ImageTools.isIgnoredFile returns true.
                        if (ImageTools.isIgnoredFile(entries[i])) {
                            matches[count] = entries[i];
                            ++count;
                        }
                    } else if (!fileSystemView.isTraversable(entries[i]) && !entries[i].isHidden()) {
                        matches[count] = entries[i];
                        ++count;
                    }
                }

                // Copied into an array of exact size, so callers never see trailing null slots.
                result = new File[count];

                for(int i = 0; i < count; ++i) {
                    result[i] = matches[i];
                }
            }
        } catch (SecurityException e) {
            // an unreadable folder yields no entries
        }

        return result;
    }
}
