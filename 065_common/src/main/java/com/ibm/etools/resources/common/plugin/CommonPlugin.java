/*
 * Eclipse UI plugin whose constructor records the first instance as a shared singleton and caches
 * the descriptor's resource bundle in static fields. The static getResourceString overloads read
 * that bundle to look up localized text and, with arguments, format it. Every lookup falls back to
 * returning the key itself when the bundle is absent or lacks the key, so lookups made before
 * construction return keys. logError writes an error status to the plugin log under the plugin's
 * unique identifier.
 */
package com.ibm.etools.resources.common.plugin;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.IPluginDescriptor;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class CommonPlugin extends AbstractUIPlugin {

    private static CommonPlugin _instance;
    private static ResourceBundle _resourceBundle;            

    public static final String copyright =
	"Licensed Materials -- Property of SVL\n" +   //$NON-NLS-1$
	"(c) Copyright Sample Vendor Ltd, 2001 - All rights reserved.\n" +     //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with SVL.";   //$NON-NLS-1$

    public CommonPlugin(IPluginDescriptor descriptor) {
	super(descriptor);
	// Only the first constructed plugin becomes the shared instance, but each later construction
	// still replaces the cached bundle.
	if (_instance == null)
	    _instance = this;
	try {
	    _resourceBundle = descriptor.getResourceBundle();
	} catch (MissingResourceException e) {
	    // A missing bundle is stored as null so lookups return their key instead of throwing.
	    _resourceBundle = null;
	}
    }

    public static CommonPlugin getInstance() {
	return _instance;
    }

    public static ResourceBundle getResourceBundle() {
	return _resourceBundle;
    }
    static public String getResourceString(String key) {
	try {
	    if (_resourceBundle == null)
		return key;
	    return _resourceBundle.getString(key);
	} catch (MissingResourceException e) {
	    return key;
	}
    }
    static public String getResourceString(String key, String arg1) {
	String result;
	try {
	    if (_resourceBundle == null)
		return key;
	    result = _resourceBundle.getString(key);
	    // The bundle text is used as a MessageFormat pattern, so the pattern "Copied {0}" with
	    // arg1 "a.txt" yields "Copied a.txt".
	    MessageFormat form = new MessageFormat(result);
	    Object args[] = new Object[1];
	    // Null arguments become empty strings so the placeholder renders blank rather than as
	    // "null".
	    if (arg1 == null)
		arg1 = new String();
	    args[0] = arg1;
	    result = form.format(args);
	} catch (MissingResourceException e) {
	    result = key;
	}
	return result;
    }    
    static public String getResourceString(String key, String arg1, String arg2) {
	String result;
	try {
	    if (_resourceBundle == null)
		return key;
	    result = _resourceBundle.getString(key);
	    MessageFormat form = new MessageFormat(result);
	    Object args[] = new Object[2];
	    if (arg1 == null)
		arg1 = new String();
	    if (arg2 == null)
		arg2 = new String();
	    args[0] = arg1;
	    args[1] = arg2;
	    result = form.format(args);
	} catch (MissingResourceException e) {
	    result = key;
	}
	return result;
    }    
    static public String getResourceString(String key, String arg1, String arg2, String arg3) {
	String result;
	try {
	    if (_resourceBundle == null)
		return key;
	    result = _resourceBundle.getString(key);
	    MessageFormat form = new MessageFormat(result);
	    Object args[] = new Object[3];
	    if (arg1 == null)
		arg1 = new String();
	    if (arg2 == null)
		arg2 = new String();
	    if (arg3 == null)
		arg3 = new String();
	    args[0] = arg1;
	    args[1] = arg2;
	    args[2] = arg3;
	    result = form.format(args);
	} catch (MissingResourceException e) {
	    result = key;
	}
	return result;
    }    
    public void logError(String msg) {
	
	// Status.ERROR serves as both the severity and the status code, and no exception is attached.
	getLog().log(new Status(Status.ERROR, getDescriptor().getUniqueIdentifier(), Status.ERROR, msg, null));
	
    }
}
