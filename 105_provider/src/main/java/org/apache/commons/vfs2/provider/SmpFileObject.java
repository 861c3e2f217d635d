/*
 * Maps each smp file name onto a java.io.File under the root's path. Each overridden operation
 * delegates to that file or to java.nio.file.Files, so types, listings, sizes, streams, folder
 * creation, deletion, renaming and timestamps all act directly on the local disk.
 */
package org.apache.commons.vfs2.provider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import org.apache.commons.vfs2.FileName;
import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileType;
import org.apache.commons.vfs2.util.FileObjectUtils;

/**
 * A file of an {@link SmpFileSystem}: the file of this machine's disk at the same path below the root's path.
 */
public class SmpFileObject extends AbstractFileObject<SmpFileSystem> {

    private final File file;

    public SmpFileObject(final AbstractFileName name, final SmpFileSystem fileSystem, final FileName rootName)
            throws FileSystemException {
        super(name, fileSystem);
        // For root path /data and name /data/docs/a.txt, the relative name docs/a.txt yields the
        // file /data/docs/a.txt.
        file = new File(rootName.getPath(), rootName.getRelativeName(name));
    }

    @Override
    protected FileType doGetType() {
        // Tested first because exists() is true for directories as well; a missing path becomes
        // IMAGINARY.
        if (file.isDirectory()) {
            return FileType.FOLDER;
        }
        return file.exists() ? FileType.FILE : FileType.IMAGINARY;
    }

    @Override
    protected String[] doListChildren() {
        // File.list gives null for a non-directory or on an I/O error.
        return file.list();
    }

    @Override
    protected long doGetContentSize() {
        return file.length();
    }

    @Override
    protected InputStream doGetInputStream(final int bufferSize) throws Exception {
        return new FileInputStream(file);
    }

    @Override
    protected OutputStream doGetOutputStream(final boolean bAppend) throws Exception {
        return new FileOutputStream(file, bAppend);
    }

    @Override
    protected void doCreateFolder() throws Exception {
        Files.createDirectory(file.toPath());
    }

    @Override
    protected void doDelete() throws Exception {
        // Files.delete throws for a missing file or a non-empty directory.
        Files.delete(file.toPath());
    }

    @Override
    protected void doRename(final FileObject newFile) throws Exception {
        // The target must unwrap to an SmpFileObject; Files.move throws if the target already
        // exists.
        Files.move(file.toPath(), ((SmpFileObject) FileObjectUtils.getAbstractFileObject(newFile)).file.toPath());
    }

    @Override
    protected long doGetLastModifiedTime() {
        return file.lastModified();
    }

    @Override
    protected boolean doSetLastModifiedTime(final long modtime) {
        return file.setLastModified(modtime);
    }
}
