// Stand-in for the SX-Attribute plug-in (not served): the main class its plugin.yml names, with the API member this project calls.
package github.saukiya.sxattribute;

import org.bukkit.plugin.java.JavaPlugin;

import github.saukiya.sxattribute.api.SXAttributeAPI;

/** The plug-in the server loads; other plug-ins reach its attribute data through getApi. */
public class SXAttribute extends JavaPlugin {
    private static final SXAttributeAPI API = new SXAttributeAPI();

    public static SXAttributeAPI getApi() {
        return API;
    }
}
