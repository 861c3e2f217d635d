/*
 * Keeps one DB2 instance's database-manager configuration and database directory, each fetched
 * once by running a db2 command through DB2CmdExecutor, wrapped as "suBinCommand -c" around a
 * quoted inner shell line. A SystemException on one attempt leads to the next (the plain command,
 * then the command under the given base path's bin directory, then under the path mapped for the
 * instance name), while any other exception ends the attempts. Parsed output fills
 * instConfigParams and databases, and the lookup methods run the fetch only while their map is
 * still null. A map created by a failed run stays empty and is not refetched by the lookups. A
 * separate method reads one db2set registry value on every call.
 */
package any.utils.db2;

import com.ibm.jac.LocalizedException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class DB2Instance {
    private String userName;
    private String productDir;
    private String instName;
    /**
     * Null until getAllDatabases first runs, then maps each parsed alias to its DB2Database.
     */
    private Hashtable databases;
    /**
     * Null until getAllInstConfigParams first runs, then maps the name found in parentheses on
     * each config line to the text after the last '='.
     */
    private Hashtable instConfigParams;

    /**
     * Filled lazily by getInstanceOwner with the instance name.
     */
    private String instanceOwner;
    private Logger logger; 
    /**
     * Location tags handed to each DB2Database by parseDatabaseDirectory: directory type "0" gives
     * LOCAL_DB and "-1" gives REMOTE_DB.
     */
    public static final String LOCAL_DB = "LOCAL";
    public static final String REMOTE_DB = "REMOTE";

    /**
     * Both maps stay null, so the first lookup call triggers its command. The logger must be
     * non-null, because every method logs through it.
     */
    public DB2Instance(String instanceName, String user, String prodDir, Logger loggerParam) {
    	this.databases = null;
    	this.userName = null;
    	this.productDir = null;
    	this.instName = null;
    	this.instConfigParams = null;
    	this.instanceOwner = null;
    	this.logger = null;
        this.instName = instanceName;
        this.userName = user;
        this.productDir = prodDir;
        this.logger = loggerParam;
    }

    /**
     * Runs "db2 get dbm cfg" at most once per instance and returns the cached map afterwards, even
     * when that first run produced nothing. Failures never escape as SystemException or
     * DB2Exception. They are logged at debug level and leave the map empty.
     */
    public Hashtable getAllInstConfigParams(Hashtable instanceDirMapping, String suBinCommand, String instanceName, String instanceBasePath) throws LocalizedException, InterruptedException, IOException {
        String[] cmdArgs = null;
        ArrayList output = null;
        if (this.instConfigParams == null) {
            this.instConfigParams = new Hashtable();
            this.logger.debug("Retrieving all configuration parameters for the following DB2 instance: " + instanceName);
            DB2CmdExecutor cmdExec = new DB2CmdExecutor(this.logger);
            cmdArgs = new String[3];
            cmdArgs[0] = suBinCommand;
            cmdArgs[1] = "-c";
            // With suBinCommand "sh" the third argument becomes "sh -c 'LANG=C db2 get dbm cfg &&
            // true '" inside double quotes. LANG=C sets the C locale for the db2 run.
            cmdArgs[2] = "\"" + suBinCommand + " -c " + '\'' + "LANG=C " + "db2 get dbm cfg" + " && " + " true " + '\'' + "\"";
            try {
                output = cmdExec.executeCmd(cmdArgs, instanceName, null, null, null);
            } catch (SystemException se) {
                this.logger.debug(se.getMessage());
                this.logger.debug(se.getCmdOutput());
                // Second attempt, made only after a SystemException: the same line with
                // instanceBasePath + "/bin/" before "db2".
                if (instanceBasePath != null) {
                    cmdArgs[2] = "\"" + suBinCommand + " -c " + '\'' + "LANG=C " + instanceBasePath + "/bin/" + "db2 get dbm cfg" + " && " + " true " + '\'' + "\"";                    
                    try {
                        output = cmdExec.executeCmd(cmdArgs, instanceName, null, null, null);
                    } catch (SystemException se1) {
                        this.logger.debug(se1.getMessage());
                        this.logger.debug(se1.getCmdOutput());
                        // Third attempt, made only when the mapping holds a non-null entry for
                        // instanceName. Its toString() is used as the base path.
                        if (instanceDirMapping != null && !instanceDirMapping.isEmpty() && instanceDirMapping.get(instanceName) != null) {
                            String basePath = instanceDirMapping.get(instanceName).toString();
                            String cmd = "\"" + suBinCommand + " -c " + '\'' + "LANG=C " + basePath + "/bin/" + "db2 get dbm cfg" + " && " + " true " + '\'' + "\"";
                            cmdArgs[2] = cmd;
                            try {
                                output = cmdExec.executeCmd(cmdArgs, instanceName, null, null, null);
                            } catch (SystemException se2) {
                                this.logger.debug(se2.getMessage());
                                this.logger.debug(se2.getCmdOutput());
                            } catch (DB2Exception db2e) {
                                this.logger.debug(db2e.getMessage());
                                this.logger.debug(db2e.getCmdOutput());
                            } catch (Exception ex) {
                                this.logger.debug(ex.getMessage());
                            }
                        }
                    }
                    catch (DB2Exception db2e) {
                        this.logger.debug(db2e.getMessage());
                        this.logger.debug(db2e.getCmdOutput());
                    }
                    catch (Exception ex) {
                        this.logger.debug(ex.getMessage());
                    }
                } else if (instanceDirMapping != null && !instanceDirMapping.isEmpty() && instanceDirMapping.get(instanceName) != null) {
                    String basePath = instanceDirMapping.get(instanceName).toString();
                    String cmd = "\"" + suBinCommand + " -c " + '\'' + "LANG=C " + basePath + "/bin/" + "db2 get dbm cfg" + " && " + " true " + '\'' + "\"";
                    cmdArgs[2] = cmd;
                    try {
                        output = cmdExec.executeCmd(cmdArgs, instanceName, null, null, null);
                    } catch (SystemException se1) {
                        this.logger.debug(se1.getMessage());
                        this.logger.debug(se1.getCmdOutput());
                    }
                    catch (DB2Exception db2e) {
                        this.logger.debug(db2e.getMessage());
                        this.logger.debug(db2e.getCmdOutput());
                    }
                    catch (Exception ex) {
                        this.logger.debug(ex.getMessage());
                    } 
                } 
            } catch (DB2Exception db2ex1) {
                this.logger.debug(db2ex1.getMessage());
                this.logger.debug(db2ex1.getCmdOutput());
            }
            catch (Exception ex) {
                this.logger.debug(ex.getMessage());
            } 
            // The empty map stays cached, so later getInstConfigParam or getSystemGroups calls
            // return null or nothing without running the command again.
            if (output == null) {
                this.logger.warn("The 'db2 get dbm cfg' command returned empty data.");
                return this.instConfigParams;
            } 
            parseConfigParams(output);
        } 
        return this.instConfigParams;
    }

    /**
     * Needs instConfigParams to be non-null, which getAllInstConfigParams ensures before calling
     * it. Lines that are blank or read "null" are skipped, as are lines with no parenthesised name
     * before the last '='. A repeated name overwrites the earlier value.
     */
    public final void parseConfigParams(ArrayList output) {
        String line = null;
        int cnt = 0;
        int linesOfOutput = output.size();
        this.logger.debug("Output has " + linesOfOutput + " output lines.");
        String[] paramAssignment = null;
        for (int i = 0; i < linesOfOutput; i++) {
            line = (String) output.get(i);
            this.logger.debug("Parsing line (" + i + "): " + line);
            if (isNonEmpty(line)) {
                paramAssignment = parseParamLine(line);
                if (paramAssignment != null) {
                    this.logger.debug("Configuration parameter found: '" + paramAssignment[0] + "' = '" + paramAssignment[1] + "'");
                    if (paramAssignment[0] != null) {
                        this.instConfigParams.put(paramAssignment[0], paramAssignment[1]);
                    }
                } 
            } 
        } 
    }

    /**
     * Fetches the configuration only while the map is null. The result is null when the name is
     * absent or the fetch failed. Names match case-sensitively.
     */
    public String getInstConfigParam(String param, Hashtable instanceDirMapping, String suBinCommand, String instanceName, String instanceBasePath) throws LocalizedException, InterruptedException, IOException {
        if (this.instConfigParams == null) {
            getAllInstConfigParams(instanceDirMapping, suBinCommand, instanceName, instanceBasePath);
        }
        return (String)this.instConfigParams.get(param);
    }

    /**
     * Same three-step fallback as the config fetch, but for "db2 list db directory". The base-path
     * attempt always runs after a SystemException, and the mapped path is tried only after a
     * SystemException from that second attempt.
     */
    public Hashtable getAllDatabases(Hashtable instanceDirMapping, String suBinCommand, String instanceName, String instanceBasePath) throws LocalizedException, InterruptedException, IOException {
        this.logger.debug("getAllDatabases(Hashtable, String, String, String) method. Start.");
        String[] cmdArgs = null;
        ArrayList output = null;
        // Any non-null map is returned as is, including an empty one left by an earlier failed
        // run.
        if (this.databases != null) {
            this.logger.info("Databases present, just returning");
            return this.databases;
        } 
        // Created before the command runs, so a failure leaves an empty map cached instead of
        // null.
        this.databases = new Hashtable();
        DB2CmdExecutor cmdExec = new DB2CmdExecutor(this.logger);
        cmdArgs = new String[3];
        cmdArgs[0] = suBinCommand;
        cmdArgs[1] = "-c";
        cmdArgs[2] = "\"" + suBinCommand + " -c " + '\'' + "LANG=C " + "db2 list db directory" + " && " + " true " + '\'' + "\"";
        try {
            output = cmdExec.executeCmd(cmdArgs, instanceName, null, null, null);
        } catch (SystemException se) {
            this.logger.debug(se.getMessage());
            this.logger.debug(se.getCmdOutput());
            cmdArgs[2] = "\"" + suBinCommand + " -c " + '\'' + "LANG=C " + instanceBasePath + "/bin/" + "db2 list db directory" + " && " + " true " + '\'' + "\"";
            try {
                output = cmdExec.executeCmd(cmdArgs, instanceName, null, null, null);
            } catch (SystemException se1) {
                this.logger.debug(se1.getMessage());
                this.logger.debug(se1.getCmdOutput());
                if (instanceDirMapping != null && !instanceDirMapping.isEmpty() && instanceDirMapping.get(instanceName) != null) {
                    String basePath = instanceDirMapping.get(instanceName).toString();
                    String cmd = "\"" + suBinCommand + " -c " + '\'' + "LANG=C " + basePath + "/bin/" + "db2 list db directory" + " && " + " true " + '\'' + "\"";
                    cmdArgs[2] = cmd;
                    try {
                        output = cmdExec.executeCmd(cmdArgs, instanceName, null, null, null);
                    } catch (SystemException se2) {
                        this.logger.debug(se2.getMessage());
                        this.logger.debug(se2.getCmdOutput());
                    }
                    catch (DB2Exception db2ex2) {
                        this.logger.debug(db2ex2.getMessage());
                        this.logger.debug(db2ex2.getCmdOutput());
                    }
                    catch (Exception ex1) {
                        this.logger.debug(ex1.getMessage());
                    } 
                } 
                this.logger.debug(se1.getMessage());
            }
            catch (DB2Exception db2e) {
                this.logger.debug(db2e.getMessage());
                this.logger.debug(db2e.getCmdOutput());
            }
            catch (Exception ex) {
                this.logger.debug(ex.getMessage());
            } 
        } catch (DB2Exception db2ex) {
            this.logger.debug(db2ex.getMessage());
            this.logger.debug(db2ex.getCmdOutput());
        }
        catch (Exception ex) {
            this.logger.debug(ex.getMessage());
        } 
        // Returning here keeps the empty map cached, and later getDatabase calls will not retry.
        if (output == null) {
            this.logger.warn("Unable to get output from command, returning existing Databases");
            return this.databases;
        } 
        parseDatabaseDirectory(output);
        this.logger.debug("getAllDatabases(Hashtable, String, String, String) method. End.");
        return this.databases;
    }

    /**
     * Treats any non-blank line containing ':' as an entry header. The alias is on the next line
     * and the type six lines after that. For a header at index 10, the alias is read from 11 and
     * the type from 17, with 18 as a fallback. The loop then resumes after the last line used.
     * Needs databases to be non-null.
     */
    public final void parseDatabaseDirectory(ArrayList output) {
        String str = null;
        String tmpStr = null;
        String dbName = null;
        String dbType = null;
        int cnt = 0;
        int linesOfOutput = output.size();
        this.logger.debug("Parsing output of " + linesOfOutput + " lines :");
        for (int i = 0; i < linesOfOutput; i++) {
            String dbLocation;
            str = (String) output.get(i);
            this.logger.debug("Parsing line (" + i + "): " + str);
            // Needs i + 7 < size so the type line exists. With 20 lines, headers at index 13 or
            // later are skipped.
            if (!isNonEmpty(str) || str.indexOf(":") <= -1 || 
                i + 7 >= linesOfOutput) {
                continue;
            }
            int lineIdx = i + 1;
            tmpStr = (String) output.get(lineIdx);
            this.logger.debug("Trying to find db alias in this line (" + lineIdx + "): " + tmpStr);
            // Takes the trimmed text after the first '='. "name = ABC" gives "ABC", and a line
            // without '=' gives null, which skips the entry.
            dbName = extractValue(tmpStr, "=");
            this.logger.debug("Found " + dbName);
            if (dbName == null) {
                continue;
            }
            // the entry type is expected six lines below the alias line
            lineIdx += 6;
            tmpStr = (String) output.get(lineIdx);
            this.logger.debug("Trying to find db type in this line (" + lineIdx + "): " + tmpStr);
            dbType = extractValue(tmpStr, "=");
            this.logger.debug("Found " + dbType);
            // Only "-1" and "0" are accepted. Any other value, or a missing '=', gets one retry on
            // the line below, when such a line exists.
            if (lineIdx + 1 < linesOfOutput && (dbType == null || (
                    !"-1".equals(dbType) && 
                    !"0".equals(dbType)))) {
                lineIdx++;
                tmpStr = (String) output.get(lineIdx);
                this.logger.debug("Invalid db type - trying next line (" + lineIdx + "): " + tmpStr);
                dbType = extractValue(tmpStr, "=");
                this.logger.debug("Found " + dbType);
            } 
            // The comparison is exact, so " 0" or "00" would not match. extractValue has already
            // trimmed the value, though.
            if ("-1".equals(dbType)) {
                dbLocation = REMOTE_DB;
            } else if ("0".equals(dbType)) {
                dbLocation = LOCAL_DB;
            } else {
                this.logger.debug("Invalid db type again " + dbType);
                dbLocation = null;
            } 
            // An empty alias passes the null check above but is rejected here, as is an
            // unrecognised type.
            if (!isNonEmpty(dbName) || 
                    !isNonEmpty(dbLocation)) {
                this.logger.debug("Incomplete data " + dbName + "/" + dbLocation + " failing");
                continue;
            } 
            // A later entry with the same alias replaces the earlier one.
            this.databases.put(dbName, new DB2Database(dbName, dbLocation, this.instName, this.userName, this.productDir, this.logger));
            this.logger.debug("Database " + dbName + "/" + dbLocation + " added");
            // Moves i to the type line actually read (17 or 18 in the example), so the loop's i++
            // starts after it.
            i = lineIdx;
        } 
    }

    /**
     * Trims before comparing, so "  " and " null " count as empty. The check is case-sensitive, so
     * "NULL" counts as non-empty.
     */
    private static boolean isNonEmpty(String value) {
        if (value == null || value.trim().equals("") || value.trim().equals("null"))
            return false; 
        return true;
    }

    /**
     * Accepts "ALL", "LOCAL" or "REMOTE" in any case and returns null for anything else. A null
     * location throws NullPointerException. Each call builds a new map keyed by getDbName(),
     * leaving out databases whose name is blank or "null".
     */
    public Hashtable getDatabasesByLocation(String location, Hashtable instanceDirMapping, String suBinCommand, String instanceName, String instanceBasePath) throws LocalizedException, InterruptedException, IOException {
        if (this.databases == null) {
            getAllDatabases(instanceDirMapping, suBinCommand, instanceName, instanceBasePath);
        }
        if (location.equalsIgnoreCase("ALL")) {
            Hashtable dbs = new Hashtable();
            Collection values = null;
            values = this.databases.values();
            for (Iterator iter = values.iterator(); iter.hasNext(); ) {
                DB2Database db = (DB2Database)iter.next();
                if (isNonEmpty(db.getDbName()))
                    dbs.put(db.getDbName(), db); 
            } 
            return dbs;
        } 
        DB2Database db = null;
        Iterator iter = this.databases.values().iterator();
        Hashtable dbs = null;
        // LOCAL and REMOTE compare each database's getDbLocation() case-insensitively against the
        // literal tag.
        if (location.equalsIgnoreCase("LOCAL")) {
            dbs = new Hashtable();
            while (iter.hasNext()) {
                db = (DB2Database)iter.next();
                if (isNonEmpty(db.getDbName()) && 
                    db.getDbLocation().equalsIgnoreCase("LOCAL"))
                    dbs.put(db.getDbName(), db); 
            } 
        } else if (location.equalsIgnoreCase("REMOTE")) {
            dbs = new Hashtable();
            while (iter.hasNext()) {
                db = (DB2Database)iter.next();
                if (isNonEmpty(db.getDbName()) && 
                    db.getDbLocation().equalsIgnoreCase("REMOTE"))
                    dbs.put(db.getDbName(), db); 
            } 
        } else {
            return null;
        } 
        return dbs;
    }

    /**
     * Returns the cached DB2Database for the exact alias, or null when the alias is absent or the
     * directory fetch found nothing. Exceptions from the fetch are rethrown unchanged.
     */
    public DB2Database getDatabase(String dbName, Hashtable instanceDirMapping, String suBinCommand, String instanceName, String instanceBasePath) throws LocalizedException, InterruptedException, IOException {
        if (this.databases == null) {
            try {
                getAllDatabases(instanceDirMapping, suBinCommand, instanceName, instanceBasePath);
            } catch (DB2DatabaseException ex) {
                throw ex;
            }
            catch (DB2Exception db2ex) {
                throw db2ex;
            } 
        }
        DB2Database db = null;
        if ((db = (DB2Database)this.databases.get(dbName)) != null)
            return db; 
        return null;
    }

    /**
     * Copies only the three group parameters that are present, so the result may be empty but is
     * never null. It shares the config cache with getInstConfigParam.
     */
    public Hashtable getSystemGroups(Hashtable instanceDirMapping, String suBinCommand, String instanceName, String instanceBasePath) throws LocalizedException, InterruptedException, IOException {
        if (this.instConfigParams == null) {
            getAllInstConfigParams(instanceDirMapping, suBinCommand, instanceName, instanceBasePath);
        }
        Hashtable sysGroups = new Hashtable();
        String grpValue = null;
        if ((grpValue = (String)this.instConfigParams.get("SYSADM_GROUP")) != null)
            sysGroups.put("SYSADM_GROUP", grpValue); 
        if ((grpValue = (String)this.instConfigParams.get("SYSCTRL_GROUP")) != null)
            sysGroups.put("SYSCTRL_GROUP", grpValue); 
        if ((grpValue = (String)this.instConfigParams.get("SYSMAINT_GROUP")) != null)
            sysGroups.put("SYSMAINT_GROUP", grpValue); 
        return sysGroups;
    }

    public String getInstName() {
        return this.instName;
    }

    public String getProductDir() {
        return this.productDir;
    }

    /**
     * The delimiter is matched as a whole substring at its first occurrence. ("a = b = c", "=")
     * gives "b = c". Returns null when the delimiter is absent, and throws NullPointerException
     * for a null s.
     */
    private static String extractValue(String s, String delimiters) {
        String value = null;
        if (s.indexOf(delimiters) == -1)
            return null; 
        value = s.substring(s.indexOf(delimiters) + 1, s.length());
        return value.trim();
    }

    /**
     * Splits at the last '=' and takes the name from between the last '(' and the last ')' before
     * it. "Group name (SYSADM_GROUP) = ADM" gives {"SYSADM_GROUP", "ADM"}. Returns null when '='
     * is missing or at index 0, or when '(' is missing, at index 0, or not before ')'. An empty
     * value is kept as "".
     */
    private static String[] parseParamLine(String line) {
        int indexEQ = line.lastIndexOf("=");
        int indexBK1 = 0;
        int indexBK2 = 0;
        String[] assignment = null;
        String paramName = null, paramValue = null;
        if (indexEQ > 0) {
            indexBK1 = line.lastIndexOf("(", indexEQ);
            indexBK2 = line.lastIndexOf(")", indexEQ);
            if (indexBK1 > 0 && indexBK2 > indexBK1) {
                paramName = line.substring(indexBK1 + 1, indexBK2).trim();
            }
            if (paramName != null) {
                paramValue = line.substring(indexEQ + 1).trim();
                assignment = new String[2];
                assignment[0] = paramName;
                assignment[1] = paramValue;
                return assignment;
            } 
        } 
        return null;
    }

    /**
     * Runs no command. It copies instName into the field on first call and returns that.
     */
    public String getInstanceOwner() throws LocalizedException, InterruptedException, IOException {
        if (this.instanceOwner == null)
            this.instanceOwner = this.instName; 
        return this.instanceOwner;
    }

    /**
     * Runs the db2set listing on every call, with no fallback path and no caching. Exceptions from
     * executeCmd propagate to the caller.
     */
    public boolean checkDB2ATSEnable(Logger logger, Hashtable instanceDirMapping, String suBinCommand, String instanceName, String instanceBasePath) throws LocalizedException, InterruptedException, IOException {
        boolean enabled = false;
        this.logger.debug("checkDB2ATSEnable(). Start.");
        DB2CmdExecutor cmdExec = new DB2CmdExecutor(this.logger);
        String[] cmdArgs = null;
        ArrayList outLines = null;
        String dbInstance = null;
        // For instanceName "inst1" the inner command is " su - inst1 -c \"db2set -i\"", passed as
        // the argument after "-c".
        String str = " su - " + instanceName + " -c \"db2set -i\"";
        cmdArgs = new String[3];
        cmdArgs[0] = suBinCommand;
        cmdArgs[1] = "-c";
        cmdArgs[2] = str;
        outLines = cmdExec.executeCmd(cmdArgs, instanceName, null, null, null);
        if (outLines == null) {
            this.logger.warn("Unable to get output from command, returning the DB2_ATS_ENABLE value " + false);
            return false;
        } 
        // Stops at the first line containing the variable name and takes the trimmed text after
        // '='.
        for (int i = 0; i < outLines.size(); i++) {
            str = (String) outLines.get(i);
            this.logger.debug(str);
            if (str.indexOf("DB2_ATS_ENABLE") > -1) {
                dbInstance = str.substring(str.trim().indexOf("=") + 1).trim();
                break;
            } 
            if (str.indexOf("ATS_ENABLE") > -1) {
                dbInstance = str.substring(str.trim().indexOf("=") + 1).trim();
                break;
            } 
        } 
        this.logger.debug("The DB2_ATS_ENABLE value is: " + dbInstance + ".");
        // Only the exact, case-sensitive value "YES" enables. A missing line or any other value
        // returns false.
        if (dbInstance != null && dbInstance.equals("YES"))
            enabled = true; 
        this.logger.debug("checkDB2ATSEnable(). End.");
        return enabled;
    }
}
