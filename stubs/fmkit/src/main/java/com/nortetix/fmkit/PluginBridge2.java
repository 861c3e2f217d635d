// Stand-in for the database editor's plug-in host kit (not served): only the members this project calls.
package com.nortetix.fmkit;

/** The host side: creates a plug-in and hands it the bridge, as the host does when it loads one. */
public class PluginBridge2 {
    private final PluginContext context = new PluginContext();

    public PluginContext getContext() {
        return context;
    }

    public <T extends RegisterablePlugin> T load(Class<T> pluginClass) throws ReflectiveOperationException {
        T plugin = pluginClass.getConstructor().newInstance();
        plugin.setPluginBridge(this);
        return plugin;
    }
}
