/*
 * Discovers DB2 installations and instances on a Unix host by running shell commands (db2greg
 * -dump, db2ls, db2ilist, db2level, db2audit describe, ps, db2pd and two helper scripts) through
 * DB2CmdExecutor, then parsing their text output. Most lookups try a chain of command variants.
 * When the executor throws, they fall back on a home-directory or product-directory path and log
 * the failure instead of rethrowing it. Parsed results go into Hashtable fields (versions,
 * servers, audit settings, product directory per instance), and the getters read those fields, so
 * a parsing method must run before its getter. Objects built by the five-argument constructor only
 * hold one parsed version.
 */
package any.utils.db2;

import com.ibm.jac.LocalizedException;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * The object represents the DB2 Server(service).
 */
public class DB2Server {

   /**
    * Shell used by getAllInstances, getInstHomeUsingProdDir and getProductDirPerInstance in place
    * of a caller-given path. The other methods build their commands with the aShellPath argument
    * instead, so the two groups can run under different shells.
    */
   private String shell = "/bin/sh";
   /**
    * Prefix that getFencedIDs puts before the instance owner name, so the db2pd pipeline is run
    * through su as that owner. The trailing space separates it from the owner name that is
    * appended directly.
    */
   private String userSwitchPrefix = "su - ";
   /**
    * Every discovery and parsing method logs through this logger without a null check, so it must
    * be set before any of them runs. The logger constructor sets it; the five-argument constructor
    * leaves it null.
    */
   public Logger theLog = null;
   /**
    * The initialiser calls getSystemOS while osName still holds its default null, so the os.name
    * property is read once at class load and cached. Every Linux and AIX branch in this class
    * tests the prefix of this value.
    */
   private static String osName = getSystemOS();

   /**
    * hold the the DB2 product directory.
    */
   public String theProductDir[] = null;
   /**
    * The product directory. Key=instanceName, value=productDir.
    */
   private Hashtable productDirPerInstance = null;
   /**
    * Use the hashtable to store audit data per instance. The key is the instance name; 
    * the value is a hashtable(key = audit property, value = audit value).
    */
   private Hashtable auditSettings = null;
   /**
    * Use the hashtable to store audit data per instance. The key is the instance name; 
    * the value is a hashtable(key = counter, value = audit value).
    */
   private Hashtable auditSettingsByIndex = null;
   /**
    * The DB2 Version in <major>.<minor>.<modlevel>.<build> format.
    */
   private String versionText = null;

   /**
    * The version hashtable. Key = instanceName; value = DB2Server object.
    */
   private Hashtable versionHash = null;

   /**
    * The version hashtable. Key = instanceName; value = DB2Server object.
    */
   private Hashtable versionHashForDump = null;

   /**
    * The version hashtable. Key = instanceName; value = version.
    */
   private Hashtable versionPerInstance = null;
   /**
    * The version hashtable which does not find db2greg.
    * Key = instanceName, value = version.
    */
   private Hashtable versionsWithoutDb2greg = new Hashtable();
   /**
    * The servers hashtable which does not find db2greg.
    * Key = instanceName, value = DB2Server object.
    */
   private Hashtable serversWithoutDb2greg = new Hashtable();
   /**
    * Separator between the property name and its value in db2audit describe rows, as split by
    * parseDB2AuditOutput2.
    */
   public static final String COLON = ":";
   /**
    * hold the major version.
    */
   private String majorVersion = null;
   /**
    * hold the minor version.
    */
   private String minorVersion = null;
   /**
    * hold the fix pack.
    */
   private String fixPack = null;
   /**
    * hold the Modification Level.
    */
   private String modificationLevel = null;
   /**
    * hold the Build Number.
    */
   private String buildNumber = null;

   /**
    * Constructs a DB2Server object.
    */
   public DB2Server (Logger logger) {
      new DB2Version();
      // The discovery methods all log through theLog, so this is the constructor to use for
      // running them; the version fields stay null and getVersion returns null for such an object.
      this.theLog = logger;
   }

   /**
    * Constructs a DB2Server object.
    */
   public DB2Server (String majorVersion, String minorVersion,
                  String modLevel, String build, String fixPack) {
      new DB2Version();
      // Value-object constructor used by the two version parsers. theLog stays null here, so on
      // objects built this way only the getters can be used safely.
      this.majorVersion = majorVersion;
      this.minorVersion = minorVersion;
      this.fixPack = fixPack;
      this.modificationLevel = modLevel;
      this.buildNumber = build;
      versionText = majorVersion + "." + minorVersion + "." + modLevel + "." + buildNumber;
   }

   /**
    * Gets the operating system name from the system properties.
    *
    * @return the String
    */
   public static String getSystemOS(){
      // osName is static and checked for null first, so the system property is read at most once
      // per class load and every later call returns the cached value.
      if (osName == null)
         osName = System.getProperty("os.name");
      return osName;
   }

   /**
    * Gets the DB2 Product Directory.
    * The product directory is the seventh field of the "I,DB2," rows of the db2greg dump.
    *
    * @param anInstNameList the String list
    * @param anInstHomeDirPerInstance the Hashtable
    * @param aShellPath the String
    * @param aScript the String
    * @return the String list
    */
   public String[] getProductDirectory(ArrayList anInstNameList, Hashtable anInstHomeDirPerInstance,
                String aShellPath, String aScript) throws InterruptedException, IOException, LocalizedException {

      // db2greg -dump is tried for the listed instances first, and the search stops after the
      // first instance whose command returns any output. Only when that output holds no I,DB2 rows
      // do the fallbacks below run: db2ls, then the Linux or AIX script, or the fixed path list.
      theLog.debug("getProductDirectory(). Start.");

      int iStringLength = 0;
      int i = 0;
      int j = 0;
      String theFoundInstances[] = null;
      // Distinct product directories in discovery order. Both the db2greg path and every fallback
      // add to this list, and it is copied into the returned array at the end.
      ArrayList theUnixProdDirTemp = new ArrayList();
      ArrayList cmdOutputLinesF = null;
      // Holds I,DB2 rows with the six-character prefix removed. It is never cleared between
      // instances, but the loop ends after the first instance that returns output, so it only ever
      // holds one dump.
      ArrayList cmdOutputLines = new ArrayList();
      // Set only when the db2greg output contained at least one I,DB2 row; while it is false the
      // fallback search further down runs.
      boolean bProdDirOK = false;
      String theInstHomeDir = null;
      String theCmdStr = null;
      String theProductDirectory = null;
      String theInstanceName = null;
      ArrayList theInstList = anInstNameList;
      DB2CmdExecutor theCmdExecutor = new DB2CmdExecutor(theLog);

      // A null or empty instance list skips db2greg entirely, leaves bProdDirOK false, and goes
      // straight to the fallback search.
      if (theInstList != null && theInstList.size() > 0) {

         for (i=0; i < theInstList.size(); i++) {

            theInstanceName = null;

            // A null list entry leaves theInstanceName null, and the command below still runs,
            // with a null instance name passed to the executor.
            if (theInstList.get(i) != null)
               theInstanceName = theInstList.get(i).toString();


            String[] anInstCommand = new String[3];
            anInstCommand[0] = aShellPath;
            anInstCommand[1] = "-c";
            // LANG=C asks for untranslated output, so the "I,DB2," prefix test below can match.
            // The bare command name depends on db2greg being found on the PATH of the shell that
            // runs it.
            anInstCommand[2] = "\"" + aShellPath + " -c 'LANG=C db2greg -dump'\"";

            try {

               // Only a SystemException leads to the home-directory retry below. A DB2Exception or
               // any other exception is logged, and this instance gives no new output.
               cmdOutputLinesF = theCmdExecutor.executeCmd(anInstCommand, theInstanceName, null, null, null);

            } catch (SystemException e1) {

               theLog.debug("=============== CHECKPOINT D1.1 ===============");
               logInfo(e1.getMessage(), e1.getMessageParameters(), theLog);
               theLog.debug(e1.getCmdOutput());
               theLog.debug("=============== CHECKPOINT D1.2 ===============");

               // try to find out the user's home dir...
               if (anInstHomeDirPerInstance != null && !anInstHomeDirPerInstance.isEmpty()) {

                  // The retry needs an entry for this instance in anInstHomeDirPerInstance.
                  // Without one, nothing more is tried and the loop moves to the next instance.
                  if (anInstHomeDirPerInstance.get(theInstanceName) != null) {

                     theInstHomeDir = anInstHomeDirPerInstance.get(theInstanceName).toString();

                     // The retry uses the absolute path <home>/bin/db2greg built from the home
                     // table, so it does not depend on the PATH.
                     theCmdStr = "\"" + aShellPath + " -c 'LANG=C "  + theInstHomeDir + "/bin/db2greg -dump'\"";
                     anInstCommand[2] = theCmdStr;

                     try {

                        cmdOutputLinesF = theCmdExecutor.executeCmd (anInstCommand, theInstanceName, null, null, null);

                     } catch (SystemException e4) {

                        theLog.debug("=============== CHECKPOINT D4.1 ===============");
                        logInfo(e4.getMessage(), e4.getMessageParameters(), theLog);
                        theLog.debug(e4.getCmdOutput());
                        theLog.debug("=============== CHECKPOINT D4.2 ===============");

                     } catch (DB2Exception e5) {

                        logInfo(e5.getMessage(), e5.getMessageParameters(), theLog);
                        theLog.debug(e5.getCmdOutput());
                     } catch (Exception e6) {
                        theLog.debug(e6.getMessage());
                     }
                  }
               }
            } catch (DB2Exception e2) {

               logInfo(e2.getMessage(), e2.getMessageParameters(), theLog);
               theLog.debug(e2.getCmdOutput());
            } catch (Exception e3) {
               theLog.debug(e3.getMessage());
            }

            // cmdOutputLinesF keeps its value when both attempts fail. Any non-empty output ends
            // the loop, so a value left from an earlier instance is always null or empty here.
            if (cmdOutputLinesF != null && cmdOutputLinesF.size() > 0) {

               for (j=0; j < cmdOutputLinesF.size(); j++) {

                  String aStringToCheck = (String)cmdOutputLinesF.get(j);
                  theLog.debug (aStringToCheck);

                  // Only instance rows are kept, and other dump rows are logged and dropped. For
                  // example "I,DB2,f1,f2,..." is stored as "f1,f2,...".
                  if (aStringToCheck.startsWith( "I,DB2," )) {
                     iStringLength = "I,DB2,".length();
                     cmdOutputLines.add(aStringToCheck.substring(iStringLength));
                  }

                  theLog.debug("cmdOutputLinesF : " + cmdOutputLines);
               }

               if ( cmdOutputLines.size() > 0) {

                  for (j=0; j < cmdOutputLines.size(); j++) {

                     theInstanceName = null;

                     int ibeginIndex = 0;

                     // right number before the first ","
                     theInstanceName = ((String)cmdOutputLines.get(j)).trim().substring(0, ((String)cmdOutputLines.get(j)).indexOf(","));

                     // Each step moves ibeginIndex past one field and its comma. After field 1 of
                     // length n it is n+1, which is where field 2 starts.
                     ibeginIndex = theInstanceName.length() + 1;

                     // right number before the second ","
                     theInstanceName = ((String)cmdOutputLines.get(j)).substring(ibeginIndex);
                     // Every field read this way needs a comma after it. If indexOf returns -1,
                     // substring throws StringIndexOutOfBoundsException, and no handler in this
                     // method catches it, so the exception leaves the method.
                     theInstanceName = theInstanceName.substring(0, theInstanceName.indexOf(","));
                     theLog.debug ("theInstanceName : " + theInstanceName);

                     // Field 2 is logged as the instance name but is only used to advance
                     // ibeginIndex; its value is overwritten by the next field.
                     ibeginIndex = ibeginIndex + theInstanceName.length() + 1;

                     // skip the fields up to the product directory
                     theInstanceName = ((String)cmdOutputLines.get(j)).substring(ibeginIndex);
                     // Fields 3 to 6 are read only to move ibeginIndex forward, and each one
                     // overwrites the previous one in theInstanceName.
                     theInstanceName = theInstanceName.substring(0, theInstanceName.indexOf(","));
                     ibeginIndex = ibeginIndex + theInstanceName.length() + 1;

                     theInstanceName = ((String)cmdOutputLines.get(j)).substring(ibeginIndex);
                     theInstanceName = theInstanceName.substring(0, theInstanceName.indexOf(","));
                     ibeginIndex = ibeginIndex + theInstanceName.length() + 1;

                     theInstanceName = ((String)cmdOutputLines.get(j)).substring(ibeginIndex);
                     theInstanceName = theInstanceName.substring(0, theInstanceName.indexOf(","));
                     ibeginIndex = ibeginIndex + theInstanceName.length() + 1;

                     theInstanceName = ((String)cmdOutputLines.get(j)).substring(ibeginIndex);
                     theInstanceName = theInstanceName.substring(0, theInstanceName.indexOf(","));
                     ibeginIndex = ibeginIndex + theInstanceName.length() + 1;

                     // Field 7 is the product directory. For "x,inst1,a,b,c,d,/opt/dbdir,e" the
                     // index after field 6 points at "/opt/dbdir", and cutting at the next comma
                     // gives "/opt/dbdir".
                     theProductDirectory = ((String)cmdOutputLines.get(j)).substring(ibeginIndex);
                     theProductDirectory = theProductDirectory.substring(0, theProductDirectory.indexOf(","));
                     theLog.debug ("theProductDirectory : " + theProductDirectory);

                     // contains() keeps the list free of duplicates when several instances share
                     // one installation directory.
                     if (!theUnixProdDirTemp.contains(theProductDirectory))     
                        theUnixProdDirTemp.add(theProductDirectory);
                  }

                  theLog.debug("======= CHECKPOINT A24 === theUnixProdDirTemp : ===" + theUnixProdDirTemp);

                  // Set once at least one I,DB2 row was parsed, even if every directory it gave
                  // was already in the list.
                  bProdDirOK = true;
               }
               // Setting i to the list size ends the outer loop after this instance, whether or
               // not the output held I,DB2 rows. An instance with output but no I,DB2 rows
               // therefore leaves bProdDirOK false, and the fallbacks run.
               i = theInstList.size();
            } // end if
         } // end for
      }

      // The fallbacks add to the same list in a fixed order: db2ls results first, then the results
      // for this OS. That order is the order of the returned array.
      if (!bProdDirOK) {

          String[] theUnixProduct9Directory = null;
          String[] theUnixProduct8Directory = null;
          String[] theAIXProductDirectory = null;
          String[] theUnixProductDirectory = null;

          // getUnixProduct9Directory runs on every OS and returns null when /usr/local/bin/db2ls
          // does not exist. Its SystemException is not caught here and leaves this method.
          theUnixProduct9Directory = getUnixProduct9Directory(aShellPath);

          if (theUnixProduct9Directory != null && theUnixProduct9Directory.length > 0) {
              int iLength = theUnixProduct9Directory.length;
              theLog.debug("DEBUG_INFO: theUnixProduct9Directory " + theUnixProduct9Directory + ". Array length: " + iLength);
              for (i=0; i < iLength; i++) {
                 if (!theUnixProdDirTemp.contains(theUnixProduct9Directory[i]))
                    theUnixProdDirTemp.add(theUnixProduct9Directory[i]);
              }
          }

          // On Linux the output of the db2patches2.sh script is checked as well, and each line
          // naming an existing directory is added if it is new.
          if (osName.startsWith("Linux")) {

             theUnixProduct8Directory = getUnixProduct8Directory(aShellPath, aScript);

             if (theUnixProduct8Directory != null && theUnixProduct8Directory.length > 0) {
                 int iLength = theUnixProduct8Directory.length;
                 theLog.debug("DEBUG_INFO: theUnixProduct8Directory " + theUnixProduct8Directory + ". Array length: " + iLength);
                 for (i=0; i < iLength; i++) {
                    if (!theUnixProdDirTemp.contains(theUnixProduct8Directory[i]))
                      theUnixProdDirTemp.add(theUnixProduct8Directory[i]);
                 }
             }
          }

          // On AIX the db2patches.sh script output is used in the same way.
          if (osName.startsWith("AIX")) {

             theAIXProductDirectory = getAIXProductDirectory(aShellPath, aScript);

             if (theAIXProductDirectory != null && theAIXProductDirectory.length > 0) {
                 int iLength = theAIXProductDirectory.length;
                 theLog.debug("DEBUG_INFO: theAIXProductDirectory " + theAIXProductDirectory);
                 for (i=0; i < iLength; i++) {
                    if (!theUnixProdDirTemp.contains(theAIXProductDirectory[i]))
                        theUnixProdDirTemp.add(theAIXProductDirectory[i]);
                 }
             }
          }

          // Any other OS only probes the fixed candidate directories of getUnixProductDirectory.
          if (!osName.startsWith("AIX") && !osName.startsWith("Linux")) {

             theUnixProductDirectory = getUnixProductDirectory();

             if (theUnixProductDirectory != null && theUnixProductDirectory.length > 0) {

                int iLength = theUnixProductDirectory.length;
                theLog.debug("DEBUG_INFO: theUnixProductDirectory " + theUnixProductDirectory + ". Array length: " + theUnixProductDirectory);
                for (i=0; i < iLength; i++) {

                   if (!theUnixProdDirTemp.contains(theUnixProductDirectory[i]))
                      theUnixProdDirTemp.add(theUnixProductDirectory[i]);
                }
             }
          }
      }

      // An empty list gives a null result rather than an empty array, so callers must check for
      // null.
      if (!theUnixProdDirTemp.isEmpty()) {

         theFoundInstances = new String[theUnixProdDirTemp.size()];
         for(i=0; i<theUnixProdDirTemp.size(); i++){
            theFoundInstances[i] = ((String)theUnixProdDirTemp.get(i));
            theLog.debug("getProductDirectory() - The detected DB2 product directory is: " + theFoundInstances[i]);
         }
      }

      theLog.debug("getProductDirectory(). End.");

      return theFoundInstances;
   }

