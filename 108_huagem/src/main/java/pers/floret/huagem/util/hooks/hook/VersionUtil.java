package pers.floret.huagem.util.hooks.hook;

/**
 * 插件版本工具类
 */
public final class VersionUtil {

    private VersionUtil() {
    }

    /**
     * Major and minor version as one number, major times ten plus minor: "4.5.1" gives 45. Text
     * after the numbers ("-SNAPSHOT") is ignored; no number gives 0.
     */
    public static double toVersionInto10(String version) {
        String[] parts = version.split("[^0-9]+");
        int at = parts.length > 0 && parts[0].isEmpty() ? 1 : 0;
        double major = parts.length > at ? Double.parseDouble(parts[at]) : 0;
        double minor = parts.length > at + 1 ? Double.parseDouble(parts[at + 1]) : 0;
        return major * 10 + minor;
    }

    /**
     * An empty list of versions takes every version; otherwise the version must start with one
     * of the comma-separated entries, e.g. "4.5.1" fits "4.5,4.6".
     */
    public static boolean isCompatible(String version, String versions) {
        if (versions == null || versions.isBlank()) {
            return true;
        }
        for (String accepted : versions.split(",")) {
            if (version.startsWith(accepted.trim())) {
                return true;
            }
        }
        return false;
    }
}
