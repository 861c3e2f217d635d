// Stand-in for the Eclipse 2.x plug-in runtime (not served): only the members 065_common calls.
package org.eclipse.core.runtime;

import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public interface IPluginDescriptor {
    String getUniqueIdentifier();

    URL getInstallURL();

    /** The plug-in's plugin.properties, read from its install directory. */
    ResourceBundle getResourceBundle() throws MissingResourceException;
}