   /**
    * Writes the full stack trace of e into an in-memory character buffer and logs it as a single
    * error entry, so the trace goes to the log and not to standard error.
    */
   private void logException(Throwable e) {

      CharArrayWriter cw = new CharArrayWriter();
      PrintWriter pw = new PrintWriter(cw);
      e.printStackTrace(pw);
      String error = new String(cw.toCharArray());
      this.theLog.error(error);
   }

   /**
    * Gets all DB2 Instances.<br>
    * All found DB2 instances put into the Hashtable object.  The hashtable key is the DB2 instance name; the value is a DB2Instance object. 
    *
    * @param anInstNameList the String list
    * @param anInstHomeDirPerInstance the Hashtable
    * @param aProductDirPerInstance the Hashtable
    * @return the Hashtable
    */
   public Hashtable getAllInstances(ArrayList anInstNameList, Hashtable anInstHomeDirPerInstance, Hashtable aProductDirPerInstance)
                 throws LocalizedException, InterruptedException, IOException {

      DB2Server aServer = new DB2Server(this.theLog);
      String aInstHomeDir = null; // instance dir...
      String aCommand = null;
      String aProductDirectory = null;
      String aStringToCheck = null;
      String aField = null;
      int aStringLength = 0;
      int i = 0;
      int j = 0;
      // Accumulates the I,DB2 rows, with the prefix removed, that become DB2Instance objects
      // below.
      ArrayList anInstList = new ArrayList();
      ArrayList cmdOutputLinesF = null;
      DB2Instance aDB2InstObj = null;
      // Maps instance name to DB2Instance. A name that appears in two rows keeps the object from
      // the last row, since put replaces the earlier value.
      Hashtable foundInstances = new Hashtable();
      String aInstanceName = null;

      DB2CmdExecutor theCmdExecutor = new DB2CmdExecutor(theLog);
   
      logDebug ("getAllInstances(). Start.");

      // get a list of instances.
      ArrayList theInstList = anInstNameList;
      // With a null or empty list no command runs and an empty table is returned; the method never
      // returns null.
      if (anInstNameList != null && theInstList.size() > 0) {

         for (i=0; i < theInstList.size(); i++) {

            aInstanceName = (String)theInstList.get(i);

            String[] anInstCommand = new String[3];
            // Uses the shell field rather than a caller-given path, unlike getProductDirectory.
            anInstCommand[0] = shell;
            anInstCommand[1] = "-c";
            anInstCommand[2] = "\"" + shell + " -c 'LANG=C db2greg -dump'\"";

            try {

               // First attempt: db2greg from the PATH for this instance. A SystemException moves
               // on to the next variant. A DB2Exception or any other exception ends the attempts
               // for this instance with only a log entry.
               cmdOutputLinesF = theCmdExecutor.executeCmd (anInstCommand, aInstanceName, null, null, null);

            } catch (SystemException e1) {

               logInfo(e1.getMessage());
               logDebug(e1.getCmdOutput());

               // Second attempt runs the instance's $HOME/sqllib/db2profile before db2greg. The
               // backslash keeps $HOME from being expanded inside the surrounding double quotes.
               anInstCommand[2] = "\"" + shell + " -c 'LANG=C \\$HOME/sqllib/db2profile;db2greg -dump'\"";

               try {

                  cmdOutputLinesF = theCmdExecutor.executeCmd (anInstCommand, aInstanceName, null, null, null);

               } catch (SystemException e2) { 

                  logInfo(e2.getMessage());
                  logDebug(e2.getCmdOutput());
                  // The third attempt runs the same command string again.
                  anInstCommand[2] = "\"" + shell + " -c 'LANG=C \\$HOME/sqllib/db2profile;db2greg -dump'\"";

                  try {

                     cmdOutputLinesF = theCmdExecutor.executeCmd (anInstCommand, aInstanceName, null, null, null);

                  } catch (SystemException e3) { 

                     logInfo(e3.getMessage());
                     logDebug(e3.getCmdOutput());

                     // try to get the product dir...
                     if (aProductDirPerInstance != null && !aProductDirPerInstance.isEmpty()) {

                        // If the product table is non-empty but has no entry for this instance, no
                        // further command runs for it.
                        if (aProductDirPerInstance.get(aInstanceName) != null) {

                           aProductDirectory = aProductDirPerInstance.get(aInstanceName).toString();
                           aCommand = "\"" + shell + " -c 'LANG=C "  + aProductDirectory + "/bin/db2greg -dump'\"";
                           anInstCommand[2] = aCommand;

                           try {

                              cmdOutputLinesF = theCmdExecutor.executeCmd (anInstCommand, aInstanceName, null, null, null);

                           } catch (SystemException e4) {

                              logInfo(e4.getMessage());
                              logDebug(e4.getCmdOutput());

                              // try to find out the user's home dir...
                              if (anInstHomeDirPerInstance != null && !anInstHomeDirPerInstance.isEmpty()) {

                                 // The home-directory attempt needs an entry for this instance;
                                 // without one the instance yields nothing.
                                 if (anInstHomeDirPerInstance.get(aInstanceName) != null) {

                                    aInstHomeDir = anInstHomeDirPerInstance.get(aInstanceName).toString();

                                    // The last variant uses <home>/bin/db2greg taken from
                                    // anInstHomeDirPerInstance.
                                    aCommand = "\"" + shell + " -c 'LANG=C "  + aInstHomeDir + "/bin/db2greg -dump'\"";
                                    anInstCommand[2] = aCommand;

                                    try {

                                       cmdOutputLinesF = theCmdExecutor.executeCmd (anInstCommand, aInstanceName, null, null, null);

                                    } catch (SystemException e5) {

                                       logInfo(e5.getMessage());
                                       logDebug(e5.getCmdOutput());

                                    } catch (DB2Exception e5) {

                                       logInfo(e5.getMessage());
                                       logDebug(e5.getCmdOutput());

                                    } catch (Exception e6) {
                                       logDebug(e6.getMessage());
                                    }
                                 }
                              }

                           } catch (DB2Exception e4) {

                              logInfo(e4.getMessage());
                              logDebug(e4.getCmdOutput());

                           } catch (Exception e5) {
                              logDebug(e5.getMessage());
                           }

                        } // instName is not empty

                     } else if (anInstHomeDirPerInstance != null && !anInstHomeDirPerInstance.isEmpty()) {

                        // no product dir known, try to find out the user's home dir...
                        if (anInstHomeDirPerInstance.get(aInstanceName) != null) {

                           aInstHomeDir = anInstHomeDirPerInstance.get(aInstanceName).toString();

                           aCommand = "\"" + shell + " -c 'LANG=C "  + aInstHomeDir + "/bin/db2greg -dump'\"";
                           anInstCommand[2] = aCommand;

                           try {

                              cmdOutputLinesF = theCmdExecutor.executeCmd (anInstCommand, aInstanceName, null, null, null);

                           } catch (SystemException e4) {

                              logInfo(e4.getMessage());
                              logDebug(e4.getCmdOutput());

                           } catch (DB2Exception e4) {

                              logInfo(e4.getMessage());
                              logDebug(e4.getCmdOutput());

                           } catch (Exception e5) {
                              logDebug(e5.getMessage());
                           }
                        }
                     }

                  } catch (DB2Exception e3) {

                     logInfo(e3.getMessage());
                     logDebug(e3.getCmdOutput());

                  } catch (Exception e4) {
                     logDebug(e4.getMessage());
                  }

               } catch (DB2Exception e2) {

                  logInfo(e2.getMessage());
                  logDebug(e2.getCmdOutput());
               } catch (Exception e3) {
                  logDebug(e3.getMessage());
               }

            } catch (DB2Exception e1) {

               logInfo(e1.getMessage());
               logDebug(e1.getCmdOutput());

            } catch (Exception e2) {
               logDebug(e2.getMessage());
            }


            // Any non-empty output ends the search, because i is set past the end below, even if
            // none of its rows start with I,DB2.
            if (cmdOutputLinesF != null && cmdOutputLinesF.size() > 0) {

               // we give up if we find the instances, we just want to find the instances
               // once...

               for (j=0; j < cmdOutputLinesF.size(); j++) {

                  aStringToCheck = (String)cmdOutputLinesF.get(j);
                  logDebug (aStringToCheck);

                  // Strips the six-character "I,DB2," prefix, so field 1 starts at index 0 of the
                  // stored row.
                  if (aStringToCheck.startsWith( "I,DB2," )) {
                     aStringLength = "I,DB2,".length();

                     // ignore the first six letters "I,DB2,"
                     anInstList.add(aStringToCheck.substring(aStringLength));

                  }
                  logDebug("cmdOutputLinesF : " + anInstList);

               }

               if ( anInstList.size() > 0) {

                  for (j=0; j < anInstList.size(); j++) {

                     int ibeginIndex = 0;

                     // right number before the first ","
                     aInstanceName = ((String)anInstList.get(j)).trim().substring(0, ((String)anInstList.get(j)).indexOf(","));

                     // ibeginIndex now points just past field 1 and its comma.
                     ibeginIndex = aInstanceName.length() + 1;

                     // right number before the second ","
                     aInstanceName = ((String)anInstList.get(j)).substring(ibeginIndex);
                     // Field 2 is the instance name and becomes the table key.
                     aInstanceName = aInstanceName.substring(0, aInstanceName.indexOf(","));
                     logDebug ("theInstanceName : " + aInstanceName);

                     ibeginIndex = ibeginIndex + aInstanceName.length() + 1;

                     // skip the fields up to the product directory
                     aField = ((String)anInstList.get(j)).substring(ibeginIndex);
                     // Fields 3 to 6 are skipped. Each one needs a comma after it, or substring
                     // throws, and nothing in this method catches that.
                     aField = aField.substring(0, aField.indexOf(","));

                     ibeginIndex = ibeginIndex + aField.length() + 1;

                     aField = ((String)anInstList.get(j)).substring(ibeginIndex);
                     aField = aField.substring(0, aField.indexOf(","));

                     ibeginIndex = ibeginIndex + aField.length() + 1;

                     aField = ((String)anInstList.get(j)).substring(ibeginIndex);
                     aField = aField.substring(0, aField.indexOf(","));

                     ibeginIndex = ibeginIndex + aField.length() + 1;

                     aField = ((String)anInstList.get(j)).substring(ibeginIndex);
                     aField = aField.substring(0, aField.indexOf(","));

                     ibeginIndex = ibeginIndex + aField.length() + 1;

                     // Field 7 is the product directory passed to DB2Instance; like the others it
                     // must be followed by a comma.
                     aProductDirectory = ((String)anInstList.get(j)).substring(ibeginIndex);
                     aProductDirectory = aProductDirectory.substring(0, aProductDirectory.indexOf(","));

                     logDebug ("theProductDirectory : " + aProductDirectory);
                     logDebug ("The DB2 instance '" + aInstanceName + "' found.");

                     // Each DB2Instance receives the instance name, the cached OS name, field 7
                     // and this object's logger.
                     aDB2InstObj = new DB2Instance(aInstanceName, osName, aProductDirectory, this.theLog);
                     foundInstances.put(aInstanceName, aDB2InstObj);

                  }
               }
               // Ends the outer loop, so the remaining instances in the list are not queried.
               i = theInstList.size();

            } // end if

         } // end for

      }

      this.logDebug("getAllInstances(). End.");

      // An empty table means no attempt returned output or the output had no I,DB2 rows.
      return foundInstances;
   }

   /**
    * Execute the DB2 command and return the output lines.<br>
    *
    * @param aCmdExecutor the DB2CmdExecutor
    * @param anInstanceNameList the ArrayList list
    * @param anInstanceHomeDirPerInstance the Hashtable
    * @param aShellPath the String
    * @param aProductDirPerInstance the Hashtable
    * @param aDb2InstancesFound the Hashtable
    * @return the Hashtable. The hashtable key is the instance name; the value is the ArrayList object. 
    */
   private Hashtable getAuditCmdOutput(DB2CmdExecutor aCmdExecutor, ArrayList anInstanceNameList,
           Hashtable anInstanceHomeDirPerInstance, String aShellPath, Hashtable aProductDirPerInstance, 
           Hashtable aDb2InstancesFound)
             throws LocalizedException, InterruptedException, IOException{

      String[] anInstCommand = null;
      String aInstHomeDir = null; // instance dir...
      String aInstanceName = null;
      String aProductDirectory = null;
      Hashtable auditAllCmdHashtable = new Hashtable(); // store audit cmd output per instance
      Hashtable resultHash = null;
      int j = 0;
      boolean bCMDrun = false; // set once the plain "db2audit describe" command has been chosen

      // The caller's instance table is used when it is non-empty. Otherwise getAllInstances builds
      // one from anInstanceNameList. Only the keys are used below.
      resultHash = aDb2InstancesFound;
      // if there are not an instance in the aDb2InstancesFound, run getAllInstances(..) method. 
      if (aDb2InstancesFound == null || aDb2InstancesFound.isEmpty()) {
           resultHash = getAllInstances(anInstanceNameList, anInstanceHomeDirPerInstance, aProductDirPerInstance);
      }

      // Each instance name is run through up to four command variants. The first variant that
      // returns without an exception stores its output under that name.
      if (resultHash != null) {

           Enumeration aInstanceNameKeys = resultHash.keys();
           j = 0;

           while(aInstanceNameKeys.hasMoreElements()) {

              // The array is rebuilt for each instance because the fallbacks below overwrite
              // element 2.
              anInstCommand = new String[3];
              anInstCommand[0] = aShellPath;
              anInstCommand[1] = "-c";
              // db2audit runs with LANG=en_US, while the other commands in this class use LANG=C.
              anInstCommand[2] = "\"" + aShellPath + " -c 'LANG=en_US " + "db2audit describe" + "'\"";

              j++; // for debug
              aInstanceName = (String)aInstanceNameKeys.nextElement();
              theLog.debug("theInstanceName = " + aInstanceName);

              try {

                 // Hashtable rejects null values, so if the executor returned null, this put would
                 // throw NullPointerException. The generic catch at the end of this try would then
                 // log it.
                 auditAllCmdHashtable.put(aInstanceName, aCmdExecutor.executeCmd (anInstCommand, aInstanceName, null, null, null));

              } catch (SystemException e1) {

                 theLog.debug("================== CATCH 1 ==================");
                 logInfo(e1.getMessage(), e1.getMessageParameters(), theLog);

                 theLog.debug(e1.getCmdOutput());

                 // First fallback choice: <home>/adm/db2audit when the home table has this
                 // instance, otherwise <product dir>/adm/db2audit, otherwise the bare command with
                 // bCMDrun set.
                 if (anInstanceHomeDirPerInstance != null && !anInstanceHomeDirPerInstance.isEmpty()) {

                       if (anInstanceHomeDirPerInstance.get(aInstanceName) != null) {

                           aInstHomeDir = anInstanceHomeDirPerInstance.get(aInstanceName).toString();
                           anInstCommand[2] = "\"" + aShellPath + " -c 'LANG=en_US "  + aInstHomeDir + "/adm/db2audit describe" + "'\"";

                       } else if (aProductDirPerInstance != null && !aProductDirPerInstance.isEmpty()){

                          if (aProductDirPerInstance.get(aInstanceName) != null) {
                              aProductDirectory = aProductDirPerInstance.get(aInstanceName).toString();

                              anInstCommand[2] = "\"" + aShellPath + " -c 'LANG=en_US "  + aProductDirectory + "/adm/db2audit describe" + "'\"";

                          } else { 
                              anInstCommand[2] = "\"db2audit describe\"";
                              // bCMDrun is never reset between instances. Once any instance has
                              // chosen the bare command, a later instance that reaches the
                              // second-failure checks below returns early instead of trying it.
                              bCMDrun = true;
                          }
                       } else {
                          anInstCommand[2] = "\"db2audit describe\"";
                          bCMDrun = true;
                       }

                 } else if (aProductDirPerInstance != null && !aProductDirPerInstance.isEmpty()){

                       if (aProductDirPerInstance.get(aInstanceName) != null) {
                           aProductDirectory = aProductDirPerInstance.get(aInstanceName).toString();

                           anInstCommand[2] = "\"" + aShellPath + " -c 'LANG=en_US "  + aProductDirectory + "/adm/db2audit describe" + "'\"";

                       } else {
                          anInstCommand[2] = "\"db2audit describe\"";
                          bCMDrun = true;
                       }
                 } else {
                    anInstCommand[2] = "\"db2audit describe\"";
                    bCMDrun = true;
                 }
                 
                 // Second attempt, with whichever variant was chosen above.
                 try {
           
                    auditAllCmdHashtable.put(aInstanceName, aCmdExecutor.executeCmd (anInstCommand, aInstanceName, null, null, null));

                 } catch (SystemException e2) {
                    
                    theLog.debug("================== CATCH 2 ==================");
                    logInfo(e2.getMessage(), e2.getMessageParameters(), theLog);

                    theLog.debug(e2.getCmdOutput());

                    // After a second failure the product-directory variant is tried. If the
                    // product table lacks this instance, the bare command is used once. If the
                    // bare command was already chosen, the method returns the table collected so
                    // far.
                    if (aProductDirPerInstance != null && !aProductDirPerInstance.isEmpty()){

                       if (aProductDirPerInstance.get(aInstanceName) != null) {
                       
                          aProductDirectory = aProductDirPerInstance.get(aInstanceName).toString();

                          anInstCommand[2] = "\"" + aShellPath + " -c 'LANG=en_US "  + aProductDirectory + "/adm/db2audit describe" + "'\"";

                       } else if (!bCMDrun) {
                          anInstCommand[2] = "\"db2audit describe\"";
                          bCMDrun = true;

                       } else {
                          theLog.debug("================== 1 ==================");
                          // Early return: instances not yet processed get no entry in the returned
                          // table.
                          return auditAllCmdHashtable;
                       }

                    } else if (!bCMDrun){
                       anInstCommand[2] = "\"db2audit describe\"";
                       bCMDrun = true;

                    } else {
                       theLog.debug("================== 2 ==================");
                       return auditAllCmdHashtable;
                    }

                    try {

                        auditAllCmdHashtable.put(aInstanceName, aCmdExecutor.executeCmd (anInstCommand, aInstanceName, null, null, null));

                    } catch (SystemException e3) {

                       theLog.debug("================== CATCH 3 ==================");
                       logInfo(e3.getMessage(), e3.getMessageParameters(), theLog);

                       theLog.debug(e3.getCmdOutput());

                       // Third failure: the bare command runs only if it has not been chosen
                       // before, and a failure there is just logged.
                       if (!bCMDrun) {

                          // bCMDrun is not set on this path, so a later instance can still choose
                          // the bare command.
                          anInstCommand[2] = "\"db2audit describe\"";

                          try {

                             auditAllCmdHashtable.put(aInstanceName, aCmdExecutor.executeCmd (anInstCommand, aInstanceName, null, null, null));

                          } catch (SystemException e4) {

                             logInfo(e4.getMessage(), e4.getMessageParameters(), theLog);
                             theLog.info(e4.getCmdOutput());

                          } catch (DB2Exception e5) {

                             logInfo(e5.getMessage(), e5.getMessageParameters(), theLog);
                             theLog.debug(e5.getCmdOutput());

                          } catch (InterruptedException e6) {
                             theLog.info("Instance " + aInstanceName + ": " + e6.getMessage());
                          } catch (Exception e7) {
                             theLog.info("Instance " + aInstanceName + ": " + e7.getMessage());
                          }
                       }

                    } catch (DB2Exception e4) {

                       logInfo(e4.getMessage(), e4.getMessageParameters(), theLog);
                       theLog.debug(e4.getCmdOutput());

                    } catch (InterruptedException e5) {
                       theLog.info("Instance " + aInstanceName + ": " + e5.getMessage());
                    } catch (Exception e6) {
                       theLog.info("Instance " + aInstanceName + ": " + e6.getMessage());
                    }
                 } catch (DB2Exception e3) {

                    logInfo(e3.getMessage(), e3.getMessageParameters(), theLog);
                    theLog.debug(e3.getCmdOutput());

                 } catch (InterruptedException e4) {
                    theLog.info("Instance " + aInstanceName + ": " + e4.getMessage());
                 } catch (Exception e5) {
                    theLog.info("Instance " + aInstanceName + ": " + e5.getClass().getName() + " " + e5.getMessage());
                 }
              } catch (DB2Exception e2) {

                 logInfo(e2.getMessage(), e2.getMessageParameters(), theLog);
                 theLog.debug(e2.getCmdOutput());

              } catch (InterruptedException e3) {
                 theLog.info("Instance " + aInstanceName + ": " + e3.getMessage());
              } catch (Exception e4) {
                 theLog.info("Instance " + aInstanceName + ": " + e4.getClass().getName() + " " + e4.getMessage());
              }

              theLog.debug("================== CHECKPOINT " + j + " =======END===========");

           } // end while 

           theLog.debug("getDB2AuditCmdOutput(). End.");

           // Instances for which every attempt failed have no key in the returned table.
           return auditAllCmdHashtable;
      }

      // Reached only when resultHash is null.
      theLog.info("HCVHC0200W: No DB2 instance is configured on the client system.");

      return null;
   }

