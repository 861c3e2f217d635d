/*
 * Collects facts about one DB2 database by running the db2 command line in a shell through
 * DB2CmdExecutor and parsing the text lines it returns. It gathers tablespace IDs and names,
 * backup locations with the tablespace names listed above them, the log path, the HADR role and
 * the results of arbitrary queries. Each public getter builds a command array (shell, "-c",
 * script), runs it, and passes the output lines to a matching load or parse method. Tablespaces,
 * backup directories and the log directory are kept in fields and returned from them on later
 * calls. loadTablespaces and the two backup parsers add to tables that must already exist, and
 * substringAfter and isDashLine are the shared text helpers.
 */
package any.utils.db2;

import com.ibm.jac.LocalizedException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

public class DB2Database {
    
    /**
     * All logging in the class goes through this field, including in methods that receive a logger
     * argument of their own.
     */
    private Logger logger = null;
    /**
     * Together with instanceB, this is handed to each DB2Tablespace that loadTablespaces creates.
     */
    private String instanceA = null;
    private String instanceB = null;
    
    private String dbName = null;
    private String dbLocation = null;

    /**
     * Set by loadLogDirectory. It stays null when the output has no (NEWLOGPATH) line, so
     * getLogDirectory runs the command again on the next call.
     */
    private String logDirectory = null;

    /**
     * Maps tablespace ID strings to DB2Tablespace objects. It is null until getTablespaces
     * receives command output.
     */
    private Hashtable tablespaces = null;
    
    /**
     * Hashtable to store backup directories (keys) and names of corresponding tablespaces (values).
     */
    private Hashtable backupDirectories = null;

    /**
     * Nothing runs here; each command is issued only when its getter is called.
     */
    public DB2Database(String dbName, String dbLocation, String dbHome, String instanceA, String instanceB, Logger logger) {
        this.dbName = dbName;
        this.dbLocation = dbLocation;
        this.instanceA = instanceA;
        this.instanceB = instanceB;
        this.logger = logger;
    }
    
    public String getDbName() {
        return dbName;
    }

    public String getDbLocation() {
        return dbLocation;
    }
    
    /**
     * Runs connect, list tablespaces and connect reset in one su login shell for user. The
     * sqllib/bin/ prefix is resolved against the directory that su - switches to, and only the
     * first db2 call carries it. The commands are chained with &&, so a failed connect stops the
     * listing.
     */
    public Hashtable getTablespaces(Logger logger, Hashtable userHomes, String shell, String user) throws LocalizedException, InterruptedException, java.io.IOException {
        
        DB2CmdExecutor dbExec = new DB2CmdExecutor(this.logger);
        
        ArrayList lines = null;
        String[] command = null;
        
        // A cached table is returned even when it is empty. Once output has been parsed, the
        // command is not run again.
        if (this.tablespaces!= null) {
            this.logger.info("Tablespace present, just returning");
            return this.tablespaces;
        }
        
        command = new String[] {
                shell,
                "-c",
                "su - " +user + " -c \"" +
                "sqllib/bin/" + 
                "db2 " + 
                "connect to " + this.dbName + " && " +       
                "db2 " + 
                "list tablespaces" + " && " +
                " db2 connect reset " + " && " + 
                " true " +
                "\""
        };
        
        // With no lines, a fresh empty table is returned but the field stays null, so the next
        // call tries again.
        if ((lines = dbExec.executeCmd(command, user, this.dbName, null, null)) == null) {
            this.logger.warn("Unable to get output from command, returning empty tablespace table");
            return new Hashtable();
        }
        
        // The field must exist before loadTablespaces runs, because that method puts entries into
        // it.
        this.tablespaces = new Hashtable();
        loadTablespaces(lines, user);
        
        return this.tablespaces;
    }
        
