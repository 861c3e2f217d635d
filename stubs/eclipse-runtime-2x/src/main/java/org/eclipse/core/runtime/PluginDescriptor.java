// Stand-in for the Eclipse 2.x plug-in runtime (not served): only the members 065_common calls.
package org.eclipse.core.runtime;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * What the host knows of an installed plug-in: its id and install directory (a URL ending in "/").
 */
public class PluginDescriptor implements IPluginDescriptor {
    private final String id;
    private final URL installURL;

    public PluginDescriptor(String id, URL installURL) {
        this.id = id;
        this.installURL = installURL;
    }

    public String getUniqueIdentifier() {
        return id;
    }

    public URL getInstallURL() {
        return installURL;
    }

    public ResourceBundle getResourceBundle() {
        return ResourceBundle.getBundle("plugin", Locale.getDefault(), new URLClassLoader(new URL[] {installURL}, null));
    }
}
