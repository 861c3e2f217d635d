/*
 * Folder resource over a VfsFile whose children are built as VFS folder or file resources, all
 * sharing the VFS resource factory.
 */
package com.garmedor.vfs.internal;

import com.garmedor.resources.FolderResource;
import com.garmedor.resources.IResource;
import com.garmedor.resources.IResourceFactory;
import com.norvabex.io.ContentType;
import com.norvabex.io.IFile;

import org.apache.commons.vfs2.FileObject;

public class VfsFolderResource extends FolderResource {

	private VfsFolderResource(IFile file, VfsFolderResource parent, boolean followLinks,
			boolean excluded) {
		super(file, parent, followLinks, excluded);
	}
	
	public VfsFolderResource(FileObject vfsFile, boolean followLinks, boolean excluded) {
		this(new VfsFile(vfsFile), null, followLinks, excluded);
	}

	/**
	 * Each child gets this folder as parent and inherits followLinks; files start with
	 * ContentType.UNKNOWN, and excluded is passed only to child folders.
	 */
	protected IResource createChildResource(IFile file, boolean folder, boolean excluded) {
		IResource resource;
		if (folder) {
			resource = new VfsFolderResource(file, this, followLinks, excluded);
		} else {
			resource = new VfsFileResource(file, this, ContentType.UNKNOWN, followLinks);
		}
		return resource;
	}

	public IResourceFactory factory() {
		return VfsResourceFactory.getInstance();
	}

}
