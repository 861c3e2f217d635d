package com.garmedor.vfs.internal;

/**
 * Help context ids of the remote file support.
 */
public final class VfsContextId {
	public static final String REMOTE_RESOURCE_DIALOG = "com.garmedor.vfs.remote_resource_dialog"; //$NON-NLS-1$

	private VfsContextId() {
	}
}
