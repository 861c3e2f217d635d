/*
 * A command-line telnet client: it turns the arguments into a settings object, builds a shell
 * whose output parser matches the chosen prompts, connects with or without credentials, then
 * forwards standard input to the server line by line. Control runs in a fixed order, parse, build,
 * connect, then the command loop, because the shell's output stream and parser only exist after a
 * connect. Every server reply, the greeting included, is printed without an added newline. Bad
 * options surface as a ParseException from main, and a missing URL ends the process with status 1.
 */
package pl.normetia.top.shell.telnet;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.GnuParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.log4j.Logger;

import pl.normetia.top.shell.auth.PasswordAuthenticator;
import pl.normetia.top.shell.parsing.CommandPromptIgnoringSimpleShellOutputProcessorFactory;
import pl.normetia.top.shell.parsing.ShellOutputProcessorFactory;
import pl.normetia.top.shell.parsing.SimpleShellOutputProcessorFactory;

public class CmdLineClient {

    /**
     * Each input line is compared exactly with this word, so "exit" ends the client and is never
     * sent to the server.
     */
    public static final String exitCmd = "exit";

    /**
     * Each field starts from its default and is overwritten only when the matching option is
     * present; url stays null until a positional argument is seen.
     */
    private static class Config {
        int port = defaultPort;
        String loginPrompt = defaultLoginPrompt;
        /**
         * Login and password both default to null, and connect treats that pair as "no
         * authenticator".
         */
        String login = defaultLogin;
        String passwordPromt = defaultPasswordPromt;
        String password = defaultPassword;
        int soTimeout = defaultSoTimeout;
        String commandPrompt = defaultCommandPrompt;
        String url = null;
    }

    private final static Logger logger = Logger.getLogger(CmdLineClient.class);

    private final static String usage = "[OPTION]... URL";
    private final static String header = "Command line telnet client.";

    private final static int defaultPort = 23;
    private final static String defaultLoginPrompt = "login: ";
    private final static String defaultLogin = null;
    private final static String defaultPasswordPromt = "Password: ";
    private final static String defaultPassword = null;
    private final static int defaultSoTimeout = 100;
    private final static String defaultCommandPrompt = "$ ";

    public static void main(String... args) throws ParseException, IOException, InterruptedException {
        Config config = parseCommandLine(args);
        TelnetShell shell = createShell(config);

        connect(shell, config);
        readAndExecuteCommands(shell);
    }

    private static void connect(TelnetShell shell, Config config) {
        String greetings;
        // Only when both are null is the unauthenticated connect used; giving just one of them
        // still builds a PasswordAuthenticator whose other value is null.
        if (config.login == null && config.password == null) {
            greetings = shell.connect(config.url, config.port);
        } else {
            greetings = shell.connect(config.url, config.port, new PasswordAuthenticator(config.login, config.password));
        }
        // The greeting is whatever the shell read up to the first command prompt.
        if (greetings != null) {
            System.out.print(greetings);
        }
    }

    private static void readAndExecuteCommands(TelnetShell shell) throws IOException {
        // readLine strips the line terminator, and the shell's write adds one back when sending.
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
        String command = reader.readLine();
        // The loop ends when standard input reaches end of stream, for example on Ctrl-D or at the
        // end of a piped file.
        while (command != null) {
            if (exitCmd.equals(command)) {
                // This ends the process at once with status 0.
                System.exit(0);
            } else {
                // executeCommand throws when the server is not back at a command prompt, and that
                // exception leaves main uncaught.
                String output = shell.executeCommand(command);
                if (output != null) {
                    System.out.print(output);
                }
            }
            command = reader.readLine();
        }
    }

