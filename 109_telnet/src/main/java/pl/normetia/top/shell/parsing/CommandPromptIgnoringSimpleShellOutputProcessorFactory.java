package pl.normetia.top.shell.parsing;

/**
 * Makes processors that match no command prompt: a read ends once the server falls quiet.
 */
public class CommandPromptIgnoringSimpleShellOutputProcessorFactory extends SimpleShellOutputProcessorFactory {

    public CommandPromptIgnoringSimpleShellOutputProcessorFactory(int readTimeoutMillis) {
        super(readTimeoutMillis);
        setCommandPrompt(null);
    }
}