    /**
     * Finds an anchor line by searching from the bottom up, then reads fixed-position records
     * after it. Each record gives an ID from its first line and a name from its second, each as
     * the trimmed text after the first "=". this.tablespaces must be non-null.
     */
    public final void loadTablespaces(ArrayList lines, String user) {

        String line = null;
        
        int startTablespacesTextIndex = 0;
        int lineCount = lines.size();
        
        String localDbName = "";
        String dbAlias = "= ";
        
        // For dbName "sample" the search text is "= SAMPLE". The match is case-sensitive and needs
        // "= " directly before the upper-case name.
        localDbName = dbAlias + this.dbName.toUpperCase();
        
        this.logger.debug("Looking for line containing database alias: '" + localDbName + "'");
        
        // Lets go from the end and find the title line.
        int i;
        // The search stops at index 1, so index 0 is never examined. A match counts only when the
        // line after it holds no "="; otherwise the search keeps moving upward. If nothing
        // matches, i ends at 0 and records are read from index 2.
        for (i = lineCount-1; i > 0; i--) {
            
            // Get the line
            line = (String) lines.get(i);
            this.logger.debug(line);
            
            // If this is the title line...
            if (line.indexOf(localDbName) != -1) {
                
                this.logger.debug("database alias found at line " + i + "!");
                
                if (((String) lines.get(i + 1)).indexOf("=") == -1) {
                    // we are good. This is the locate line.
                    this.logger.debug("Found correct line " + i + "!");
                    break;
                } else {
                    // this is not the line we need: we need to process the previous line.
                    this.logger.debug("This is not the line we need: " + i + "!");
                }
            }            
        }
                  
        // move to the first tablespace ID line now.
        startTablespacesTextIndex = i + 2;
      
        // One line after the anchor is skipped. With the anchor at index 10, reading starts at
        // index 12.
        this.logger.debug("current line (" + startTablespacesTextIndex + "): " + ((startTablespacesTextIndex < lineCount) ? lines.get(startTablespacesTextIndex) : null));
        // Each tablespace takes six lines; the last six lines are not processed.
        for (i = startTablespacesTextIndex; i < lineCount - 6; i += 6) {
            
            // The ++i below plus the loop's += 6 put successive records seven lines apart. A
            // record at 12 has its name at 13, and the next record starts at 19. A record is read
            // only while its first index is below lineCount - 6.
            String s = "";
            
            String tableSpaceID = "";            
            String tableSpaceName = "";

            // find the tablespace ID.
            line = (String) (lines.get(i)) ;
            
            this.logger.debug("looking for a tablespace ID in line " + i + ":" + line);
            // This is null when the line has no "=", and a null ID makes the record be logged and
            // skipped below.
            tableSpaceID = substringAfter(line, "=");
            this.logger.debug("found: " + tableSpaceID);

            line = (String) (lines.get(++i));
            
            this.logger.debug("looking for a tablespace name in line " + i + ":" + line);
            tableSpaceName = substringAfter(line, "=");
            this.logger.debug("found: " + tableSpaceName);
            
            if (tableSpaceID != null) {   
                // Entries are keyed by ID, so a repeated ID replaces the earlier DB2Tablespace.
                this.tablespaces.put(tableSpaceID, new DB2Tablespace(tableSpaceID, tableSpaceName, this.dbName, user, this.instanceA, this.instanceB, this.logger));
            } else {
                s = "NULL tablespace id!! for ";      
                this.logger.error(s + tableSpaceName + "tablespace name");
           }
        }
    } // loadTablespaces
    
