package any.utils.db2;

import java.util.StringTokenizer;

/**
 * Models a DB2 version as major-minor.
 * If the version is to be hidden from the user (no difference from another version)
 * the authoritative flag is to be set to false.
 */
public class DB2Version {
    /**
     * After normalize this holds "major.minor" only; the fix pack is kept separately in fixPack.
     */
    private String version = null;
    private String majorVersion = null;
    private String minorVersion = null;
    private String fixPack = null;
    private boolean authoritative = false;

    /**
     * Constructs a DB2Version object which by default is version 8.1.
     */
    public DB2Version()
    {
        this("8.1", false);
    }

    /**
     * Constructs a DB2Version object.
     * Default authoritativeness set to false.
     *
     * @param newVersion version as "major.minor"
     */
    public DB2Version(String newVersion)
    {
        this(newVersion, false);
    }

    /**
     * Constructs a DB2Version object.
     *
     * @param newVersion version as "major.minor"
     * @param newAuthoritative authoritativeness of the version
     */
    public DB2Version(String newVersion, boolean newAuthoritative)
    {
        version = newVersion;
        authoritative = newAuthoritative;
        normalize();
    }

    /**
     * Normalizes version: remove leading zeros for major, minor and fixpack
     * In case of error sets authoritative to false.
     */
    private void normalize()
    {
        // A null version falls back to 8.1, non-authoritative, and is then split below like any
        // other value.
        if (version == null) {
            version = "8.1";
            fixPack = "0";
            authoritative = false;
        }
        int index = version.indexOf('.');
        // A version with no dot, or one starting with a dot, is replaced by 8.1.
        if (index > 0) {
            majorVersion = version.substring(0, index);
            if (index < version.length()) {
                minorVersion = version.substring(index + 1);
                int index2 = minorVersion.indexOf('.');
                // Everything after the second dot becomes fixPack, so "9.5.2" gives minor "5" and
                // fix pack "2". Without a second dot the fix pack is "0".
                if (index2 > 0) {
                    fixPack = minorVersion.substring(index2 + 1);
                    minorVersion = minorVersion.substring(0, index2);
                } else {
                    fixPack = "0";
                }
            } else {
                /* We should never get here, but just for safety */
                minorVersion = "1";
                authoritative = false;
            }
        } else {
            /* We should never get here, but just for safety */
            version = "8.1";
            majorVersion = "8";
            minorVersion = "1";
            fixPack = "0";
            authoritative = false;
        }
        /* Normalize values: remove leading zeros */
        try {
            majorVersion = Integer.valueOf(majorVersion).toString();
            minorVersion = Integer.valueOf(minorVersion).toString();
            version = new StringBuffer(majorVersion).append(".").append(minorVersion).toString();
            fixPack = Integer.valueOf(fixPack).toString();
        } catch (NumberFormatException nfe) {
            authoritative = false;
        }
    }

    /**
     * Returns the authoritativeness of this DB2Version instance.
     *
     * @return boolean
     */
    public boolean isAuthoritative()
    {
        return authoritative;
    }

    public String getMajorVersion()
    {
        return majorVersion;
    }

    public String getMinorVersion()
    {
        return minorVersion;
    }

    public String getFixPack()
    {
        return fixPack;
    }

    /**
     * Returns the simple version as String.
     *
     * @return String
     */
    public String getVersion()
    {
        return version;
    }

    /**
     * Compares two versions.
     *
     * @return boolean
     */
    public boolean equals(Object obj)
    {
        boolean res = false;
        if (obj instanceof DB2Version)
        {
            DB2Version dbv = (DB2Version)obj;
            // Compares major.minor only and ignores fix pack and authoritative, so 9.5.1 equals
            // 9.5.3.
            res = version.equals(dbv.getVersion());
        }
        return res;
    }

    public int hashCode()
    {
        return version.hashCode();
    }

    public String toString()
    {
        StringBuffer sbuf = new StringBuffer(majorVersion).append(".").append(minorVersion);
        if (!isAuthoritative()) {
            sbuf.append(" [unauthoritative]");
        }
        return sbuf.toString();
    }