   /**
    * Gets the DB2 LS command output.<br>
    *
    * @param aDB2CmdExecutor the DB2CmdExecutor object
    * @param aShellPath the String
    * @return the ArrayList, or null if db2ls does not exist<br>
    *
    * @throws LocalizedException
    * @throws InterruptedException 
    * @throws IOException 
    */
   private ArrayList getDB2LSCmdOutput2(DB2CmdExecutor aDB2CmdExecutor, String aShellPath) throws LocalizedException, InterruptedException, IOException {

      theLog.debug("getDB2LSCmdOutput(). Start.");

      ArrayList cmdOutputLines = null;
      File db2lsFile = null;

      // Only the fixed path /usr/local/bin/db2ls is checked. If it is absent, the method returns
      // null without running anything.
      db2lsFile = new File("/usr/local/bin/db2ls");

      if (!db2lsFile.exists()) {
         return null;
      }

      String[] anInstCommand = new String[3];
      anInstCommand[0] = aShellPath;
      anInstCommand[1] = "-c";
      // Runs db2ls -c through the shell. parseUnixProduct9Directory2 treats the first output line
      // as a heading and splits the other lines at colons.
      anInstCommand[2] = aShellPath + " -c 'LANG=C " + "/usr/local/bin/db2ls" + " -c '";

      cmdOutputLines = aDB2CmdExecutor.executeCmd (anInstCommand, null, null, null, null);

      theLog.debug("getDB2LSCmdOutput(). End.");

      return cmdOutputLines;
   }
   
   /**
    * Gets the DB2 8.x product directories on Linux.
    * @param aShell String
    * @param aScript String Instance user
    * @return String[]
    */
   public String[] getUnixProduct8Directory (String aShell, String aScript) throws SystemException {

      theLog.debug("getUnixProduct8Directory(String) method. Start.");
      String[] theDir = null;

      // Returns null off Linux before any command runs. getProductDirectory and
      // getProductDirPerInstance rely on this to skip this list elsewhere.
      if (!osName.startsWith("Linux")) {

         theLog.debug("getUnixProduct8Directory(String) method. NULL value returned (OS is not Linux).");
         theLog.debug("getUnixProduct8Directory(String) method. End.");
         return null;
      }

      ArrayList cmdOutputLines = null;
      
      DB2CmdExecutor executor = new DB2CmdExecutor(theLog);

      try {

         // getRPMCmdOutput2 runs scripts/<aScript>/db2patches2.sh. The parser then keeps each
         // output line that names an existing directory.
         cmdOutputLines = getRPMCmdOutput2 (executor, aShell, aScript);

         theLog.debug ("getUnixProduct8Directory(String) method. End.");
         theDir = parseUnixProduct8Directory2 (cmdOutputLines);

      } catch (LocalizedException e) {

         // Each checked failure is logged with its stack trace and replaced by a SystemException
         // carrying executor.getDB2Command() as its parameter, so callers deal with a single
         // exception type.
         logException(e);
         throw new SystemException("HCVNU0001E", "any.utils.DB2.DB2Messages", "The file or directory {0} cannot be accessed.", new Object[]{executor.getDB2Command()});
      } catch (InterruptedException e2) {

          logException(e2);
          throw new SystemException("HCVNU0001E", "any.utils.DB2.DB2Messages", "The file or directory {0} cannot be accessed.", new Object[]{executor.getDB2Command()});
      } catch (IOException e3) {
          logException(e3);
          throw new SystemException("HCVNU0001E", "any.utils.DB2.DB2Messages", "The file or directory {0} cannot be accessed.", new Object[]{executor.getDB2Command()});
      }

      return theDir;
   }
   
   /**
    * Gets Unix DB2 Product Directory.
    *
    * @return the String list<br>
    */
   public String[] getUnixProductDirectory() {


      theLog.debug("getUnixProductDirectory() method. Start.");

      boolean bDirExists = false;
      // Fixed candidate install paths, checked in this order; the result keeps the same order.
      String[] possible = {"/opt/IBM/db2/V8.1", 
                           "/usr/opt/db2_08_01",
                           "/opt/ibm/db2/V9.1",
                           "/opt/IBM/db2/V9.1",
                           "/opt/IBM/db2/V9.5"};

      // Sized for every candidate. Only the first j+1 slots are filled, and the rest stay null.
      String[] theUnixProdDirTemp = new String[possible.length];

      String aFileToCheck = null;
      File aFile = null;
      // j is the index of the last stored path, so j+1 is the count. It starts at -1, meaning none
      // found.
      int j = -1;

      for (int i = 0; i<possible.length; i++){

         aFileToCheck = possible[i];
         aFile = new File(aFileToCheck);
         bDirExists = aFile.exists();

         if (bDirExists) {

             // A candidate that exists but is not a directory is skipped.
             if (aFile.isDirectory()) {

                j++;
                theUnixProdDirTemp[j] = aFileToCheck;
                bDirExists = false;
             }
         }
      }

      // Example: if only the second and fourth candidates are directories, j ends at 1, the result
      // has length 2, and it holds those two paths in candidate order.
      String[] theUnixProdDir = new String[j+1];
      int m = -1;

      // The copy skips the null tail of the temporary array.
      for (int k=0; k<theUnixProdDirTemp.length; k++) {

         if (theUnixProdDirTemp[k] != null && theUnixProdDirTemp[k].length() > 0) {
            m++;
            theUnixProdDir[m] = theUnixProdDirTemp[k];
         }
      }

      theLog.debug ("getUnixProductDirectory() method. End.");

      // Returns an empty array, never null, when no candidate exists; getProductDirPerInstance
      // loops over it without a null check.
      return theUnixProdDir;
   }

   /**
    * Runs the db2patches2.sh script on Linux.
    * @param aDB2CmdExecutor DB2CmdExecutor
    * @param aShellPath String
    * @param aScript String Instance user
    * @return ArrayList
    */
   private ArrayList getRPMCmdOutput2 (DB2CmdExecutor aDB2CmdExecutor, String aShellPath, String aScript) throws LocalizedException, InterruptedException, IOException{

      theLog.debug("getRPMCmdOutput(DB2CmdExecutor, String) method. Start.");
     
      // Returns null off Linux even when called directly.
      if (!osName.startsWith("Linux")) {
         return null;
      }

      ArrayList cmdOutputLines = null;
      File db2patchesFile = null;

      // The script path is relative to the current working directory, and getAbsolutePath resolves
      // it against that directory. The script's existence is not checked before it runs.
      db2patchesFile = new File("scripts/" + aScript + "/db2patches2.sh");

      String[] anInstCommand = new String[3];
      anInstCommand[0] = aShellPath;
      anInstCommand[1] = "-c";
      // The absolute path is double-quoted, so a space in the working directory does not split it
      // into separate shell words.
      anInstCommand[2] = "LANG=C \"" + db2patchesFile.getAbsolutePath() + "\"";

      cmdOutputLines = aDB2CmdExecutor.executeCmd (anInstCommand, null, null, null, null);

      theLog.debug("RPMCmdOutput: " + cmdOutputLines);
      theLog.debug("getRPMCmdOutput(DB2CmdExecutor, String) method. End.");

      return cmdOutputLines;
   }

   /** 
    * Gets the DB2 9.x product directories using db2ls.
    * @return String[] theUnixProdDir
    */
   public String[] getUnixProduct9Directory (String aShell) throws SystemException {

      theLog.debug("getUnixProduct9Directory(String) method. Start.");

      ArrayList cmdOutputLines = null;
      String[] theUnixProdDir = null;

      DB2CmdExecutor executor = new DB2CmdExecutor(theLog);

      try {

         // cmdOutputLines is null when db2ls is missing, and the parser then returns null as well.
         cmdOutputLines = getDB2LSCmdOutput2(executor, aShell);
         theLog.debug("getUnixProduct9Directory(String) method. cmdOutputLines: " + cmdOutputLines);

         theUnixProdDir = parseUnixProduct9Directory2 (cmdOutputLines);

      } catch (LocalizedException e) {

         // Same wrapping as getUnixProduct8Directory: every checked failure becomes a
         // SystemException naming executor.getDB2Command().
         logException(e);
         throw new SystemException("HCVNU0001E", "any.utils.DB2.DB2Messages", "The file or directory {0} cannot be accessed.", new Object[]{executor.getDB2Command()});
      } catch (InterruptedException e2) {

          logException(e2);
          throw new SystemException("HCVNU0001E", "any.utils.DB2.DB2Messages", "The file or directory {0} cannot be accessed.", new Object[]{executor.getDB2Command()});
      } catch (IOException e3) {
          logException(e3);
          throw new SystemException("HCVNU0001E", "any.utils.DB2.DB2Messages", "The file or directory {0} cannot be accessed.", new Object[]{executor.getDB2Command()});
      }

      return theUnixProdDir;
   }

   /**
    * It is possible that more products are installed on one box.
    * @param cmdOutputLines ArrayList
    * @return String[]
    */
   private String[] parseUnixProduct9Directory2 (ArrayList cmdOutputLines) {

      theLog.debug("parseUnixProduct9Directory(ArrayList). Start");

      Iterator iterator = null;
      // The installation date is split across tokens 5 to 7 because its time part contains colons.
      // Locale.US makes the day and month names parse as English whatever the JVM locale.
      SimpleDateFormat inputFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy", Locale.US);
      Date dInstallDate = null;
      String sInstdir = "";
      StringBuffer instDate = new StringBuffer();
      String theProductDirectory = null;
      // Index of the last stored directory; i+1 is the length of the returned array.
      int i = -1; // install dir counter
      // Latest installation date seen so far, across all rows.
      Date currentInstallTimestamp = null;
      String[] theInstDirs = null;

      try {

         if (cmdOutputLines != null) {

            boolean bFirstLine = true;
            // One slot per output line is enough, since each line adds at most one entry.
            theInstDirs = new String[cmdOutputLines.size()];

            iterator = cmdOutputLines.iterator();
            while (iterator.hasNext()) {

               String line = (String)iterator.next();

               theLog.debug("parseUnixProduct9Directory(ArrayList). " + line);

               // The first line is the heading and is skipped.
               if (!bFirstLine) {

                  // Normalize empty fields: a space is put between two ":".
                  line = replaceAllOccurrences(line, "::", ": :");
                  theLog.debug("parseUnixProduct9Directory(ArrayList). " + line);

                  // StringTokenizer merges adjacent delimiters, which is why empty fields were
                  // padded with a space above. Without the padding, every field after an empty one
                  // would move left by one position.
                  StringTokenizer items = new StringTokenizer(line, ":");
                  int tokenCount  = items.countTokens();
                  int pos = 0;
                  String token = "";
                  
                  // The date buffer is cleared for each row, so no date text carries over from the
                  // previous row.
                  instDate.setLength(0);

                  while (items.hasMoreTokens()) {

                     theLog.debug("parseUnixProduct9Directory(ArrayList). Step " + pos);

                     // Tokens 1 to 5 are read in this branch, and only token 1, the install path,
                     // is kept by name.
                     if (pos < 5) {

                        token = items.nextToken();
                        pos++;

                        if (pos == 1) {
                           sInstdir = token;
                           
                        }
                     } else if (pos < 8) {

                        // collect the installation date, its time part contains ":"
                        if (pos == 5) {
                           // At pos 5, token still holds token 5, read in the last pass of the
                           // branch above, so the date starts with it.
                           instDate.append(token);
                        }
                        else {
                           // Tokens 6 and 7 are appended with the ":" that the tokenizer removed.
                           // For example "D HH", "mm" and "ss Y" become "D HH:mm:ss Y".
                           instDate.append(":").append(token);
                        }

                        token = items.nextToken();
                        pos++;

                     }
                     // Stops after token 8 has been read. Tokens after the seventh never join the
                     // date.
                     if (pos == 8)
                        break;
                  }

                  // A row of exactly seven tokens ends the loop with pos 7, and the seventh token
                  // is still only in token, so it is appended here. A row of eight or more tokens
                  // leaves pos at 8 and needs nothing more. A shorter row leaves an incomplete
                  // date.
                  if (pos == 7) {
                     instDate.append(":").append(token);
                  }

                  // Rows whose install path no longer exists are skipped before their date is
                  // parsed.
                  if ((new File(sInstdir)).exists()) {

                     // An unparsable date throws ParseException and leaves the loop. The catch
                     // below logs it, and the method returns null, so rows already parsed are
                     // dropped too.
                     dInstallDate = inputFormat.parse(instDate.toString());

                     if (theProductDirectory == null)
                        theProductDirectory = sInstdir;

                     if (currentInstallTimestamp == null)
                        currentInstallTimestamp = dInstallDate;

                     // Only a strictly later date replaces the current choice. With equal dates
                     // the earlier row keeps it.
                     if (currentInstallTimestamp.before(dInstallDate)) {
                        currentInstallTimestamp = dInstallDate;
                        theProductDirectory = sInstdir;
                     }

                     // The stored directory is the newest one seen so far, not necessarily this
                     // row's. Rows A (older) then B give [A, B]; rows B then A give [B, B].
                     File aProdDirFile = new File(theProductDirectory);
                     if (aProdDirFile.exists() && aProdDirFile.isDirectory()) {

                          theLog.debug("Installation path: " + theProductDirectory);
                          theLog.debug("parseUnixProduct9Directory(ArrayList). End");
                          i++;
                          theInstDirs[i] = theProductDirectory;
                     }
                  }
               }
               // Cleared after the first line, so exactly one heading line is skipped.
               bFirstLine = false;
            }

            // theInstDirs is not null!
            String[] returnValue = new String[i+1];
            int k = -1;
            // Copies the filled front of theInstDirs. With no usable rows, i stays -1 and an empty
            // array is returned.
            for (int j=0; j<theInstDirs.length; j++) {

               if (theInstDirs[j] != null && theInstDirs[j].length() > 0) {
                  k++;
                  returnValue[k] = theInstDirs[j];
               }
            }
            return returnValue;
         }

      } catch (Exception ex) {
         theLog.error(ex.getMessage(), ex);
      }

      theLog.debug("parseUnixProduct9Directory(ArrayList). End");

      // Reached when cmdOutputLines is null or an exception occurred while parsing.
      return null;
   }

   /**
    * Gets the AIX Product Directory which environment is installed to.
    * AIX command: scripts/&lt;aScript&gt;/db2patches.sh
    *
    * @param aShell the String
    * @param aScript the String
    * @return the String array<br>
    */
   public String[] getAIXProductDirectory(String aShell, String aScript)  throws SystemException {

      theLog.debug("getAIXProductDirectory(String) method. Start.");

      ArrayList cmdOutputLines = null;
      String[] refreshedUnixProd9Dir = null;


      // Returns null off AIX before any command runs, so callers on other systems can call it
      // without an OS check.
      if (!osName.startsWith("AIX")) {

         theLog.debug("getAIXProductDirectory(String) method. NULL value returned (OS is not AIX).");
         theLog.debug("getAIXProductDirectory(String) method. End.");
         return null;
      }


      DB2CmdExecutor executor = new DB2CmdExecutor(theLog);
      
      try {

          // Runs scripts/<aScript>/db2patches.sh and keeps only the output lines that name
          // existing directories.
          cmdOutputLines = getLSLPCmdOutput2(executor, aShell, aScript);

          theLog.debug ("getAIXProductDirectory(String) method. End.");

          refreshedUnixProd9Dir = parseAIXProductDirectory2(cmdOutputLines);

      } catch (LocalizedException e) {

          // Each checked failure is logged with its trace and rethrown as a SystemException that
          // names executor.getDB2Command().
          logException(e);
          throw new SystemException("HCVNU0001E", "any.utils.DB2.DB2Messages", "The file or directory {0} cannot be accessed.", new Object[]{executor.getDB2Command()});
      } catch (InterruptedException e2) {
         
          logException(e2);
          throw new SystemException("HCVNU0001E", "any.utils.DB2.DB2Messages", "The file or directory {0} cannot be accessed.", new Object[]{executor.getDB2Command()});

      } catch (IOException e3) {
          logException(e3);
          throw new SystemException("HCVNU0001E", "any.utils.DB2.DB2Messages", "The file or directory {0} cannot be accessed.", new Object[]{executor.getDB2Command()});
      }

      return refreshedUnixProd9Dir;
   }

