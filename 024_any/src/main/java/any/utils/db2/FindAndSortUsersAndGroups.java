/*
 * Reads the local account files /etc/passwd and /etc/group, returns the names found in each, and
 * fills two public lookup tables as a side effect. Each reader first scans the whole file with the
 * platform default encoding and, if a MalformedInputException is caught, reopens it as ISO-8859-1.
 * Each remaining line is then split on colons by tokenize and kept only if it has the exact field
 * count. findUsers maps a lowercased user name to a lowercased group id, and findGroups maps a
 * lowercased group id to a lowercased group name, so a value from the first table is a key of the
 * second.
 */
package any.utils.db2;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.Logger;

public class FindAndSortUsersAndGroups {
    /**
     * Filled only by findUsers: keys are lowercased user names and values are the lowercased
     * fourth passwd field, e.g. db2inst1 -> 1002. A later line with the same name overwrites the
     * earlier entry.
     */
    public Hashtable theGroupIdPerUserName = new Hashtable();
    /**
     * Filled only by findGroups: keys are the lowercased third field (the group id) and values the
     * lowercased group name, e.g. 1002 -> db2iadm1.
     */
    public Hashtable theGroupIdPerGroupName = new Hashtable();
    /**
     * Static and reassigned by every constructor call, so all instances log through whichever
     * logger was passed last.
     */
    private static Logger logger = null;

    /**
     * Creates new instance of FindAndSortUsersAndGroups
     * @param log the instance Logger
     */
    public FindAndSortUsersAndGroups(Logger log) {
        logger = log;
    }

    /**
     * Returns the first field of each accepted passwd line in file order, in its original case,
     * while the table keys are lowercased. If /etc/passwd cannot be opened, it logs the error and
     * throws FileNotFoundException.
     */
    public ArrayList findUsers() throws IOException {
        InputStreamReader inputReader = null;
        BufferedReader reader = null;
        ArrayList theUsers = new ArrayList();
        String ligne = null;
        String inputLine = null;
        Vector tokens = null;

        File file = new File("/etc/passwd");
        try {
            inputReader = new java.io.InputStreamReader(new java.io.FileInputStream(file));
            reader = new java.io.BufferedReader(inputReader);
            String line;
            //force the retrieving, this will allow us to find charset exception
            while ((line = reader.readLine()) != null) {}
            // The loop above only reads to end of file so that a decoding failure is caught here
            // rather than during parsing. That reader is now exhausted, so it is closed and the
            // file is opened again from the start.
            reader.close();
            logger.debug(new StringBuffer().append("Reading users file \"").append(file).append("\" using default encoding").toString());
            inputReader = new java.io.InputStreamReader(new java.io.FileInputStream(file));
            reader = new java.io.BufferedReader(inputReader);
        }catch(java.nio.charset.MalformedInputException mie) {
            try {
                if (reader != null) {
                    reader.close();
                }
                logger.debug(new StringBuffer().append("Reading users file \"").append(file).append("\" using ISO-8859-1 encoding").toString());
                // ISO-8859-1 maps every byte to a character, so this fallback decodes any byte
                // sequence.
                inputReader = new java.io.InputStreamReader(new java.io.FileInputStream(file), "ISO-8859-1");
                reader = new java.io.BufferedReader(inputReader);
            }catch(java.io.FileNotFoundException fnfe){
                logger.error(fnfe.getMessage());
            }
        }catch(java.io.FileNotFoundException fnfe){
            logger.error(fnfe.getMessage());
            // Rethrown so the caller sees a missing file; the fallback branch above only logs.
            throw fnfe;
        }

        try {
        while ((inputLine = reader.readLine()) != null) {
            ligne = inputLine.trim();
            logDebug( new StringBuffer().append("Line read: '").append(ligne).append("'").toString(), logger);
            // Skips blank lines and lines starting with #, + or -; trimming first means leading
            // spaces do not hide these markers.
            if ((!ligne.startsWith("#")) && (!ligne.startsWith("+")) && (!ligne.startsWith("-")) && (ligne.length() != 0)) {
                logDebug("Splitting line into tokens.", logger);
                tokens = tokenize(ligne, ':');
                int numTokens = tokens.size();
                logDebug(new StringBuffer().append("Number of parsed tokens: ").append(numTokens).toString(), logger);
                // A passwd entry has seven colon-separated fields:
                // db2inst1:x:1001:1002:DB2:/home/db2inst1:/bin/ksh adds db2inst1 and maps it to
                // 1002. A trailing empty field still counts, because tokenize keeps empty tokens.
                if (numTokens == 7) {
                    theUsers.add(tokens.firstElement());
                    if ((tokens.size() != 0) && (tokens.elementAt(3) != null)) {
                        logger.debug(new StringBuffer().append("userTokens.elementAt(3) = ").append(tokens.elementAt(3).toString().toLowerCase()).toString());
                        theGroupIdPerUserName.put(tokens.firstElement().toString().toLowerCase(), tokens.elementAt(3).toString().toLowerCase());
                    }
                } else {
                    logger.info(new StringBuffer().append("HCVHC0028W: An entry that is not valid was found in the file /etc/passwd. The unrecognized entry is: ").append(ligne).append(".").toString());
                }
            }
        }
        } finally {
            // Closed in finally so the file is released even if reading throws.
            reader.close();
        }

        if (theUsers.isEmpty()) {
            logger.info("HCVHC0029W: The file /etc/passwd exists but does not contain any valid data.");
        }

        return theUsers;
    }