    /**
     * Find out backup directories.
     * 
     * @param logger the logger object.
     * @param userHomes user's homes as Map: keys as user names and associated values as homes.
     * @param shell the name of the shell executable to use.
     * @param user the database instance owner 
     * @param botFrom the DB2 installation directory to try when the first command fails.
     * @return Hashtable with a backup directory path (key) pointing to a set of tablespaces (value).
     * @throws LocalizedException
     * @throws InterruptedException
     * @throws IOException
     */
    public Hashtable getBackupDirectories(Logger logger, Hashtable userHomes, String shell, String user, String botFrom) throws LocalizedException, InterruptedException, IOException {
        
        // Tries up to three ways to run db2 list history backup all. The first goes through su
        // with sqllib/bin. After a SystemException it uses botFrom/bin when botFrom is given, and
        // then the user's home from userHomes. Each exception from these runs is logged at debug
        // level and swallowed, so a failure shows only as null lines.
        this.logger.debug("getBackupDirectories(Logger, Hashtable, String, String, String) method. Start.");
        
        DB2CmdExecutor dbExec = new DB2CmdExecutor(this.logger);
        
        ArrayList lines = null;
        String[] command = null;
        
        // The table is created below before any command runs. After a failed first call, an empty
        // table is cached and returned from then on.
        if (this.backupDirectories != null) {
            this.logger.debug("Backup dirs present, just returning");
            return this.backupDirectories;
        }
        
        // 1. Get all backup directories: they will appear in the backup ID lines.
        // 2. Scan backwards from these lines to collect tablespaces corresponding to the given backup directory.
        this.backupDirectories = new Hashtable();
        
        // Only this first form runs through su - user. The fallbacks replace command[2] with a
        // line that sets LANG=C and calls db2 from the given directory's bin.
        command = new String[] {
        	shell,
            "-c",
            "su - " +user + " -c \"" +
            "sqllib/bin/" + 
            "db2 " + 
            "list history backup all for " +
            dbName + " && " +
            " true " +
            "\""
        };   
        
        try {
        	
            // If this call throws, lines keeps its previous null, because the assignment happens
            // only when executeCmd returns.
            lines = dbExec.executeCmd(command, user, this.dbName, null, null);
            
        } catch (SystemException e) {
        	
        	this.logger.debug(e.getMessage());
        	this.logger.debug(e.getCmdOutput());
        	
            // botFrom decides the chain. With it, the installation directory is tried before the
            // home; without it, only the home is tried.
            if (botFrom != null) {
            	
	            // ok, we have FROM string: try that together with DB2 installation directory
	
            	command[2] = "\"" + shell + " -c 'LANG=C " + botFrom+ "/bin/" + "db2 " + 
			               "list history backup all for " +
			               dbName + " && " +
			               " true " +
			               "'\"";

	            try {
	            	
	                // A SystemException here moves on to the home directory. A DB2Exception or any
	                // other exception ends the fallbacks with lines still null.
	                lines = dbExec.executeCmd(command, user, this.dbName, null, null);
	                
	            } catch (SystemException e2) {
	            	
	            	this.logger.debug(e2.getMessage());
	            	this.logger.debug(e2.getCmdOutput());	            
	                
	            	// Still failing: try the user's home if known
	            	if ((userHomes != null) && (!userHomes.isEmpty()) && (userHomes.get(user)) != null) {
	            		
	            		// This step is used only when userHomes has a non-null entry for user,
	            		// whose toString() is taken as the directory holding bin/db2.
	            		String userHome = userHomes.get(user).toString();
	            		
	            		command[2] = "\"" + shell + " -c 'LANG=C " + userHome+ "/bin/" + "db2 " + 
	            		"list history backup all for " +
	            		dbName + " && " +
	            		" true " +
	            		"'\"";
	            		
	            		try {
	            			
	            			// Unlike the first two attempts, this passes null instead of the
	            			// database name to the executor.
	            			lines = dbExec.executeCmd(command, user, null, null, null);
	            			
	            		} catch (SystemException e3) {
	            			
	            			this.logger.debug(e3.getMessage());
	            			this.logger.debug(e3.getCmdOutput());
	            			
	            		} catch (DB2Exception e3) {
	            			
	            			this.logger.debug(e3.getMessage());
	            			this.logger.debug(e3.getCmdOutput());
	            			
	            		} catch (Exception e3) {
	            			this.logger.debug(e3.getMessage());
	            		}
	            	}
	                
	            } catch (DB2Exception e2) {
	            	
	            	this.logger.debug(e2.getMessage());
	            	this.logger.debug(e2.getCmdOutput());    
	                
	            } catch (Exception e2) {
	            	this.logger.debug(e2.getMessage());
	            }                 
	            
            } else {
            	
        // Ok, if we have userhomes hashtable:     
	            if ((userHomes != null) && (!userHomes.isEmpty()) && (userHomes.get(user)) != null) {
	                
	                String userHome = userHomes.get(user).toString();
	                
	                command[2] = "\"" + shell + " -c 'LANG=C " + userHome+ "/bin/" + "db2 " + 
		            "list history backup all for " +
		            dbName + " && " +
		            " true " +
		            "'\"";
	                
		            try {
		            	
		                // As in the other home-directory attempt, the database name passed to the
		                // executor is null.
		                lines = dbExec.executeCmd(command, user, null, null, null);
		                
		            } catch (SystemException e2) {
		            	
		            	this.logger.debug(e2.getMessage());
		            	this.logger.debug(e2.getCmdOutput());	    		            	
		                
		            } catch (DB2Exception e2) {
		            	
		            	this.logger.debug(e2.getMessage());
		            	this.logger.debug(e2.getCmdOutput());		                
		                
		            } catch (Exception e2) {
		            	this.logger.debug(e2.getMessage());
		            }                
	            }                    
            }
        } catch (DB2Exception e) {
        	
        	this.logger.debug(e.getMessage());
        	this.logger.debug(e.getCmdOutput());    	 
            
        } catch (Exception e) {
        	this.logger.debug(e.getMessage());
        }
        
        // Reached when each attempt threw or the executor returned null; the empty cached table is
        // returned.
        if (lines == null) {
            this.logger.warn("Unable to get output from command, returning existing backup dirs");
            return this.backupDirectories;
        }
        
        // Fills the table created above.
        loadBackupDirectories(lines);
        
        this.logger.debug("getBackupDirectories(Logger, Hashtable, String, String, String) method. End.");
        return this.backupDirectories;
    }
    