   /**
    * Keeps the existing directories. It is possible more product found here.
    * @param db2lsLines ArrayList
    * @return String[] Array of the DB2 product directories
    */
   private String[] parseAIXProductDirectory2(ArrayList db2lsLines) {

      theLog.debug("parseAIXProductDirectory(ArrayList). Start");

      String theInstPathTemp = null;
      String[] theInstPath = null;
      File aProdDirFile = null;
      int i = -1; // array counter

      if (db2lsLines != null) {

         // One slot per input line; i counts the directories kept so far, starting from -1.
         theInstPath = new String[db2lsLines.size()];

         for (int j=0; j < db2lsLines.size(); j++) {

            if ((String)db2lsLines.get(j) != null) {

               theInstPathTemp = (String)db2lsLines.get(j);

               aProdDirFile = new File(theInstPathTemp);

               // Each line is used whole as a path, so it must match an existing directory exactly
               // to be kept.
               if (aProdDirFile.exists() && aProdDirFile.isDirectory()) {

                           theLog.debug("Installation path: " + theInstPathTemp);
                           i++;
                           theInstPath[i] = theInstPathTemp;
               }
            }
         }

         // Example: lines "/a", "junk", "/b", where /a and /b are directories, give i = 1 and the
         // result ["/a", "/b"].
         String[] returnValue = new String[i+1];
         int k = -1;
         for (int j=0; j<theInstPath.length; j++) {

            if (theInstPath[j] != null && theInstPath[j].length() > 0) {
                  k++;
                  returnValue[k] = theInstPath[j];
            }
         }
         theLog.debug("parseAIXProductDirectory(ArrayList). End");
         return returnValue;

       } else
          theLog.debug("parseAIXProductDirectory(ArrayList). NULL value returned (db2lsLines is null)");

      theLog.debug("parseAIXProductDirectory(ArrayList). End");

      // Only for null input. Input with no directories returns an empty array instead.
      return null;
   }


   /**
    * Runs scripts/<aScript>/db2patches.sh, resolved against the working directory, through the
    * given shell with LANG=C, and returns its output lines. The script's existence is only logged,
    * so the command runs even when the file is missing.
    */
   private ArrayList getLSLPCmdOutput2(DB2CmdExecutor aDB2CmdExecutor, String aShellPath, String aScript) 
           throws LocalizedException, InterruptedException, IOException{


      ArrayList cmdOutputLines = null;
      File db2patchesFile = null;
      String checkedDB2lsFile = "db2patches.sh";

      theLog.debug("getLSLPCmdOutput(DB2CmdExecutor). Start");

      db2patchesFile = new File("scripts/" + aScript + "/" + checkedDB2lsFile);

      theLog.debug("getLSLPCmdOutput(DB2CmdExecutor). " + db2patchesFile.getName() + " exists? " + db2patchesFile.exists() + " " + db2patchesFile.getAbsolutePath());

      String[] anInstCommand = new String[3];
      anInstCommand[0] = aShellPath;
      anInstCommand[1] = "-c";
      anInstCommand[2] = "LANG=C \"" + db2patchesFile.getAbsolutePath() + "\"";

      cmdOutputLines = aDB2CmdExecutor.executeCmd (anInstCommand, null, null, null, null);

      theLog.debug("getLSLPCmdOutput(DB2CmdExecutor). End");

      return cmdOutputLines;
   }
   
   /**
    * Gets all active DB2 instance names.
    *
    * @param aDB2InstNameList the ArrayList
    * @param aShellPath the String
    * @return the String list
    */
   public ArrayList getAllActiveInstances(ArrayList aDB2InstNameList, String aShellPath) 
                     throws LocalizedException, InterruptedException, IOException {

      theLog.debug("getAllActiveInstances(). Start.");

      String anInstCommand = null;
      ArrayList cmdOutputLines = new ArrayList();
      ArrayList cmdOutputLinesF = new ArrayList();
      String db2CommandStr = null;
      DB2CmdExecutor executor = null;
      String theDB2Inst = null;

      executor = new DB2CmdExecutor(theLog);
      // Lists processes whose command line contains db2sysc, ignoring case. The pipe needs a
      // shell, so the whole string is passed as the shell's -c argument.
      db2CommandStr = "ps -ef | grep -i db2sysc";
      anInstCommand = db2CommandStr;
      String[] theCmd = new String[3];
      theCmd[0] = aShellPath;
      theCmd[1] = "-c";
      theCmd[2] = anInstCommand;

      cmdOutputLines = executor.executeCmd (theCmd, null, null, null, null);

      if (cmdOutputLines != null) {

         for (int j=0; j < cmdOutputLines.size(); j++) {

             String aStringToCheck = (String)cmdOutputLines.get(j);
             theLog.debug (aStringToCheck);

             // The first space-delimited column of a ps -ef line is the process owner, and that
             // owner is taken as the instance name.
             if (aStringToCheck != null) {

                // right number before the first "space"
                theDB2Inst = aStringToCheck.trim().substring(0, aStringToCheck.indexOf(" "));

                // processes owned by root are skipped
                if (!"root".equals(theDB2Inst)) {

                   // With a filter list, only owners equal to a listed name are kept. Each
                   // matching ps line adds the name again, so the result can hold duplicates when
                   // one owner has several matching processes.
                   if (aDB2InstNameList != null && !aDB2InstNameList.isEmpty()) {

                      // so now check with aDB2InstNameList.get
                      for (int y=0; y < aDB2InstNameList.size(); y++) {

                          if ((aDB2InstNameList.get(y)).equals(theDB2Inst)) {
                              cmdOutputLinesF.add(theDB2Inst);
                           }
                      }
                      // continue skips the unfiltered add below, so an owner that is not in the
                      // list adds nothing.
                      continue;
                   }
                   // Without a filter list, every owner other than root is kept.
                   cmdOutputLinesF.add(theDB2Inst);
                }
             }
         }
      }

      theLog.debug("getAllActiveInstances(). End.");

      // Never null; the list is empty when the command returns null or nothing matches.
      return cmdOutputLinesF;
   }

   /**
    * Detect the instance home.<br>
    * @param aShell String aShell type of UNIX shell
    * @param aProductDirUnix8 String[] aProductDirUnix8 contains the DB2 8.x product installation directories
    * @param aProductDirUnix9 String[] aProductDirUnix9 contains the DB2 9.x UNIX product installation directories
    * @param aProductDirUnixAIX String[] aProductDirUnixAIX contains the DB2 AIX product installation directories
    * @param aProductDirUnix String[] aProductDirUnix contains the dirs from original method
    * @param aDB2InstNameList String aDB2InstNameList
    * @return Hashtable hashtable with instance as a key and the home directory as a Value
    */
   public Hashtable getInstHomeUsingProdDir(String aShell, String[] aProductDirUnix8, 
                     String[] aProductDirUnix9, String[] aProductDirUnixAIX, String[] aProductDirUnix,
                     String aDB2InstNameList) throws SystemException,
                        Exception, LocalizedException {

      theLog.debug("getInstHomeUsingProdDir(). Start.");

      int ibeginIndex = 0;
      int iStringLength = 0;

      String theInstanceName = null;
      String theProductDirectory = null;
      ArrayList cmdOutputLinesF = null;
      // Accumulates I,DB2 rows from every directory and every list tried. It is never cleared, so
      // each table rebuilt below includes all rows collected so far.
      ArrayList cmdOutputLines = new ArrayList();
      // Stays null until some db2greg output has an I,DB2 row. That null check is also what keeps
      // the OS-specific lists below from running once something is found.
      Hashtable finallyInstHomeDirFound = null;
      String[] theCmd = null;
      DB2CmdExecutor executor = new DB2CmdExecutor(theLog);


      // The 8.x list is tried on every OS, before the OS-specific list.
      if (aProductDirUnix8 != null && aProductDirUnix8.length > 0) {

        // The try wraps the whole loop, so the first directory whose command throws ends the
        // remaining directories of this list.
        try {

           for (int i = 0; i < aProductDirUnix8.length; i++) {

              theCmd = new String[3];
              theCmd[0] = shell;
              theCmd[1] = "-c";
              // Runs <dir>/bin/db2greg with no instance name, so it does not depend on an instance
              // environment or the PATH.
              theCmd[2] = "LANG=C " + aProductDirUnix8[i] + "/bin/" + "db2greg -dump";

              cmdOutputLinesF = executor.executeCmd(theCmd, null, null, null, null);

              if (cmdOutputLinesF != null && cmdOutputLinesF.size() > 0) {
                 for (int n=0; n < cmdOutputLinesF.size(); n++) {
   
                    String stringToCheck = (String)cmdOutputLinesF.get(n);
   
                    if (stringToCheck.startsWith( "I,DB2," )) {
                       iStringLength = "I,DB2,".length();
                       cmdOutputLines.add(stringToCheck.substring(iStringLength));
                    }
                 }

                 if ( cmdOutputLines.size() > 0) {

                    // A fresh table is filled from all accumulated rows, so entries from earlier
                    // directories are rebuilt rather than lost.
                    finallyInstHomeDirFound = new Hashtable();

                    for (int a=0; a < cmdOutputLines.size(); a++) {

                       // Field 1 is read only to find where field 2 starts.
                       theInstanceName = ((String)cmdOutputLines.get(a)).trim().substring(0, ((String)cmdOutputLines.get(a)).indexOf(","));

                       ibeginIndex = theInstanceName.length() + 1;

                       theInstanceName = ((String)cmdOutputLines.get(a)).substring(ibeginIndex);
                       // Field 2, the instance name, is the key.
                       theInstanceName = theInstanceName.substring(0, theInstanceName.indexOf(","));

                       ibeginIndex = ibeginIndex + theInstanceName.length() + 1;

                       // Field 3 is the value: "x,inst1,/home/inst1,..." gives inst1 ->
                       // /home/inst1. getInstancePath reads the same field as the instance path.
                       theProductDirectory = ((String)cmdOutputLines.get(a)).substring(ibeginIndex);
                       theProductDirectory = theProductDirectory.substring(0, theProductDirectory.indexOf(","));

                       finallyInstHomeDirFound.put(theInstanceName, theProductDirectory);
                    }
                 }
              }
           }
        } catch (SystemException e1) {
           logInfo(e1.getMessage(), e1.getMessageParameters(), theLog);
           theLog.debug(e1.getCmdOutput());
        } catch (DB2Exception e11) {
           logInfo(e11.getMessage(), e11.getMessageParameters(), theLog);
           theLog.debug(e11.getCmdOutput());
        } catch (Exception e2) {
           theLog.debug(e2.getMessage());
        }
      }

      if (osName.startsWith("Linux")) {

         // The 9.x list is used only on Linux, and only when the 8.x list found nothing.
         if (aProductDirUnix9 != null && aProductDirUnix9.length > 0 &&
                                                         finallyInstHomeDirFound == null) {

           try {

              for (int i = 0; i < aProductDirUnix9.length; i++) {

                 theCmd = new String[3];
                 theCmd[0] = shell;
                 theCmd[1] = "-c";
                 theCmd[2] = "LANG=C " + aProductDirUnix9[i] + "/bin/" + "db2greg -dump";

                 cmdOutputLinesF = executor.executeCmd(theCmd, null, null, null, null);

                 if (cmdOutputLinesF != null && cmdOutputLinesF.size() > 0) {
                    for (int n=0; n < cmdOutputLinesF.size(); n++) {
   
                       String stringToCheck = (String)cmdOutputLinesF.get(n);
   
                       if (stringToCheck.startsWith( "I,DB2," )) {
                          iStringLength = "I,DB2,".length();
                          cmdOutputLines.add(stringToCheck.substring(iStringLength));
                       }
                    }
   
                    if ( cmdOutputLines.size() > 0) {
   
                       finallyInstHomeDirFound = new Hashtable();
   
                       for (int a=0; a < cmdOutputLines.size(); a++) {
   
                          theInstanceName = ((String)cmdOutputLines.get(a)).trim().substring(0, ((String)cmdOutputLines.get(a)).indexOf(","));
   
                          ibeginIndex = theInstanceName.length() + 1;
   
                          theInstanceName = ((String)cmdOutputLines.get(a)).substring(ibeginIndex);
                          theInstanceName = theInstanceName.substring(0, theInstanceName.indexOf(","));
   
                          ibeginIndex = ibeginIndex + theInstanceName.length() + 1;
   
                          theProductDirectory = ((String)cmdOutputLines.get(a)).substring(ibeginIndex);
                          theProductDirectory = theProductDirectory.substring(0, theProductDirectory.indexOf(","));
   
                          finallyInstHomeDirFound.put(theInstanceName, theProductDirectory);
                       }
                    }
                 }
              }
           } catch (SystemException e1) {
              logInfo(e1.getMessage(), e1.getMessageParameters(), theLog);
              theLog.debug(e1.getCmdOutput());
           } catch (DB2Exception e11) {
              logInfo(e11.getMessage(), e11.getMessageParameters(), theLog);
              theLog.debug(e11.getCmdOutput());
           } catch (Exception e2) {
              theLog.debug(e2.getMessage());
           }
         }
      }

      if (osName.startsWith("AIX")) {

         // The AIX list is used likewise, only on AIX and only if nothing was found before.
         if (aProductDirUnixAIX != null && aProductDirUnixAIX.length > 0 &&
                                                         finallyInstHomeDirFound == null) {

           try {

              for (int i = 0; i < aProductDirUnixAIX.length; i++) {

                 theCmd = new String[3];
                 theCmd[0] = shell;
                 theCmd[1] = "-c";
                 theCmd[2] = "LANG=C " + aProductDirUnixAIX[i] + "/bin/" + "db2greg -dump";

                 cmdOutputLinesF = executor.executeCmd(theCmd, null, null, null, null);

                 if (cmdOutputLinesF != null && cmdOutputLinesF.size() > 0) {
                    for (int n=0; n < cmdOutputLinesF.size(); n++) {
   
                       String stringToCheck = (String)cmdOutputLinesF.get(n);
   
                       if (stringToCheck.startsWith( "I,DB2," )) {
                          iStringLength = "I,DB2,".length();
                          cmdOutputLines.add(stringToCheck.substring(iStringLength));
                       }
                    }
   
                    if ( cmdOutputLines.size() > 0) {
   
                       finallyInstHomeDirFound = new Hashtable();
   
                       for (int a=0; a < cmdOutputLines.size(); a++) {
   
                          theInstanceName = ((String)cmdOutputLines.get(a)).trim().substring(0, ((String)cmdOutputLines.get(a)).indexOf(","));
   
                          ibeginIndex = theInstanceName.length() + 1;
   
                          theInstanceName = ((String)cmdOutputLines.get(a)).substring(ibeginIndex);
                          theInstanceName = theInstanceName.substring(0, theInstanceName.indexOf(","));
   
                          ibeginIndex = ibeginIndex + theInstanceName.length() + 1;
   
                          theProductDirectory = ((String)cmdOutputLines.get(a)).substring(ibeginIndex);
                          theProductDirectory = theProductDirectory.substring(0, theProductDirectory.indexOf(","));
   
                          finallyInstHomeDirFound.put(theInstanceName, theProductDirectory);
                       }
                    }
                 }
              }
           } catch (SystemException e1) {
              logInfo(e1.getMessage(), e1.getMessageParameters(), theLog);
              theLog.debug(e1.getCmdOutput());
           } catch (DB2Exception e11) {
              logInfo(e11.getMessage(), e11.getMessageParameters(), theLog);
              theLog.debug(e11.getCmdOutput());
           } catch (Exception e2) {
              theLog.debug(e2.getMessage());
           }
         }
      }

      if (!osName.startsWith("AIX") && !osName.startsWith("Linux")) {

         // Other systems use the fixed candidate list, again only if nothing was found before.
         if (finallyInstHomeDirFound == null && aProductDirUnix != null && aProductDirUnix.length > 0) {

           try {

              for (int i = 0; i < aProductDirUnix.length; i++) {

                 theCmd = new String[3];
                 theCmd[0] = shell;
                 theCmd[1] = "-c";
                 theCmd[2] = "LANG=C " + aProductDirUnix[i] + "/bin/" + "db2greg -dump";

                 cmdOutputLinesF = executor.executeCmd(theCmd, null, null, null, null);
      
                 if (cmdOutputLinesF != null && cmdOutputLinesF.size() > 0) {
                    for (int n=0; n < cmdOutputLinesF.size(); n++) {
      
                       String stringToCheck = (String)cmdOutputLinesF.get(n);
      
                       if (stringToCheck.startsWith( "I,DB2," )) {
                          iStringLength = "I,DB2,".length();
                          cmdOutputLines.add(stringToCheck.substring(iStringLength));
                       }
                    }
      
                    if ( cmdOutputLines.size() > 0) {
   
                       finallyInstHomeDirFound = new Hashtable();
      
                       for (int a=0; a < cmdOutputLines.size(); a++) {
      
                          theInstanceName = ((String)cmdOutputLines.get(a)).trim().substring(0, ((String)cmdOutputLines.get(a)).indexOf(","));
      
                          ibeginIndex = theInstanceName.length() + 1;
      
                          theInstanceName = ((String)cmdOutputLines.get(a)).substring(ibeginIndex);
                          theInstanceName = theInstanceName.substring(0, theInstanceName.indexOf(","));
      
                          ibeginIndex = ibeginIndex + theInstanceName.length() + 1;
      
                          theProductDirectory = ((String)cmdOutputLines.get(a)).substring(ibeginIndex);
                          theProductDirectory = theProductDirectory.substring(0, theProductDirectory.indexOf(","));
      
                          finallyInstHomeDirFound.put(theInstanceName, theProductDirectory);
                       }
                    }
                 }
              }
           } catch (SystemException e1) {
              logInfo(e1.getMessage(), e1.getMessageParameters(), theLog);
              theLog.debug(e1.getCmdOutput());
           } catch (DB2Exception e11) {
              logInfo(e11.getMessage(), e11.getMessageParameters(), theLog);
              theLog.debug(e11.getCmdOutput());
           } catch (Exception e2) {
              theLog.debug(e2.getMessage());
           }
         }
      }
      
      theLog.debug("Instances by instance home dir : " + finallyInstHomeDirFound);
      theLog.debug("getInstHomeUsingProdDir(). End.");

      // Null when no list produced an I,DB2 row.
      return finallyInstHomeDirFound;
   }
   
