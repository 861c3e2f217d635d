package edu.ucla.loni.ccb.vfsbrowser;

/** <p><b>VFSBrowser: Version.</b>
 * @see VFSBrowser
 */
public class About {
    /** Master version, increased by significant update */
    private static int _major = 1;
    /** minor version, increased by small update */
    private static int _minor = 1;
    /** patchlevel version */
    private static int _patchlevel = 0;
    /**
     * alpha version, when &quot;f&quot; specified, means it is final
     * release, e.g. 1.1.0
     */
    private static String _code = "f";
    /** release-ver */
    private static int _release = 0;

    /**
     * <p> For testing purpose.
     *
     */
    public static void main(String[] args) {
        System.out.println("VFSBrowser library version "+version());
    }

    /**
     * A formatted string indicates the version of the current VFSBrowser
     * @return the version String in 'master.minor.patchlevel+code+release'
     */
    public static String version() {
        // A final release ("f") drops code and release, giving e.g. "1.1.0"; any other code
        // appends both, so code "a" with release 2 gives "1.1.0a2".
        if (_code == "f")
            return _major+"."+_minor+"."+_patchlevel;
        
        return _major+"."+_minor+"."+_patchlevel+_code+_release;
    }
    /** @return the master version number */
    public static int getMajorVersionNumber() {
        return _major;
    }
    /** @return the minor version number */
    public static int getMinorVersionNumber() {
        return _minor;
    }
    /**
     * String of authors.
     * @return authors
     */
    public static String authors() {
        StringBuffer auth = new StringBuffer();
        auth.append("Sam P. Rivers");
        return auth.toString();
    }

    /**
     * notice of copyrights.
     * @return copy right notice
     */
    public static String copyrights() {
        // The notice ends with the platform line separator so callers can append further lines
        // directly.
        String newline = System.getProperty("line.separator");
        StringBuffer copyrightText = new StringBuffer();
        copyrightText.append("VFSBrowser: Copyright \u00d4\u00f8\u03a92006 by Sam P. Rivers, Dana K. Wells. All Rights Reserved.");
        copyrightText.append(newline);
        return copyrightText.toString();
    }
}
