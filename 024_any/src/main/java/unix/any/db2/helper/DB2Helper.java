/*
 * Base of the Unix DB2 collectors for AIX, Linux and Solaris; it works out which DB2 instances to
 * scan and where each one's product directory is. Its steps share state through public fields.
 * getShell and getScannedInstances read the collector parameters; getAllActiveInstances,
 * getAllInstancesOldMethod and getAllInstancesNewMethods fill the instance tables;
 * getProductDirPerInstance merges them. Later steps read what earlier ones set, so the parameters
 * are read first and getProductDirPerInstance comes last. Most probes catch any exception and only
 * log it, leaving an empty or previous value.
 */
package unix.any.db2.helper;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import any.utils.db2.DB2CmdExecutor;
import any.utils.db2.DB2Instance;
import any.utils.db2.DB2Server;

import com.ibm.jac.CollectorV2;
import com.ibm.jac.LocalizedException;
import com.ibm.jac.Message;
import com.ibm.jacx.common.CommonLocalCollector;

/**
 * Finds the DB2 instances of a Unix host for the DB2 collectors, and runs commands as an
 * instance owner. Collector parameters: SHELL, the shell the DB2 commands run in (default
 * /bin/sh), and INSTANCES, the instances to scan (default: every instance found).
 */
public abstract class DB2Helper extends CommonLocalCollector {
    public static final String PARAM_SHELL = "SHELL";
    public static final String PARAM_INSTANCES = "INSTANCES";

    /**
     * Starts as SHELL_CMD, so commands have a shell even before getShell replaces it from the
     * parameter.
     */
    public String DB2_UNIX_SHELL = SHELL_CMD;
    /** The instances named by the INSTANCES parameter, or null for all. */
    public ArrayList theScannedInstances;
    /** The instances found in the DB2 global registry (db2greg). */
    public ArrayList theInstancesArray;
    /** The owners of running db2sysc processes. */
    public ArrayList theActiveInstancesArray;
    /** Instance name to product directory, from db2ilist in each product directory. */
    public Hashtable theAllInstancesViaOldMethods = new Hashtable();
    /** Instance name to product directory, for every instance found. */
    public Hashtable theDB2InstancesPerProductDir = new Hashtable();
    /**
     * runUnixProdDirOldMethods sets these four arrays; each of the first three stays as it was,
     * null at first, when its lookup fails.
     */
    public String[] theUnixProduct9Directory;
    public String[] theUnixProduct8Directory;
    public String[] theAIXProductDirectory;
    public String[] theUnixProductDirectory;

    /**
     * Maps instance name to DB2Instance, as read from the registry by getAllInstancesNewMethods,
     * and is kept so getProductDirPerInstance can read product directories from it.
     */
    private Hashtable theRegistryInstances = new Hashtable();

    public String[] getCompatibleOS() {
        return new String[] { OS_AIX, OS_LINUX, OS_SOLARIS };
    }

    public CollectorV2.CollectorTable[] getTables() {
        return DB2Impl.getTables();
    }

    /**
     * A new DB2Server, sharing the collector's log, is made for each call.
     */
    private DB2Server server() {
        return new DB2Server(log);
    }

    public void getShell(String collectorName) throws LocalizedException {
        DB2_UNIX_SHELL = readSimpleParameter(PARAM_SHELL, SHELL_CMD);
        logDebug(collectorName + " runs DB2 commands in " + DB2_UNIX_SHELL);
    }

    public void getScannedInstances(String collectorName) throws LocalizedException {
        Vector names = readParameter(PARAM_INSTANCES, false, false);
        // An empty parameter means every instance and is stored as null, the value later steps
        // test for.
        theScannedInstances = names.isEmpty() ? null : new ArrayList(names);
        logDebug(collectorName + " scans " + (theScannedInstances == null ? "all instances" : theScannedInstances.toString()));
    }

    public void getAllActiveInstances() {
        // Rebuilt on each call, and duplicate owner names returned by DB2Server are added only
        // once.
        theActiveInstancesArray = new ArrayList();
        try {
            ArrayList owners = server().getAllActiveInstances(theScannedInstances, DB2_UNIX_SHELL);
            for (int i = 0; i < owners.size(); i++) {
                if (!theActiveInstancesArray.contains(owners.get(i))) theActiveInstancesArray.add(owners.get(i));
            }
        } catch (Exception e) {
            // Any failure leaves the list empty, not null.
            logDebug("No running instance found: " + e);
        }
    }