   /**
    * Gets the DB2 product directory per instance<br>
    *
    * @param aShell String
    * @param aScript String
    * @return Hashtable Hashtable
    */
   public Hashtable getProductDirPerInstance(String aShell, String aScript)
           throws LocalizedException, InterruptedException, IOException {

      String[] anInstCommand = null;
      String aDB2InstPerProdDir = null;
      ArrayList anExistingInstOutputRows = null;
      DB2CmdExecutor executor = null;
      String[] theUnixProduct8Directory = null;
      String[] theUnixProduct9Directory = null;
      String[] theAIXProductDirectory = null;

      executor = new DB2CmdExecutor(theLog);
      theLog.debug("getProductDirPerInstance(). Start.");
      // The field is replaced on every call, so results from an earlier call are dropped; the same
      // table object is also returned.
      productDirPerInstance = new Hashtable();

      // The 8.x lookup returns null off Linux and the AIX lookup returns null off AIX. A
      // SystemException from any of these lookups leaves this method.
      theUnixProduct8Directory = getUnixProduct8Directory(aShell, aScript);

      theLog.debug("============= theUnixProduct8Directory ============= " + theUnixProduct8Directory);

      // The db2ls-based lookup is used on every OS.
      theUnixProduct9Directory = getUnixProduct9Directory(aShell);
      theLog.debug("============= theUnixProduct9Directory ============= " + theUnixProduct9Directory);

      theAIXProductDirectory = getAIXProductDirectory(aShell, aScript);
      theLog.debug("============= theAIXProductDirectory ============= " + theAIXProductDirectory);

      // For each directory, the output of <dir>/bin/db2ilist is read, and every output line that
      // looks like an instance name is mapped to that directory.
      if (theUnixProduct9Directory != null && theUnixProduct9Directory.length > 0) {

         for (int i=0; i < theUnixProduct9Directory.length; i++) {

             anInstCommand = new String[3];
             anInstCommand[0] = shell;
             anInstCommand[1] = "-c";
             anInstCommand[2] = "LANG=C " + theUnixProduct9Directory[i] + "/bin/" + "db2ilist";

             try {

                // A failing command is only logged, and the loop goes on with the next directory.
                anExistingInstOutputRows = executor.executeCmd(anInstCommand, null, null, null, null);

             } catch (SystemException e1) {
                logInfo(e1.getMessage(), e1.getMessageParameters(), theLog);
                theLog.debug(e1.getCmdOutput());
             } catch (DB2Exception e2) {
                logInfo(e2.getMessage(), e2.getMessageParameters(), theLog);
                theLog.debug(e2.getCmdOutput());
             } catch (Exception e3) {
                theLog.debug(e3.getMessage());
             }

             if (anExistingInstOutputRows != null && anExistingInstOutputRows.size() > 0) {

                for (int j=0; j < anExistingInstOutputRows.size(); j++) {

                    aDB2InstPerProdDir = (String)anExistingInstOutputRows.get(j);

                    // Only lines with no space after trimming count as instance names, and the
                    // untrimmed line is used as the key.
                    if (aDB2InstPerProdDir != null && aDB2InstPerProdDir.trim().indexOf(" ") == -1) {
                       productDirPerInstance.put(aDB2InstPerProdDir, theUnixProduct9Directory[i]);
                       theLog.debug("db2InstPerProdDir ( " + aDB2InstPerProdDir + " , " + theUnixProduct9Directory[i] + " )");

                    }
                }
             }
         }
      }

      // 8.x directories are read after the 9.x ones. On Linux a name listed by both therefore ends
      // up mapped to the 8.x directory, because put replaces the earlier value.
      if (osName.startsWith("Linux")) {

         if (theUnixProduct8Directory != null && theUnixProduct8Directory.length > 0) {

            for (int i=0; i < theUnixProduct8Directory.length; i++) {

               anInstCommand = new String[3];
               anInstCommand[0] = shell;
               anInstCommand[1] = "-c";
               anInstCommand[2] = "LANG=C " + theUnixProduct8Directory[i] + "/bin/" + "db2ilist";

               try {

                  anExistingInstOutputRows = executor.executeCmd(anInstCommand, null, null, null, null);

               } catch (SystemException e1) {
                  logInfo(e1.getMessage(), e1.getMessageParameters(), theLog);
                  theLog.debug(e1.getCmdOutput());
               } catch (DB2Exception e2) {
                  logInfo(e2.getMessage(), e2.getMessageParameters(), theLog);
                  theLog.debug(e2.getCmdOutput());
               } catch (Exception e3) {
                  theLog.debug(e3.getMessage());
               }

               if (anExistingInstOutputRows != null && anExistingInstOutputRows.size() > 0) {
                  for (int j=0; j < anExistingInstOutputRows.size(); j++) {

                     aDB2InstPerProdDir = (String)anExistingInstOutputRows.get(j);

                     if (aDB2InstPerProdDir != null && aDB2InstPerProdDir.trim().indexOf(" ") == -1) {
                        productDirPerInstance.put(aDB2InstPerProdDir, theUnixProduct8Directory[i]);
                        theLog.debug("db2InstPerProdDir ( " + aDB2InstPerProdDir + " , " + theUnixProduct8Directory[i] + " )");

                    }
                  }
               }
            }
         }
      }
      
      // On AIX, entries from the AIX list replace any from the db2ls list for the same name.
      if (osName.startsWith("AIX")) {

         if (theAIXProductDirectory != null && theAIXProductDirectory.length > 0) {

            for (int i=0; i < theAIXProductDirectory.length; i++) {

               anInstCommand = new String[3];
               anInstCommand[0] = shell;
               anInstCommand[1] = "-c";
               anInstCommand[2] = "LANG=C " + theAIXProductDirectory[i] + "/bin/" + "db2ilist";

               try {

                  anExistingInstOutputRows = executor.executeCmd(anInstCommand, null, null, null, null);

               } catch (SystemException e1) {
                  logInfo(e1.getMessage(), e1.getMessageParameters(), theLog);
                  theLog.debug(e1.getCmdOutput());
               } catch (DB2Exception e2) {
                  logInfo(e2.getMessage(), e2.getMessageParameters(), theLog);
                  theLog.debug(e2.getCmdOutput());
               } catch (Exception e3) {
                  theLog.debug(e3.getMessage());
               }

               if (anExistingInstOutputRows != null && anExistingInstOutputRows.size() > 0) {
                  for (int j=0; j < anExistingInstOutputRows.size(); j++) {

                     aDB2InstPerProdDir = (String)anExistingInstOutputRows.get(j);

                     if (aDB2InstPerProdDir != null && aDB2InstPerProdDir.trim().indexOf(" ") == -1) {
                        productDirPerInstance.put(aDB2InstPerProdDir, theAIXProductDirectory[i]);
                        theLog.debug("db2InstPerProdDir ( " + aDB2InstPerProdDir + " , " + theAIXProductDirectory[i] + " )");

                    }
                  }
               }
            }
         }
      }      
   
      // Other systems read the fixed candidate list. getUnixProductDirectory never returns null,
      // so the loop needs no null check.
      if ((!osName.startsWith("AIX")) && (!osName.startsWith("Linux"))) {

         String[] theUnixProductDirectory2 = getUnixProductDirectory();


         for (int i=0; i < theUnixProductDirectory2.length; i++) {
             aDB2InstPerProdDir = null;
             anInstCommand = new String[3];
             anInstCommand[0] = shell;
             anInstCommand[1] = "-c";
             anInstCommand[2] = "LANG=C " + theUnixProductDirectory2[i] + "/bin/" + "db2ilist";

             try {

                anExistingInstOutputRows = executor.executeCmd(anInstCommand, null, null, null, null);

             } catch (SystemException e1) {
                logInfo(e1.getMessage(), e1.getMessageParameters(), theLog);
                theLog.debug(e1.getCmdOutput());
             } catch (DB2Exception e2) {
                logInfo(e2.getMessage(), e2.getMessageParameters(), theLog);
                theLog.debug(e2.getCmdOutput());
             } catch (Exception e3) {
                theLog.debug(e3.getMessage());
             }

             if (anExistingInstOutputRows != null && anExistingInstOutputRows.size() > 0) {

                for (int j=0; j < anExistingInstOutputRows.size(); j++) {

                   aDB2InstPerProdDir = (String)anExistingInstOutputRows.get(j);

                   if (aDB2InstPerProdDir != null && aDB2InstPerProdDir.trim().indexOf(" ") == -1) {
                      productDirPerInstance.put(aDB2InstPerProdDir, theUnixProductDirectory2[i]);
                      theLog.debug("db2InstPerProdDir ( " + aDB2InstPerProdDir + " , " + theUnixProductDirectory2[i] + " )");

                   }
                }
             }
          }
      }

      theLog.debug("=== CHECKPOINT 7 === db2InstPerProdDir() : " + productDirPerInstance);

      theLog.debug("getProductDirPerInstance(). End.");

      return productDirPerInstance;
   }

   /**
    * Get the 8.2 DB2 product directory for Unix.
    * @param anCmdOutputLines ArrayList
    * @return array String[]
    */
   private String[] parseUnixProduct8Directory2 (ArrayList anCmdOutputLines) {

      theLog.debug ("parseUnixProduct8Directory(ArrayList) method. Start.");

      String theInstPath = null;
      String[] theUnixProdDirTemp = null;
      File aProdDirFile = null;
      int j = -1;

      // Keeps, in input order, each output line that names an existing directory; null input gives
      // null.
      if (anCmdOutputLines != null) {

         // create an array with the size of Rows...
         theUnixProdDirTemp = new String[anCmdOutputLines.size()];

         for (int i=0; i < anCmdOutputLines.size(); i++) {

             if ((String)anCmdOutputLines.get(i) != null) {

               theInstPath = (String)anCmdOutputLines.get(i);

               aProdDirFile = new File(theInstPath);

               if (aProdDirFile.exists() && aProdDirFile.isDirectory()) {

                  theLog.debug("Installation path: " + theInstPath);
                  j++;
                  theUnixProdDirTemp[j] = theInstPath;
               }
            }
         }

         // j is the index of the last kept path, so the result length equals the number kept. j is
         // then reset and reused as the copy index.
         String[] theUnixProdDir = new String[j+1];

         j = -1;

         for (int k=0; k<theUnixProdDirTemp.length; k++) {

            if (theUnixProdDirTemp[k] != null && theUnixProdDirTemp[k].length() > 0) {
               j++;
               theUnixProdDir[j] = theUnixProdDirTemp[k];
            }
         }

         theLog.debug("parseUnixProduct8Directory(ArrayList). End");
         return theUnixProdDir;

       } else {
          theLog.debug ("parseUnixProduct8Directory(ArrayList) method. End.");
      }

      return null;
   }
   
   /**
    * Gets the DB2 Audit Settings per instance.<br>
    *
    * @param anInstanceNameList the ArrayList
    * @param anInstanceHomeDirPerInstance the Hashtable
    * @param aShellPath the String
    * @param aProductDirPerInstance the Hashtable
    * @param aDb2InstancesFound the Hashtable
    * @return the Hashtable<br>
    * @throws LocalizedException 
    * @throws IOException 
    * @throws InterruptedException 
    */
   public Hashtable getAuditSettings(ArrayList anInstanceNameList, Hashtable anInstanceHomeDirPerInstance,
             String aShellPath, Hashtable aProductDirPerInstance, Hashtable aDb2InstancesFound)  throws InterruptedException, IOException, LocalizedException  {

      theLog.info("getAuditSettings(). Start");

      Hashtable auditAllCmdHashtable = null;

      // Runs db2audit describe for each instance and collects the output lines under the instance
      // name.
      auditAllCmdHashtable = getAuditCmdOutput(new DB2CmdExecutor(theLog), anInstanceNameList, anInstanceHomeDirPerInstance, aShellPath, aProductDirPerInstance, aDb2InstancesFound);

      theLog.info("getDB2AuditCmdOutput command was executed");

      if (auditAllCmdHashtable != null && !auditAllCmdHashtable.isEmpty()) {
           // Parsing fills both auditSettings and auditSettingsByIndex; this method returns the
           // table keyed by property name.
           parseDB2AuditOutput2(auditAllCmdHashtable);
      }

      theLog.info("getAuditSettings(). End");

      // The field keeps entries from earlier calls, and it is null if nothing has ever been
      // parsed.
      return auditSettings;
   }

   /**
    * Gets the DB2 Server DB2 Audit Settings by index - per instance.<br>
    * @param anInstanceNameList ArrayList instance names list
    * @param anInstanceHomeDirPerInstance Hashtable instance and instance home dir as a key/value pair
    * @param aShellPath String shell
    * @param aProductDirPerInstance Hashtable
    * @param aDb2InstancesFound the Hashtable
    * @return Hashtable
    */
   public Hashtable getAuditSettings2(ArrayList anInstanceNameList, Hashtable anInstanceHomeDirPerInstance, 
                    String aShellPath, Hashtable aProductDirPerInstance, Hashtable aDb2InstancesFound)  throws InterruptedException, IOException, LocalizedException  {

      theLog.info("getAuditSettings2(). Start");

      Hashtable auditAllCmdHashtable = null;

      // Runs the commands again instead of reusing an earlier getAuditSettings result.
      auditAllCmdHashtable = getAuditCmdOutput(new DB2CmdExecutor(theLog), anInstanceNameList, anInstanceHomeDirPerInstance, aShellPath, aProductDirPerInstance, aDb2InstancesFound);

      theLog.info("getDB2AuditCmdOutput command was executed");

      if (auditAllCmdHashtable != null && !auditAllCmdHashtable.isEmpty()) {
           parseDB2AuditOutput2(auditAllCmdHashtable);
      }

      theLog.info("getAuditSettings2(). End");

      // Returns the counter-keyed table from the same parse, with keys "0", "1", ... in row order.
      return auditSettingsByIndex;
   }

   /**
    * Detect the DB2Version per instance.<br>
    *
    * @param anInstanceNameList the ArrayList. instance names list.
    * @param anInstanceHomeDirPerInstance the Hashtable. instance and instance home dir.
    * @param aShellPath the String.
    * @param aProductDirPerInstance Hashtable
    * @return the Hashtable<br>
    * @throws LocalizedException 
    * @throws IOException 
    * @throws InterruptedException 
    */
   public Hashtable detectProductVersionForDump(ArrayList anInstanceNameList, Hashtable anInstanceHomeDirPerInstance, String aShellPath, Hashtable aProductDirPerInstance) throws InterruptedException, IOException, LocalizedException {

      theLog.info("detectProductVersionForDump(). Start");

      Hashtable cmdOutputLines = null;

      // Returns a table mapping instance name to "<db2level version>.0", with 0 added as the fix
      // pack.
      cmdOutputLines = getDB2LevelCmdOutputForDump2 (new DB2CmdExecutor(theLog), anInstanceNameList, anInstanceHomeDirPerInstance, aShellPath, aProductDirPerInstance);

      if (cmdOutputLines != null && !cmdOutputLines.isEmpty()) {
           // Turns each version into a DB2Server, stored under the instance name in both
           // versionHash and versionHashForDump.
           parseDB2VersionForGetProductVersion(cmdOutputLines);
      }

      theLog.info("detectProductVersionForDump(). End");

      // versionHash is null when no version has ever been parsed.
      return versionHash;
   }