    /**
     * Treats each line containing "EID:" as a backup entry. Its location is the trimmed text after
     * the next colon following "EID:", and the tablespace names come from the lines above it.
     * parseOldBackupFormat runs only when no line contains "EID:"; a matching line without a
     * usable location still counts as found.
     */
    public final void loadBackupDirectories(ArrayList lines) {

        boolean backupIDfound = false;

        int lineCount = lines.size();
        logger.debug("Executed command has " + lineCount + " output lines.");
        
        for (int i = 0; i < lineCount; i++) {

            // Get the line
            String line = (String) lines.get(i);
            
            logger.debug("current line (" + i + "): " + line + "!");
            
            int backupIDindex = line.indexOf("EID:");
            
            if (backupIDindex != -1) {
            	backupIDfound = true;            	
            	
            	String trimmedBackupDir = null;
            	
            	// For "EID: 5 Location: /db2/bkp" the next colon is the one after Location, and
            	// substringAfter yields "/db2/bkp". A line with no colon after "EID:" leaves the
            	// location null.
            	int moreInfoIndex = line.indexOf(":", backupIDindex + 4);
            	
            	if (moreInfoIndex > -1) {

	                logger.debug("Retrieving backup directory location from line: " + line + "!");
	                
	                trimmedBackupDir = line.substring(moreInfoIndex);                     

	                trimmedBackupDir = substringAfter(trimmedBackupDir, ":");
	                
	                // Filter out locations that do not denote a usable backup directory
	                if ( 	trimmedBackupDir == null ||
	                		trimmedBackupDir.equals("/dev/null") ||
	                		trimmedBackupDir.equals("/tmp") ||
	                		trimmedBackupDir.equals("adsm/libtsm.a")  ||
							trimmedBackupDir.indexOf("adsm/libtsm.a") != -1 ||
							trimmedBackupDir.equals("/usr/tivoli/tsm/tdp_r3/db264/libtdpdb264.a") ||
							trimmedBackupDir.indexOf("libtdpdb264.a") != -1) {

	                	// Null locations, /dev/null, /tmp and locations naming the adsm/libtsm.a
	                	// or libtdpdb264.a libraries are dropped, so no entry is made for them.
	                	logger.debug("Backup dir location: '" + trimmedBackupDir + "' (will be \"filtered\")"); 
	                	trimmedBackupDir = null;
	                }	                
	                logger.debug("Backup directory location: '" + trimmedBackupDir + "'");		                
            	}
            
	            // An empty string after the colon is skipped as well.
	            if (trimmedBackupDir != null && trimmedBackupDir.length() > 0) {
		    		
		    		HashSet tablespaces = null;
		    		// Reusing the existing set merges the tablespaces of entries that share a
		    		// location, and the HashSet drops duplicate names.
		    		if ((tablespaces = (HashSet) this.backupDirectories.get(trimmedBackupDir)) == null)
		    				tablespaces = new HashSet();
		    		
			    	 boolean tablespacesScanComplete = false;
			    	 	
		    		 logger.debug("Scanning output for tablespaces...");
			    	 // Walks upward from six lines above the entry, so the five lines just above
			    	 // it are never read. It stops at the first line holding a colon, or before
			    	 // index 0. Other lines add the trimmed text after their first space: "
			    	 // SYSCATSPACE" gives "SYSCATSPACE", while a blank line adds nothing. For an
			    	 // entry at index 6 or less the body never runs.
			    	 for (int y = i - 6; y > 0 && ! tablespacesScanComplete; y--) {
			    		 	    		 
			    		 String thisLine = null;
			    		 thisLine = (String) lines.get(y);
			    		 
			    		 logger.debug("Processing line: " + thisLine + "!");	    		 
			    		 
			    		 int backupID = thisLine.indexOf(":");
			    		 if (backupID != -1) {
			    			// Done with the scanning here
			    			logger.debug("Tablespaces scan done, number of tablespaces found: " + tablespaces.size());
			    			tablespacesScanComplete = true;
			    		 }
			    		 else {
			    			String tablespaceName = substringAfter(thisLine, " ");
			    			logger.debug("Tablespace found: " + tablespaceName + "!");
			    			if (tablespaceName != null && tablespaceName.length() > 0) {
			    				tablespaces.add(tablespaceName);
			    			}
			    		 }
			    	 } // end of: for ( y = i-6; y > 0 && !tablespacesScanComplete; y--)
		    		// The set is stored even when empty, so each accepted location appears as a
		    		// key.
		    		this.backupDirectories.put(trimmedBackupDir, tablespaces);           	
	            }
            } // end of: if (backupIDindex != -1)
        } // end of: for (int i = 0; i < lineCount; i++)
        
        if (! backupIDfound) {
        	// This could be the old syntax of db2 -a list history backup
        	logger.debug("Parsing the output of the old syntax (DB2 v8.1 or earlier)");
        	parseOldBackupFormat(lines);
        }
            
    }
    
