/*
 * Holds a read timeout and three prompt strings, and copies them into each processor it builds for
 * an input stream. getObject copies the values at creation, so the setters affect only processors
 * made afterwards. The defaults equal the processor's own.
 */
package pl.normetia.top.shell.parsing;

import java.io.InputStream;

/**
 * Makes {@link SimpleShellOutputProcessor}s with the prompts set here.
 */
public class SimpleShellOutputProcessorFactory implements ShellOutputProcessorFactory {

    private final int readTimeoutMillis;
    private String loginPrompt = "login: ";
    private String passworPrompt = "Password: ";
    private String commandPrompt = "$ ";

    public SimpleShellOutputProcessorFactory(int readTimeoutMillis) {
        this.readTimeoutMillis = readTimeoutMillis;
    }

    public ShellOutputProcessor getObject(InputStream inputStream) {
        SimpleShellOutputProcessor processor = new SimpleShellOutputProcessor(inputStream, readTimeoutMillis);
        processor.setLoginPrompt(loginPrompt);
        processor.setPassworPrompt(passworPrompt);
        // A null command prompt is passed on unchanged; the processor then ends reads on a quiet
        // spell.
        processor.setCommandPrompt(commandPrompt);
        return processor;
    }

    public void setLoginPrompt(String loginPrompt) {
        this.loginPrompt = loginPrompt;
    }

    public void setPassworPrompt(String passworPrompt) {
        this.passworPrompt = passworPrompt;
    }

    public void setCommandPrompt(String commandPrompt) {
        this.commandPrompt = commandPrompt;
    }
}
