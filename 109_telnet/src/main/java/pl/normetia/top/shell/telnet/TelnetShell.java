/*
 * A line-oriented shell over a telnet connection: connecting opens the socket, attaches an output
 * parser to its input stream, reads the first reply, answers login and password prompts if
 * credentials are given, and demands a command prompt at the end. executeCommand then writes a
 * line and reads until the parser reports a shell state, which it keeps in lastShellOutput for
 * every state check that follows. The parser is injected, made by a factory, or created with this
 * object's read timeout. A nested AspectJ aspect marks the shell invalid after any public call on
 * it throws a ShellException, after which validate reports false.
 */
package pl.normetia.top.shell.telnet;

import java.io.IOException;
import java.io.PrintStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.net.telnet.TelnetClient;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;

import pl.normetia.top.shell.CommandExecutor;
import pl.normetia.top.shell.Shell;
import pl.normetia.top.shell.auth.Authenticator;
import pl.normetia.top.shell.auth.PasswordAuthenticator;
import pl.normetia.top.shell.exception.ShellAuthenticationException;
import pl.normetia.top.shell.exception.ShellException;
import pl.normetia.top.shell.exception.ShellIOException;
import pl.normetia.top.shell.exception.ShellStateUnexpectedException;
import pl.normetia.top.shell.parsing.ShellOutput;
import pl.normetia.top.shell.parsing.ShellOutputProcessor;
import pl.normetia.top.shell.parsing.ShellOutputProcessorFactory;
import pl.normetia.top.shell.parsing.ShellState;
import pl.normetia.top.shell.parsing.SimpleShellOutputProcessor;

public class TelnetShell implements Shell, CommandExecutor {
    
	/**
	 * Set only by prepareTelnetClientInputAndOutputStreams, so write needs a prior connect.
	 */
	private PrintStream out;
    private static final Log log = LogFactory.getLog(TelnetShell.class);

    /**
     * 30 * 1000 = 30000 ms.
     */
    public static final int defaultReadTimeoutMillis = 30 * 1000;

    private TelnetClient telnetClient = new TelnetClient();
    private ShellOutputProcessor shellOutputProcessor = null;
    private ShellOutputProcessorFactory shellOutputProcessorFactory = null;
    /**
     * Holds the result of the latest read; all state checks in connect, authentication and
     * executeCommand inspect it.
     */
    private ShellOutput lastShellOutput = null;

    /**
     * Used only when neither a parser nor a factory was supplied.
     */
    private int readTimeoutMillis = defaultReadTimeoutMillis;
    /**
     * Null leaves the TelnetClient's own connect timeout untouched.
     */
    private Integer connectionTimeoutMillis = null;
    
    /**
     * Set by the aspect and never cleared.
     */
    private boolean invalid = false;
    
    void setInvalid() {
    	this.invalid = true;
    }
    
    
    public TelnetShell() {
    }

    public TelnetShell(int readTimeoutMillis) {
        this.readTimeoutMillis = readTimeoutMillis;
    }

    public TelnetShell(ShellOutputProcessorFactory shellOutputProcessorFactory) {
        this.shellOutputProcessorFactory = shellOutputProcessorFactory;
    }

    /**
     * An injected parser is kept, and each connect points it at the new socket's input stream.
     */
    public TelnetShell(ShellOutputProcessor shellOutputProcessor) {
        this.shellOutputProcessor = shellOutputProcessor;
    }

    public void setConnectionTimeoutMillis(int connectionTimeoutMillis) {
        this.connectionTimeoutMillis = connectionTimeoutMillis;
    }

    public String connect(String url, Authenticator authenticator) {
        return doConnect(url, null, authenticator);
    }

    public String connect(String url, int port, Authenticator authenticator) {
        return doConnect(url, port, authenticator);
    }

    public String connect(String url) {
        return doConnect(url, null, null);
    }

    public String connect(String url, int port) {
        return doConnect(url, port, null);
    }