    /**
     * Finds entries by counting dash-only lines. The first non-dash line after the third such line
     * since the last reset is read as a location: the trimmed text after its first colon, with no
     * filtering. Non-dash lines seen before the count reaches three leave it unchanged.
     * Tablespaces are collected upward as in loadBackupDirectories, into this.backupDirectories,
     * which must already exist.
     */
    public final void parseOldBackupFormat(ArrayList lines) {
    	int dashCnt = 0;
    	int lineCount = lines.size();
    	
    	logger.debug("Executed command has " + lineCount + " output lines.");
    	
    	for (int i = 0; i < lineCount; i++) {
    		
            // Get the line
            String line = (String) lines.get(i);            
            logger.debug("current line (" + i + "): " + line + "!");
            
            if (isDashLine(line)) {
            	dashCnt++;
            	continue;
        	} 
            
            // Resetting here lets the count start again for the next entry.
            if (dashCnt == 3) {
            	dashCnt = 0;

            	logger.debug("The current line seems to point backup directory.");            	

            	String trimmedBackupDir = null;
            	int moreInfoIndex = -1;
            	
            	// Get the backup dir location
            	moreInfoIndex = line.indexOf(":");
            	
            	if (moreInfoIndex > -1) {
            	
            		logger.debug("Retrieving backup directory location from line: " + line+ "!");
                
            		trimmedBackupDir = line.substring(moreInfoIndex);                     

            		trimmedBackupDir = substringAfter(trimmedBackupDir, ":");
                              
            		logger.debug("Backup directory location: '" + trimmedBackupDir + "'");		                
            	
            	}
            	
            	if (trimmedBackupDir != null && trimmedBackupDir.length() > 0) {
    	    		
    	    		HashSet tablespaces = null;
    	    		if ((tablespaces = (HashSet) this.backupDirectories.get(trimmedBackupDir)) == null)
    	    				tablespaces = new HashSet();
    	    		
    		    	 boolean tablespacesScanComplete = false;
    		    	 	
    	    		 logger.debug("Scanning output for tablespaces...");
    		    	 // This is the same upward scan as in loadBackupDirectories, reading from six
    		    	 // lines above the location line.
    		    	 for (int y = i - 6; y > 0 && ! tablespacesScanComplete; y--) {
    		    		 	    		 
    		    		 String thisLine = null;
    		    		 thisLine = (String) lines.get(y);
    		    		 
    		    		 logger.debug("Processing line: " + thisLine + "!");	    		 
    		    		 
    		    		 int backupID = thisLine.indexOf(":");
    		    		 if (backupID != -1) {
    		    			// Done with the scanning here
    		    			logger.debug("Tablespaces scan done, number of tablespaces found: " + tablespaces.size());
    		    			tablespacesScanComplete = true;
    		    		 }
    		    		 else {
    		    			String tablespaceName = substringAfter(thisLine, " ");
    		    			logger.debug("Tablespace found: " + tablespaceName + "!");
    		    			if (tablespaceName != null && tablespaceName.length() > 0) {
    		    				tablespaces.add(tablespaceName);
    		    			}
    		    		 }
    		    	 } // end of: for ( y = i-6; y > 0 && !tablespacesScanComplete; y--)
    	    		 this.backupDirectories.put(trimmedBackupDir, tablespaces);           	
                }
    	    }    		
    	}    		
    } 
    