    /**
     * Uses the same two-pass reading, skipping rules and error handling as findUsers, applied to
     * /etc/group with four fields per entry.
     */
    public ArrayList findGroups() throws IOException {
        InputStreamReader inputReader = null;
        BufferedReader reader = null;
        ArrayList theGroups = new ArrayList();
        String inputLine = null;
        Vector tokens = null;
        String ligne = null;

        File file = new File("/etc/group");
        try {
            inputReader = new java.io.InputStreamReader(new java.io.FileInputStream(file));
            reader = new java.io.BufferedReader(inputReader);
            String line;
            //force the retrieving, this will allow us to find charset exception
            while ((line = reader.readLine()) != null) {}
            reader.close();
            logger.debug(new StringBuffer().append("Reading groups file \"").append(file).append("\" using default encoding").toString());
            inputReader = new java.io.InputStreamReader(new java.io.FileInputStream(file));
            reader = new java.io.BufferedReader(inputReader);
        }catch(java.nio.charset.MalformedInputException mie) {
            try {
                if (reader != null) {
                    reader.close();
                }
                logger.debug(new StringBuffer().append("Reading groups file \"").append(file).append("\" using ISO-8859-1 encoding").toString());
                inputReader = new java.io.InputStreamReader(new java.io.FileInputStream(file), "ISO-8859-1");
                reader = new java.io.BufferedReader(inputReader);
            }catch(java.io.FileNotFoundException fnfe){
                logger.error(fnfe.getMessage());
            }
        }catch(java.io.FileNotFoundException fnfe){
            logger.error(fnfe.getMessage());
            throw fnfe;
        }

        try {
        while ((inputLine = reader.readLine()) != null) {
            ligne = inputLine.trim();
            logDebug(new StringBuffer().append("Line read: ").append(ligne).toString(), logger);
            if ((!ligne.startsWith("#")) && (!ligne.startsWith("+")) && (!ligne.startsWith("-")) && (ligne.length() != 0)) {
                logDebug("Splitting line into tokens.", logger);
                tokens = tokenize(ligne, ':');
                int numTokens = tokens.size();
                logDebug(new StringBuffer().append("Number of parsed tokens: ").append(numTokens).toString(), logger);
                // db2iadm1:x:1002:db2inst1 adds db2iadm1 and maps 1002 to db2iadm1.
                // db2iadm1:x:1002: with an empty member list still yields four tokens, since the
                // final empty token is kept.
                if (numTokens == 4) {
                    theGroups.add(tokens.firstElement());
                    if ((tokens.size() != 0) && (tokens.elementAt(2) != null)) {
                        //groupTokens.elementAt(1) is the password.
                        logger.debug(new StringBuffer().append("groupTokens.elementAt(2) = ").append(tokens.elementAt(2).toString().toLowerCase()).toString());
                        theGroupIdPerGroupName.put(tokens.elementAt(2).toString().toLowerCase(), tokens.firstElement().toString().toLowerCase());
                    }
                } else {
                    logger.info(new StringBuffer().append("HCVHC0028W: An entry that is not valid was found in the file /etc/group. The unrecognized entry is: ").append(ligne).append(".").toString());
                }
            }
        }
        } finally {
            reader.close();
        }

        if (theGroups.isEmpty()) {
            logger.info("HCVHC0029W: The file /etc/group exists but does not contain any valid data.");
        }

        return theGroups;
    }

    /**
     * Splits at every delimiter and keeps empty tokens, so the result always has one more element
     * than there are delimiters. For example, a::b gives a, an empty token and b, and an empty
     * string gives a single empty token.
     */
    private Vector tokenize(String text, char delimiter) {
        logger.debug("Method getAllTokens(String, char). Start.");
        Vector vect = new Vector();
        int deb = 0;
        int fin = 0;
        while ((fin = text.indexOf(delimiter, deb)) >= 0) {
            String token = text.substring(deb, fin);
            logDebug(new StringBuffer().append("Token parsed: '").append(token).append("'").toString(), logger);
            vect.add(token);
            deb = fin + 1;
        }
        String token = text.substring(deb);
        logDebug(new StringBuffer().append("Token parsed: '").append(token).append("'").toString(), logger);
        vect.add(token);
        logger.debug("Method getAllTokens(String, char). End.");
        return vect;
    }

    /**
     * Forwards the message to the given logger; both readers pass the static logger.
     */
    public void logDebug(String message, Logger log) {
        log.debug(message);
    }
}