    private static TelnetShell createShell(Config config) {
        ShellOutputProcessorFactory shellOutputProcessorFactory;
        // A null or empty prompt, such as one from -C "", selects the factory that ignores command
        // prompts; without -C the prompt is "$ " and the other branch is used.
        if (config.commandPrompt == null || config.commandPrompt.length() == 0) {
            // Both branches use the shell's fixed 30000 ms read timeout rather than any
            // command-line value.
            shellOutputProcessorFactory = new CommandPromptIgnoringSimpleShellOutputProcessorFactory(TelnetShell.defaultReadTimeoutMillis);
            ((CommandPromptIgnoringSimpleShellOutputProcessorFactory) shellOutputProcessorFactory).setLoginPrompt(config.loginPrompt);
            ((CommandPromptIgnoringSimpleShellOutputProcessorFactory) shellOutputProcessorFactory).setPassworPrompt(config.passwordPromt);
        } else {
            shellOutputProcessorFactory = new SimpleShellOutputProcessorFactory(TelnetShell.defaultReadTimeoutMillis);
            ((SimpleShellOutputProcessorFactory) shellOutputProcessorFactory).setLoginPrompt(config.loginPrompt);
            ((SimpleShellOutputProcessorFactory) shellOutputProcessorFactory).setPassworPrompt(config.passwordPromt);
            ((SimpleShellOutputProcessorFactory) shellOutputProcessorFactory).setCommandPrompt(config.commandPrompt);
        }

        // The shell keeps the factory and builds its parser only at connect, once the socket's
        // input stream exists.
        return new TelnetShell(shellOutputProcessorFactory);
    }

    private static Config parseCommandLine(String[] args) throws ParseException {
        Options options = new Options();

        Option help = new Option("h", "help", false, "prints this usage information");

        Option port = new Option("n", "port", true, "port number that the telnet server listens on");
        port.setArgName("PORT");
        // With the Number type, getParsedOptionValue converts the text, and a whole number such as
        // "2323" comes back as a Long.
        port.setType(Number.class);

        Option login = new Option("l", "login", true, "login that should be used by the client");
        login.setArgName("LOGIN");

        Option loginPrompt = new Option("L", "loginprompt", true, "login prompt that the client should expect; default is 'login: '");
        loginPrompt.setArgName("PROMPT");

        Option password = new Option("p", "password", true, "password that should be used by the client when asked by the telnet server");
        password.setArgName("PASSWORD");

        Option passwordPrompt = new Option("P", "passwordprompt", true, "password prompt that the client should expect; default is 'Password: '");
        passwordPrompt.setArgName("PROMPT");

        Option commandPrompt = new Option("C", "commandprompt", true, "command prompt that the client should expect; default is '$ '");
        commandPrompt.setArgName("PROMPT");

        options.addOption(help);
        options.addOption(port);
        options.addOption(login);
        options.addOption(loginPrompt);
        options.addOption(password);
        options.addOption(passwordPrompt);
        options.addOption(commandPrompt);
        // process options
        CommandLineParser cmdLineGnuParser = new GnuParser();

        // GnuParser leaves non-option arguments in getArgs; the first is taken as the URL and any
        // others are ignored.
        CommandLine line = cmdLineGnuParser.parse(options, args);

        Config config = new Config();

        if (line.getArgs().length == 0) {
            // error never returns, so config.url is set whenever parsing continues past this
            // point.
            error("URL must be specified.");
        } else {
            config.url = line.getArgs()[0];
        }

        if (line.hasOption(help.getOpt())) {
            printUsage(options);
            System.exit(0);
        }

        if (line.hasOption(port.getOpt())) {
            // The Long from the parser is narrowed to int, so "2323" becomes port 2323.
            config.port = ((Long) line.getParsedOptionValue(port.getOpt())).intValue();
            System.out.println("port: " + config.port);
        }
        if (line.hasOption(loginPrompt.getOpt())) {
            config.loginPrompt = line.getOptionValue(loginPrompt.getOpt());
            System.out.println("login-prompt: " + config.loginPrompt);
        }
        if (line.hasOption(login.getOpt())) {
            config.login = line.getOptionValue(login.getOpt());
            System.out.println("login: " + config.login);
        }
        if (line.hasOption(passwordPrompt.getOpt())) {
            config.passwordPromt = line.getOptionValue(passwordPrompt.getOpt());
            System.out.println("password-prompt: " + config.passwordPromt);
        }
        if (line.hasOption(password.getOpt())) {
            config.password = line.getOptionValue(password.getOpt());
            // The password itself is never echoed, only a mask.
            System.out.println("password: ****");
        }
        if (line.hasOption(commandPrompt.getOpt())) {
            config.commandPrompt = line.getOptionValue(commandPrompt.getOpt());
            System.out.println("command prompt: " + config.commandPrompt);
        }

        return config;
    }

    private static void error(String msg) {
        System.err.println(msg);
        System.exit(1);
    }

    /**
     * Usage is wrapped at 80 columns and printed with no footer.
     */
    private static void printUsage(Options options) {
        HelpFormatter formatter = new HelpFormatter();
        formatter.setWidth(80);
        formatter.printHelp(usage, header, options, null);
    }
}
