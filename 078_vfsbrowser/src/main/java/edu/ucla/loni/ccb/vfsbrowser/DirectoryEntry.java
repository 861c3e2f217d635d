package edu.ucla.loni.ccb.vfsbrowser;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.vfs.FileObject;
import org.apache.commons.vfs.FileSystemException;
import org.apache.commons.vfs.FileType;

/** This class simulates a directory listing. It is scanned once with the
 * &quot;scanFiles()&quot; method. It can be re-scanned as needed.
 * @see FileObject
 */
public class DirectoryEntry {
    /** The empty Array */
    public static final FileObject[] EMPTY_FILEOBJECTS = new FileObject[0];
    /** The list of files in this directory. */
    private List mFiles = new ArrayList(0);
    /** The list of sub-directories in this directory. */
    private List mDirectories = new ArrayList(0);
    /** Reference to the directory object for this directory entry. */
    private FileObject mObject;

    /**
     * Constructor.
     * @param uriPath the URI path of the choosed DirectoryEntry
     * @throws FileSystemException if an error occurs.
     * @see VFSHelper#resolveFile(String)
     */
    public DirectoryEntry(String uriPath) throws FileSystemException {
        this(VFSHelper.resolveFile(uriPath));
    }

    /**
     * Constructor.
     * @param fileObject of the DirectoryEntry
     * @throws FileSystemException if an error occurs.
     */
    public DirectoryEntry(FileObject fileObject) throws FileSystemException {
        mObject = fileObject;
        // A non-folder is replaced by its parent, so the entry lists the directory containing the
        // file. A null object stays null; scanFiles and getName handle that case.
        if (null != mObject &&
                VFSHelper.getType(mObject)!=FileType.FOLDER &&
                mObject.getParent() != null)
            mObject = mObject.getParent();
    }

    /**
     * @return {@link #mObject}
     */
    public FileObject getFileObject() {
    	return mObject;
    }

    /**
     * Scan the fileobject and caches the filters fileobject
     * @param browserPanel the browser panel
     * @throws FileSystemException if an error occurs.
     */
    public void scanFiles(FileBrowserPanel browserPanel) throws FileSystemException {
        // With no object the lists keep their previous contents, which are empty for a new entry.
        if (null == mObject)
            return;

        // Both lists are replaced, not cleared, so a re-scan starts fresh. children.length is an
        // upper bound for either list.
        FileObject[] children = mObject.getChildren();
        // Allocate list spaces, save time for "ArrayList" normally
        mFiles = new ArrayList(children.length);
        mDirectories= new ArrayList(children.length);

        for (int x = 0; x < children.length; x++) {
            // Folders are always listed. Only non-folders go through the panel's filter.
            if (VFSHelper.getType(children[x]) == FileType.FOLDER) {
                addToVector(mDirectories,
                        children[x],
                        browserPanel.mBrowser.mSortBy,
                        browserPanel.mBrowser.mCaseSensitive);
            } else if (browserPanel.passFilter(children[x])){
                addToVector(mFiles,
                        children[x],
                        browserPanel.mBrowser.mSortBy,
                        browserPanel.mBrowser.mCaseSensitive);
            }
        }
    }

    /**
     * Get the list of subdirectories.
     * @return an array of FileObjects
     */
    public FileObject[] getDirectories() {
        return (FileObject[]) mDirectories.toArray(EMPTY_FILEOBJECTS);
    }

    /**
     * Get the list of filtered files.
     * @return an array of FileObjects
     */
    public FileObject[] getFiles() {
        return (FileObject[]) mFiles.toArray(EMPTY_FILEOBJECTS);
    }

    /**
     * Gets the name of the associated fileObject
     * @return the name
     */
    public String getName() {
        if (null == mObject)
            return "MayBeRoot";

        return VFSBrowser.safename(mObject);
    }

    /**
     * Add this fileobject to the list.
     * @param v the holder of sorted file objects
     * @param f the file object to be added
     * @param sortBy the sorting method (0 for no sorting)
     * @param caseSensitive if the the file name's case is used
     * @throws FileSystemException if an error occurs.
     */
    private void addToVector(List v,
            FileObject f,
            int sortBy,
            boolean caseSensitive)
    throws FileSystemException {
        int count = v.size();

        // With sortBy 0 every element is inserted at index 0, so the list ends up in reverse scan
        // order. Children A, B, C give C, B, A.
        if (count == 0 || sortBy == 0) {
            _add2List(v,f,0);
            return;
        }

        boolean inserted = false;
        // This is an insertion sort. f goes before the first element it strictly precedes, so
        // equal keys stay in scan order. Ascending sizes [1,3,5] plus a new 3 give [1,3,new 3,5].
        // A sortBy value other than 0 to 6 matches no case, so the element is appended.
        for (int i = 0; i < count; i++) {
            FileObject o = (FileObject)v.get(i);
            String fName, oName;
            switch (sortBy) {
                case 3:
                    // by date, ascending
                    if (f.getContent().getLastModifiedTime()<o.getContent().getLastModifiedTime())
                        inserted = _add2List(v,f,i);
                    break;

                case 4:
                    // by date, descending
                    if (f.getContent().getLastModifiedTime()>o.getContent().getLastModifiedTime())
                        inserted = _add2List(v,f,i);
                    break;

                case 1:
                    // by name, ascending
                    fName = f.getName().getBaseName();
                    oName = o.getName().getBaseName();

                    // Case is ignored by lowercasing both names with the default locale.
                    if (!caseSensitive){
                        oName = oName.toLowerCase();
                        fName = fName.toLowerCase();
                    }

                    if (fName.compareTo(oName) < 0)
                        inserted = _add2List(v,f,i);

                    break;

                case 2:
                    // by name, descending
                    fName = f.getName().getBaseName();
                    oName = o.getName().getBaseName();

                    if (!caseSensitive){
                        oName = oName.toLowerCase();
                        fName = fName.toLowerCase();
                    }

                    if (fName.compareTo(oName) > 0)
                        inserted = _add2List(v,f,i);
                    break;

                case 5:
                    // by size, ascending
                    if (VFSHelper.getType(f) != FileType.FOLDER &&
                            f.getContent().getSize() < o.getContent().getSize())
                        inserted = _add2List(v,f,i);
                    break;

                case 6:
                    // by size, descending
                    if (VFSHelper.getType(f) != FileType.FOLDER &&
                            f.getContent().getSize() > o.getContent().getSize())
                        inserted = _add2List(v,f,i);
                    break;
            }

            // Stop once inserted. The list has grown, and continuing would insert f again further
            // on.
            if (inserted)
                break;
        }

        // f sorts after every element, so it goes at the end.
        if (!inserted)
            v.add(f);
    }

    /**
     * Insert a fileobject to the list in specified index
     * @param v the list to be inserted
     * @param f the fileobject
     * @param i the index
     * @return true if successfully done
     */
    private boolean _add2List(List v,
            FileObject f,
            int i){
        // Always returns true; callers use the result only as the "inserted" flag.
        v.add(i,f);
        return true;
    }
}