    // Checks if the given string consists of nothing but dashes (a null string counts as such)
    public static boolean isDashLine(String s) {
    	// The string is trimmed first, so outer spaces are allowed but any inner character other
    	// than '-' gives false. "  ---  " is true, "--- ---" is false, and an empty or all-space
    	// string is false.
    	boolean dashed = true;
    	String t = null;
    	
    	if (s != null) { 
    		if ((t = s.trim()).length() == 0)
    			dashed = false;
    		for (int i = 0; i < t.length(); i++) 
    			if (t.charAt(i) != '-')
    				dashed = false;
    	}
    	return dashed;
    }
    
    
    /**
     * Runs get db cfg for the database and lets loadLogDirectory pick the path. Later calls return
     * early only once that path is non-null.
     */
    public String getLogDirectory(Logger logger, Hashtable userHomes, String shell,  String user) throws LocalizedException, InterruptedException, java.io.IOException {
        
        DB2CmdExecutor dbExec = new DB2CmdExecutor(this.logger);
        
        ArrayList lines = null;
        String[] command = null;
        
        if (this.logDirectory != null) {
            this.logger.debug("Log dir present, just returning");
            return this.logDirectory;
        }
        
        command = new String[] {
                shell,
                "-c",
                "su - " +user + " -c \"" +
                "sqllib/bin/" + 
                "db2 " + 
                "get db cfg for " +
                dbName + " && " +
                " true " +
                "\""
        };
        
        if ((lines = dbExec.executeCmd(command, user, this.dbName, null, null)) == null) {
            this.logger.warn("Unable to get output from command, returning existing log dir " + this.logDirectory);
            return this.logDirectory;
        }
        
        loadLogDirectory(lines);
        
        return this.logDirectory;
    }
    
    
    /**
     * Reads the HADR role from get db cfg, or returns an empty string when there is no output or
     * no role is found. Nothing is cached, so each call runs the command.
     */
    public String getDatabaseStatus(Logger logger, Hashtable userHomes, String shell,  String user, String botFrom) throws LocalizedException, InterruptedException, java.io.IOException {
    
    this.logger.debug("getDatabaseStatus(). Start.");
    
    DB2CmdExecutor dbExec = new DB2CmdExecutor(this.logger);
    
    ArrayList lines = null;
    String[] command = null;
    
    String theHadrDbRole = "";
    
    String line = null;
    
    command = new String[] {
            shell,
            "-c",
            "su - " +user + " -c \"" +
            "sqllib/bin/" + 
            "db2 " + 
            "get db cfg for " +
            this.dbName + "\""
    };
    
    if ((lines = dbExec.executeCmd(command, user, this.dbName, null, null)) == null) {
    	this.logger.warn("Unable to get output from command, returning the HADR database role " + theHadrDbRole);
        return theHadrDbRole;
    }
    
    // trial 01: The HADR database role keyword.
    for (int i = 0; i< lines.size(); i++) {
    	
    	line = (String) (lines.get(i)) ;
    	this.logger.debug(line);

    	if (line.indexOf("HADR database role") > -1) {
    		// Takes the trimmed text after the first "=". A line without "=" gives indexOf -1 + 1
    		// = 0, so the whole trimmed line is returned.
    		theHadrDbRole= line.substring(line.indexOf("=") +1 ).trim();
    		break;
    	}
    }
    
    // trial 02: Given that the HADR database role keyword was not found//
    
    if (theHadrDbRole == null || theHadrDbRole.equals("")) {
    	// something wrong => investigate again (differently):
    	// check the HADR lines of the database configuration
    	// for one of the values:
    	//   
    	// -   "STANDARD";
    	// -   "STANDBY";
    	// -   "PRIMARY".
    	
    	this.logger.debug("HADR_db_role finding ... second way ..");   

        // running again the for cycle//
        
        for (int i = 0; i< lines.size(); i++) {
        	
        	line = (String) (lines.get(i));
        	// This second pass accepts any HADR line whose value is exactly STANDARD, STANDBY or
        	// PRIMARY, and passes over HADR settings with other values.
        	if (line.indexOf("HADR") > -1) {
        		String theHadrDbRoleTemp = line.substring(line.indexOf("=") +1 ).trim();
        		this.logger.debug("theHadrDbRoleTemp = " + theHadrDbRoleTemp);
        		if (theHadrDbRoleTemp.equals("STANDARD") ||
        				theHadrDbRoleTemp.equals("STANDBY") ||
        				theHadrDbRoleTemp.equals("PRIMARY")) {
        			theHadrDbRole = theHadrDbRoleTemp;
        			break;
        		}
        	}
        }
    } // theHadrDbRole is empty

    this.logger.debug("The HADR database role is: " + theHadrDbRole + ".");
    this.logger.debug("getDatabaseStatus(). End.");
    return theHadrDbRole;
    		
}
    
