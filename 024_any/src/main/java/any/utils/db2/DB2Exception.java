/*
 * Carries a DB2 SQL code and SQL state along with a localized message, plus the command, its
 * captured output and its exit code, which are filled in through setters after construction.
 * toString joins all of these into one line for logging.
 */
package any.utils.db2;

import com.ibm.jac.LocalizedException;

import java.text.MessageFormat;
import java.util.ArrayList;

public class DB2Exception extends LocalizedException {
    
    private String sqlCode = null;
    private String sqlState = null;
    private String command = null;
    private String cmdOutput = null;
    /**
     * Stays 0 unless setCmdReturnCode is called.
     */
    private int cmdReturnCode = 0;
    
    

    public DB2Exception(String sqlCode, String sqlState, String bundle, String key, String msg) {
        super(bundle, key, msg);
        this.sqlCode = sqlCode;
        this.sqlState = sqlState;
    }

    public DB2Exception(String sqlCode, String sqlState, String bundle, String key, String msg, Object[] params) {
        super(bundle, key, msg, params);
        this.sqlCode = sqlCode;
        this.sqlState = sqlState;
    }
    
    public final String getSQLCode() {
        return this.sqlCode;
    }
    
    public final String getSQLState() {
        return this.sqlState;
    }
    
    public String getCommand() {
        return this.command;
    }
    
    public void setCommand(String command) {
        this.command = command;
    }
    
    public String getCmdOutput() {
        return this.cmdOutput;
    }
    
    /**
     * Builds one text block with a 'Stdout:' section and a 'Stderr:' section, one item per line,
     * writing 'null' for a missing list. For example, stdout [a] and no stderr give Stdout:, a,
     * Stderr:, null, each ending in a newline.
     */
    public void setCmdOutput(ArrayList stdout, ArrayList stderr) {
    	StringBuffer out = new StringBuffer();
    	out.append("Stdout:\n");
    	if (stdout != null) {           	
	        for (int i = 0; i < stdout.size(); i++ ) {
	        	out.append(stdout.get(i)).append("\n");
	        }
    	}
    	else
    		out.append("null\n");
        out.append("Stderr:\n");
    	if (stderr != null) {        
    		for (int i = 0; i < stderr.size(); i++ ) {
    			out.append(stderr.get(i)).append("\n");
    		}
    	}
        else
    		out.append("null\n");
        this.cmdOutput = out.toString();
    }

    public int getCmdReturnCode() {
        return this.cmdReturnCode;
    }
    
    public void setCmdReturnCode(int cmdReturnCode) {
        this.cmdReturnCode = cmdReturnCode;
    }
    
    public String toString() {
        StringBuffer s = new StringBuffer();
        s.append("Exception ").append(this.getClass().getName() + " ");
        // The default message is formatted with the parameters, which are then also listed raw
        // between bars, e.g. |x|3|; command and output print as null until their setters run.
        s.append(MessageFormat.format(this.getDefaultMessage(), this.getMessageParameters()));
        Object[] op = this.getMessageParameters();
        if (op != null) {
            s.append(" with parameters |");
            for (int i = 0; i < op.length; i++) {
                s.append(op[i]).append("|");
            }
        } else {
            s.append(" without parameters");
        }
        s.append(", SQLCode: ").append(this.sqlCode).append(", SQLState: ").append(this.sqlState);
        s.append(", command: ").append(this.command).append(", exit code: ").append(this.cmdReturnCode);
        s.append(", output: ").append(this.cmdOutput);
        return s.toString();
    }

}
