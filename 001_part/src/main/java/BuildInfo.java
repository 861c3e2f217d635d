/*
 * Reads build.version and build.timestamp once, when the class is initialised, from a
 * build.properties resource at the classpath root and serves them as constants; a missing
 * resource, a missing key or a read error yields "unknown".
 */
import java.io.InputStream;
import java.util.Properties;

/**
 * Build identity exposed to the GUI, read from {@code build.properties} on
 * the classpath. When the resource or a key is missing the values fall back
 * to {@code unknown}.
 */
public class BuildInfo
{
    private static final String VERSION;
    private static final String TIMESTAMP;

    static
    {
        Properties p = new Properties();
        try (InputStream in = BuildInfo.class.getResourceAsStream("/build.properties"))
        {
            if (in != null) p.load(in);
        }
        catch (Exception ignored) { /* fall back to "unknown" */ }

        VERSION   = p.getProperty("build.version",   "unknown");
        TIMESTAMP = p.getProperty("build.timestamp", "unknown");
    }

    public static String getVersion()   { return VERSION;   }
    public static String getTimestamp() { return TIMESTAMP; }

    /** Composite identity string suitable for log lines and the About panel. */
    public static String getBuildId()
    {
        // For example, version 1.2 with timestamp T gives "1.2 built T".
        return VERSION + " built " + TIMESTAMP;
    }
}
