/*
 * Abstract file side of IResource. It stores its IFile, parent folder, content type and link flag
 * once, and forwards URI and name queries to the IFile; subclasses supply factory().
 */
package com.garmedor.resources;

import com.norvabex.io.ContentType;
import com.norvabex.io.IFile;

import java.io.IOException;

/**
 * A file resource over an IFile.
 */
public abstract class FileResource implements IResource {
	protected final IFile file;
	protected final FolderResource parent;
	protected final ContentType contentType;
	protected final boolean followLinks;

	protected FileResource(IFile file, FolderResource parent, ContentType contentType, boolean followLinks) {
		this.file = file;
		this.parent = parent;
		this.contentType = contentType;
		this.followLinks = followLinks;
	}

	public IFile file() {
		return file;
	}

	public ContentType contentType() {
		return contentType;
	}

	public String getUri() {
		return file.getUri();
	}

	public String getName() {
		return file.getName();
	}

	public boolean isFolder() {
		return false;
	}

	public IResource parent() {
		return parent;
	}

	/** Whether the file may be written at all: it exists and is writable. */
	public boolean canEverWrite() throws IOException {
		// && short-circuits, so canWrite is never asked of a missing file; either call may throw
		// IOException.
		return file.exists() && file.canWrite();
	}
}
