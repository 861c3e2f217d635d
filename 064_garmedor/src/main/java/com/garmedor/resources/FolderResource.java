/*
 * Abstract folder side of IResource. children() lists the IFile and has the subclass build each
 * entry through createChildResource, passing whether the entry is a directory and this folder's
 * excluded flag, so every child inherits the exclusion.
 */
package com.garmedor.resources;

import com.norvabex.io.IFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A folder resource over an IFile; its children are made by createChildResource.
 */
public abstract class FolderResource implements IResource {
	protected final IFile file;
	protected final FolderResource parent;
	protected final boolean followLinks;
	/**
	 * Passed unchanged to every child, so exclusion spreads down the tree.
	 */
	protected final boolean excluded;

	protected FolderResource(IFile file, FolderResource parent, boolean followLinks, boolean excluded) {
		this.file = file;
		this.parent = parent;
		this.followLinks = followLinks;
		this.excluded = excluded;
	}

	protected abstract IResource createChildResource(IFile file, boolean folder, boolean excluded);

	/** Lists the folder; symbolic links count as folders when followLinks is set. */
	public List<IResource> children(IProgressMonitor pm) throws IOException {
		List<IResource> children = new ArrayList<IResource>();
		// An IOException from listFiles or isDirectory ends the listing, and no partial list is
		// returned.
		for (IFile child : file.listFiles(pm)) {
			// followLinks decides whether a symbolic link to a folder becomes a folder child.
			children.add(createChildResource(child, child.isDirectory(followLinks), excluded));
		}
		return children;
	}

	public IFile file() {
		return file;
	}

	public String getUri() {
		return file.getUri();
	}

	public String getName() {
		return file.getName();
	}

	public boolean isFolder() {
		return true;
	}

	public IResource parent() {
		return parent;
	}
}