    /**
     * If not marked invalid, it sends a telnet "Are You There" and waits up to the parser's read
     * timeout; on interruption it restores the thread's interrupt flag and reports true.
     */
    public boolean validate() {
    	if (isInvalid()) {
    		return false;
    	}
        try {
            return telnetClient.sendAYT(shellOutputProcessor.getReadTimeoutMillis());
        } catch (IOException e) {
            throw new ShellIOException("error while sending 'Are You There'", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return true;
        }
    }
    
    private boolean isInvalid() {
        return invalid;
	}

    /**
     * The command is sent as one line, and its output is returned only if the parser ends in
     * COMMAND_EXPECTED.
     */
    public String executeCommand(String command) {
        log.info("executing command: '" + command + "'");        
        write(command);
        read();
        if (lastShellOutput.getShellState() == ShellState.COMMAND_EXPECTED) {
            return lastShellOutput.getShellOutput();
        } else {
            throw new ShellStateUnexpectedException("unexpected shell state after command execution", lastShellOutput.getShellState());
        }
    }

    public void disconnect() {
        try {
            telnetClient.disconnect();
        } catch (IOException e) {
            throw new ShellIOException("error while disconnecting", e);
        }
    }

    private void write(String value) {
        out.println(value);
        out.flush();
    }

    /**
     * Order matters: the socket must be open before its streams are wrapped, and the first read
     * must come before authentication, which decides by the prompt just read.
     */
    private String doConnect(String url, Integer port, Authenticator authenticator) {
        connectTelnetClient(url, port);
        prepareTelnetClientInputAndOutputStreams();
        read();
        boolean authenticatorUsed = authenticate(authenticator);
        if (lastShellOutput.getShellState() == ShellState.COMMAND_EXPECTED) {
            return lastShellOutput.getShellOutput();
        } else {
            // The message tells whether credentials were sent before the unexpected state.
            if (authenticatorUsed) {
                throw new ShellStateUnexpectedException("unexpected shell state after authentication", lastShellOutput.getShellState());
            } else {
                throw new ShellStateUnexpectedException("unexpected shell state after connection", lastShellOutput.getShellState());
            }
        }
    }

    private void connectTelnetClient(String url, Integer port) {
        // The timeout is set before connecting because it governs opening the socket.
        if (connectionTimeoutMillis != null) {
            telnetClient.setConnectTimeout(connectionTimeoutMillis);
        }
        try {
            if (port != null) {
                telnetClient.connect(url, port);
            } else {
                // Without a port, the client's default port is used.
                telnetClient.connect(url);
            }
        } catch (IOException e) {
            throw new ShellIOException("error while connecting to url '" + url + "'", e);
        }
    }

    private void read() {
        lastShellOutput = shellOutputProcessor.read();
    }

    /**
     * Precedence: an injected parser gets the new stream, otherwise the factory builds one,
     * otherwise a SimpleShellOutputProcessor with readTimeoutMillis.
     */
    private void prepareTelnetClientInputAndOutputStreams() {
        if (shellOutputProcessor == null) {
            if (shellOutputProcessorFactory == null) {
                shellOutputProcessor = new SimpleShellOutputProcessor(telnetClient.getInputStream(), readTimeoutMillis);
            } else {
                shellOutputProcessor = shellOutputProcessorFactory.getObject(telnetClient.getInputStream());
            }
        } else {
            shellOutputProcessor.setInputStream(telnetClient.getInputStream());
        }
        // A new PrintStream wraps the socket's output at each connect.
        out = new PrintStream(telnetClient.getOutputStream());
    }

    private boolean authenticate(Authenticator authenticator) {
        if (authenticator != null) {
            // Only PasswordAuthenticator is accepted; any other type raises
            // IllegalArgumentException before anything is sent.
            if (authenticator instanceof PasswordAuthenticator) {
                PasswordAuthenticator passwordAuthenticator = (PasswordAuthenticator)authenticator;
                return doAuthenticate(passwordAuthenticator);
            } else {
                throw new IllegalArgumentException(getClass().getName() + " doesn't support authentication through " + authenticator.getClass().getName() + "; " + PasswordAuthenticator.class.getName() + " expected");
            }
        } else {
            // With no authenticator, a server already asking for login or password ends the
            // connect with an exception.
            if (lastShellOutput.getShellState() == ShellState.LOGIN_EXPECTED || lastShellOutput.getShellState() == ShellState.PASSWORD_EXPECTED) {
                throw new ShellStateUnexpectedException("telnet server asked for login or password (although no authenticator was specified)", lastShellOutput.getShellState());
            }
        }
        return false;
    }

    /**
     * Login is sent before password, since the password prompt usually follows login: e.g. reading
     * "login: " sends the login, the next read shows "Password: ", the password is sent, and a
     * final COMMAND_EXPECTED returns true.
     */
    private boolean doAuthenticate(PasswordAuthenticator passwordAuthenticator) {
        boolean loginUsed = provideCredential(ShellState.LOGIN_EXPECTED, passwordAuthenticator.getLogin());
        boolean passwordUsed = provideCredential(ShellState.PASSWORD_EXPECTED, passwordAuthenticator.getPassword());
        // Still facing a credential prompt after sending something means rejection; the message
        // names whichever values were sent.
        if ((loginUsed || passwordUsed) && (lastShellOutput.getShellState() == ShellState.LOGIN_EXPECTED || lastShellOutput.getShellState() == ShellState.PASSWORD_EXPECTED)) {
            if (loginUsed && passwordUsed) {
                throw new ShellAuthenticationException("invalid login or password");
            } else if (loginUsed) {
                throw new ShellAuthenticationException("invalid login");
            } else {
                throw new ShellAuthenticationException("invalid password");
            }
        } else if (loginUsed || passwordUsed) {
            return true;
        } else {
            // No prompt matched, so nothing was sent and doConnect's own state check decides.
            return false;
        }
    }

    /**
     * Sends the credential and reads the reply only when the last output is at the given prompt,
     * returning whether it did.
     */
    private boolean provideCredential(ShellState credentialShellState, String credential) {
        if (lastShellOutput.getShellState() == credentialShellState) {
            write(credential);
            read();
            return true;
        }
        return false;
    }

    @Aspect
    public static class TelnetShellAspect {
        /**
         * The advice runs after any public method called on a TelnetShell throws a ShellException,
         * and marks that instance invalid.
         */
        @AfterThrowing(pointcut = "call(public * *(..)) && target(telnetShell)", throwing = "shellException")
        public void invalidateTelnetShellIfShellExceptionThrownFromPublicMethod(TelnetShell telnetShell, ShellException shellException) {
        	telnetShell.setInvalid();
        }
    }

}
