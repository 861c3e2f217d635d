// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.platform.plugin;

import java.io.File;

/**
 * An installed building block's configuration: its folder is
 * ${blackboard.plugins.dir}/vendor-handle/config (the setting defaults to "plugins").
 */
public class PlugInConfig {

    private final File configDirectory;

    public PlugInConfig(String vendor, String handle) throws PlugInException {
        File dir = new File(System.getProperty("blackboard.plugins.dir", "plugins"), vendor + "-" + handle);
        if (!dir.isDirectory()) {
            throw new PlugInException("Building block " + vendor + "-" + handle + " is not installed");
        }
        configDirectory = new File(dir, "config");
    }

    public File getConfigDirectory() {
        return configDirectory;
    }
}
