/*
 * Singleton logger whose logging methods do nothing with their arguments. getInstance creates an
 * instance on first use. The CollectorV2 constructor installs itself as the shared instance only
 * when none exists yet, so whichever runs first fixes the instance every later getInstance call
 * returns.
 */
package any.any;

import com.ibm.jac.CollectorV2;
import com.ibm.jac.Message;

import java.text.SimpleDateFormat;

public class Logger {
    private static Logger instance;

    static {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,S");
    }

    private Logger(){
    }

    public void debug(Object obj){
        // no-op
    }

    public void setAppendToStdout(boolean append) {
        Boolean.getBoolean("collector.debug");
    }

    public void info(Object obj){
        // no-op
    }

    public void warn(Object obj){
        // no-op
    }

    public void error(Object obj){
        // no-op
    }

    public void fatal(Object obj){
        // no-op
    }

    public void logCollectorEntryInformation() {
        // no-op
    }

    public void logResultMessages(Message[] resultMessages) {
        // no-op
    }

    public Logger(CollectorV2 v2) {
        // RuntimeHelper's static initializer calls this with null, which makes its logger the
        // shared one when nothing earlier created one.
        if (instance == null) {
            instance = this;
        }
    }

    public static Logger getInstance() {
        if (instance == null) {
            instance = new Logger();
        }
        return instance;
    }

}
