/*
 * Copies, moves, deletes, compares and lists files on the local disk through java.io and NIO, as
 * one shared instance plus static helpers. Copying uses IFile streams when either URI has a VFS
 * scheme, and otherwise FileChannel transfers that also carry a resource fork. Moving first tries
 * a rename when both IFiles share a class, and falls back to copy then delete. Recursive deletion
 * asks an IDeleteProgressMonitor for an Action on each failure: null means success, Retry repeats
 * the step, and Cancel stops the whole walk. Permission and last-modified setting maps FileInfo
 * bits onto java.io.File setters.
 */
package com.norvabex.io;

import com.norvabex.interfaces.ISyncProgressMonitor;
import com.norvabex.internal.io.AbstractFileSystem;
import com.norvabex.io.IDeleteProgressMonitor.Action;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.EnumSet;

import org.eclipse.core.runtime.IProgressMonitor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements filesystem support for scapped file systems that are supported by java.io
 */
public class DefaultFileSystem extends AbstractFileSystem
{
    private static final Logger LOG = LoggerFactory
            .getLogger(DefaultFileSystem.class.getName());

    /**
     * Created eagerly. The constructor is private, so getInstance always returns this object.
     */
    private static final DefaultFileSystem instance = new DefaultFileSystem();

    /**
     * compareByteByByte allocates two buffers of this size, 64 KiB each, per call.
     */
    private static final int SIZE_BUF_COMPARE = 64 * 1024;