    /**
     * Creates a DB2Version object starting from a String containing dot-separated versionString.
     * Recognized forms: M.m or M.m.F
     *
     * @param versionString String version repreentation (as "M.m").
     * @return DB2Version object
     */
    public static DB2Version parseVersion(String versionString)
    {
        DB2Version dbv = null;
        StringTokenizer st = new StringTokenizer(versionString, ".");
        int numberOfTokens = st.countTokens();
        // StringTokenizer drops empty tokens, so "9..5" counts as two tokens. Fewer than two
        // tokens returns null.
        if (numberOfTokens >= 2) {
            String major = st.nextToken();
            String minor = st.nextToken();

            String fixPack = "";
            // Only a major given exactly as "8" takes the V8 mapping; "08" does not.
            if ("8".equals(major)) {
                dbv = DB2Version.parseV8Version(major, minor, st);
            } else {
                // Only the third token is kept as the fix pack; any later tokens are ignored.
                if (st.countTokens() > 0) {
                    fixPack = new StringBuffer(".").append(st.nextToken()).toString();
                }
                // The one-argument constructor is used, so every version built here is
                // non-authoritative.
                dbv = new DB2Version(new StringBuffer(major).append(".")
                                     .append(minor).append(fixPack).toString());
            }
        }
        return dbv;
    }

    /**
     * Parses a DB2 V8 version string (version.release.modificationLevel) and returns a DB2Version object with (a best approximation of) the string representation with major.minor format (e.g. 8.1.6 -> "8.1"; 8.1.7 -> "8.2")
     * @param major the version major number
     * @param minor the version minor number
     * @param st remaining string
     * @return DB2Version
     */
    public static DB2Version parseV8Version(String major, String minor, StringTokenizer st)
    {
        DB2Version dbv = null;
        int db2Major = 8;
        int db2Minor = 0;
        int db2ModLevel = 0;
        String fixPack = "0";
        boolean valid = false;

        // A non-numeric major or minor leaves valid false, so null is returned.
        try {
            db2Major = Integer.valueOf(major).intValue();
            db2Minor = Integer.valueOf(minor).intValue();
            valid = true;
        } catch (NumberFormatException nfe) {
        }
        // "8.1.6" gives "8.1.6" (8.1, fix pack 6), while "8.1.7" gives "8.2.0" (8.2, fix pack 0).
        // A non-numeric modification level is passed on unchanged as the fix pack.
        if (st.countTokens() > 0) {
            fixPack = st.nextToken();
            try {
                db2ModLevel = Integer.valueOf(fixPack).intValue();
                /* 8.1 with modification level 7 or later is reported as 8.2 */
                if (db2Major == 8 && db2Minor == 1 && db2ModLevel >= 7) {
                    db2Minor = 2;
                    fixPack = "0";
                }
            } catch (NumberFormatException nfe) {
            }
        }
        if (valid) {
            dbv = new DB2Version(new StringBuffer().append(db2Major).append(".")
                                 .append(db2Minor).append(".")
                                 .append(fixPack).toString());
        }
        return dbv;
    }

    /**
     * Returns a DB2Version object as result of an sqlcode.
     * Accepted format of sqlcode: five characters MMmmF,
     * where MM and mm represent major and minor versions as two digits
     * and F the fix pack.
     * @param sqlCode the sqlcode
     *
     * @return DB2Version, or null if the sqlcode has another length
     */
    public static DB2Version versionFromSqlCode(String sqlCode)
    {
        DB2Version dbv = null;
        // "09052" becomes "09.05.2", which is 9.5 with fix pack 2. The major keeps its leading
        // zero here, so "08017" skips the V8 mapping and stays 8.1 with fix pack 7.
        if (sqlCode.length() == 5) {
            String maj = sqlCode.substring(0, 2);
            String min = sqlCode.substring(2, 4);
            String fpk = sqlCode.substring(4);
            dbv = DB2Version.parseVersion(new StringBuffer(maj).append(".")
                                          .append(min).append(".").append(fpk).toString());
        }
        return dbv;
    }



}
