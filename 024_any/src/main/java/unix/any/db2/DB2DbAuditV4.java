/*
 * Collects the audit configuration of each DB2 instance found on a Unix host, plus a version row
 * per instance and, for older releases, one registry-variable row. executeV2 first runs the
 * inherited discovery helpers in a fixed order, because they fill shared inherited fields such as
 * the instance lists, the shell and the product directories, which later steps read. It then
 * merges the instance lists and looks up instance paths and product versions through one
 * DB2Server. Instances below version 8 are set aside with a warning row, and the rest have their
 * audit settings fetched and turned into one-letter codes. Releases 9.5 and later are coded by
 * different rules from earlier ones.
 */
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

/**
 * Reuses the discovery and logging helpers of DB2Helper and fills the three tables that init()
 * prepares.
 */
public class DB2DbAuditV4 extends DB2Helper {
    /**
     * Keys into each instance's settings table. The option at index n is written to audit column n
     * + 2, so the nine options fill columns 2 to 10. Index 0 and the last index are yes/no flags,
     * and the others are event categories.
     */
    private static String[] auditOptionNames;
    /**
     * Global error and success switches, read only for releases before 9.5, where they decide the
     * letter written for each event category.
     */
    private static String[] auditResultNames;
    
    static {
        auditOptionNames = new String[] { "Audit active", "Log audit events", "Log checking events", "Log object maintenance events", "Log security maintenance events", "Log system administrator events", "Log validate events", "Log context events", "Return SQLCA on audit error" };
        auditResultNames = new String[] { "Log errors", "Log success" };
    }
    
    /**
     * Only logged at debug level when executeV2 starts.
     */
    public int getReleaseNumber() {
        return 13;
    }
    