    /**
     * Checks if the given file is absolute AND exits
     * <p>
     * Note 1: that the method does not necessarily check if the file is real or not
     * </p>
     * <p>
     * Note 2: an existing absolute path may still not be pointing to a real file/folder
     * 
     * @param file potentially absolute
     * @return true if the given file is absolute AND exists as per java API. for
     *         {@link File#isAbsolute()} and {@link File#exists()}
     */
    public static boolean absolutelyExists (final File file)
    {
        // isAbsolute only inspects the path text, while exists asks the file system. A relative
        // "a.txt" gives false even when it exists in the working directory.
        if (file.isAbsolute() && file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * Same check for a path string. A null string makes the File constructor throw
     * NullPointerException.
     */
    public static boolean absolutelyExists (final String txt)
    {
        final File f = new File(txt);
        if (f.isAbsolute() && f.exists()) {
            return true;
        }
        return false;
    }

    /**
     * Copy a file from srcFile to dstFile and delete srcFile
     */
    public static long copyDelete (final IFile src, final IFile dst,
            final ISyncProgressMonitor monitor) throws IOException
    {
        // Passes preserveInfo false, so dst keeps its own info rather than src's.
        final long count = copyFileImpl(src, dst, false, monitor);
        // Hands src's info, renamed to dst's name with size, attributes and time kept, to src
        // before src is deleted.
        src.setFileInfo(src.getFileInfo().cloneUsingNewName(dst.getName()));
        // Reached only after the copy returned, so a failed copy leaves src in place. A cancelled
        // monitor also skips the delete silently.
        deleteFile(src, monitor);
        return count;
    }

    public static long copyFileImpl (final IFile src, final IFile dst, final boolean preserveInfo,
            final ISyncProgressMonitor monitor) throws IOException
    {
        if (null == src) {
            throw new NullPointerException("srcFile");
        }
        if (null == dst) {
            throw new NullPointerException("dstFile");
        }

        long count = 0;
        // If either side has a VFS scheme, both sides are copied through their IFile streams. Only
        // when neither does are the plain paths opened with FileChannels.
        if (VfsUtil.hasVfsScheme(src.getUri()) || VfsUtil.hasVfsScheme(dst.getUri())) {
            final InputStream in = src.createInputStream(false);
            try {
                final OutputStream out = dst.createOutputStream(false);
                try {
                    count = StreamUtil.copyStream(in, out, 0, monitor);
                } finally {
                    StreamUtil.closeSilently(out);
                }
            } finally {
                StreamUtil.closeSilently(in);
            }
        } else {
            count = copyUsingFileChannel(src, dst, monitor);
        }
        // Applied after the data is written. copyFile passes true and copyDelete passes false.
        if (preserveInfo) {
            dst.setFileInfo(src.getFileInfo());
        }
        return count;
    }

    private static long copyUsingFileChannel (final IFile src, final IFile dst,
            final ISyncProgressMonitor monitor) throws IOException
    {
        final String srcPath = src.getPath();
        final String dstPath = dst.getPath();
        // Only the data fork's byte count is returned and reported to the monitor.
        final long dataforkSize = copyUsingFileChannel(srcPath, src.length(), dstPath, monitor);
        // copy the resource fork as well, if any
        final long resourceForkSize = src.resourceForkSize();
        // A positive resource fork size triggers a second copy through the "..namedfork/rsrc" path
        // suffix. It runs with a null monitor, so its bytes are neither reported nor counted in
        // the result.
        if (resourceForkSize > 0) {
            final String srcRsrcForkPath = srcPath + "/..namedfork/rsrc";
            final String dstRsrcForkPath = dstPath + "/..namedfork/rsrc";
            copyUsingFileChannel(srcRsrcForkPath, resourceForkSize, dstRsrcForkPath, null);
        }
        return dataforkSize;
    }

    /**
     * Copies exactly srcSize bytes as given by the caller, not the channel's size. Opening the
     * FileOutputStream creates or truncates dstPath before any byte is moved.
     */
    public static final long copyUsingFileChannel (String srcPath, long srcSize, String dstPath,
            final ISyncProgressMonitor monitor) throws IOException
    {
        long count = 0;
        final FileInputStream in = new FileInputStream(srcPath);
        try {
            final FileChannel inChannel = in.getChannel();
            final long size = srcSize;

            final FileOutputStream out = new FileOutputStream(dstPath);
            try {
                final FileChannel outChannel = out.getChannel();
                long cnt = 0;
                while (count < size) {
                    // Transfers up to 4 MiB starting at offset count. Because transferTo may move
                    // fewer bytes, count advances by the actual cnt. A 10 MiB file moving full
                    // chunks takes three passes: 4, 4, 2 MiB.
                    cnt = inChannel.transferTo(count, 4 * 1024 * 1024, outChannel);
                    count += cnt;
                    // A false reply from the monitor stops the copy at once and returns the
                    // partial count without itemTransferred, leaving a short destination file.
                    if (null != monitor && !monitor.bytesTransferred(cnt)) {
                        return count;
                    }
                }
                // Signalled once, only after all srcSize bytes were moved.
                if (null != monitor) {
                    monitor.itemTransferred();
                }
                return count;
            } finally {
                StreamUtil.closeSilently(out);
            }
        } finally {
            StreamUtil.closeSilently(in);
        }
    }

    /**
     * Delete a small file. Do not use this method to delete a folder
     */
    public static final void deleteFile (final IFile file, final ISyncProgressMonitor monitor)
            throws IOException
    {
        // A cancelled monitor makes this a no-op with no exception, so the caller's move leaves
        // the source behind.
        if (null != monitor && monitor.isCanceled()) {
            return;
        }
        // A failed delete is tolerated when the file is already gone. It only throws if the file
        // still exists.
        if (!file.delete() && file.exists()) {
            final String msg = "Couldn't delete: " + file;
            LOG.error(msg);
            throw new IOException(msg);
        }
    }

    /**
     * 
     * @param path
     * @return True if the path was successfully deleted, otherwise false
     */
    public final static boolean deletePath (final File path, final IDeleteProgressMonitor monitor)
    {
        final Action action = ((path.isDirectory()) ? deleteRecursively(path, monitor)
                : deleteSingle(path, monitor));

        // Any non-null Action, including Cancel, means some path was left undeleted.
        return (null == action) ? true : false;
    }

    /**
     * @param path
     * @param monitor may be null. If monitor is not provided (null), the deletion
     *            will not continue on failure
     * @return Action.Cancel, if monitor has cancelled (we allow to cancel in middle
     *         of recursive delete)
     */
    private static final Action deleteRecursively (final File path,
            final IDeleteProgressMonitor monitor)
    {
        File[] subPaths;
        Action listAction = null;
        int cnt = 0;
        // listFiles returns null when the directory cannot be read. Each failure is counted and
        // offered to the monitor with that attempt number (1, 2, …). The listing is repeated while
        // the monitor answers Retry.
        do {
            subPaths = path.listFiles();
            if (null != subPaths) {
                // Clears a Retry left from an earlier failed attempt, so a successful retry is not
                // mistaken for a stop.
                listAction = null;
                break;
            }
            cnt++;
            LOG.warn("Failed to list contents of " + path);
            // A directory that vanished meanwhile counts as deleted.
            if (!path.exists()) {
                return null;
            }
            if (null != monitor) {
                listAction = monitor.itemListFailed(path, cnt);
                if (null == listAction) {
                    throw new IllegalStateException("Should not return null");
                }
            } else {
                // Without a monitor, the first listing failure gives up as Cancel.
                listAction = Action.Cancel;
            }
        } while (listAction == Action.Retry);
        // A non-Retry answer ends this directory's deletion and is passed up unchanged.
        if (null != listAction) {
            return listAction;
        }
        assert (null != subPaths);
        Action action = null;
        // Children are deleted depth-first. A non-Cancel failure is remembered but the remaining
        // children are still tried, while Cancel aborts the whole walk at once.
        for (final File sp : subPaths) {
            final Action a = (sp.isDirectory()) ? deleteRecursively(sp, monitor) : deleteSingle(sp,
                    monitor);
            if (null != a) {
                action = a;
                if (a == Action.Cancel) {
                    return a;
                }
            }
        }
        // The directory itself is removed only when every child returned null. Otherwise the last
        // child's Action is returned and the directory stays.
        if (null == action) {
            action = deleteSingle(path, monitor);
        }
        return action;
    }

    private static final Action deleteSingle (final File f, final IDeleteProgressMonitor monitor)
    {
        int cnt = 0;
        // Retries while delete fails and the file still exists. For example, if the monitor
        // answers Retry on attempt 1 and another Action on attempt 2, two warnings are logged and
        // that Action is returned.
        while (!f.delete() && f.exists()) {
            cnt++;
            LOG.warn("Cannot delete path: " + f);
            final Action action;
            if (null != monitor) {
                action = monitor.itemDeleteFailed(f, cnt);
                if (null == action) {
                    // NULL is not a valid return value
                    throw new IllegalStateException("Should not return null");
                }
            } else {
                action = Action.Cancel;
            }
            if (action != Action.Retry) {
                return action;
            }
        }
        if (null != monitor) {
            // itemDeleted returning false turns success into Cancel, which makes deleteRecursively
            // stop.
            return (monitor.itemDeleted(f)) ? null : Action.Cancel;
        } else {
            return null;
        }
    }

    public final static DefaultFileSystem getInstance ()
    {
        return instance;
    }

    /**
     * Entries come in listFiles order, unsorted. An empty directory yields an empty array, while a
     * missing path or non-directory throws.
     */
    public static FileInfo[] listFileInfosDefault (final File dirFile) throws IOException
    {
        final File[] files = dirFile.listFiles();
        if (null == files) {
            throw new IOException("Cannot list files for: " + dirFile);
        }
        final FileInfo[] infos = new FileInfo[files.length];
        for (int i = 0; i < files.length; i++) {
            infos[i] = FileInfo.createFromPath(files[i]);
        }
        return infos;
    }

    public static final long moveUsingFileChannel (final IFile src, final IFile dst,
            final ISyncProgressMonitor monitor) throws IOException
    {
        // Always uses the channel path, with no VFS scheme check and no FileInfo update, then
        // deletes src.
        final long size = copyUsingFileChannel(src, dst, monitor);
        deleteFile(src, monitor);
        return size;
    }

    public static long moveUsingFileStream (final IFile src, final IFile dst,
            ISyncProgressMonitor monitor) throws IOException
    {
        long size = 0;
        final InputStream in = src.createInputStream(false);
        try {
            final OutputStream out = dst.createOutputStream(false);
            try {
                // Streams are used regardless of URI scheme. src is deleted only after both
                // streams are closed.
                size = StreamUtil.copyStream(in, out, 0, monitor);
            } finally {
                StreamUtil.closeSilently(out);
            }
        } finally {
            StreamUtil.closeSilently(in);
        }
        deleteFile(src, monitor);
        return size;
    }

    public static final <T extends IFile> void renameFile (final T src, final T dst,
            final ISyncProgressMonitor monitor) throws IOException
    {
        // Runtime check that dst is an instance of src's class (a subclass also passes), since T
        // alone allows two different IFile classes.
        if (!src.getClass().isInstance(dst)) {
            throw new IOException(
                    "Cannot rename a resource as the source/destination resources are of different types: "
                            + src + " to " + dst);
        }
        try {
            // try and delete the destination file, if it exists, so that the
            // rename can work!
            if (dst.exists() && !dst.isDirectory(false)) {
                deleteFile(dst, monitor);
            }
            src.renameTo(dst.getUri(), null, true);
            // src is not deleted after the rename: an IFile follows its rename, so that would
            // delete the moved file. The size is reported from dst, which now holds the data.
            if (null != monitor) {
                // The monitor's reply is ignored here, since the rename has already finished.
                monitor.bytesTransferred(dst.length());
                monitor.itemTransferred();
            }
        } catch (final IOException e) {
            // try again as delete/rename!
            if (dst.exists() && !dst.isDirectory(false)) {
                deleteFile(dst, monitor);
                src.renameTo(dst.getUri(), null, true);
                if (null != monitor) {
                    monitor.bytesTransferred(dst.length());
                    monitor.itemTransferred();
                }
            } else {
                throw e;
            }
        }
    }

    /**
     * Group bits are absent because File's setters only distinguish the owner from everybody,
     * matching setFileInfoImpl.
     */
    private final static int SUPPORTED_ATTRIBUTES = FileInfo.P_READ_USER | FileInfo.P_WRITE_USER
            | FileInfo.P_EXEC_USER | FileInfo.P_READ_OTHERS | FileInfo.P_WRITE_OTHERS
            | FileInfo.P_EXEC_OTHERS;

    private DefaultFileSystem ()
    {
        // compareByteByByte and moveFile check isSupported against this feature set before doing
        // any work.
        super(EnumSet.of(Feature.DIR_LIST, Feature.COPY, Feature.MOVE, Feature.COMPARE_BB,
                Feature.GET_FILE_INFO, Feature.SET_FILE_INFO), SUPPORTED_ATTRIBUTES);
    }

    @Override
    public void addStorageListener (File rootPath, IStorageListener listener)
    {
        // TODO implement
    }

    /**
     * Compares the two file objects for equality byte by byte
     */
    @Override
    public boolean compareByteByByte (File path1, File path2, IProgressMonitor monitor)
            throws IOException
    {
        if (!isSupported(Feature.COMPARE_BB)) {
            throw new UnsupportedOperationException("compareByteByByte");
        }
        if (null == path1) {
            throw new NullPointerException("path1");
        }
        if (null == path2) {
            throw new NullPointerException("path2");
        }
        // A directory on either side compares unequal instead of throwing.
        if (path1.isDirectory() || path2.isDirectory()) {
            return false;
        }
        final long len1 = path1.length(), len2 = path2.length();
        // java.io reports length 0 for a missing file, so exists is only consulted when the length
        // is 0.
        if (len1 == 0 && !path1.exists()) {
            throw new FileNotFoundException("Path1 does not exist: " + path1);
        }
        if (len2 == 0 && !path2.exists()) {
            throw new FileNotFoundException("Path2 does not exist: " + path2);
        }
        // Different lengths give false without reading any content.
        if (len1 != len2) {
            return false;
        }
        final FileInputStream in1 = new FileInputStream(path1);
        try {
            final FileInputStream in2 = new FileInputStream(path2);
            try {
                byte[] buf1 = new byte[SIZE_BUF_COMPARE];
                byte[] buf2 = new byte[SIZE_BUF_COMPARE];
                while (true) {
                    // Reads a chunk from in1, then fills buf2 to the same count. in2.read may
                    // return less, so in1 giving 65536 bytes might be matched by two in2 reads of
                    // 40000 and 25536.
                    int cnt = in1.read(buf1);
                    if (cnt <= 0) {
                        // in1 is exhausted, so the files are equal only if in2 is also at its end.
                        // This catches a second file that grew after the length check.
                        return in2.read() == -1;
                    }
                    for (int i = 0; i < cnt;) {
                        final int readCnt = in2.read(buf2, i, cnt - i);
                        // in2 ended before matching in1's chunk.
                        if (readCnt < 0) {
                            return false;
                        }
                        i += readCnt;
                    }
                    for (int i = 0; i < cnt; i++) {
                        if (buf1[i] != buf2[i]) {
                            return false;
                        }
                    }
                    // Checked once per chunk. A cancel reports false, the same as a mismatch.
                    if (null != monitor && monitor.isCanceled()) {
                        return false;
                    }
                }
            } finally {
                StreamUtil.closeSilently(in2);
            }
        } finally {
            StreamUtil.closeSilently(in1);
        }
    }

    @Override
    public long copyFile (IFile srcFile, IFile dstFile, ISyncProgressMonitor monitor)
            throws IOException
    {
        // Preserves src's FileInfo on dst, unlike copyDelete.
        return DefaultFileSystem.copyFileImpl(srcFile, dstFile, true, monitor);

    }

    @Override
    public boolean delete (File path, boolean recursive)
    {
        return path.delete();
    }

    @Override
    protected FileInfo getFileInfoImpl (File path) throws NullPointerException, IOException
    {
        return FileInfo.createFromPath(path);
    }

    @Override
    protected FileInfo[] listFileInfosImpl (File dirPath, IProgressMonitor monitor,
            int compareFlag) throws IOException
    {
        // Throws IOException when dirPath cannot be listed.
        return listFileInfosDefault(dirPath);
    }

    @Override
    public long moveFile (IFile srcFile, IFile dstFile, ISyncProgressMonitor monitor)
            throws IOException
    {
        if (!isSupported(Feature.MOVE)) {
            throw new UnsupportedOperationException("moveFile");
        }
        if (null == srcFile) {
            throw new NullPointerException("srcFile");
        }
        if (null == dstFile) {
            throw new NullPointerException("dstFile");
        }

        long size = 0;
        boolean isSameType = false;
        try {
            // For the same class, the size is read from dstFile after the rename, since src now
            // points elsewhere. Different classes go straight to copyDelete.
            if (srcFile.getClass().isInstance(dstFile)) {
                isSameType = true;
                DefaultFileSystem.renameFile(srcFile, dstFile, monitor);
                size = dstFile.length();
            } else {
                size = copyDelete(srcFile, dstFile, monitor);
            }
        } catch (IOException e) {
            if (!isSameType) {
                // a failed copy is not retried; a failed rename falls back to copy and delete
                throw new IOException("Cannot move file: " + srcFile.getPath() + " to "
                        + dstFile.getPath());
            }
            // After a failed rename, copyDelete runs outside the try, so its own IOException
            // reaches the caller.
            size = copyDelete(srcFile, dstFile, monitor);
        }
        return size;
    }

    @Override
    protected void setFileInfoImpl (File path, FileInfo fileInfo, int flags)
            throws NullPointerException, IOException
    {
        // The ownerOnly argument is the negation of the others bit. User read on with others read
        // off gives setReadable(true, true), so only the owner can read. User read off with others
        // read on gives setReadable(false, false), which removes read for everybody.
        if ((flags & FileInfo.PERMISSIONS) != 0) {
            boolean res = path.setReadable(fileInfo.hasPermission(FileInfo.P_READ_USER),
                    !fileInfo.hasPermission(FileInfo.P_READ_OTHERS));
            // Each setter that fails throws immediately, and the settings applied before it remain
            // in effect.
            if (!res) {
                throw new IOException("Cannot set read permissions " + path);
            }
            res = path.setWritable(fileInfo.hasPermission(FileInfo.P_WRITE_USER),
                    !fileInfo.hasPermission(FileInfo.P_WRITE_OTHERS));
            if (!res) {
                throw new IOException("Cannot set write permissions " + path);
            }
            res = path.setExecutable(fileInfo.hasPermission(FileInfo.P_EXEC_USER),
                    !fileInfo.hasPermission(FileInfo.P_EXEC_OTHERS));
            if (!res) {
                throw new IOException("Cannot set execute permissions " + path);
            }
        }
        // Of the time bits, only LAST_MODIFIED_TIME is applied here.
        if ((flags & FileInfo.LAST_MODIFIED_TIME) != 0) {
            if (!path.setLastModified(fileInfo.lastModifiedTime())) {
                throw new IOException("Cannot set last modified time of " + path);
            }
        }
    }
}
