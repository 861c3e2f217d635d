/*
 * File resource backed by a VfsFile that uses the VFS resource factory and refuses writes to http
 * and https locations.
 */
package com.garmedor.vfs.internal;

import com.garmedor.resources.FileResource;
import com.garmedor.resources.IResourceFactory;
import com.norvabex.io.ContentType;
import com.norvabex.io.IFile;

import java.io.IOException;

import org.apache.commons.vfs2.FileObject;

public class VfsFileResource extends FileResource {

	/**
	 * Package-private so folder resources can create children with a parent; the public
	 * constructor wraps a raw FileObject without a parent.
	 */
	VfsFileResource(IFile file, VfsFolderResource parent, ContentType cType, boolean followLinks) {
		super(file, parent, cType, followLinks);
	}
	
	public VfsFileResource(FileObject vfsFile, ContentType cType, boolean followLinks) {
		this(new VfsFile(vfsFile), null, cType, followLinks);
	}

	public boolean canEverWrite() throws IOException {
		// Lowercasing makes the scheme check case-insensitive, so uppercase HTTP is refused too.
		String uri = getUri().toLowerCase();
		if (super.canEverWrite()
				&& !uri.startsWith("http") //$NON-NLS-1$
				&& !uri.startsWith("https")) //$NON-NLS-1$
			return true;
		return false;
	}

	public IResourceFactory factory() {
		return VfsResourceFactory.getInstance();
	}

}
