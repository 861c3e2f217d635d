package unix.any.db2;

import any.utils.db2.DB2Exception;
import any.utils.db2.DB2Instance;
import any.utils.db2.DB2Server;
import any.utils.db2.SystemException;

import com.ibm.jac.LocalizedException;
import com.ibm.jac.Message;
import com.ibm.jacx.AbstractCollector;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import unix.any.db2.helper.DB2Helper;
import unix.any.db2.helper.DB2Impl;

public class DB2DbAuditV4 extends DB2Helper {
    private static String[] auditOptionNames;
    private static String[] auditResultNames;
    
    static {
        // The array order fixes the output columns: option n goes to column n + 2. The first and
        // last entries are yes/no settings mapped to Y/N, and the others are event categories
        // mapped to F/B/N/S. Reordering the array moves data between columns.
        auditOptionNames = new String[] { "Audit active", "Log audit events", "Log checking events", "Log object maintenance events", "Log security maintenance events", "Log system administrator events", "Log validate events", "Log context events", "Return SQLCA on audit error" };
        // Used only for DB2 below 9.5. There, each category holds a plain TRUE/FALSE, and these
        // two flags decide whether errors, successes or both are logged.
        auditResultNames = new String[] { "Log errors", "Log success" };
    }
    
    public int getReleaseNumber() {
        return 13;
    }
    
