package com.garmedor.ui.dialogs;

import com.garmedor.UriInfo;
import com.norvabex.io.UriInfoKey;

import java.util.Locale;

/**
 * A dialog that picks a resource to open or save; show() gives the choice, or null if cancelled.
 */
public interface IResourceDialog {

	void addProperty(UriInfoKey key, Object value);

	String[] getFilterExtensions();

	String[] getFilterNames();

	String getFilterPath();

	void setFilterExtensions(String[] extensions);

	void setFilterNames(String[] names);

	void setFilterPath(String path);

	void setMruUriInfo(UriInfo uriInfo);

	void setSelectedCharset(String charset);

	void setSelectedLineDelimiter(String lineDelimiter);

	void setSelectedLocale(Locale locale);

	void setShowLineDelimiter(boolean showLineDelimiter);

	void setTitle(String title);

	UriInfo show();
}
