package org.apache.commons.vfs2.provider;

import java.util.Collection;

import org.apache.commons.vfs2.Capability;
import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemOptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A VFS FileSystem used by the {@link SmpFileProvider}.
 */
public class SmpFileSystem extends AbstractFileSystem {

    private static final Logger LOG = LoggerFactory.getLogger(SmpFileSystem.class);

    public SmpFileSystem(final GenericFileName rootName, final FileSystemOptions fileSystemOptions) {
        // Null parent layer: this file system is not layered on top of another file.
        super(rootName, null, fileSystemOptions);
    }

    @Override
    protected void doCloseCommunicationLink() {
        // no communication needed, so nothing to do
    }

    /**
     * @param capabilities The collection of Capabilities to add to.
     */
    @Override
    protected void addCapabilities(final Collection<Capability> capabilities) {
        // Every instance reports the same capabilities, taken from the provider's static
        // collection; changing that collection changes them for all Smp file systems.
        capabilities.addAll(SmpFileProvider.capabilities);
    }

    /**
     * Creates a file object. This method is called only if the requested
     * file is not cached.
     */
    @Override
    protected FileObject createFile(final AbstractFileName name) throws FileSystemException {
        return new SmpFileObject(name, this, getRootName());
    }

}
