package com.garmedor.resources;

import com.garmedor.Role;
import com.garmedor.UriInfo;
import com.garmedor.ui.dialogs.IResourceDialog;
import com.norvabex.io.FileType;
import com.norvabex.io.IFile;

import java.io.IOException;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Makes resources for the URIs of one kind of storage, and the dialog that picks them.
 */
public interface IResourceFactory {

	IResource createResource(UriInfo uriInfo, boolean createNew, boolean followLinks) throws IOException;

	IResourceDialog createResourceDialog(Role role, boolean fileDialog, boolean saveAs, IPreferenceStore prefs);

	FileType getResourceType(UriInfo uriInfo) throws IOException;

	IFile resolveFile(UriInfo uriInfo);

	boolean resourceExists(UriInfo uriInfo);
}
