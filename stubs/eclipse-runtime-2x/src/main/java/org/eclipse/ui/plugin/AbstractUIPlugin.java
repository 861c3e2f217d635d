// Stand-in for the Eclipse 2.x plug-in runtime (not served): only the members 065_common calls.
package org.eclipse.ui.plugin;

import org.eclipse.core.runtime.IPluginDescriptor;
import org.eclipse.core.runtime.Plugin;

public abstract class AbstractUIPlugin extends Plugin {
    protected AbstractUIPlugin(IPluginDescriptor descriptor) {
        super(descriptor);
    }
}