    public void runUnixProdDirOldMethods(String collectorName) {
        DB2Server db2Server = server();
        // Each lookup has its own try, so one failing lookup doesn't stop the others.
        try {
            theUnixProduct9Directory = db2Server.getUnixProduct9Directory(DB2_UNIX_SHELL);
        } catch (Exception e) {
            logDebug(e.toString());
        }
        try {
            theUnixProduct8Directory = db2Server.getUnixProduct8Directory(DB2_UNIX_SHELL, collectorName);
        } catch (Exception e) {
            logDebug(e.toString());
        }
        try {
            theAIXProductDirectory = db2Server.getAIXProductDirectory(DB2_UNIX_SHELL, collectorName);
        } catch (Exception e) {
            logDebug(e.toString());
        }
        theUnixProductDirectory = db2Server.getUnixProductDirectory();
    }

    /** Lists the instances of each product directory with its db2ilist. */
    public void getAllInstancesOldMethod() {
        try {
            Hashtable found = server().getProductDirPerInstance(DB2_UNIX_SHELL, COLLECTOR_NAME);
            // A null result keeps the table as it was, empty at first.
            if (found != null) theAllInstancesViaOldMethods = found;
        } catch (Exception e) {
            logDebug(e.toString());
        }
        Enumeration names = theAllInstancesViaOldMethods.keys();
        // With INSTANCES unset the loop doesn't run; otherwise names not listed in it are removed.
        while (theScannedInstances != null && names.hasMoreElements()) {
            Object name = names.nextElement();
            if (!theScannedInstances.contains(name)) theAllInstancesViaOldMethods.remove(name);
        }
    }

    /**
     * Reads the global registry as the scanned or running instances, and keeps the instances
     * it lists (only the scanned ones when INSTANCES is given).
     */
    public void getAllInstancesNewMethods(ArrayList activeInstances) {
        ArrayList owners = new ArrayList();
        if (theScannedInstances != null) owners.addAll(theScannedInstances);
        if (activeInstances != null) owners.addAll(activeInstances);
        // Example: with INSTANCES unset, nothing running and inst1 found by the old method, the
        // registry is read for inst1 alone.
        if (owners.isEmpty()) owners.addAll(theAllInstancesViaOldMethods.keySet());
        theInstancesArray = new ArrayList();
        try {
            // On failure the previous registry table, empty at first, is used below.
            theRegistryInstances = server().getAllInstances(owners, null, null);
        } catch (Exception e) {
            logDebug(e.toString());
        }
        Enumeration names = theRegistryInstances.keys();
        while (names.hasMoreElements()) {
            String name = (String) names.nextElement();
            // A registry instance is kept when INSTANCES is unset or names it.
            if (theScannedInstances == null || theScannedInstances.contains(name)) theInstancesArray.add(name);
        }
    }

    public void getProductDirPerInstance() {
        // Starts from a copy of the old-method table, and a registry entry with a non-empty
        // product directory overrides it. Old inst1→/opt/A and registry inst1→/opt/B give /opt/B,
        // while an empty registry directory keeps /opt/A.
        theDB2InstancesPerProductDir = new Hashtable(theAllInstancesViaOldMethods);
        Enumeration names = theRegistryInstances.keys();
        while (names.hasMoreElements()) {
            String name = (String) names.nextElement();
            String productDir = ((DB2Instance) theRegistryInstances.get(name)).getProductDir();
            if (productDir != null && productDir.length() > 0) theDB2InstancesPerProductDir.put(name, productDir);
        }
    }

    /** @return the value of DB2_LIMIT_FENCED_GROUP in the instance's registry, or "" */
    public String runDb2SetCommand(String instanceName) throws LocalizedException, InterruptedException, java.io.IOException {
        String[] command = { DB2_UNIX_SHELL, "-c",
                "\"" + DB2_UNIX_SHELL + " -c 'LANG=C db2set DB2_LIMIT_FENCED_GROUP'\"" };
        ArrayList lines = new DB2CmdExecutor(log).executeCmd(command, instanceName, null, null, null);
        // The first output line, trimmed, is the value; null or empty output gives "".
        return lines == null || lines.isEmpty() ? "" : ((String) lines.get(0)).trim();
    }

    public String getLocalHost() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            // A host name that can't be resolved falls back to "localhost".
            return "localhost";
        }
    }

    public String getServerName() {
        return getLocalHost();
    }

    public void logDebug(String message) {
        log.debug(message);
    }

    public void logInfo(String message) {
        log.info(message);
    }

    public void logWarning(String message) {
        log.warn(message);
    }

    /** Logs each result table with its rows. */
    public void LogOutputMessage(Message[] messages, String tableName, String tableDefinition) {
        // Writes a heading of table name and definition, then each row as "table: [values]"; each
        // row must be an Object[].
        log.info(tableName + " (" + tableDefinition + ")");
        for (int i = 0; i < messages.length; i++) {
            Vector rows = messages[i].getDataVector();
            for (int j = 0; j < rows.size(); j++) {
                log.info(messages[i].getTable() + ": " + java.util.Arrays.toString((Object[]) rows.get(j)));
            }
        }
    }
}
