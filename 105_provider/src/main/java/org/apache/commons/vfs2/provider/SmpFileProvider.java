package org.apache.commons.vfs2.provider;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import org.apache.commons.vfs2.Capability;
import org.apache.commons.vfs2.FileName;
import org.apache.commons.vfs2.FileSystem;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemOptions;

/**
 * The provider of the "smp" scheme (smp://host/path), registered through META-INF/vfs-providers.xml.
 * Its files are those of this machine's disk under the path of the URI.
 */
public class SmpFileProvider extends AbstractOriginatingFileProvider {

    /** The capabilities every {@link SmpFileSystem} reports. */
    static final Collection<Capability> capabilities = Collections.unmodifiableCollection(Arrays.asList(
            Capability.CREATE, Capability.DELETE, Capability.RENAME, Capability.GET_TYPE,
            Capability.GET_LAST_MODIFIED, Capability.SET_LAST_MODIFIED_FILE, Capability.LIST_CHILDREN,
            Capability.READ_CONTENT, Capability.WRITE_CONTENT, Capability.APPEND_CONTENT, Capability.URI));

    public SmpFileProvider() {
        setFileNameParser(new HostFileNameParser(0));
    }

    @Override
    protected FileSystem doCreateFileSystem(final FileName rootFileName, final FileSystemOptions fileSystemOptions)
            throws FileSystemException {
        return new SmpFileSystem((GenericFileName) rootFileName, fileSystemOptions);
    }

    @Override
    public Collection<Capability> getCapabilities() {
        return capabilities;
    }
}