   /**
    * Gets The DB2Version per instance, if there are not a db2greg.<br>
    *
    * @param anInstanceName String
    * @param aShellPath String
    * @param anInstHomeDirPerInstance Hashtable
    * @param aProductDirPerInstance Hashtable
    * @return the Hashtable
    * @throws InterruptedException
    * @throws IOException
    * @throws LocalizedException
    */
   public Hashtable getProdVersPerInstIfDb2gregNotFindsIt(String anInstanceName, String aShellPath, Hashtable anInstHomeDirPerInstance, Hashtable aProductDirPerInstance) 
                   throws InterruptedException, IOException, LocalizedException {

      theLog.info("getProdVersPerInstIfDb2gregNotFindsIt(). Start");

      DB2CmdExecutor executor = new DB2CmdExecutor(theLog);
      ArrayList cmdOutputLines = new ArrayList();

      String aDB2Version = null;
      String theProductDirectory = null;
      String theInstHomeDir = null;
      String[] theCmd = null;

      theCmd = new String[3];
      theCmd[0] = aShellPath;
      theCmd[1] = "-c";
      // Order of attempts for the instance: db2level from the PATH, then after running db2profile
      // (db2chsrc for csh), then <home>/sqllib/bin/db2level, then <product dir>/bin/db2level. Only
      // a SystemException moves on to the next attempt.
      theCmd[2] = "\"" + aShellPath + " -c 'LANG=C " + "db2level" + "'\"";

      // anInstanceName is the instance the first commands run as. With a null or empty name nothing
      // runs, and the method returns the table as earlier calls left it.
      if (anInstanceName != null && anInstanceName.length() > 0) {

         try {

            cmdOutputLines = executor.executeCmd(theCmd, anInstanceName, null, null, null);

         } catch (SystemException e1) {

            logInfo(e1.getMessage(), e1.getMessageParameters(), theLog);
            theLog.debug(e1.getCmdOutput());

            // The second attempt runs the instance's $HOME/sqllib/db2profile before db2level, with
            // $HOME escaped for the surrounding double quotes.
            theCmd[2] = "\"" + aShellPath + " -c 'LANG=C \\$HOME/sqllib/db2profile;db2level'\"";
            
            // csh sources db2chsrc instead of db2profile
            if (aShellPath.equals("/bin/csh") || aShellPath.equals("/usr/bin/csh")) {
               theCmd[2] = "\"" + aShellPath + " -c 'LANG=C \\$HOME/sqllib/db2chsrc;db2level'\"";
            }

            try {

               cmdOutputLines = executor.executeCmd(theCmd, anInstanceName, null, null, null);

            } catch (SystemException e2) { 


               logInfo(e2.getMessage(), e2.getMessageParameters(), theLog);
               theLog.debug(e2.getCmdOutput());

               theLog.debug("=============== CHECKPOINT 10 ===============");
               theLog.debug("anInstHomeDirPerInstance : " + anInstHomeDirPerInstance);
               theLog.debug("aProductDirPerInst : " + aProductDirPerInstance);
               theLog.debug("=============================================");

               // try to find out the user's home dir...
               if (anInstHomeDirPerInstance != null && !anInstHomeDirPerInstance.isEmpty()) {

                  theLog.debug("=============== CHECKPOINT 30 ===============");
                  // When the home table has no entry for this instance, the product table is tried
                  // directly in the branch below.
                  if (anInstHomeDirPerInstance.get(anInstanceName) != null) {

                     theLog.debug("=============== CHECKPOINT 31 ===============");
                     theInstHomeDir = anInstHomeDirPerInstance.get(anInstanceName).toString();
                     // This home-based path uses sqllib/bin under the home directory, unlike the
                     // <home>/bin paths of the db2greg lookups.
                     theCmd[2] = "\"" + aShellPath + " -c 'LANG=C " + theInstHomeDir + "/sqllib/bin/db2level'\"";
   
                     try {
   
                        theLog.debug("=============== CHECKPOINT 32.0 ===============");
                        // From here on the instance name passed is null, so these absolute-path
                        // commands run without it.
                        cmdOutputLines = executor.executeCmd(theCmd, null, null, null, null);
                        theLog.debug("=============== CHECKPOINT 32.1 ===============");

                     } catch (SystemException e3) {

                        logInfo(e3.getMessage(), e3.getMessageParameters(), theLog);
                        theLog.debug(e3.getCmdOutput());
                        
                        theLog.debug("=============== CHECKPOINT 33 ===============");

                        // After a home-directory failure, the product directory is tried only when
                        // the product table has this instance.
                        if (aProductDirPerInstance != null && !aProductDirPerInstance.isEmpty()) {

                           theLog.debug("=============== CHECKPOINT 34 ===============");
                           if (aProductDirPerInstance.get(anInstanceName) != null) {

                              theLog.debug("=============== CHECKPOINT 35.0 ===============");
                              theProductDirectory = aProductDirPerInstance.get(anInstanceName).toString();
                              theLog.debug("=============== CHECKPOINT 35.1 ===============");
                              theCmd[2] = "\"" + aShellPath + " -c 'LANG=C " + theProductDirectory + "/bin/db2level'\"";

                              try {
                
                                 theLog.debug("=============== CHECKPOINT 36 ===============");
                                 cmdOutputLines = executor.executeCmd(theCmd, null, null, null, null);
                                 theLog.debug("=============== CHECKPOINT 36.1 ===============");

                              } catch (SystemException e4) {

                                 theLog.debug("=============== CHECKPOINT 37 ===============");
                                 logInfo(e4.getMessage(), e4.getMessageParameters(), theLog);
                                 theLog.debug(e4.getCmdOutput());

                              } catch (DB2Exception e5) {
                                 logInfo(e5.getMessage(), e5.getMessageParameters(), theLog);
                                 theLog.debug(e5.getCmdOutput());

                              } catch (Exception e6) {
                                 theLog.debug(e6.getMessage());
                              }
                           }
                        }
                        theLog.debug("catch 3.0. end.");

                     } catch (DB2Exception e4) {

                        logInfo(e4.getMessage(), e4.getMessageParameters(), theLog);
                        theLog.debug(e4.getCmdOutput());

                     } catch (Exception e5) {
                        theLog.debug(e5.getMessage());
                     }
                  } else if (aProductDirPerInstance != null && !aProductDirPerInstance.isEmpty()) {

                     theLog.debug("=============== CHECKPOINT 40 ===============");
                     if (aProductDirPerInstance.get(anInstanceName) != null) {

                        theLog.debug("=============== CHECKPOINT 41 ===============");
                        theProductDirectory = aProductDirPerInstance.get(anInstanceName).toString();
                        theLog.debug("=============== CHECKPOINT 42 ===============");
                        theCmd[2] = "\"" + aShellPath + " -c 'LANG=C " + theProductDirectory + "/bin/db2level'\"";

                        try {
      
                           theLog.debug("=============== CHECKPOINT 43.0 ===============");
                           cmdOutputLines = executor.executeCmd(theCmd, null, null, null, null);
                           theLog.debug("=============== CHECKPOINT 43.1 ===============");
                        
                        } catch (SystemException e4) {

                           theLog.debug("=============== CHECKPOINT 44 ===============");
                           logInfo(e4.getMessage(), e4.getMessageParameters(), theLog);
                           theLog.debug(e4.getCmdOutput());
                           theLog.debug("catch 3.1. end.");

                        } catch (DB2Exception e5) {
                           logInfo(e5.getMessage(), e5.getMessageParameters(), theLog);
                           theLog.debug(e5.getCmdOutput());

                        } catch (Exception e6) {
                           theLog.debug(e6.getMessage());
                        }
                     }
                  }
               } else if (aProductDirPerInstance != null && !aProductDirPerInstance.isEmpty()) {

                  // With no usable home table, the product directory is the only attempt left.
                  theLog.debug("=============== CHECKPOINT 50 ===============");
                  if (aProductDirPerInstance.get(anInstanceName) != null) {

                     theLog.debug("=============== CHECKPOINT 51 ===============");
                     theProductDirectory = aProductDirPerInstance.get(anInstanceName).toString();
                     theLog.debug("=============== CHECKPOINT 52 ===============");
                     theCmd[2] = "\"" + aShellPath + " -c 'LANG=C " + theProductDirectory + "/bin/db2level'\"";

                     try {
      
                        theLog.debug("=============== CHECKPOINT 53.0 ===============");
                        cmdOutputLines = executor.executeCmd(theCmd, null, null, null, null);
                        theLog.debug("=============== CHECKPOINT 53.1 ===============");
                        
                     } catch (SystemException e4) {

                        theLog.debug("=============== CHECKPOINT 54 ===============");
                        logInfo(e4.getMessage(), e4.getMessageParameters(), theLog);
                        theLog.debug(e4.getCmdOutput());
                        theLog.debug("catch 3.2. end.");

                     } catch (DB2Exception e5) {
                        logInfo(e5.getMessage(), e5.getMessageParameters(), theLog);
                        theLog.debug(e5.getCmdOutput());

                     } catch (Exception e6) {
                        theLog.debug(e6.getMessage());
                     }
                  }
               }
               theLog.debug("catch 1 . End.");
            }
            theLog.debug("catch 0 . End.");

         } catch (DB2Exception e) {
            logInfo(e.getMessage(), e.getMessageParameters(), theLog);
            theLog.debug(e.getCmdOutput());

         } catch (InterruptedException e) {
            theLog.info("getProdVersPerInstIfDb2gregNotFindsIt(): " +e.getMessage());
         } catch (Exception e2) {
            theLog.info("getProdVersPerInstIfDb2gregNotFindsIt(): " + e2.getMessage());
         }

         theLog.debug("===== cmdOutputLines ===== : " + cmdOutputLines);

         // cmdOutputLines starts as an empty list, so when every attempt fails nothing is added
         // below.
         if (cmdOutputLines != null && cmdOutputLines.size() > 0) {

            for (int a=0; a < cmdOutputLines.size(); a++) {

               int iDB2VersionIndex = 0;

               aDB2Version = (String)cmdOutputLines.get(a);
               theLog.debug("line " + "[" + a + "]" + " :" + aDB2Version);

               // A line counts only if it contains "DB2 v" preceded by a double quote. The version
               // is then cut between "DB2 v" and the next quote.
               iDB2VersionIndex = aDB2Version.indexOf("\"DB2 v");

               if (iDB2VersionIndex != -1) {

                  int symbolsNumber = 0;

                  symbolsNumber = aDB2Version.indexOf("DB2 v");
                  theLog.debug("theSymbolsNumber = " + symbolsNumber);

                  // the version follows "DB2 v" up to the closing quote
                  aDB2Version = aDB2Version.substring(symbolsNumber + 5);
                  theLog.debug("theTemp1 : " + aDB2Version);
                  aDB2Version = aDB2Version.substring(0, aDB2Version.indexOf("\""));
                  theLog.debug("theTemp2 : " + aDB2Version);

                  // versionsWithoutDb2greg is a field, so entries from earlier calls for other
                  // instances stay and are parsed again below.
                  versionsWithoutDb2greg.put(anInstanceName, aDB2Version + "." + "0");
               }
            }
         }

         theLog.debug("theDB2VersPerInstIfDb2gregNotFindsIt : " + versionsWithoutDb2greg);

         // parse here..
         if (versionsWithoutDb2greg != null && !versionsWithoutDb2greg.isEmpty()) {

            // Both parsers read the same table: the first fills serversWithoutDb2greg, the second
            // fills versionHash and versionHashForDump.
            parseDB2VersForIfDb2gregNotFindsIt(versionsWithoutDb2greg);
            parseDB2VersionForGetProductVersion(versionsWithoutDb2greg);
         }
      }

      theLog.info("getProdVersPerInstIfDb2gregNotFindsIt(). End");

      return serversWithoutDb2greg;
   }

   /**
    * Get the DB2 instance path i.e. instanceDir.
    * @param anInstNameList ArrayList
    * @param aShellPath String
    * @return Hashtable where key is instance name and value is the instance home path.
    */
   public Hashtable getInstancePath(ArrayList anInstNameList, String aShellPath) {


      theLog.debug("getInstancePath(). Start.");

      DB2CmdExecutor executor = new DB2CmdExecutor(theLog);
      String[] theCmd = null;
      Hashtable theHash = new Hashtable();
      ArrayList cmdOutputLinesF = null;
      ArrayList cmdOutputLines = new ArrayList();
      int iStringLength = 0;
      boolean bOK = false;

      String aInstanceName = null;
      String aInstancePath = null;

      // anInstNameList must not be null. Once one instance's dump yields I,DB2 rows, bOK makes the
      // remaining instances skip everything.
      for (int i=0; i< anInstNameList.size(); i++) {

         if (!bOK) {

            aInstanceName = anInstNameList.get(i).toString();

            theCmd = new String[3];
            theCmd[0] = aShellPath;
            theCmd[1] = "-c";
            theCmd[2] = "\"" + aShellPath + " -c 'LANG=C " + "db2greg -dump" + "'\"";

            try {

               // The first attempt runs db2greg from the PATH for this instance. Only a
               // SystemException leads to the profile-based retry.
               cmdOutputLinesF = executor.executeCmd(theCmd, aInstanceName, null, null, null);

               if (cmdOutputLinesF != null && cmdOutputLinesF.size() > 0) {
                  for (int n=0; n < cmdOutputLinesF.size(); n++) {

                     String aStringToCheck = (String)cmdOutputLinesF.get(n);

                     if (aStringToCheck.startsWith("I,DB2," )) {
                        iStringLength = "I,DB2,".length();
                        cmdOutputLines.add(aStringToCheck.substring(iStringLength));
                     }
                  }

                  if (cmdOutputLines.size() > 0) {

                     for (int a=0; a < cmdOutputLines.size(); a++) {

                        int ibeginIndex = 0;

                        // right number before the first ","
                        aInstanceName = ((String)cmdOutputLines.get(a)).trim().substring(0, ((String)cmdOutputLines.get(a)).indexOf(","));

                        // ibeginIndex now points just past field 1 and its comma.
                        ibeginIndex = aInstanceName.length() + 1;

                        // right number before the second ","
                        aInstanceName = ((String)cmdOutputLines.get(a)).substring(ibeginIndex);
                        // aInstanceName is reused for the parsed name, so after this line it no
                        // longer holds the list entry.
                        aInstanceName = aInstanceName.substring(0, aInstanceName.indexOf(","));

                        ibeginIndex = ibeginIndex + aInstanceName.length() + 1;

                        // the third field is the instance path
                        aInstancePath = ((String)cmdOutputLines.get(a)).substring(ibeginIndex);
                        // Example: "x,inst1,/home/inst1,..." maps inst1 to /home/inst1. The path
                        // field must be followed by a comma.
                        theHash.put(aInstanceName, aInstancePath.substring(0, aInstancePath.indexOf(",")));

                        bOK = true;
                     }
                  }
               }

            } catch (SystemException e1) {

               logInfo(e1.getMessage(), e1.getMessageParameters(), theLog);
               theLog.debug(e1.getCmdOutput());

               // check if a previous output was collected at all
               if (cmdOutputLines.size() != 0)
                  continue;

               // csh runs db2chsrc and other shells run db2profile before db2greg.
               if (aShellPath.equals("/bin/csh") || aShellPath.equals("/usr/bin/csh")) {
                   theCmd[2] = "\"" + aShellPath + " -c 'LANG=C \\$HOME/sqllib/db2chsrc;db2greg -dump'\"";
               } else
                   theCmd[2] = "\"" + aShellPath + " -c 'LANG=C \\$HOME/sqllib/db2profile;db2greg -dump'\"";

               try {

                  cmdOutputLinesF = executor.executeCmd(theCmd, aInstanceName, null, null, null);

                  if (cmdOutputLinesF != null && cmdOutputLinesF.size() > 0) {
                     for (int n=0; n < cmdOutputLinesF.size(); n++) {

                        String aStringToCheck = (String)cmdOutputLinesF.get(n);

                        if (aStringToCheck.startsWith("I,DB2," )) {
                           iStringLength = "I,DB2,".length();
                           cmdOutputLines.add(aStringToCheck.substring(iStringLength));
                        }
                     }

                     if (cmdOutputLines.size() > 0) {

                        for (int a=0; a < cmdOutputLines.size(); a++) {

                           int ibeginIndex = 0;

                           // right number before the first ","
                           aInstanceName = ((String)cmdOutputLines.get(a)).trim().substring(0, ((String)cmdOutputLines.get(a)).indexOf(","));

                           ibeginIndex = aInstanceName.length() + 1;

                           // right number before the second ","
                           aInstanceName = ((String)cmdOutputLines.get(a)).substring(ibeginIndex);
                           aInstanceName = aInstanceName.substring(0, aInstanceName.indexOf(","));

                           ibeginIndex = ibeginIndex + aInstanceName.length() + 1;

                           // the third field is the instance path
                           aInstancePath = ((String)cmdOutputLines.get(a)).substring(ibeginIndex);
                           theHash.put(aInstanceName, aInstancePath.substring(0, aInstancePath.indexOf(",")));

                           bOK = true;
                        }
                     }
                  }

               } catch (SystemException e2) {

                  logInfo(e2.getMessage(), e2.getMessageParameters(), theLog);
                  theLog.debug(e2.getCmdOutput());

               } catch (DB2Exception e2) {

                  logInfo(e2.getMessage(), e2.getMessageParameters(), theLog);
                  theLog.debug(e2.getCmdOutput());

               } catch (Exception e2) {

                  theLog.debug(e2.getMessage());
               }

            } catch (DB2Exception e3) {
               logInfo(e3.getMessage(), e3.getMessageParameters(), theLog);
               theLog.debug(e3.getCmdOutput());
            } catch (Exception e4) {
               theLog.debug(e4.getMessage());
            }
         }
      }

      theLog.debug("Instances by instance home dir : " + theHash);
      theLog.debug("getInstancePath(). End.");

      // Empty, never null, when no attempt returned I,DB2 rows.
      return theHash;
   }

