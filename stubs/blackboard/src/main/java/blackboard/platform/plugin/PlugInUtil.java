// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.platform.plugin;

/** Paths of building blocks. */
public final class PlugInUtil {

    private PlugInUtil() {
    }

    /** @return the web path of a file of the building block */
    public static String getUri(String vendor, String handle, String path) {
        return "/webapps/" + vendor + "-" + handle + "/" + path;
    }
}