    /**
     * Only the first (NEWLOGPATH) line is used. If none exists, logDirectory keeps its value; if
     * the next line has no "=", it becomes null.
     */
    public final void loadLogDirectory(ArrayList lines) {

        int lineCount = 0;
        
        String line = null;
        
        lineCount = lines.size();
        this.logger.debug("The executed command returned " + lineCount + " output lines.");
        
        // Find the line naming the log path parameter; the log dir is in the next line.
        for (int i = 0; i < lineCount; i++) {
            
            // Get the line
            line = (String) lines.get(i);
            this.logger.debug("line (" + i + "): " + line + "!");
            
            if (line.indexOf("(NEWLOGPATH)") > -1) {
                
            	this.logger.debug("About to search for log dir in the line " + (i + 1) + ": " + lines.get(i + 1) + "!");
            	
                this.logDirectory = (String) lines.get(i + 1);
                this.logDirectory = substringAfter(this.logDirectory, "=");
                
                this.logger.debug("found log dir: " + this.logDirectory);
                break;
            }                        
        }
        
    }
    
    /**
     * Runs the statement between connect and connect reset in one su script. It returns the table
     * parsed by parseQueryOutput2, which keeps only lines starting with identString when that is
     * non-null. Returns null when the executor gives no lines or reports return code 1, and
     * rethrows any other LocalizedException.
     */
    public String[][] executeQuery(String query, String identString, Logger logger, Hashtable userHomes, String shell, String user) throws LocalizedException, InterruptedException, java.io.IOException {
        
        // The same executor instance is kept so the catch below can read getReturnCode from the
        // failed run.
        DB2CmdExecutor dbExec = new DB2CmdExecutor(this.logger);
        
        ArrayList lines = null;
        String[] command = null;
       
        command = new String[] {
                shell,
                "-c",
                "su - " +user + " -c \"" +
                "sqllib/bin/" + 
                "db2 " + 
                "connect to " + this.dbName + " && " +       
                "db2 " + 
                query + " && " +
                " db2 connect reset " + " && " + 
                " true " +
                "\""
        };
        
        try {
            lines = dbExec.executeCmd(command, user, this.dbName, null, null);
        } catch (LocalizedException e) {
            
            // A return code of 1 means that the query returned no rows.
            if (dbExec.getReturnCode() == 1) {
                this.logger.debug("The executed query returned 0 rows.");
                lines = null;
            } else {
                throw e;
            }
        }
        
        if (lines == null) {
            return null;
        }
        
        String[][] returnValue = parseQueryOutput2(identString, lines);
        
        this.logger.debug("Exit executeQuery(String, String)");
        
        return returnValue;
    }
    