   /**
    * Detects the major, minor version and fix pack per instance.<br>
    *
    * @param anInstanceNameList the ArrayList. instance names list.
    * @param anInstHomeDirPerInstance the Hashtable. instance and instance home dir.
    * @param aShellPath the String.
    * @param aProductDirPerInstance the Hashtable. instance and product dir.
    * @return the Hashtable<br>
    */
   public Hashtable getProductVersion(ArrayList anInstanceNameList, Hashtable anInstHomeDirPerInstance, String aShellPath, Hashtable aProductDirPerInstance) {

      theLog.info("getProductVersion(). Start.");

      DB2CmdExecutor executor = new DB2CmdExecutor(theLog);
      String[] theCmd = null;
      ArrayList cmdOutputLines = null;
      String aDB2InstVersionLine = null;
      String theInstanceName = null;
      String theDb2InstVersion = null;
      String theProductDirectory = null;
      // Fix pack used when no matching S row is found. It is not reset per row, so a row without a
      // match reuses the previous row's value.
      String theFixPack = "0";
      String theStrToFind = null;
      String aInstanceName = null;
      String aSkippedField = null;
      boolean bOK = false;
      int i = 0;
      int ibeginIndex = 0;
      ArrayList cmdOutputLinesF = new ArrayList();  // save the found the db2 dump output
      ArrayList cmdOutputLinesF2 = new ArrayList(); // save the DB2 dump output row with instance name

      // With a null or empty list nothing runs, versionPerInstance keeps its old value, and
      // versionHash is returned as earlier calls left it.
      if (anInstanceNameList != null && !anInstanceNameList.isEmpty()) {          

         // versionPerInstance is replaced here, dropping entries left by
         // getDB2LevelCmdOutputForDump2 or earlier calls.
         versionPerInstance = new Hashtable();

         for (i=0; i< anInstanceNameList.size(); i++) {

            aInstanceName = anInstanceNameList.get(i).toString();

            if (!bOK) {
   
               theCmd = new String[3];
               theCmd[0] = aShellPath;
               theCmd[1] = "-c";
               // Unlike the other methods, the first attempt passes db2greg -dump without the
               // inner shell -c wrapper.
               theCmd[2] = "\"" + "db2greg -dump" + "\"";
   
               try {
   
                  cmdOutputLines = executor.executeCmd(theCmd, aInstanceName, null, null, null);
   
               } catch (SystemException e1) {
   
                  logInfo(e1.getMessage(), e1.getMessageParameters(), theLog);
                  theLog.debug(e1.getCmdOutput());
   
                  // Fallback order after a SystemException: <home>/bin/db2greg, then <product
                  // dir>/bin/db2greg, then the bare command again. With a null or empty home table
                  // no retry is made.
                  if (anInstHomeDirPerInstance != null && !anInstHomeDirPerInstance.isEmpty()) {
   
                     if (anInstHomeDirPerInstance.get(aInstanceName) != null) {
   
                        String AgentInstHomeDir = anInstHomeDirPerInstance.get(aInstanceName).toString();
                        theCmd[2] = "\"" + aShellPath + " -c 'LANG=C "  + AgentInstHomeDir + "/bin/db2greg -dump'\"";
                        try {
   
                           cmdOutputLines = executor.executeCmd(theCmd, aInstanceName, null, null, null);
   
                        } catch (SystemException e2) {
   
                           logInfo(e2.getMessage(), e2.getMessageParameters(), theLog);
                           theLog.debug(e2.getCmdOutput());
   
                           // A null product table goes straight to the bare retry. A non-null
                           // table without this instance stops here with no further attempt.
                           if (aProductDirPerInstance != null) {
   
                              if (aProductDirPerInstance.get(aInstanceName) != null) {
   
                                 String theProdDir = aProductDirPerInstance.get(aInstanceName).toString();
   
                                 theCmd[2] = "\"" + aShellPath + " -c 'LANG=C "  + theProdDir + "/bin/db2greg -dump'\"";
   
                                 try {
   
                                    cmdOutputLines = executor.executeCmd(theCmd, aInstanceName, null, null, null);
   
                                 } catch (SystemException e3) {
   
                                    logInfo(e3.getMessage(), e3.getMessageParameters(), theLog);
                                    theLog.debug(e3.getCmdOutput());
   
                                    theCmd[2] = "\"" + "db2greg -dump" + "\"";
   
                                    try {
   
                                         cmdOutputLines = executor.executeCmd(theCmd, aInstanceName, null, null, null);
   
                                    } catch (SystemException e4) {
   
                                       logInfo(e4.getMessage(), e4.getMessageParameters(), theLog);
                                       theLog.debug(e4.getCmdOutput());
   
                                    } catch (DB2Exception e5) {
   
                                       logInfo(e5.getMessage(), e5.getMessageParameters(), theLog);
                                       theLog.debug(e5.getCmdOutput());
   
                                    } catch (Exception e6) {
                                       theLog.debug(e6.getMessage());
                                    }
                                 } catch (DB2Exception e7) {
                                    logInfo(e7.getMessage(), e7.getMessageParameters(), theLog);
                                    theLog.debug(e7.getCmdOutput());
                                 } catch (Exception e8) {
                                    theLog.debug(e8.getMessage());
                                 }
                              }
                           } else {

                              theCmd[2] = "\"" + "db2greg -dump" + "\"";

                              try {

                                 cmdOutputLines = executor.executeCmd(theCmd, aInstanceName, null, null, null);

                              } catch (SystemException e3) {
                                 logInfo(e3.getMessage(), e3.getMessageParameters(), theLog);
                                 theLog.debug(e3.getCmdOutput());
                              } catch (DB2Exception e4) {
                                 logInfo(e4.getMessage(), e4.getMessageParameters(), theLog);
                                 theLog.debug(e4.getCmdOutput());
                              } catch (Exception e5) {
                                 theLog.debug(e5.getMessage());
                              }
                           }
                        }  catch (DB2Exception e9) {
                           logInfo(e9.getMessage(), e9.getMessageParameters(), theLog);
                           theLog.debug(e9.getCmdOutput());
                        } catch (Exception e10) {
                           theLog.debug(e10.getMessage());
                        }
                     } else {

                        // The home table has no entry for this instance, so the unchanged bare
                        // command is run a second time.
                        try {
   
                           cmdOutputLines = executor.executeCmd(theCmd, aInstanceName, null, null, null);
   
                        } catch (SystemException e3) {
                           logInfo(e3.getMessage(), e3.getMessageParameters(), theLog);
                           theLog.debug(e3.getCmdOutput());
                        }
                        catch (DB2Exception e9) {
                           logInfo(e9.getMessage(), e9.getMessageParameters(), theLog);
                           theLog.debug(e9.getCmdOutput());
                        } catch (Exception e10) {
                           theLog.debug(e10.getMessage());
                        }
                     }
                  }
                  
               } catch (DB2Exception e11) {
                  logInfo(e11.getMessage(), e11.getMessageParameters(), theLog);
                  theLog.debug(e11.getCmdOutput());

               } catch (Exception e2) {
                  theLog.debug(e2.getMessage());
               }
   
               // Only the last attempt's output is examined. cmdOutputLines keeps the whole dump,
               // including its S rows, for the search below.
               if (cmdOutputLines != null && cmdOutputLines.size() > 0) {

                  for (int g=0; g < cmdOutputLines.size(); g++) {

                     aDB2InstVersionLine = (String)cmdOutputLines.get(g);

                     if (aDB2InstVersionLine.startsWith( "I,DB2," )) {

                        cmdOutputLinesF.add(aDB2InstVersionLine.substring("I,DB2,".length()));
                        bOK = true; // if true - go out of loop
                        // Setting i well past the list size ends the for loop after this
                        // iteration, and bOK also makes any later pass skip to continue.
                        i = anInstanceNameList.size() + 25;
                     }
                  }
                  theLog.debug("cmdOutputLinesF : " + cmdOutputLinesF);
               }

               // cmdOutputLinesF is never cleared, but it only becomes non-empty in the iteration
               // that then ends the loop, so this block handles one dump.
               if (cmdOutputLinesF.size() > 0) {
                  for (int k=0; k < cmdOutputLinesF.size(); k++) {
                     
                     theLog.debug("cmdOutputLinesF " + "[" + k + "] : " + cmdOutputLinesF);

                     // right number before the first ","
                     theDb2InstVersion = ((String)cmdOutputLinesF.get(k)).trim().substring(0, ((String)cmdOutputLinesF.get(k)).indexOf(","));
                     
                     theLog.debug("theDb2InstVersion : " + theDb2InstVersion);

                     // Field 1 of the I,DB2 row is the version and field 2 is the instance name.
                     ibeginIndex = theDb2InstVersion.length() + 1;

                     // right number before the second ","
                     theInstanceName = ((String)cmdOutputLinesF.get(k)).substring(ibeginIndex);
                     theInstanceName = theInstanceName.substring(0, theInstanceName.indexOf(","));
                     
                     theLog.debug("theInstanceNameFromDump : " + theInstanceName);

                     ibeginIndex = ibeginIndex + theInstanceName.length() + 1;

                     // skip the fields up to the product directory
                     aSkippedField = ((String)cmdOutputLinesF.get(k)).substring(ibeginIndex);
                     // Fields 3 to 6 are read only to advance ibeginIndex.
                     aSkippedField = aSkippedField.substring(0, aSkippedField.indexOf(","));

                     ibeginIndex = ibeginIndex + aSkippedField.length() + 1;

                     aSkippedField = ((String)cmdOutputLinesF.get(k)).substring(ibeginIndex);
                     aSkippedField = aSkippedField.substring(0, aSkippedField.indexOf(","));

                     ibeginIndex = ibeginIndex + aSkippedField.length() + 1;

                     aSkippedField = ((String)cmdOutputLinesF.get(k)).substring(ibeginIndex);
                     aSkippedField = aSkippedField.substring(0, aSkippedField.indexOf(","));

                     ibeginIndex = ibeginIndex + aSkippedField.length() + 1;

                     aSkippedField = ((String)cmdOutputLinesF.get(k)).substring(ibeginIndex);
                     aSkippedField = aSkippedField.substring(0, aSkippedField.indexOf(","));

                     ibeginIndex = ibeginIndex + aSkippedField.length() + 1;

                     // Field 7 is the product directory, used to build the prefix of this
                     // version's S row.
                     theProductDirectory = ((String)cmdOutputLinesF.get(k)).substring(ibeginIndex);
                     theProductDirectory = theProductDirectory.substring(0, theProductDirectory.indexOf(","));
                     
                     theLog.debug("theProductDirectory : " + theProductDirectory);

                     theLog.debug("============================================");

                     // put here the check of the S,DB2...
                     // search for "S,DB2,8.2.4.0,DB2PRODUCT82,/usr/opt/db2_08_01,root,4"
                     theStrToFind = "S,DB2," + theDb2InstVersion + "," + theProductDirectory + ",";
                     
                     theLog.debug("theStrToFind : " + theStrToFind);
            
                     // Scans the whole dump, not only the I,DB2 rows, for rows starting with the
                     // prefix, and keeps what follows it.
                     for (int j=0; j < cmdOutputLines.size(); j++) {
                        
                        // get for "S,DB2,9.1.0.2,DB2PRODUCT91,V9.1"
                        String aStringToCheck = (String)cmdOutputLines.get(j); 
                        
                        if (aStringToCheck.startsWith(theStrToFind)) {
                           cmdOutputLinesF2.add(aStringToCheck.substring(theStrToFind.length()));
                           theLog.debug ("cmdOutputLinesF2 : " + cmdOutputLinesF2);
                        }
                     }
                     // start here the parsing:
                     try {

                        // Only the first match is used, and the list is cleared afterwards so the
                        // next row starts empty.
                        if (cmdOutputLinesF2.size() > 0) {

                           // In the remainder, the first field is skipped, the second is read and
                           // discarded, and the third is the fix pack, cut at a comma if one
                           // follows.
                           String theInstN = ((String)cmdOutputLinesF2.get(0)).trim().substring(0, ((String)cmdOutputLinesF2.get(0)).indexOf(","));
                           theLog.debug("theInstN : " + theInstN);

                           ibeginIndex = theInstN.length() + 1;

                           // right number before the second ","
                           theFixPack = ((String)cmdOutputLinesF2.get(0)).substring(ibeginIndex);
                           theFixPack = theFixPack.substring(0, theFixPack.indexOf(","));

                           ibeginIndex = ibeginIndex + theFixPack.length() + 1;

                           // Example: remainder "a,b,5" gives "5", and remainder "a,b,5,c" also
                           // gives "5".
                           theFixPack = ((String)cmdOutputLinesF2.get(0)).substring(ibeginIndex);

                           if (theFixPack.indexOf(",") != -1) {

                              theFixPack = theFixPack.substring(0, theFixPack.indexOf(","));
                           }
                           
                           theLog.debug("theFixPack : " + theFixPack);
                           cmdOutputLinesF2.clear();
                        }

                     } catch (Exception e) {
                        // A malformed S row is only logged, and the fix pack keeps its previous
                        // value.
                        theLog.debug(e.getMessage());
                     }

                     // an empty fix pack counts as "0"
                     if ((theFixPack != null && theFixPack.length() == 0) || (theFixPack == "")) {
                        theFixPack = "0";
                     }

                     versionPerInstance.put(theInstanceName, theDb2InstVersion + "." + theFixPack); 
                     
                     theLog.debug("theDB2VersionPerInstance : " + versionPerInstance);
                  }
               }
            } else
               continue;
         }

         theLog.debug("The DB2Version per instance : " + versionPerInstance);

         // parse here..
         if (versionPerInstance != null)
            parseDB2VersionForGetProductVersion(versionPerInstance);
      }

      theLog.info("getProductVersion(). End.");

      // versionHash also keeps entries from earlier parses, because it is only recreated when null
      // or empty.
      return versionHash;
   }

   /**
    * Parses DB2 Version output.<br>
    *
    * @param aHash the Hashtable
    * @return the Hashtable<br>
    */
   public Hashtable parseDB2VersionForGetProductVersion(Hashtable aHash) {


      // - parse the version into: Major Version, Minor Version, MOD Level, Build and Fix Pack
      theLog.info("parseDB2VersionForGetProductVersion(). Start.");

      String majorVer = null;
      String minorVer = null;
      String ModLevel = null;
      String build = null; // Build number
      String FixPack = null;
      String aVersion = null;
      String displayString = null;
      int iLength = 0; 
      DB2Server aServer = null;

      // The tables are created only when null or empty, so entries from earlier calls persist and
      // a repeated key is replaced.
      if (versionHashForDump == null || versionHashForDump.isEmpty()) {
          versionHashForDump = new Hashtable();
      }

      if (versionHash == null || versionHash.isEmpty()) {
          versionHash = new Hashtable();
      }

      // Each key is copied unchanged into both tables; in this class's own calls it is an instance
      // name.
      Enumeration aProdDirKeys = aHash.keys();

      while(aProdDirKeys.hasMoreElements()) {

         String theProdDirectory = (String)aProdDirKeys.nextElement();

         if (aHash.get(theProdDirectory) != null) {
             aVersion = aHash.get(theProdDirectory).toString();
         } else
             continue;

         // A version needs at least five dot-separated parts. Each of the first four cuts needs a
         // following ".", or substring throws out of this method.
         if (aVersion != null && aVersion.length() > 0) {

            // get the first dot
            majorVer = aVersion.substring(0, aVersion.indexOf("."));
            theLog.debug("theMajorVersion :" + majorVer);
            // iLength tracks where the next part starts: after major "1" in "1.2.3.4.5" it is 2.
            iLength = majorVer.length() + 1;

            // get the second dot
            displayString = aVersion.substring (iLength);
            minorVer = displayString.substring(0, displayString.indexOf("."));
            theLog.debug("theMinorVersion :" + minorVer);
            // For "1.2.3.4.5" this is now 4, the start of the modification level.
            iLength = iLength + minorVer.length() + 1;

            // get the third dot
            displayString = aVersion.substring (iLength);
            ModLevel = displayString.substring(0, displayString.indexOf("."));
            theLog.debug("theModificationLevel :" + ModLevel);
            // Now 6, the start of the build number.
            iLength = iLength + ModLevel.length() + 1;

            // get the fourth dot
            displayString = aVersion.substring (iLength);
            build = displayString.substring(0, displayString.indexOf("."));
            theLog.debug("theBuildNumber :" + build);

            // the rest is the fix pack
            FixPack = aVersion.substring (iLength + build.length() + 1);

            // Everything after the fourth dot is the fix pack, so "1.2.3.4.5.6" gives fix pack
            // "5.6".
            theLog.debug("theFixPack :" + FixPack);

            // The same DB2Server object goes into both tables.
            aServer = new DB2Server(majorVer, minorVer, ModLevel, build, FixPack);
            // put to the hashtable which we parse into
            versionHashForDump.put(theProdDirectory, aServer);
            versionHash.put(theProdDirectory, aServer); 
         }
      }

      theLog.debug("versionHashForDump: " + versionHashForDump);
      theLog.debug("versionHash: " +versionHash);
      theLog.info("parseDB2VersionForGetProductVersion(). End.");

      return versionHashForDump;
   }

   /**
    * Parses DB2 Version output if db2greg does not exists - as version.<br>
    * @param aHash the Hashtable
    * @return the Hashtable
    */
   public Hashtable parseDB2VersForIfDb2gregNotFindsIt(Hashtable aHash) {

      theLog.info("parseDB2VersForIfDb2gregNotFindsIt(). Start.");

      String majorVer = null;
      String minorVer = null;
      String ModLevel = null;
      String build = null; // Build number
      String FixPack = null;
      String aVersion = null;
      String displayString = null;
      int iLength = 0; 
      DB2Server aServer = null;

      // Created only when null or empty, so entries accumulate across calls and a repeated key is
      // replaced.
      if (serversWithoutDb2greg == null || serversWithoutDb2greg.isEmpty()) {
          serversWithoutDb2greg = new Hashtable();
      }

      Enumeration aInstNameKeys = aHash.keys();

      while(aInstNameKeys.hasMoreElements()) {

         String theProdDirectory = (String)aInstNameKeys.nextElement();

         if (aHash.get(theProdDirectory) != null) {
             aVersion = aHash.get(theProdDirectory).toString();
         } else
             continue;

         // Same five-part split as parseDB2VersionForGetProductVersion: "1.2.3.4.0" gives major 1,
         // minor 2, level 3, build 4 and fix pack 0. Fewer than five parts makes substring throw.
         if (aVersion != null && aVersion.length() > 0) {

            // get the first dot
            majorVer = aVersion.substring(0, aVersion.indexOf("."));
            iLength = majorVer.length() + 1;

            // get the second dot
            displayString = aVersion.substring (iLength);
            minorVer = displayString.substring(0, displayString.indexOf("."));

            iLength = iLength + minorVer.length() + 1;

            // get the third dot
            displayString = aVersion.substring (iLength);
            ModLevel = displayString.substring(0, displayString.indexOf("."));

            iLength = iLength + ModLevel.length() + 1;

            // get the fourth dot
            displayString = aVersion.substring (iLength);
            build = displayString.substring(0, displayString.indexOf("."));

            // the rest is the fix pack
            FixPack = aVersion.substring (iLength + build.length() + 1);

            // Stored only in serversWithoutDb2greg; versionHash is filled by the other parser.
            aServer = new DB2Server(majorVer, minorVer, ModLevel, build, FixPack);
            // put to the hashtable which we parse into
            serversWithoutDb2greg.put(theProdDirectory, aServer); 
         }
      }

      theLog.debug("theDB2VersPerInstIfDb2gregNotFindsItHash: " + serversWithoutDb2greg);
      theLog.info("parseDB2VersForIfDb2gregNotFindsIt(). End.");

      return  serversWithoutDb2greg;
   }
   
   /**
    * Gets major version number.<br>
    *
    * @return the String<br>
    */
   public String getMajorVersion() {
      // Null unless the object was built by the five-argument constructor.
      return majorVersion;
   }

   /**
    * Gets DB2 build number.
    *
    * @return the String<br>
    */
   public String getBuildNumber() {
      return buildNumber;
   }