    /**
     * Fills tables[0] with audit rows, tables[1] with version rows and tables[2] with registry-variable
     * rows. Any LocalizedException or other exception escaping the main block replaces all tables
     * with a single error message.
     */
    public Message[] executeV2() {
        // Rows are appended straight into the data vectors of these messages, so every path below
        // that adds a row writes into the result returned at the end.
        final Message[] tables = this.init();
        this.logMethodEntry("executeV2()");
        this.logDebug(new StringBuffer("RELEASE ").append(Integer.toString(this.getReleaseNumber())).toString());
        this.logInfo(new StringBuffer("Host: ").append(this.getLocalHost()).toString());
        try {
            final DB2Server db2Server = new DB2Server(AbstractCollector.log);
            ArrayList qualifiedInstances = new ArrayList();
            Hashtable instancePaths = null;
            Hashtable productVersion = null;
            // The order matters: getAllInstancesNewMethods receives theActiveInstancesArray, so
            // getAllActiveInstances must run before it, and the later steps read the lists and
            // directories these calls leave in inherited fields.
            this.getShell(COLLECTOR_NAME);
            this.getScannedInstances(COLLECTOR_NAME);
            this.getAllActiveInstances();
            this.runUnixProdDirOldMethods(COLLECTOR_NAME);
            this.getAllInstancesOldMethod();
            this.getAllInstancesNewMethods(this.theActiveInstancesArray);
            this.getProductDirPerInstance();
            // If the newer methods found no instances, the list is seeded from the keys of the
            // old-method table. Hashtable keys come in no fixed order, so the instance order can
            // differ between runs.
            if (this.theInstancesArray == null || this.theInstancesArray.isEmpty()) {
                this.theInstancesArray = new ArrayList();
                final Enumeration<String> keys = (Enumeration<String>)this.theAllInstancesViaOldMethods.keys();
                while (keys.hasMoreElements()) {
                    this.theInstancesArray.add(keys.nextElement());
                }
            }
            // Adds active instances without duplicates. For example, a known list [a, b] and
            // active list [b, c] become [a, b, c]. The list is never null here, because a null
            // list was replaced above.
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
                    // Both lookups are optional. A failure only logs, and instancePaths may stay null
                    // for the calls below.
                    instancePaths = db2Server.getInstancePath(this.theInstancesArray, this.DB2_UNIX_SHELL);
                }
                // Falls back to finding instance homes from the product directories when the
                // per-instance lookup returned nothing or was skipped for lack of instances.
                if (instancePaths == null || instancePaths.isEmpty()) {
                    instancePaths = db2Server.getInstHomeUsingProdDir(this.DB2_UNIX_SHELL, this.theUnixProduct9Directory, this.theUnixProduct8Directory, this.theAIXProductDirectory, this.theUnixProductDirectory, COLLECTOR_NAME);
                }
            }
            catch (Exception ex) {
                this.logDebug(ex.getMessage());
            }
            try {
                if (this.theInstancesArray != null && !this.theInstancesArray.isEmpty()) {
                    // The result maps an instance name to a DB2Server holding its version, as the
                    // casts further down rely on. The dump-based detection runs only when this
                    // first lookup yields nothing.
                    productVersion = db2Server.getProductVersion(this.theInstancesArray, instancePaths, this.DB2_UNIX_SHELL, this.theDB2InstancesPerProductDir);
                    if (productVersion == null || productVersion.isEmpty()) {
                        productVersion = db2Server.detectProductVersionForDump(this.theInstancesArray, instancePaths, this.DB2_UNIX_SHELL, this.theDB2InstancesPerProductDir);
                    }
                    this.logDebug(new StringBuffer("theInstancesArray : ").append(this.theInstancesArray).toString());
                    // Only instances whose version is known and at least 8 are added to qualifiedInstances.
                    // Pre-8 instances instead get an audit row carrying only server, instance and
                    // the warning at index 11. A non-numeric major version throws
                    // NumberFormatException, which the inner catch logs, and the instance is
                    // skipped.
                    for (int k = 0; k < this.theInstancesArray.size(); ++k) {
                        final String instName = (String)this.theInstancesArray.get(k);
                        // A null here sends the instance to a second per-instance lookup that uses
                        // the instance paths and product directories.
                        final DB2Server versionHashForDump = db2Server.getVersionHashForDump(instName);
                        try {
                            if (versionHashForDump == null) {
                                final Hashtable prodVersPerInstIfDb2gregNotFindsIt = db2Server.getProdVersPerInstIfDb2gregNotFindsIt(instName, this.DB2_UNIX_SHELL, instancePaths, this.theDB2InstancesPerProductDir);
                                DB2Server tmpDb2Server = null;
                                if (prodVersPerInstIfDb2gregNotFindsIt != null && !prodVersPerInstIfDb2gregNotFindsIt.isEmpty() && prodVersPerInstIfDb2gregNotFindsIt.get(instName) != null) {
                                    try {
                                        tmpDb2Server = (DB2Server)prodVersPerInstIfDb2gregNotFindsIt.get(instName);
                                    }
                                    catch (Exception ex2) {
                                        this.logDebug(ex2.getMessage());
                                    }
                                }
                                // A lookup with no DB2Server for the instance skips it entirely,
                                // with no row. A major version of "9", for example, qualifies the
                                // instance, while "7" produces the warning row below.
                                if (tmpDb2Server != null && Integer.parseInt(tmpDb2Server.getMajorVersion()) < 8) {
                                    // Joins the five version parts with dots, for example 7, 2, 0,
                                    // 5 and 1 give "7.2.0.5.1".
                                    final String versionText = new StringBuffer(String.valueOf(tmpDb2Server.getMajorVersion())).append(".").append(tmpDb2Server.getMinorVersion()).append(".").append(tmpDb2Server.getModificationLevel()).append(".").append(tmpDb2Server.getBuildNumber()).append(".").append(tmpDb2Server.getFixPack()).toString();
                                    final String warning = new StringBuffer("DB2 version ").append(versionText).append(" detected on this server (name of instance is ").append(instName).append("). The ").append(COLLECTOR_NAME).append(" collector do not support this version and health check cannot be performed.").toString();
                                    this.logWarning(warning);
                                    final Vector auditRows = tables[0].getDataVector();
                                    // Warning rows have a fixed length of 12, separate from the
                                    // normal audit row size, and every column other than server,
                                    // instance and message stays null.
                                    final Object[] row = new Object[12];
                                    row[0] = this.getServerName();
                                    row[1] = instName;
                                    row[11] = warning;
                                    auditRows.addElement(row);
                                    // Skips the qualification step, so this instance is left out
                                    // of qualifiedInstances.
                                    continue;
                                }
                                if (tmpDb2Server == null) {
                                    continue;
                                }
                                qualifiedInstances.add(instName);
                            }
                            else {
                                // Here the full version text comes from getVersion() instead of
                                // being assembled from its parts.
                                if (Integer.parseInt(versionHashForDump.getMajorVersion()) < 8) {
                                    final String version = versionHashForDump.getVersion();
                                    final String warning = new StringBuffer("DB2 version ").append(version).append(" detected on this server (name of instance is ").append(instName).append("). The ").append(COLLECTOR_NAME).append(" collector do not support this version and health check cannot be performed.").toString();
                                    this.logWarning(warning);
                                    final Vector auditRows = tables[0].getDataVector();
                                    final Object[] row = new Object[12];
                                    row[0] = this.getServerName();
                                    row[1] = instName;
                                    row[11] = warning;
                                    auditRows.addElement(row);
                                    continue;
                                }
                                qualifiedInstances.add(instName);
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
            // When nothing qualified but instances were found, every found instance goes forward,
            // including any that already got a warning row. The two names then refer to the same
            // list object.
            if (qualifiedInstances.isEmpty() && !this.theInstancesArray.isEmpty()) {
                qualifiedInstances = this.theInstancesArray;
            }
            Hashtable allInstances = new Hashtable();
            if (!qualifiedInstances.isEmpty()) {
                new Hashtable();
                // Used only for instances with no entry in theDB2InstancesPerProductDir. The loop
                // assumes this table holds an entry for each such instance, because its result is
                // dereferenced without a check.
                final Hashtable foundInstances = db2Server.getAllInstances(qualifiedInstances, null, this.theDB2InstancesPerProductDir);
                for (int l = 0; l < qualifiedInstances.size(); ++l) {
                    final String knownProductDir = (String)this.theDB2InstancesPerProductDir.get(qualifiedInstances.get(l));
                    if (knownProductDir == null) {
                        final DB2Instance db2Instance = (DB2Instance)foundInstances.get(qualifiedInstances.get(l));
                        final String instName2 = db2Instance.getInstName();
                        final String productDir = db2Instance.getProductDir();
                        // The key is the name reported by the DB2Instance, not the list entry.
                        allInstances.put(instName2, new DB2Instance(instName2, this.getOsName(), productDir, AbstractCollector.log));
                    }
                    else {
                        allInstances.put(qualifiedInstances.get(l), new DB2Instance((String)qualifiedInstances.get(l), this.getOsName(), knownProductDir, AbstractCollector.log));
                    }
                }
            }
            else {
                // Reached with an empty list, so the instance table comes entirely from DB2Server.
                allInstances = db2Server.getAllInstances(qualifiedInstances, null, this.theDB2InstancesPerProductDir);
            }
            this.logDebug(new StringBuffer("theInstances : ").append(allInstances).toString());
            // Defaults for a version that cannot be found. An instance with no version found is
            // reset to these defaults.
            String majorVersion = "8";
            String minorVersion = "1";
            String modificationLevel = "0";
            String buildNumber = "0";
            String fixPack = "0";
            // Maps an instance name to its own table of option name to text value. A null result
            // leads to the single "no instance" row instead of per-instance rows.
            final Hashtable auditSettings = db2Server.getAuditSettings(qualifiedInstances, instancePaths, this.DB2_UNIX_SHELL, this.theDB2InstancesPerProductDir, allInstances);
            if (auditSettings != null) {
                final Enumeration<String> keys2 = (Enumeration<String>)auditSettings.keys();
                while (keys2.hasMoreElements()) {
                    // Columns 0 and 1 hold server and instance, and columns 2 to 10 the nine
                    // options. Any slot not set below stays null.
                    final Object[] auditRow = new Object[DB2Impl.TABLE_SZ_UNIX_DB2_AUDIT_V4];
                    final String instName = keys2.nextElement();
                    auditRow[0] = this.getServerName();
                    auditRow[1] = instName;
                    this.logInfo(new StringBuffer("Fill in table for instance: ").append(instName).append("for the table \"UNIX_DB2_AUDIT_V4\".").toString());
                    final Hashtable settings = (Hashtable)auditSettings.get(instName);
                    DB2Server instServer;
                    // Uses the same three-step version lookup as the version table below. An
                    // instance with no version found is treated as 8.1.
                    if (productVersion == null || (instServer = (DB2Server)productVersion.get(instName)) == null) {
                        instServer = db2Server.getVersionHash(instName);
                    }
                    if (instServer == null) {
                        instServer = db2Server.getVersionHashForDump(instName);
                    }
                    if (instServer != null) {
                        majorVersion = instServer.getMajorVersion();
                        this.logDebug(new StringBuffer("The \"majorVersion\" is: ").append(majorVersion).toString());
                        minorVersion = instServer.getMinorVersion();
                        this.logDebug(new StringBuffer("The \"minorVersion\" is: ").append(minorVersion).toString());
                    }
                    else {
                        majorVersion = "8";
                        minorVersion = "1";
                    }
                    // A non-numeric version throws NumberFormatException out to the outer catch,
                    // which drops all rows built so far.
                    final int minorNumber = Integer.parseInt(minorVersion);
                    final int majorNumber = Integer.parseInt(majorVersion);
                    // For example, 9.7 and 10.1 take this branch, while 9.1 and 8.2 use the global
                    // switch rules below.
                    if ((majorNumber == 9 && minorNumber >= 5) || majorNumber > 9) {
                        for (int n = 0; n < DB2DbAuditV4.auditOptionNames.length; ++n) {
                            String value;
                            if ((value = (String)settings.get(DB2DbAuditV4.auditOptionNames[n])) == null) {
                                // A missing option is reported as "-".
                                auditRow[n + 2] = "-";
                            }
                            else if (n != 0 && n != DB2DbAuditV4.auditOptionNames.length - 1) {
                                if (value.equals("FAILURE")) {
                                    auditRow[n + 2] = "F";
                                }
                                else if (value.equals("BOTH")) {
                                    auditRow[n + 2] = "B";
                                }
                                else if (value.equals("NONE")) {
                                    auditRow[n + 2] = "N";
                                }
                                else {
                                    auditRow[n + 2] = "S";
                                }
                            }
                            else {
                                // The two flags map FALSE to N and TRUE to Y. Any other value
                                // leaves the column null, because the continue skips the
                                // assignment.
                                if (value.equals("FALSE")) {
                                    auditRow[n + 2] = "N";
                                }
                                if (!value.equals("TRUE")) {
                                    continue;
                                }
                                auditRow[n + 2] = "Y";
                            }
                        }
                    }
                    else {
                        // Before 9.5 each category is only TRUE or FALSE, and the letter comes
                        // from combining it with the two global switches.
                        final String logErrors = (String)settings.get(DB2DbAuditV4.auditResultNames[0]);
                        final String logSuccess = (String)settings.get(DB2DbAuditV4.auditResultNames[1]);
                        for (int n2 = 0; n2 < DB2DbAuditV4.auditOptionNames.length; ++n2) {
                            final String value = (String)settings.get(DB2DbAuditV4.auditOptionNames[n2]);
                            // If either global switch is missing, all nine columns, flags
                            // included, are reported as "-".
                            if (value == null || logErrors == null || logSuccess == null) {
                                auditRow[n2 + 2] = "-";
                            }
                            else if (n2 != 0 && n2 != DB2DbAuditV4.auditOptionNames.length - 1) {
                                // A category set to FALSE is always N. A TRUE category becomes B
                                // when both switches are TRUE, S when only success is TRUE, F when
                                // only errors is TRUE, and N when both are FALSE. For example,
                                // errors TRUE, success FALSE and category TRUE give F. A category
                                // or switch with any other value leaves the column null.
                                if (!value.equals("FALSE")) {
                                    if (logErrors.equals("TRUE") && logSuccess.equals("TRUE")) {
                                        if (!value.equals("TRUE")) {
                                            continue;
                                        }
                                        auditRow[n2 + 2] = "B";
                                    }
                                    else if (logErrors.equals("FALSE") && logSuccess.equals("TRUE")) {
                                        if (!value.equals("TRUE")) {
                                            continue;
                                        }
                                        auditRow[n2 + 2] = "S";
                                    }
                                    else if (logErrors.equals("TRUE") && logSuccess.equals("FALSE")) {
                                        if (!value.equals("TRUE")) {
                                            continue;
                                        }
                                        auditRow[n2 + 2] = "F";
                                    }
                                    else {
                                        if (!logErrors.equals("FALSE") || !logSuccess.equals("FALSE") || !value.equals("TRUE")) {
                                            continue;
                                        }
                                        auditRow[n2 + 2] = "N";
                                    }
                                }
                                else {
                                    auditRow[n2 + 2] = "N";
                                }
                            }
                            else {
                                if (value.equals("FALSE")) {
                                    auditRow[n2 + 2] = "N";
                                }
                                if (value.equals("TRUE")) {
                                    auditRow[n2 + 2] = "Y";
                                }
                            }
                        }
                    }
                    // The row is appended even when some option columns are still null.
                    tables[0].getDataVector().addElement(auditRow);
                }
            }
            else {
                // This row has 12 entries, with the message at index 11.
                tables[0].getDataVector().addElement(new Object[] { null, null, null, null, null, null, null, null, null, null, null, "HCVHC0200W: No DB2 instance is configured on the client system." });
            }
            // The version table is filled only when this call returns a non-null table and at
            // least one instance was resolved.
            final Hashtable versionHashtable = db2Server.getVersionHashtable();
            if (versionHashtable != null && allInstances != null && !allInstances.isEmpty()) {
                final Enumeration<String> keys3 = (Enumeration<String>)allInstances.keys();
                while (keys3.hasMoreElements()) {
                    String instName = null;
                    // Unlike the audit loop, the defaults are reset here for all five parts
                    // whenever no version is found, so values from the previous instance never
                    // carry over.
                    final Object[] versionRow = new Object[DB2Impl.TABLE_SZ_UNIX_DB2_INFO_V4];
                    instName = keys3.nextElement();
                    this.logInfo(new StringBuffer("Fill in table for instance: ").append(instName).append("for the table \"UNIX_DB2_INFO_V4\".").toString());
                    allInstances.get(instName);
                    DB2Server instServer;
                    // Version lookups are tried in order: productVersion, then the version hash,
                    // then the dump hash. If none finds one, the default values are reported.
                    if (productVersion == null || (instServer = (DB2Server)productVersion.get(instName)) == null) {
                        instServer = db2Server.getVersionHash(instName);
                    }
                    if (instServer == null) {
                        instServer = db2Server.getVersionHashForDump(instName);
                    }
                    if (instServer != null) {
                        majorVersion = instServer.getMajorVersion();
                        this.logDebug(new StringBuffer("The \"majorVersion\" is: ").append(majorVersion).toString());
                        minorVersion = instServer.getMinorVersion();
                        this.logDebug(new StringBuffer("The \"minorVersion\" is: ").append(minorVersion).toString());
                        modificationLevel = instServer.getModificationLevel();
                        this.logDebug(new StringBuffer("The \"modificationLevel\" is: ").append(modificationLevel).toString());
                        buildNumber = instServer.getBuildNumber();
                        this.logDebug(new StringBuffer("The \"buildNumber\" is: ").append(buildNumber).toString());
                        fixPack = instServer.getFixPack();
                        this.logDebug(new StringBuffer("The \"fixPack\" is: ").append(fixPack).toString());
                    }
                    else {
                        majorVersion = "8";
                        minorVersion = "1";
                        modificationLevel = "0";
                        buildNumber = "0";
                        fixPack = "0";
                    }
                    versionRow[0] = this.getServerName();
                    versionRow[1] = instName;
                    versionRow[2] = this.getOsName();
                    versionRow[3] = majorVersion;
                    versionRow[4] = minorVersion;
                    versionRow[5] = modificationLevel;
                    versionRow[6] = buildNumber;
                    versionRow[7] = fixPack;
                    tables[1].getDataVector().addElement(versionRow);
                    // Reparsed from the values just written to the version row. Non-numeric text
                    // again fails the whole run through the outer catch.
                    final int minorNumber = Integer.parseInt(minorVersion);
                    final int majorNumber = Integer.parseInt(majorVersion);
                    // Only 8.x and 9.0 to 9.4 get the DB2_LIMIT_FENCED_GROUP row. For example, 9.1
                    // gets one, while 9.5, 10.1 and the pre-8 versions do not.
                    if ((majorNumber == 9 && minorNumber < 5) || majorNumber == 8) {
                        String fencedGroup = "";
                        // Whether db2set succeeds or throws, control reaches the row below. On
                        // failure the value keeps its initial empty string.
                        db2Set: {
                            try {
                                fencedGroup = this.runDb2SetCommand(instName);
                                break db2Set;
                            }
                            catch (LocalizedException ex9) {
                                this.logDebug(ex9.getMessage());
                            }
                            catch (Exception ex10) {
                                this.logDebug(ex10.getMessage());
                            }
                        }
                        final Object[] variableRow = new Object[DB2Impl.TABLE_SZ_UNIX_DB2_INFO_VARIABLES_V4];
                        variableRow[0] = this.getServerName();
                        variableRow[1] = instName;
                        variableRow[2] = "DB2_LIMIT_FENCED_GROUP";
                        variableRow[3] = fencedGroup;
                        tables[2].getDataVector().addElement(variableRow);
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
        // Only the audit table's name and definition are passed for logging, although all three
        // tables are returned.
        this.LogOutputMessage(tables, DB2Impl.TABLE_NAME_AUDIT, DB2Impl.TABLE_DEFINITION_AUDIT);
        this.logMethodExit("executeV2()");
        return tables;
    }
}
