/*
 * Base for IFileSystem implementations that gates operations on a per-instance set of Feature
 * flags. Public final methods such as getFileInfo, listFileInfos and createSymbolicLink first
 * check the matching Feature, then reject null arguments, then delegate to a protected hook ending
 * in Impl; the base hooks throw IllegalStateException, so a subclass that keeps a feature enabled
 * has to override its hook. Ungated operations such as delete, the storage listeners, the context
 * menu and readSymbolicLink throw UnsupportedOperationException unless overridden, and setFileInfo
 * validates its mask before calling the abstract setFileInfoImpl.
 */
package com.norvabex.internal.io;

import com.norvabex.io.FileInfo;
import com.norvabex.io.IFileSystem;
import com.norvabex.io.IStorageListener;

import java.io.File;
import java.io.IOException;
import java.util.EnumSet;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;

public abstract class AbstractFileSystem implements IFileSystem {

    /**
     * Optional capabilities a file system may report; each carries a dotted property key returned
     * by getPropertyKey.
     */
    public enum Feature {
        COMPARE_BB("compare.byte"),
        COPY("copy"),
        CREATE_SYM_LINK("create.sym.link"),
        DIR_LIST("dir.list"),
        GET_FILE_INFO("get.file.info"),
        MOVE("move"),
        MOVE_TO_TRASH("move.trash"),
        READ_SYM_LINK("read.sym.link"),
        SET_FILE_INFO("set.file.info"),
        SHOW_CONTEXT_MENU("show.context.menu");

        private final String key;

        private Feature(String key) {
            this.key = key;
        }

        public String getPropertyKey() {
            return key;
        }
    }

    private final int supportedAttributes;
    /**
     * Mutable copy of the constructor's features; disableSupportedFeature can only remove entries,
     * so no feature can be added after construction.
     */
    private final EnumSet<Feature> supportedFeatures;

    protected AbstractFileSystem(EnumSet<Feature> defSupportedFeatures,
        int supportedAttributes) {
        // Rejected explicitly so the exception names the parameter.
        if (defSupportedFeatures == null) {
            throw new NullPointerException("defSupportedFeatures");
        }
        // EnumSet.copyOf gives this instance its own set, so later removals here leave the
        // caller's set unchanged and the reverse.
        supportedFeatures = EnumSet.copyOf(defSupportedFeatures);
        this.supportedAttributes = supportedAttributes;
    }

    /**
     * @see com.norvabex.io.IFileSystem#addStorageListener(java.io.File,
     *      com.norvabex.io.IStorageListener)
     */
    public void addStorageListener(File file, IStorageListener listener) {
        throw new UnsupportedOperationException("addStorageListener");
    }

    /**
     * @see com.norvabex.io.IFileSystem#attachContextMenu(org.eclipse.swt.widgets.Control,
     *      org.eclipse.swt.widgets.Menu,
     *      java.util.Set)
     */
    public Menu attachContextMenu(Control control, Menu templateMenu,
        Set<File> selectedPaths) throws NullPointerException,
        IllegalArgumentException, UnsupportedOperationException, IOException {
        throw new UnsupportedOperationException("attachContextMenu");
    }

    /**
     * @see com.norvabex.io.IFileSystem#createSymbolicLink(java.io.File,
     *      java.lang.String,
     *      boolean)
     */
    public final void createSymbolicLink(File linkPath, String targetPath,
        boolean targetIsDirectory) throws NullPointerException, IOException,
        UnsupportedOperationException {
        // The feature check precedes the null checks, so an unsupported file system throws
        // UnsupportedOperationException even for null arguments.
        if (!isSupported(Feature.CREATE_SYM_LINK)) {
            throw new UnsupportedOperationException("createSymbolicLink");
        }
        if (linkPath == null) {
            throw new NullPointerException("linkPath");
        }
        if (targetPath == null) {
            throw new NullPointerException("targetPath");
        }
        createSymbolicLinkImpl(linkPath, targetPath, targetIsDirectory);
    }

    /**
     * createSymbolicLink calls this only after the CREATE_SYM_LINK check and both null checks
     * pass, so an override may assume non-null linkPath and targetPath.
     */
    protected void createSymbolicLinkImpl(File linkPath, String targetPath,
        boolean targetIsDirectory) throws NullPointerException, IOException,
        UnsupportedOperationException {
        // Unreachable
        throw new IllegalStateException();
    }

    /**
     * @see com.norvabex.io.IFileSystem#delete(java.io.File, boolean)
     */
    public boolean delete(File paths, boolean ignoreNonExistingFile) {
        throw new UnsupportedOperationException("delete");
    }

    /**
     * Removing a feature that is already absent has no effect; afterwards isSupported returns
     * false for it and the matching gated method throws UnsupportedOperationException.
     */
    protected final void disableSupportedFeature(Feature feature) {
        if (feature == null) {
            throw new NullPointerException("feature");
        }
        supportedFeatures.remove(feature);
    }