    /**
     * Returns a table whose row 0 holds the header line split into columns, followed by the data
     * lines. It returns null when the output is too short to reach the dashed line.
     */
    public final String[][] parseQueryOutput2(String identString, ArrayList lines) {
     
        // Protocol:
        // 1. Find the last line containing "=" before the first dashed line: the column header line follows it, then the dashed line.
        // 2. The widths of the dash groups give the number and the widths of the columns.
        // 3. Starting with the header line and skipping the dashed line, cut each line into column values.
        
        int lineCount = 0;
        // Counts columns, not rows.
        int resultRowCount = 0;
        String[][] returnValue = null;
        
        String line = null;
        String identLine = null;
               
        lineCount = lines.size();
        logger.debug("Query ouput has " + lineCount + " lines");
        
        int[] indices = null;
        
        indices = new int[128];
        
        String charToLocate = "=";
        
        // Holds the index of the last line containing "=" before the first line isDashLine
        // accepts, which must be a line without inner spaces. It stays 0 when no such line exists.
        int dashLinePos = 0;
        
        for (int i = 0; i < lineCount; i++) {
            
            // Get the line
            line = (String) lines.get(i);
            logger.debug("line (" + i + "): " + line);
            
            if (isDashLine(line)) {
                break;
            }
            
            if (line.indexOf(charToLocate) != -1) {
                dashLinePos = i;
            }           
        }
        
        // The line two below the "=" line is read as the dashed line, and the line between them as
        // the header. With "=" at index 1, the dashed line is index 3 and the header is index 2.
        int identDescriptionPos = dashLinePos + 2;
        
        // Process the first row after the identifier only
        if ((identDescriptionPos) >= lines.size()) {            
            logger.warn("Returned output from query does not contain at least expected number of lines: " + identDescriptionPos);
           return null;
        }  
        
        identLine = (String) lines.get(identDescriptionPos);
        
       
        logger.debug("Parsing line (" + identDescriptionPos + "): " + identLine);
        
        // Whitespace tokens of the dashed line give the column count and widths; "----- ---" gives
        // widths 5 and 3. indices holds at most 128 widths.
        StringTokenizer st = new StringTokenizer(identLine);
        
        resultRowCount = 0; 
        
        ////// ---------------------------------------------------------------------------
        //// Get the current field size. The data contains the number of columns.
        ////// ---------------------------------------------------------------------------
        
        int fieldLength = 0;
        // This counts the lines from the header through the second-to-last line, minus the dashed
        // line. With 8 lines and the dashed line at 3, it is 8 - 4 = 4. The array gets one more
        // row than is filled, so its last row stays null, as do rows whose line fails the
        // identString test.
        int rowLength = (lineCount - (identDescriptionPos + 1));
        logger.debug("Number of lines returned by the query: " + rowLength);
        
        while (st.hasMoreTokens()) {
           
            String s = st.nextToken();
            fieldLength = s.length();                
            indices[resultRowCount] = fieldLength;            
            resultRowCount++;
        }
        
        logger.debug("Number of columns returned by the query: " + resultRowCount);
        
        ////// ---------------------------------------------------------------------------
        //// Initialize the parsing data storage
        ////// ---------------------------------------------------------------------------
        
        returnValue = new String[rowLength+1][resultRowCount];
        
        ////// ---------------------------------------------------------------------------
        //// Get the data for each column and for each row
        ////// ---------------------------------------------------------------------------
        int startPos = 0;
        int endPos = indices[0];
        for (int i = identDescriptionPos-1, j = 0; i < (lineCount-1); i++, j++) {
            
            // Skip the dashed-line
            if (i == identDescriptionPos) {
                // j-- cancels the loop's j++, so the first data line lands in row 1, right after
                // the header in row 0.
                j--;
                continue;
            }
            
            
            // Get the raw data line
            identLine = (String) lines.get(i);
            
            logger.debug("Parsing line (" + i + "): " + identLine);
            
            boolean lineParse = false;
            // A null identString accepts every line. Otherwise the header must also start with
            // identString to fill row 0.
            if (identString == null)
               lineParse = true;
            else if (identLine.startsWith(identString))
               lineParse = true;

            if (lineParse){ 
               // Init the offsets for the data
               startPos = 0;
               // Offsets restart for each line. Column 0 spans [0, width0), and each later column
               // starts one character past the previous end, skipping the separator.
               endPos = indices[0];
            
               for ( int k = 0;  k < resultRowCount; k++) {
                
               logger.debug("Processing column " + k);
                            
               if (startPos < 0) {
                   startPos = 0;
               } 
            
	           // Clamping lets short lines yield empty strings instead of throwing. Start never
	           // passes end because both are capped at the line length.
	           if (startPos > identLine.length()) {
	               startPos = identLine.length();
	           }
	            
	           if (endPos > identLine.length()) {
	               endPos = identLine.length();
	           }
	            
               // The last column takes the rest of the line, so a value wider than its dashes is
               // kept whole.
               if ( k == resultRowCount-1) {                    
                    returnValue[j][k] =  identLine.substring(startPos, identLine.length()).trim();
               } else {               
                   returnValue[j][k] = identLine.substring(startPos, endPos).trim();
               }
            
               logger.debug("Extracted value[" + j + "][" + k + "]: '" + returnValue[j][k] + "'");            
            
               // With widths 5 and 3, column 0 is [0,5) and column 1 starts at 6. The final pass
               // reads indices[resultRowCount], a slot left at zero.
               startPos = endPos + 1;
               endPos = endPos + indices[k + 1] + 1;
               }          
            }
            else
               logger.debug("Skipping the line because if does not have the first column value of: " + identString);
        }
          
        logger.debug("Exit parseQueryOutput()");
        
        return returnValue;
    }
    
    /**
     * Takes a substring to search and a substring to search for. Returns a
     * substring that comes after the substring to search for. Note: If
     * substringToSearchFor coms n times in stringToSearh, the characters after
     * the first occourence are returned.
     * 
     * @param stringToSearch
     * @param substringToSearchFor
     * @return the trimmed text after the first occurrence, or null if it does not occur
     */
    private static String substringAfter(String stringToSearch,
            String substringToSearchFor) {
        
        // Skips exactly one character past the match, whatever the search string's length, which
        // fits the one-character separators "=", ":" and " " used here. For "Name = USERSPACE1"
        // with "=", the result is "USERSPACE1". stringToSearch must be non-null.
        String returnValue = null;
        
        if (stringToSearch.indexOf(substringToSearchFor) == -1) {
            return null;
        }
        
        returnValue = stringToSearch.substring(stringToSearch.indexOf(substringToSearchFor) + 1);
        returnValue = returnValue.trim();
        
        return returnValue;
    }    
}
