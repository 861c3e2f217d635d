/*
 * Runs file-system operations through a native library named "norvabex", using the
 * DefaultFileSystem singleton as the fallback. Every operation first asks isSupportedNative for
 * its Feature, then calls the matching native method. An IOException from the native call is
 * rethrown with the paths added to its message. An UnsatisfiedLinkError goes to onNativeError and
 * then falls through to the default implementation. All instances share one static load state: the
 * first constructor loads the library and runs nInitStatic, and later constructors skip both.
 * System properties can remove features from the set the subclass passes in before the parent sees
 * it.
 */
package com.norvabex.internal.io;

import com.norvabex.interfaces.ISyncProgressMonitor;
import com.norvabex.io.DefaultFileSystem;
import com.norvabex.io.FileInfo;
import com.norvabex.io.FileInfoEx;
import com.norvabex.io.FileUtil;
import com.norvabex.io.IFile;

import java.io.File;
import java.io.IOException;
import java.util.EnumSet;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subclasses pass their natively supported features to the constructor and supply deleteToTrash;
 * the base version of deleteToTrash throws.
 */
public abstract class BaseFileSystem
extends AbstractFileSystem
{
    /**
     * Option values for the native copy and move calls; copyFile and moveFile here always pass 0,
     * the same value as OPT_DEFAULT.
     */
    protected static final int OPT_DEFAULT = 0;
    protected final static int OPT_NO_REPLACE_EXISTING = 1;

    /**
     * The logger category is a fixed name rather than this class, so log settings for that name
     * govern every message below.
     */
    private static final Logger LOG = LoggerFactory.getLogger("com.norvabex.internal.io.IFileSystem");

    /**
     * Passed as the rule argument to nListFileInfos, its only use.
     */
    private static final int VALID_FOR_LIST = 7;

    /**
     * Read once when the class loads, so changing the log level later does not turn
     * readSymbolicLink tracing on or off.
     */
    private static final boolean TRACE = LOG.isInfoEnabled();

    private static final int LIB_LOAD_UNDEFINED = 0;
    private static final int LIB_LOAD_FAILED = -1;
    private static final int LIB_LOAD_SUCCESS = 1;
    /**
     * Static, so it is shared by all instances; once it leaves UNDEFINED, later constructors only
     * log a warning and skip loading and nInitStatic.
     */
    private static int s_loadResult = LIB_LOAD_UNDEFINED;

    private static final EnumSet<Feature> checkSupportedFeatures(final EnumSet<Feature> supportedFeatures)
    {
        final String KEY_PREFIX = "com.norvabex.io.native.";
        if (supportedFeatures == null)
            throw new NullPointerException("supportedFeatures");
        Properties properties = System.getProperties();
        // The caller's set is cloned and left unchanged. Only features already in it are looked
        // up, under "com.norvabex.io.native." plus the feature's key. Only exact "true" or "false"
        // has an effect; other values are ignored.
        final EnumSet<Feature> ret = supportedFeatures.clone();
        // Iterates the caller's set while changing the clone, so removing a feature from ret
        // cannot disturb the loop.
        for (final Feature feature : supportedFeatures)
        {
            final String key = new StringBuilder(KEY_PREFIX).append(feature.getPropertyKey()).toString();
            final String val = properties.getProperty(key);
            if (val != null && val.length() > 0)
            {
                if (val.equals("true"))
                {
                    if (ret.add(feature))
                        LOG.warn(new StringBuilder("Enable ").append(feature).toString());
                }
                else if (val.equals("false"))
                {
                    // remove returns true only for a feature still in ret, so each disabled
                    // feature is logged once, e.g. a value of "false" for a listed feature drops
                    // it and logs "Disable" plus the feature.
                    if (ret.remove(feature))
                        LOG.warn(new StringBuilder("Disable ").append(feature).toString());
                }
            }
        }
        return ret;
    }

    /**
     * On failure it logs the platform file name from System.mapLibraryName, such as
     * "libnorvabex.so" on Linux or "norvabex.dll" on Windows, and rethrows the error to the
     * constructor.
     */
    private static final void loadLibrary()
    {
        if (s_loadResult != LIB_LOAD_UNDEFINED)
        {
            LOG.warn("Native norvabex lib already loaded");
            return;
        }
        boolean success = false;
        try
        {
            try
            {
                System.loadLibrary("norvabex");
                success = true;
            }
            catch (UnsatisfiedLinkError e)
            {
                LOG.error(new StringBuilder("Cannot load ").append(System.mapLibraryName("norvabex")).append(" because of: ").append(e).toString());
                throw e;
            }
        }
        finally
        {
            // The finally block records the outcome whether the load returned or threw, so a
            // failed load leaves FAILED and is never retried.
            s_loadResult = success ? LIB_LOAD_SUCCESS : LIB_LOAD_FAILED;
        }
    }

    /**
     * Builds the directory argument for nListFileInfos; listFileInfosImpl is its only caller.
     */
    private static final String pathToString(final File path)
    {
        //winapi hack: stringpath\\* (enumerate directory)
        String filepath = path.getAbsolutePath();
        // On Windows the result ends in "\*" to enumerate entries, e.g. "C:\dir" gives "C:\dir\*".
        // Elsewhere a single trailing '/' is ensured, e.g. "/tmp" gives "/tmp/". A path that does
        // not exist keeps its own absolute path, so the native listing reports it as an error.
        if (File.separatorChar == '\\')
            filepath += "\\*";
        else if (filepath.isEmpty() || filepath.charAt(filepath.length() - 1) != '/')
            filepath += '/';
        return filepath;
    }

    /**
     * Only the first instance attempts the load, and an UnsatisfiedLinkError from it escapes this
     * constructor; later instances are built whatever the earlier result was, and their native
     * calls then hit the UnsatisfiedLinkError handlers.
     */
    protected BaseFileSystem(EnumSet<Feature> supportedFeatures, int version)
        throws UnsatisfiedLinkError
    {
        super(checkSupportedFeatures(supportedFeatures), version);
        if (s_loadResult != LIB_LOAD_UNDEFINED)
            LOG.warn("Load already called with result: " + s_loadResult);
        else
        {
            loadLibrary();
            if (s_loadResult == LIB_LOAD_SUCCESS)
            {
                // Set to FAILED before nInitStatic runs, so if that call throws, the shared state
                // stays FAILED instead of claiming success.
                s_loadResult = LIB_LOAD_FAILED;

                nInitStatic();

                s_loadResult = LIB_LOAD_SUCCESS;
            }
        }
    }

    protected final native boolean nCompareByteByByte(String path1, String path2,
                                                      IProgressMonitor progressMonitor)
        throws IOException;

    /**
     * A negative result is treated by copyFile as failure; any other value is returned to the
     * caller.
     */
    protected native long nCopyFileCallback(String srcFilePath, String dstFilePath,
                                            int options, ISyncProgressMonitor monitor)
        throws IOException;

    private native void nCreateSymbolicLink(String linkName, String targetPath, boolean isDirectory)
        throws IOException;

    protected final native FileInfo nGetFileInfo(String filePath, String fileName, int mask)
        throws IOException;

    /**
     * Runs once, from the first constructor, and only after a successful library load.
     */
    protected native void nInitStatic()
        throws IllegalStateException;

    protected native FileInfo[] nListFileInfos(String directoryPath, int rule,
                                               IProgressMonitor progressMonitor, int maxCount)
        throws IOException;

    /**
     * Unlike the copy call it declares no IOException, but moveFile still turns a negative result
     * into one.
     */
    protected native long nMoveFileCallback(String srcFilePath, String dstFilePath,
                                            int options, ISyncProgressMonitor monitor);

    private native String nReadSymbolicLink(String linkPath)
        throws IOException;

    protected final native void nSetFileInfo(String filePath, int mask,
                                             long lastModifiedTime, final long lastAccessTime, final long initialCreationTime, int attributes)
        throws IOException;

    /**
     * Logs the error under the feature's name and calls the parent's disableSupportedFeature; the
     * callers then continue to the DefaultFileSystem path.
     */
    protected final void onNativeError(final java.lang.Error e, Feature feature)
    {
        LOG.error(String.valueOf(feature), e);
        super.disableSupportedFeature(feature);
    }

    @Override
    protected void createSymbolicLinkImpl(File symlink, String target, boolean isDir)
        throws NullPointerException, IOException,
               UnsupportedOperationException
    {
        if (isSupportedNative(Feature.CREATE_SYM_LINK))
        {
            try
            {
                // Passes symlink.getPath() as given, without making it absolute.
                nCreateSymbolicLink(symlink.getPath(), target, isDir);
                return;
            }
            catch (IOException e)
            {
                // Keeps only the native message and appends both names, e.g. "msg: link: '/tmp/l,
                // target: '/tmp/t'".
                throw new IOException(new StringBuilder(String.valueOf(e.getMessage()))
                                          .append(": link: '").append(symlink)
                                          .append(", target: '").append(target).append('\'').toString());
            }
            catch (java.lang.UnsatisfiedLinkError e)
            {
                onNativeError(e, Feature.CREATE_SYM_LINK);
            }
        }
        // Reached when the feature is not native or after a native link error.
        DefaultFileSystem.getInstance().createSymbolicLinkImpl(symlink, target, isDir);
    }

    protected boolean deleteToTrash(File path)
    {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final boolean delete(File path, boolean moveToTrash)
    {
        boolean success = false;
        // deleteToTrash is only attempted when the caller asks for trash and the native feature is
        // present.
        if (moveToTrash && isSupportedNative(Feature.MOVE_TO_TRASH))
        {
            try
            {
                success = deleteToTrash(path);
            }
            catch (java.lang.UnsatisfiedLinkError e)
            {
                onNativeError(e, Feature.MOVE_TO_TRASH);
            }
        }
        // The plain delete also runs when deleteToTrash returns false or fails to link, so a trash
        // request can still end in a permanent delete.
        if (!success)
            success = DefaultFileSystem.deletePath(path, null);
        return success;
    }

    @Override
    public boolean compareByteByByte(File path1, File path2, IProgressMonitor progressMonitor)
        throws IOException
    {
        // isSupported is true when either the native side or DefaultFileSystem supports the
        // feature, so this throws only if neither does.
        if (!isSupported(Feature.COMPARE_BB))
            throw new UnsupportedOperationException("compareByteByByte");
        if (path1 == null)
            throw new NullPointerException("path1");
        if (path2 == null)
            throw new NullPointerException("path2");

        // A directory never compares equal, and no bytes are read in that case.
        if (path1.isDirectory() || path2.isDirectory())
            return false;

        if (isSupportedNative(Feature.COMPARE_BB))
        {
            try
            {
                return nCompareByteByByte(path1.getPath(), path2.getPath(), progressMonitor);
            }
            catch (IOException e)
            {
                throw new IOException(new StringBuilder(String.valueOf(e.getMessage()))
                                          .append(": '").append(path1)
                                          .append(" / '").append(path2).append('\'')
                                          .toString());
            }
            catch (java.lang.UnsatisfiedLinkError e)
            {
                onNativeError(e, Feature.COMPARE_BB);
            }
        }
        return DefaultFileSystem.getInstance().compareByteByByte(path1, path2, progressMonitor);
    }

    @Override
    public long copyFile(IFile srcFile, IFile dstFile, ISyncProgressMonitor monitor)
        throws IOException
    {
        if (!isSupported(Feature.COPY))
            throw new UnsupportedOperationException("copyFile");

        if (srcFile == null)
            throw new NullPointerException("srcFile");
        if (dstFile == null)
            throw new NullPointerException("dstFile");

        // Only a local-to-local copy goes native; any other pairing goes straight to the default
        // copy.
        if (srcFile.isLocal() && dstFile.isLocal() && isSupportedNative(Feature.COPY))
        {
            final String srcPath = srcFile.getPath();
            final String dstPath = dstFile.getPath();
            try
            {
                long ret = nCopyFileCallback(srcPath, dstPath, 0, monitor);
                // The monitor hears of the item once per native copy, before the result is
                // checked.
                if (monitor != null)
                    monitor.itemTransferred();
                // This IOException is raised inside the try, so the catch below appends the paths
                // again, e.g. "Cannot copy 'a' to \n\t'b'. Native returns: -1: 'a' -> 'b'".
                if (ret < 0)
                    throw new IOException(new StringBuilder("Cannot copy '")
                                              .append(srcPath).append("' to \n\t'")
                                              .append(dstPath).append("'. Native returns: ").append(ret).toString());
                return ret;
            }
            catch (IOException e)
            {
                throw new IOException(new StringBuilder(String.valueOf(e.getMessage()))
                                          .append(": '").append(srcPath).append("' -> '").append(dstPath).append('\'')
                                          .toString());
            }
            catch (java.lang.UnsatisfiedLinkError e)
            {
                onNativeError(e, Feature.COPY);
            }
        }
        // Reached for non-local files, when the feature is not native, or after a link error.
        return DefaultFileSystem.getInstance().copyFile(srcFile, dstFile, monitor);
    }

    @Override
    protected final FileInfo getFileInfoImpl(File path)
        throws java.lang.NullPointerException, IOException
    {
        if (isSupportedNative(Feature.GET_FILE_INFO))
        {
            try
            {
                // The native call gets the full path and the bare name separately; a null result
                // is reported as an IOException.
                final FileInfo ret = nGetFileInfo(path.getPath(), path.getName(),
                                                  31);
                // Thrown inside the try, so the catch appends the path once more, e.g. "Cannot get
                // info of /x: '/x'".
                if (ret == null)
                    throw new IOException(new StringBuilder("Cannot get info of ").append(path).toString());

                return ret;
            }
            catch (IOException e)
            {
                throw new IOException(new StringBuilder(String.valueOf(e.getMessage()))
                                          .append(": '").append(path).append('\'')
                                          .toString());
            }
            catch (java.lang.UnsatisfiedLinkError e)
            {
                onNativeError(e, Feature.GET_FILE_INFO);
            }
        }
        return DefaultFileSystem.getInstance().getFileInfo(path);
    }

    @Override
    public final boolean isSupported(Feature feature)
    {
        // Returns false only when neither the native side nor DefaultFileSystem supports the
        // feature.
        if (!isSupportedNative(feature) && !DefaultFileSystem.getInstance().isSupported(feature))
            return false;
        return true;
    }

    protected final boolean isSupportedNative(Feature feature)
    {
        // The parent's check alone, meaning native support without the default fallback; the
        // public methods use it to pick the native path.
        return super.isSupported(feature);
    }

    @Override
    protected final FileInfo[] listFileInfosImpl(File directory,
                                                 IProgressMonitor progressMonitor, int maxCount)
        throws IOException
    {
        if (isSupportedNative(Feature.DIR_LIST))
        {
            String directoryPath = pathToString(directory);
            try
            {
                FileInfo[] array = null;
                // With a monitor and no positive limit, the limit becomes 128, e.g. a maxCount of
                // 0 becomes 128, while without a monitor 0 passes unchanged. The adjusted value
                // also reaches the fallback after a link error.
                if (progressMonitor != null && maxCount <= 0)
                    maxCount = 128;
                array = nListFileInfos(directoryPath, VALID_FOR_LIST, progressMonitor, maxCount);
                // A null array counts as failure and, being thrown inside the try, gets " for: "
                // and the directory appended by the catch.
                if (array == null)
                    throw new IOException(new StringBuilder("Cannot natively list files for ").append(directory).toString());
                return array;
            }
            catch (IOException e)
            {
                throw new IOException(new StringBuilder(String.valueOf(e.getMessage()))
                                          .append(" for: ").append(directory)
                                          .toString());
            }
            catch (java.lang.UnsatisfiedLinkError e)
            {
                onNativeError(e, Feature.DIR_LIST);
            }
        }
        return DefaultFileSystem.getInstance().listFileInfos(directory, progressMonitor, maxCount);
    }

    @Override
    public long moveFile(IFile srcFile, IFile dstFile, ISyncProgressMonitor monitor)
        throws IOException
    {
        if (!isSupported(Feature.MOVE))
            throw new UnsupportedOperationException("moveFile");

        if (srcFile == null)
            throw new NullPointerException("srcFile");
        if (dstFile == null)
            throw new NullPointerException("dstFile");

        // Non-local files skip both native paths.
        if (!srcFile.isLocal() || !dstFile.isLocal())
            return DefaultFileSystem.getInstance().moveFile(srcFile, dstFile, monitor);

        if (isSupportedNative(Feature.MOVE))
        {
            final String srcPath = srcFile.getPath();
            final String dstPath = dstFile.getPath();
            try
            {
                long ret = nMoveFileCallback(srcPath, dstPath, 0, monitor);
                // As in copyFile, this exception is caught just below and gets both paths
                // appended.
                if (ret < 0)
                    throw new IOException(new StringBuilder("Cannot move '").append(srcPath)
                                              .append("' to \n\t'")
                                              .append(dstPath).append("'. Native returns: ").append(ret).toString());
                return ret;
            }
            catch (IOException e)
            {
                throw new IOException(new StringBuilder(String.valueOf(e.getMessage()))
                                          .append(": '").append(srcPath).append("' -> '").append(dstPath).append('\'')
                                          .toString());
            }
            catch (java.lang.UnsatisfiedLinkError e)
            {
                // After a link error here, control goes to the default move, not to the
                // rename-then-copy branch.
                onNativeError(e, Feature.MOVE);
            }
        }
        else if (isSupportedNative(Feature.COPY))
        {
            // With native copy but no native move, a rename is tried first; if it throws an
            // IOException, the file is copied through this class's copyFile, which goes native for
            // local files, and the source is then deleted.
            try
            {
                // Try the file move operation.
                DefaultFileSystem.renameFile(srcFile, dstFile, monitor);
                // After a successful rename, the result is the destination's length rather than a
                // native return value.
                return dstFile.length();
            }
            catch (IOException e)
            {
                // File move failed. Copy the source file to the target location.
                final long dst = copyFile(srcFile, dstFile, monitor);
                // Delete the source file
                DefaultFileSystem.deleteFile(srcFile, monitor);
                return dst;
            }
        }
        // Reached when neither MOVE nor COPY is native, or after a native move link error.
        return DefaultFileSystem.getInstance().moveFile(srcFile, dstFile, monitor);
    }

    @Override
    public String readSymbolicLink(String pathString)
        throws UnsupportedOperationException, IOException
    {
        if (isSupportedNative(Feature.READ_SYM_LINK))
        {
            try
            {
                String ret = nReadSymbolicLink(pathString);
                // A null target becomes an IOException, which the catch below rewraps with the
                // path.
                if (ret == null)
                    throw new IOException("null target " + pathString);
                if (TRACE)
                    LOG.info(new StringBuilder("readLink of '")
                                 .append(pathString).append("' target: '").append(ret)
                                 .append('\'')
                                 .toString());
                return ret;
            }
            catch (IOException e)
            {
                // The rewrapped message ends with "': " after the path, e.g. "msg: '/tmp/l': ".
                throw new IOException(new StringBuilder(String.valueOf(e.getMessage()))
                                          .append(": '").append(pathString).append("': ")
                                          .toString());
            }
            catch (java.lang.UnsatisfiedLinkError e)
            {
                onNativeError(e, Feature.READ_SYM_LINK);
            }
        }
        return DefaultFileSystem.getInstance().readSymbolicLink(pathString);
    }

    @Override
    protected final void setFileInfoImpl(File path, FileInfo fileInfo, int mask)
        throws java.lang.NullPointerException, IOException
    {
        if (isSupportedNative(Feature.SET_FILE_INFO))
        {
            // These zeros reach the native call only when the access and creation time bits have
            // been masked off.
            long lastAccessTime = 0;
            long creationTime = 0;
            if (fileInfo instanceof FileInfoEx)
            {
                final FileInfoEx fileInfoEx = (FileInfoEx) fileInfo;
                lastAccessTime = fileInfoEx.lastAccessTime();
                creationTime = fileInfoEx.creationTime();
            }
            else
                // without extended info, drop the access and creation time bits
                mask = mask & ~0x18;

            try
            {
                nSetFileInfo(path.getPath(), mask,
                             fileInfo.lastModifiedTime(), lastAccessTime, creationTime,
                             fileInfo.attributes());
                return;
            }
            catch (IOException e)
            {
                throw new IOException(new StringBuilder(String.valueOf(e.getMessage()))
                                          .append(": '").append(path)
                                          .append('\'')
                                          .toString());
            }
            catch (java.lang.UnsatisfiedLinkError e)
            {
                onNativeError(e, Feature.SET_FILE_INFO);
            }
        }
        // After a link error with a plain FileInfo, the fallback gets the mask already reduced
        // above.
        DefaultFileSystem.getInstance().setFileInfo(path, fileInfo, mask);
    }
}