    /**
     * @see com.norvabex.io.IFileSystem#getFileInfo(java.io.File)
     */
    public final FileInfo getFileInfo(File path) throws NullPointerException,
        IOException {
        if (!isSupported(Feature.GET_FILE_INFO)) {
            throw new UnsupportedOperationException("getFileInfo");
        }
        if (path == null) {
            throw new NullPointerException("path");
        }
        return getFileInfoImpl(path);
    }

    /**
     * getFileInfo calls this only with a non-null path once GET_FILE_INFO is enabled.
     */
    protected FileInfo getFileInfoImpl(File path) throws NullPointerException,
        IOException {
        // Unreachable
        throw new IllegalStateException();
    }

    /**
     * @see com.norvabex.io.IFileSystem#getSupportedAttributes()
     */
    public final int getSupportedAttributes() {
        // Returned exactly as given to the constructor; it is not derived from the feature set.
        return supportedAttributes;
    }

    /**
     * @see com.norvabex.io.IFileSystem#isContextMenuSupported()
     */
    public final boolean isContextMenuSupported() {
        return isSupported(Feature.SHOW_CONTEXT_MENU);
    }

    /**
     * @see com.norvabex.io.IFileSystem#isCreateSymbolicLinkSupported()
     */
    public final boolean isCreateSymbolicLinkSupported() {
        return isSupported(Feature.CREATE_SYM_LINK);
    }
    
    /**
     * @see com.norvabex.io.IFileSystem#isMoveToTrashSupported()
     */
    public final boolean isMoveToTrashSupported() {
    	return isSupported(Feature.MOVE_TO_TRASH);
    }
    
    /**
     * @see com.norvabex.io.IFileSystem#isReadSymbolicLinkSupported()
     */
    public final boolean isReadSymbolicLinkSupported() {
        return isSupported(Feature.READ_SYM_LINK);
    }

    /**
     * Public and not final, so a subclass may override it; every feature-gated method here goes
     * through it.
     */
    public boolean isSupported(Feature feature) {
        return supportedFeatures.contains(feature);
    }

    /**
     * @see com.norvabex.io.IFileSystem#listFileInfos(java.io.File,
     *      org.eclipse.core.runtime.IProgressMonitor, int)
     */
    public final FileInfo[] listFileInfos(File path,
        IProgressMonitor progressMonitor, int filterMask) throws IOException {
        // progressMonitor and filterMask are passed through unchecked; only a null path is
        // rejected.
        if (!isSupported(Feature.DIR_LIST)) {
            throw new UnsupportedOperationException("listFileInfos");
        }
        if (path == null) {
            throw new NullPointerException("path");
        }
        return listFileInfosImpl(path, progressMonitor, filterMask);
    }

    protected FileInfo[] listFileInfosImpl(File dir,
        IProgressMonitor progressMonitor, int filterMask) throws IOException {
        // Unreachable
        throw new IllegalStateException();
    }

    /**
     * @see com.norvabex.io.IFileSystem#readSymbolicLink(java.lang.String)
     */
    public String readSymbolicLink(String path)
        throws UnsupportedOperationException, IOException {
        throw new UnsupportedOperationException("readSymbolicLink");
    }

    /**
     * @see com.norvabex.io.IFileSystem#readSymbolicLinkData(java.lang.String)
     */
    public final byte[] readSymbolicLinkData(String path)
        throws UnsupportedOperationException, IOException {
        // Encodes the link target as UTF-8, so a target of "a/b" yields three bytes; unless
        // readSymbolicLink is overridden its UnsupportedOperationException propagates from here.
        return readSymbolicLink(path).getBytes("UTF-8");
    }

    /**
     * @see com.norvabex.io.IFileSystem#removeStorageListener(java.io.File,
     *      com.norvabex.io.IStorageListener)
     */
    public void removeStorageListener(File file, IStorageListener listener) {
        throw new UnsupportedOperationException("removeStorageListener");
    }

    /**
     * @see com.norvabex.io.IFileSystem#setFileInfo(java.io.File,
     *      com.norvabex.io.FileInfo, int)
     */
    public final void setFileInfo(File path, FileInfo info, int validMask)
        throws NullPointerException, IllegalArgumentException, IOException {
        // No Feature check is made here; only the arguments are validated before setFileInfoImpl.
        if (path == null) {
            throw new NullPointerException("path");
        }
        if (info == null) {
            throw new NullPointerException("info");
        }
        // only the five lowest attribute bits are valid
        if ((validMask & ~0x1f) != 0) {
            // For example validMask 0x21 has bit 0x20 set outside 0x1f and is rejected, while 0x1f
            // passes.
            throw new IllegalArgumentException("validMask = " + validMask);
        }
        // A valid but empty mask means nothing to change, so setFileInfoImpl never receives 0 from
        // here.
        if (validMask == 0) {
            return;
        }
        setFileInfoImpl(path, info, validMask);
    }

    /**
     * setFileInfo calls this only with non-null path and info and a validMask that is non-zero and
     * within 0x1f.
     */
    protected abstract void setFileInfoImpl(File path, FileInfo info,
        int validMask) throws NullPointerException, IllegalArgumentException,
        IOException;
}