   /**
    * Gets DB2 minor version number.<br>
    *
    * @return the String<br>
    */
   public String getMinorVersion() {
       return minorVersion;
   }

   /**
    * Gets DB2 fix pack number.<br>
    *
    * @return the String<br>
    */
   public String getFixPack() {
      return fixPack;
   }

   /**
    * Gets the DB2 Modification Level.
    *
    * @return the String<br>
    */
   public String getModificationLevel() {
      return modificationLevel;
   }

   /**
    * Parses the output of getDB2Level command to be able to get the DB2 version.<br>
    *
    * @param aDB2CmdExecutor the DB2CmdExecutor.
    * @param anInstanceNameList the ArrayList. The instance names list.
    * @param anInstHomeDirPerInstance the Hashtable. The instance and instance home dir.
    * @param aShellPath the String.
    * @param aProductDirPerInstance the Hashtable. The instance and product dir.
    * @return the Hashtable<br>
    */
   private Hashtable getDB2LevelCmdOutputForDump2 (DB2CmdExecutor aDB2CmdExecutor, ArrayList anInstanceNameList, Hashtable anInstHomeDirPerInstance, String aShellPath, Hashtable aProductDirPerInstance)
                     throws LocalizedException, InterruptedException, IOException {

      theLog.debug("getDB2LevelCmdOutputForDump(). Start.");

      String[] anInstCommand = null;
      ArrayList cmdOutputLines = null;
      String theInstanceName = null;
      String theInstHomeDir = null;
      int i = 0;
      String aDB2Version = null;

      // A null list returns versionPerInstance unchanged, which may still be null.
      if (anInstanceNameList != null) {

         anInstCommand = new String[3];
         anInstCommand[0] = aShellPath;
         anInstCommand[1] = "-c";
         anInstCommand[2] = "\"" + aShellPath + " -c 'LANG=C " + "db2level" + "'\"";

         for (i=0; i< anInstanceNameList.size(); i++) {

            theInstanceName = null;
            theInstanceName = (String)anInstanceNameList.get(i);

            try {

               // A SystemException leads to <home>/bin/db2level, then <product dir>/bin/db2level.
               // Any other exception is only logged.
               cmdOutputLines = aDB2CmdExecutor.executeCmd (anInstCommand, theInstanceName, null, null, null);

            } catch (SystemException e1) {

               logInfo(e1.getMessage(), e1.getMessageParameters(), theLog);
               theLog.debug(e1.getCmdOutput());

               // A null home table stops the fallbacks. A home table without this instance goes to
               // the product directory directly.
               if (anInstHomeDirPerInstance != null) {

                  if (anInstHomeDirPerInstance.get(theInstanceName) != null) {

                     theInstHomeDir = anInstHomeDirPerInstance.get(theInstanceName).toString();

                     anInstCommand[2] = "\"" + aShellPath + " -c 'LANG=C "  + theInstHomeDir + "/bin/" + "db2level" + "'\"";

                     try {

                        cmdOutputLines = aDB2CmdExecutor.executeCmd (anInstCommand, theInstanceName, null, null, null);

                     } catch (SystemException e2) {

                        logInfo(e2.getMessage(), e2.getMessageParameters(), theLog);
                        theLog.debug(e2.getCmdOutput());

                        if (aProductDirPerInstance != null && !aProductDirPerInstance.isEmpty()
                                && aProductDirPerInstance.get(theInstanceName) != null) {

                           anInstCommand[2] = "\"" + aShellPath + " -c 'LANG=C "  + aProductDirPerInstance.get(theInstanceName).toString() + "/bin/" + "db2level" + "'\"";
                           try {

                              cmdOutputLines = aDB2CmdExecutor.executeCmd (anInstCommand, theInstanceName, null, null, null);

                           } catch (SystemException e3) {
                              logInfo(e3.getMessage(), e3.getMessageParameters(), theLog);
                              theLog.debug(e3.getCmdOutput());

                           } catch (DB2Exception e4) {
                              logInfo(e4.getMessage(), e4.getMessageParameters(), theLog);
                              theLog.debug(e4.getCmdOutput());

                           } catch (InterruptedException e5) {
                              theLog.debug(e5.getMessage());

                           } catch (Exception e6) {
                              theLog.debug(e6.getMessage());
                           }
                        }
                     } catch (DB2Exception e7) {
                        logInfo(e7.getMessage(), e7.getMessageParameters(), theLog);
                        theLog.debug(e7.getCmdOutput());

                     } catch (InterruptedException e8) {
                        theLog.debug(e8.getMessage());

                     } catch (Exception e2) {
                        theLog.debug(e2.getMessage());
                     }

                  } else if (aProductDirPerInstance != null && !aProductDirPerInstance.isEmpty()
                          && aProductDirPerInstance.get(theInstanceName) != null) {

                     anInstCommand[2] = "\"" + aShellPath + " -c 'LANG=C "  + aProductDirPerInstance.get(theInstanceName).toString() + "/bin/" + "db2level" + "'\"";

                     try {

                        cmdOutputLines = aDB2CmdExecutor.executeCmd (anInstCommand, theInstanceName, null, null, null);

                     } catch (SystemException e2) {
                        logInfo(e2.getMessage(), e2.getMessageParameters(), theLog);
                        theLog.debug(e2.getCmdOutput());

                     } catch (DB2Exception e3) {
                        logInfo(e3.getMessage(), e3.getMessageParameters(), theLog);
                        theLog.debug(e3.getCmdOutput());

                     } catch (InterruptedException e4) {
                        theLog.debug(e4.getMessage());

                     } catch (Exception e5) {
                        theLog.debug(e5.getMessage());
                     }
                  }
               }
            } catch (DB2Exception e2) {
               logInfo(e2.getMessage(), e2.getMessageParameters(), theLog);
               theLog.debug(e2.getCmdOutput());

            } catch (InterruptedException e3) {
               theLog.debug(e3.getMessage());

            } catch (Exception e4) {
               theLog.debug(e4.getMessage());
            }

            if (cmdOutputLines != null && cmdOutputLines.size() > 0) {

               for (int a=0; a < cmdOutputLines.size(); a++) {

                  int iDB2VersionIndex = 0;

                  aDB2Version = (String)cmdOutputLines.get(a);

                  iDB2VersionIndex = aDB2Version.indexOf("\"DB2 v");

                  if (iDB2VersionIndex != -1) {

                     // the version follows "DB2 v" up to the closing quote
                     aDB2Version = aDB2Version.substring(aDB2Version.indexOf("DB2 v") + 5);
                     aDB2Version = aDB2Version.substring(0, aDB2Version.indexOf("\""));
                     // Created lazily and never cleared here, so entries from getProductVersion or
                     // earlier calls remain.
                     if (versionPerInstance == null)
                        versionPerInstance = new Hashtable();
                     versionPerInstance.put(theInstanceName, aDB2Version + "." + "0");
                  }
               }
            }
         }
      }

      theLog.debug("getDB2LevelCmdOutputForDump(). End.");

      return versionPerInstance;
   }

   /**
    * Parses the DB2 Audit settings output into audit settings per DB2 Instance.
    * DB2 audit settings output:
    * DB2 audit facility status:
    * Auditing database:                      OFF - no changes are needed.
    * Auditing audit:                         OFF
    * Auditing system administration control: OFF
    * Auditing security administration:       OFF
    * Auditing validation:                    OFF
    * Auditing context:                       OFF
    * Auditing execute:                       OFF
    * Auditing create/drop/alter:             OFF
    * Auditing maintenance:                   OFF
    * Auditing operation:                     Failure failure failure failure failure failure
    * Audit file path:                        /home/instowner/sqllib/audit
    * Archive path:                           /home/instowner/sqllib/audit
    * Backup path:                            /home/instowner/sqllib/audit
    * Audit data set retire interval:   0 days
    * Audit data sets:                        1 of 10
    * DB2 audit manager status:               DB2 audit manager is stopped.
    *
    * @param anAuditCmdOutputLines the Hashtable. Key= instance name; value = array of DB2 command output lines.
    */
   public final void parseDB2AuditOutput2 (Hashtable anAuditCmdOutputLines) {

      theLog.info("parseDB2AuditOutput(ArrayList). Start");

      ArrayList anOutputLines = null;
      String theStringToCheck = null;
      String aProp = null;
      String aKey = null;
      int colonPosition = 0;
      int sizeCounter = 0;

      // Each instance gets two tables, one from property name to value and one from row counter to
      // value.
      Enumeration aInstanceNameKeys = anAuditCmdOutputLines.keys();

      while(aInstanceNameKeys.hasMoreElements()) { // loop over the DB2 instances

         aKey = (String)aInstanceNameKeys.nextElement();
         theLog.debug("sKey : " + aKey);

         // Both result tables are created on first use and then accumulate across calls. An
         // instance key seen again is replaced.
         if (auditSettings == null)
            auditSettings = new Hashtable();

         anOutputLines = (ArrayList)anAuditCmdOutputLines.get(aKey);
         // Values come from a Hashtable, which holds no null values, so anOutputLines is never
         // null for an enumerated key.
         sizeCounter = anOutputLines.size();

         if (auditSettingsByIndex == null)
            auditSettingsByIndex = new Hashtable();

         // An instance with no output lines gets no entry in either table.
         if (sizeCounter > 0){ // loop over the output rows for the instance

            // one audit settings hashtable per instance
            Hashtable anAuditPropsHashtable = new Hashtable(); // to put the data per property - PROPERTY_VALUE pair
            // one audit settings hashtable per instance
            Hashtable anAuditPropsByIndexHashtable = new Hashtable(); // to put the data per counter - COUNTER_VALUE pair

            // The first row is the heading and is dropped.
            theStringToCheck = (String)anOutputLines.get(0);
            theLog.debug(theStringToCheck);

            // Output whose first line starts with "AUD0" is logged and stored in neither table.
            if (!theStringToCheck.startsWith("AUD0")) {

               int counter = 0;                
               int startRow = 1;
               String iPos = "";

               for (int k=startRow; k < sizeCounter; k++) {

                  iPos = "";
                  theStringToCheck = (String)anOutputLines.get(k);
                  theLog.debug(theStringToCheck);

                  // Only the first ":" splits a row, so a value that has colons of its own, such
                  // as a path, stays whole.
                  colonPosition = theStringToCheck.indexOf(COLON) ;

                  if (colonPosition != -1) { // there is a ":" in the row
                     
                     // PROPERTY_VALUE
                     aProp = theStringToCheck.substring(0, colonPosition);
                     // The key is the trimmed text before the colon. The value is passed to
                     // extractQuoted with the colon included, so a row "Auditing audit:   OFF"
                     // without quotes is stored as ":   OFF".
                     anAuditPropsHashtable.put(aProp.trim(), extractQuoted(theStringToCheck.substring(colonPosition)));

                     // COUNTER_VALUE
                     iPos = String.valueOf(counter).toString();
                     // counter advances only on rows with a colon, so the keys "0", "1", ...
                     // follow those rows in order with no gaps.
                     anAuditPropsByIndexHashtable.put(iPos, extractQuoted(theStringToCheck.substring(colonPosition)));

                     counter++; // increase 1
                   
                  }
               }
               auditSettings.put(aKey, anAuditPropsHashtable);
               auditSettingsByIndex.put(aKey, anAuditPropsByIndexHashtable);
            } else {
               // the output starts with "AUD0"
               theLog.info("parseDB2AuditOutput(ArrayList). Error.");

            }
         }
      }

      theLog.info("parseDB2AuditOutput(ArrayList). End");
   }
   
   /**
    * Extracts the properties and values from the db2audit command output.
    *
    * @param aItem the String
    * @return the String<br>
    */
   private static String extractQuoted(String aItem) {

      String theItem = aItem;
      int first = 0;
      int last = 0;

      // Without a double quote the input is returned unchanged, not trimmed.
      first = theItem.indexOf("\"");
      if (first == -1) {
         return theItem;
      }
      // Example: ": \" abc \" rest" gives "abc". With only one quote, the trimmed text after it is
      // returned.
      theItem = theItem.substring(first + 1).trim();
      last = theItem.indexOf("\"");

      if (last == -1) {
         return theItem;
      }
      theItem = theItem.substring(0, last).trim();
      return theItem;
   }

   /**
    * Get the DB2 version text for instance <major>.<minor>.<release>.<build>.
    * @return String
    */
   public String getVersion(){
      // Null for objects built with the logger constructor.
      return versionText;
   }

   /**
    * Gets the DB2Server version object for instance.
    * @param anInstanceName The DB2 instance name
    * @return DB2Server object
    */
   public DB2Server getVersionHash(String anInstanceName ){
      // versionHash stays null until a version parser runs, so getProductVersion,
      // detectProductVersionForDump or getProdVersPerInstIfDb2gregNotFindsIt must be called first.
      // An unknown instance gives null.
      return (DB2Server)versionHash.get(anInstanceName);
   }

   /**
    * Gets the DB2Server version object for instance - for the version get from dump.
    * @param anInstanceName The DB2 instance name
    * @return DB2Server object
    */
   public DB2Server getVersionHashForDump(String anInstanceName ){
      // versionHashForDump is filled by the same parser as versionHash, so the same call must come
      // first.
      return (DB2Server)versionHashForDump.get(anInstanceName);
   }

   /**
    * Get the version hash map, where the key is the instance name and value is the DB2Server object.
    * @return java.util.Hashtable
    */
   public Hashtable getVersionHashtable (){
      // Returns the table itself, not a copy, so changes made by a caller are seen by later
      // lookups.
      return versionHash;
   }

   /**
    * Replaces all occurrences of a substring within a string with another string.</br>
    * @param inputString String
    * @param stringToReplace String
    * @param aReplacement String
    * @return String
    */
   private String replaceAllOccurrences(String inputString, String stringToReplace, String aReplacement) {

      String tmpString = inputString;
      // Each call replaces the first occurrence and recurses on the whole new string, so
      // aReplacement must not recreate stringToReplace, or the recursion never ends. Example:
      // ":::" becomes ": ::" and then ": : :".
      if (inputString.indexOf(stringToReplace) != -1)
         tmpString = replaceAllOccurrences(inputString.substring(0, inputString.indexOf(stringToReplace)) +
         aReplacement + inputString.substring((inputString.indexOf(stringToReplace)) + stringToReplace.length()), stringToReplace, aReplacement);

      // The recursion depth equals the number of replacements made.
      return tmpString;
   }

   /**
    * Gets the Fenced IDs are set for the DB2 Server.<br>
    * DB2 command output:
    * Fenced User (EUID): theFencedUser
    *
    * @param aLogger org.apache.log4j.Logger logger.
    * @param aShellPath String
    * @param aInstanceOwner String
    * @return the String list<br>
    * @throws InterruptedException 
    * @throws IOException 
    * @throws LocalizedException 
    */
   public ArrayList getFencedIDs(Logger aLogger, String aShellPath, String aInstanceOwner) throws LocalizedException, InterruptedException, IOException {

      theLog.debug("getFencedIDs(). Start.");

      DB2CmdExecutor aDB2CmdExecutor = new DB2CmdExecutor(theLog);
      ArrayList cmdOutputLines = null;
      String[] anInstCommand = null;
      String theFencedUser = "";
      ArrayList result = new ArrayList();
      int anIndex = -1;

      anInstCommand = new String[3];
      anInstCommand[0] = aShellPath;
      anInstCommand[1] = "-c";

      // Runs db2pd -fmp as the instance owner through su, and grep keeps only lines that mention
      // "fenced" in any letter case.
      anInstCommand[2] = userSwitchPrefix + aInstanceOwner + " -c " + "\"" + "LANG=C db2pd -fmp | grep -i fenced" + "\"";

      // The owner name is passed to the executor as well as inside the su command.
      cmdOutputLines = aDB2CmdExecutor.executeCmd (anInstCommand, aInstanceOwner, null, null, null); 

      // A null result gives an empty list, not null.
      if (cmdOutputLines == null) {

         theLog.warn("Unable to get output from command, returning the FencedIDs" + result);
         return result;
      }
      for (int i=0; i < cmdOutputLines.size(); i++) {
         String curLine = (String)cmdOutputLines.get(i);
         theLog.debug(curLine);
         // Only "Fenced User" rows, matched case-sensitively unlike the grep, set the user. The
         // text after the first ":" is trimmed and lowercased, so "Fenced User (EUID): Fenc1"
         // gives "fenc1".
         if (curLine.indexOf("Fenced User") > -1) {
             anIndex = curLine.trim().indexOf(":");
             theFencedUser = curLine.substring(anIndex + 1).trim().toLowerCase();
         }
         // theFencedUser keeps its last value across lines, so this check runs on every line, and
         // contains() prevents duplicates.
         if ((theFencedUser != null) && (!theFencedUser.equals("")) && (!result.contains(theFencedUser)))
            result.add(theFencedUser);
      }

      theLog.debug("The Fenced User IDs is: " + result + "." );
      theLog.debug("getFencedIDs(). End." );

      return result;
  }

  /**
   * Logs the string message into the tracefile.<br>
   *
   * @param theMessage the String
   * @param theMsgParams the Object array with message parameters.
   * @param theLog org.apache.log4j.Logger object
   */
  public void logInfo(String theMessage, Object[] theMsgParams, Logger theLog) {
     
     String aMessageToLog = theMessage;
     // MessageFormat runs only when the text contains "{", so plain messages are logged exactly,
     // without MessageFormat dropping the apostrophes it treats as quote characters.
     if (theMessage.indexOf("{") != -1)
         aMessageToLog = MessageFormat.format(theMessage, theMsgParams);

     // theLog here is the parameter, which shadows the field of the same name.
     theLog.info(aMessageToLog);
  }

  /**
   * Logs the String message into the tracefile for DEBUG level.<br>
   *
   * @param theMessage the String
   */
  public void logDebug(String theMessage) {

     // The level check skips the debug call when debug output is off.
     if (theLog.isDebugEnabled())
         theLog.debug(theMessage);
  }

  /**
   * Logs the String message into the tracefile for Info level.<br>
   *
   * @param theMessage the String
   */
  public void logInfo(String theMessage) {

     // The level check skips the info call when info output is off.
     if (theLog.isInfoEnabled())
         theLog.info(theMessage);
  }
}