    /**
     * Fills init[0] with audit rows, init[1] with version rows and init[2] with registry-variable
     * rows. Any LocalizedException or other exception escaping the main block replaces all tables
     * with a single error message.
     */
    public Message[] executeV2() {
        Object errorMessage = null;
        final Message[] init = this.init();
        this.logMethodEntry("executeV2()");
        this.logDebug(new StringBuffer("RELEASE ").append(Integer.toString(this.getReleaseNumber())).toString());
        this.logInfo(new StringBuffer("Host: ").append(this.getLocalHost()).toString());
        try {
            final DB2Server db2Server = new DB2Server(AbstractCollector.log);
            ArrayList list = new ArrayList();
            Hashtable hashtable = null;
            Hashtable productVersion = null;
            this.getShell(COLLECTOR_NAME);
            this.getScannedInstances(COLLECTOR_NAME);
            this.getAllActiveInstances();
            this.runUnixProdDirOldMethods(COLLECTOR_NAME);
            this.getAllInstancesOldMethod();
            this.getAllInstancesNewMethods(this.theActiveInstancesArray);
            this.getProductDirPerInstance();
            // If discovery yielded nothing, fall back to the instances found by the older lookup.
            // From here on theInstancesArray is never null.
            if (this.theInstancesArray == null || this.theInstancesArray.isEmpty()) {
                this.theInstancesArray = new ArrayList();
                final Enumeration<String> keys = (Enumeration<String>)this.theAllInstancesViaOldMethods.keys();
                while (keys.hasMoreElements()) {
                    this.theInstancesArray.add(keys.nextElement());
                }
            }
            // Merge in the active instances, skipping any name already present, so no instance is
            // reported twice.
            if (this.theActiveInstancesArray != null && this.theActiveInstancesArray.size() > 0) {
                if (this.theInstancesArray != null && !this.theInstancesArray.isEmpty()) {
                    for (int i = 0; i < this.theActiveInstancesArray.size(); ++i) {
                        if (!this.theInstancesArray.contains(this.theActiveInstancesArray.get(i))) {
                            this.theInstancesArray.add(this.theActiveInstancesArray.get(i));
                        }
                    }
                }
                else {
                    for (int j = 0; j < this.theActiveInstancesArray.size(); ++j) {
                        this.theInstancesArray.add(this.theActiveInstancesArray.get(j));
                    }
                }
            }
            try {
                if (!this.theInstancesArray.isEmpty()) {
                    // Both lookups are optional. A failure only logs, and hashtable may stay null
                    // for the calls below.
                    hashtable = db2Server.getInstancePath(this.theInstancesArray, this.DB2_UNIX_SHELL);
                }
                if (hashtable == null || hashtable.isEmpty()) {
                    hashtable = db2Server.getInstHomeUsingProdDir(this.DB2_UNIX_SHELL, this.theUnixProduct9Directory, this.theUnixProduct8Directory, this.theAIXProductDirectory, this.theUnixProductDirectory, COLLECTOR_NAME);
                }
            }
            catch (Exception ex) {
                this.logDebug(ex.getMessage());
            }
            try {
                if (this.theInstancesArray != null && !this.theInstancesArray.isEmpty()) {
                    productVersion = db2Server.getProductVersion(this.theInstancesArray, hashtable, this.DB2_UNIX_SHELL, this.theDB2InstancesPerProductDir);
                    // If the primary version lookup gives nothing, fall back to dump-based
                    // detection. productVersion stays null if both lookups throw.
                    if (productVersion == null || productVersion.isEmpty()) {
                        productVersion = db2Server.detectProductVersionForDump(this.theInstancesArray, hashtable, this.DB2_UNIX_SHELL, this.theDB2InstancesPerProductDir);
                    }
                    this.logDebug(new StringBuffer("theInstancesArray : ").append(this.theInstancesArray).toString());
                    // Only instances whose version is known and at least 8 are added to list.
                    // Pre-8 instances instead get an audit row carrying only server, instance and
                    // the warning at index 11. A non-numeric major version throws
                    // NumberFormatException, which the inner catch logs, and the instance is
                    // skipped.
                    for (int k = 0; k < this.theInstancesArray.size(); ++k) {
                        final String instName = (String)this.theInstancesArray.get(k);
                        final DB2Server versionHashForDump = db2Server.getVersionHashForDump(instName);
                        try {
                            if (versionHashForDump == null) {
                                final Hashtable prodVersPerInstIfDb2gregNotFindsIt = db2Server.getProdVersPerInstIfDb2gregNotFindsIt(instName, this.DB2_UNIX_SHELL, hashtable, this.theDB2InstancesPerProductDir);
                                DB2Server tmpDb2Server = null;
                                if (prodVersPerInstIfDb2gregNotFindsIt != null && !prodVersPerInstIfDb2gregNotFindsIt.isEmpty() && prodVersPerInstIfDb2gregNotFindsIt.get(instName) != null) {
                                    try {
                                        tmpDb2Server = (DB2Server)prodVersPerInstIfDb2gregNotFindsIt.get(instName);
                                    }
                                    catch (Exception ex2) {
                                        this.logDebug(ex2.getMessage());
                                    }
                                }
                                if (tmpDb2Server != null && Integer.parseInt(tmpDb2Server.getMajorVersion()) < 8) {
                                    final String string = new StringBuffer(String.valueOf(tmpDb2Server.getMajorVersion())).append(".").append(tmpDb2Server.getMinorVersion()).append(".").append(tmpDb2Server.getModificationLevel()).append(".").append(tmpDb2Server.getBuildNumber()).append(".").append(tmpDb2Server.getFixPack()).toString();
                                    final String string2 = new StringBuffer("DB2 version ").append(string).append(" detected on this server (name of instance is ").append(instName).append("). The ").append(COLLECTOR_NAME).append(" collector do not support this version and health check cannot be performed.").toString();
                                    this.logWarning(string2);
                                    final Vector dataVector = init[0].getDataVector();
                                    final Object[] array = new Object[12];
                                    array[0] = this.getServerName();
                                    array[1] = instName;
                                    array[11] = string2;
                                    dataVector.addElement(array);
                                    continue;
                                }
                                // An instance whose version cannot be determined is dropped
                                // silently, with no row.
                                if (tmpDb2Server == null) {
                                    continue;
                                }
                                list.add(instName);
                            }
                            else {
                                if (Integer.parseInt(versionHashForDump.getMajorVersion()) < 8) {
                                    final String version = versionHashForDump.getVersion();
                                    final String string3 = new StringBuffer("DB2 version ").append(version).append(" detected on this server (name of instance is ").append(instName).append("). The ").append(COLLECTOR_NAME).append(" collector do not support this version and health check cannot be performed.").toString();
                                    this.logWarning(string3);
                                    final Vector dataVector2 = init[0].getDataVector();
                                    final Object[] array2 = new Object[12];
                                    array2[0] = this.getServerName();
                                    array2[1] = instName;
                                    array2[11] = string3;
                                    dataVector2.addElement(array2);
                                    continue;
                                }
                                list.add(instName);
                            }
                        }
                        catch (SystemException ex3) {
                            this.logInfo(ex3.getMessage());
                            this.logDebug(ex3.getCmdOutput());
                        }
                        catch (DB2Exception ex4) {
                            this.logInfo(ex4.getMessage());
                            this.logDebug(ex4.getCmdOutput());
                        }
                        catch (Exception ex5) {
                            this.logDebug(ex5.getMessage());
                        }
                    }
                }
            }
            catch (SystemException ex6) {
                this.logInfo(ex6.getMessage());
                this.logDebug(ex6.getCmdOutput());
            }
            catch (DB2Exception ex7) {
                this.logInfo(ex7.getMessage());
                this.logDebug(ex7.getCmdOutput());
            }
            catch (Exception ex8) {
                this.logDebug(ex8.getMessage());
            }
            // If no instance qualified, every discovered instance is used anyway. That includes
            // ones with an unknown version or below 8.
            if (list.isEmpty() && !this.theInstancesArray.isEmpty()) {
                list = this.theInstancesArray;
            }
            Hashtable allInstances = new Hashtable();
            if (!list.isEmpty()) {
                new Hashtable();
                final Hashtable allInstances2 = db2Server.getAllInstances(list, null, this.theDB2InstancesPerProductDir);
                for (int l = 0; l < list.size(); ++l) {
                    // A product directory already known for the instance wins. Otherwise the one
                    // returned by getAllInstances is used.
                    final String s = (String)this.theDB2InstancesPerProductDir.get(list.get(l));
                    if (s == null) {
                        final DB2Instance db2Instance = (DB2Instance)allInstances2.get(list.get(l));
                        final String instName2 = db2Instance.getInstName();
                        final String productDir = db2Instance.getProductDir();
                        allInstances.put(instName2, new DB2Instance(instName2, this.getOsName(), productDir, AbstractCollector.log));
                    }
                    else {
                        allInstances.put(list.get(l), new DB2Instance((String)list.get(l), this.getOsName(), s, AbstractCollector.log));
                    }
                }
            }
            else {
                allInstances = db2Server.getAllInstances(list, null, this.theDB2InstancesPerProductDir);
            }
            this.logDebug(new StringBuffer("theInstances : ").append(allInstances).toString());
            // Defaults for a version that cannot be found. An instance with no version found is
            // reset to these defaults.
            String s2 = "8";
            String s3 = "1";
            String s4 = "0";
            String s5 = "0";
            String s6 = "0";
            // A null result means no instance could be read. That produces the single warning row
            // below.
            final Hashtable auditSettings = db2Server.getAuditSettings(list, hashtable, this.DB2_UNIX_SHELL, this.theDB2InstancesPerProductDir, allInstances);
            if (auditSettings != null) {
                final Object o = null;
                final Enumeration<String> keys2 = (Enumeration<String>)auditSettings.keys();
                while (keys2.hasMoreElements()) {
                    final Object[] array3 = new Object[DB2Impl.TABLE_SZ_UNIX_DB2_AUDIT_V4];
                    final String s7 = keys2.nextElement();
                    array3[0] = this.getServerName();
                    array3[1] = s7;
                    this.logInfo(new StringBuffer("Fill in table for instance: ").append(s7).append("for the table \"UNIX_DB2_AUDIT_V4\".").toString());
                    final Hashtable hashtable3 = (Hashtable)auditSettings.get(s7);
                    DB2Server db2Server2;
                    if (productVersion == null || (db2Server2 = (DB2Server)productVersion.get(s7)) == null) {
                        db2Server2 = db2Server.getVersionHash(s7);
                    }
                    if (db2Server2 == null) {
                        db2Server2 = db2Server.getVersionHashForDump(s7);
                    }
                    if (db2Server2 != null) {
                        s2 = db2Server2.getMajorVersion();
                        this.logDebug(new StringBuffer("The \"majorVersion\" is: ").append(s2).toString());
                        s3 = db2Server2.getMinorVersion();
                        this.logDebug(new StringBuffer("The \"minorVersion\" is: ").append(s3).toString());
                    }
                    else {
                        s2 = "8";
                        s3 = "1";
                    }
                    int intValue = 0;
                    intValue = Integer.parseInt(s3);
                    final int parseInt = Integer.parseInt(s2);
                    // For 9.5 and later, each category holds FAILURE, BOTH or NONE directly. Any
                    // other value is written as S. For example, 9.5 qualifies, while 9.4 and 8.x
                    // take the flag-based branch.
                    if ((parseInt == 9 && intValue >= 5) || parseInt > 9) {
                        for (int n = 0; n < DB2DbAuditV4.auditOptionNames.length; ++n) {
                            String s9;
                            // A missing setting is written as "-". With n = 1 ("Log audit
                            // events"), the value lands in column 3.
                            if ((s9 = (String)hashtable3.get(DB2DbAuditV4.auditOptionNames[n])) == null) {
                                array3[n + 2] = "-";
                            }
                            else if (n != 0 && n != DB2DbAuditV4.auditOptionNames.length - 1) {
                                if (s9.equals("FAILURE")) {
                                    array3[n + 2] = "F";
                                }
                                else if (s9.equals("BOTH")) {
                                    array3[n + 2] = "B";
                                }
                                else if (s9.equals("NONE")) {
                                    array3[n + 2] = "N";
                                }
                                else {
                                    array3[n + 2] = "S";
                                }
                            }
                            else {
                                // For the yes/no settings, any value other than TRUE or FALSE
                                // leaves the column null.
                                if (s9.equals("FALSE")) {
                                    array3[n + 2] = "N";
                                }
                                if (!s9.equals("TRUE")) {
                                    continue;
                                }
                                array3[n + 2] = "Y";
                            }
                        }
                    }
                    else {
                        final String s10 = (String)hashtable3.get(DB2DbAuditV4.auditResultNames[0]);
                        final String s11 = (String)hashtable3.get(DB2DbAuditV4.auditResultNames[1]);
                        for (int n2 = 0; n2 < DB2DbAuditV4.auditOptionNames.length; ++n2) {
                            final String s12 = (String)hashtable3.get(DB2DbAuditV4.auditOptionNames[n2]);
                            // If the category or either result flag is missing, the column is "-".
                            if (s12 == null || s10 == null || s11 == null) {
                                array3[n2 + 2] = "-";
                            }
                            else if (n2 != 0 && n2 != DB2DbAuditV4.auditOptionNames.length - 1) {
                                // When a category is TRUE, the flags decide the letter: both TRUE
                                // gives B, only success gives S, only errors gives F, and neither
                                // gives N. A category of FALSE is N. Any other category value
                                // leaves the column null.
                                if (!s12.equals("FALSE")) {
                                    if (s10.equals("TRUE") && s11.equals("TRUE")) {
                                        if (!s12.equals("TRUE")) {
                                            continue;
                                        }
                                        array3[n2 + 2] = "B";
                                    }
                                    else if (s10.equals("FALSE") && s11.equals("TRUE")) {
                                        if (!s12.equals("TRUE")) {
                                            continue;
                                        }
                                        array3[n2 + 2] = "S";
                                    }
                                    else if (s10.equals("TRUE") && s11.equals("FALSE")) {
                                        if (!s12.equals("TRUE")) {
                                            continue;
                                        }
                                        array3[n2 + 2] = "F";
                                    }
                                    else {
                                        if (!s10.equals("FALSE") || !s11.equals("FALSE") || !s12.equals("TRUE")) {
                                            continue;
                                        }
                                        array3[n2 + 2] = "N";
                                    }
                                }
                                else {
                                    array3[n2 + 2] = "N";
                                }
                            }
                            else {
                                if (s12.equals("FALSE")) {
                                    array3[n2 + 2] = "N";
                                }
                                if (s12.equals("TRUE")) {
                                    array3[n2 + 2] = "Y";
                                }
                            }
                        }
                    }
                    init[0].getDataVector().addElement(array3);
                }
            }
            else {
                // This row has 12 entries, with the message at index 11.
                init[0].getDataVector().addElement(new Object[] { null, null, null, null, null, null, null, null, null, null, null, "HCVHC0200W: No DB2 instance is configured on the client system." });
            }
            final Hashtable versionHashtable = db2Server.getVersionHashtable();
            // Version rows are written for every instance in allInstances, including those left
            // out of the audit checks.
            if (versionHashtable != null && allInstances != null && !allInstances.isEmpty()) {
                final Enumeration<String> keys3 = (Enumeration<String>)allInstances.keys();
                while (keys3.hasMoreElements()) {
                    String s13 = null;
                    final Object[] array4 = new Object[DB2Impl.TABLE_SZ_UNIX_DB2_INFO_V4];
                    s13 = keys3.nextElement();
                    this.logInfo(new StringBuffer("Fill in table for instance: ").append(s13).append("for the table \"UNIX_DB2_INFO_V4\".").toString());
                    allInstances.get(s13);
                    DB2Server db2Server3;
                    // Version lookups are tried in order: productVersion, then the version hash,
                    // then the dump hash. If none finds one, the default values are reported.
                    if (productVersion == null || (db2Server3 = (DB2Server)productVersion.get(s13)) == null) {
                        db2Server3 = db2Server.getVersionHash(s13);
                    }
                    if (db2Server3 == null) {
                        db2Server3 = db2Server.getVersionHashForDump(s13);
                    }
                    if (db2Server3 != null) {
                        s2 = db2Server3.getMajorVersion();
                        this.logDebug(new StringBuffer("The \"majorVersion\" is: ").append(s2).toString());
                        s3 = db2Server3.getMinorVersion();
                        this.logDebug(new StringBuffer("The \"minorVersion\" is: ").append(s3).toString());
                        s4 = db2Server3.getModificationLevel();
                        this.logDebug(new StringBuffer("The \"modificationLevel\" is: ").append(s4).toString());
                        s5 = db2Server3.getBuildNumber();
                        this.logDebug(new StringBuffer("The \"buildNumber\" is: ").append(s5).toString());
                        s6 = db2Server3.getFixPack();
                        this.logDebug(new StringBuffer("The \"fixPack\" is: ").append(s6).toString());
                    }
                    else {
                        s2 = "8";
                        s3 = "1";
                        s4 = "0";
                        s5 = "0";
                        s6 = "0";
                    }
                    array4[0] = this.getServerName();
                    array4[1] = s13;
                    array4[2] = this.getOsName();
                    array4[3] = s2;
                    array4[4] = s3;
                    array4[5] = s4;
                    array4[6] = s5;
                    array4[7] = s6;
                    init[1].getDataVector().addElement(array4);
                    int intValue = 0;
                    intValue = Integer.parseInt(s3);
                    final int parseInt2 = Integer.parseInt(s2);
                    // The DB2_LIMIT_FENCED_GROUP row is written only for DB2 8 and 9.x below 9.5.
                    if ((parseInt2 == 9 && intValue < 5) || parseInt2 == 8) {
                        String s16 = "";
                        // The row is written whether or not db2set succeeds. On failure the value
                        // stays an empty string.
                        db2Set: {
                            try {
                                s16 = this.runDb2SetCommand(s13);
                                break db2Set;
                            }
                            catch (LocalizedException ex9) {
                                this.logDebug(ex9.getMessage());
                            }
                            catch (Exception ex10) {
                                this.logDebug(ex10.getMessage());
                            }
                        }
                        final Object[] array5 = new Object[DB2Impl.TABLE_SZ_UNIX_DB2_INFO_VARIABLES_V4];
                        array5[0] = this.getServerName();
                        array5[1] = s13;
                        array5[2] = "DB2_LIMIT_FENCED_GROUP";
                        array5[3] = s16;
                        init[2].getDataVector().addElement(array5);
                    }
                }
            }
        }
        catch (LocalizedException ex11) {
            this.logException(ex11, "executeV2()");
            this.logMethodExit("executeV2()");
            return new Message[] { this.errorMessage(ex11) };
        }
        catch (Exception ex12) {
            this.logException(ex12, "executeV2() - ");
            this.logMethodExit("executeV2() - ");
            return this.logError(ex12);
        }
        // Output is logged only on the success path. The error returns above skip it.
        this.LogOutputMessage(init, DB2Impl.TABLE_NAME_AUDIT, DB2Impl.TABLE_DEFINITION_AUDIT);
        this.logMethodExit("executeV2()");
        return init;
    }
}
