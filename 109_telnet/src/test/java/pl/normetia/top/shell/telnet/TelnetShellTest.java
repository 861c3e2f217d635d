/*
 * Runs TelnetShell and the command-line client against a small server thread on a loopback port,
 * one connection per server. The thread asks for a login and password until they match, greets
 * with Welcome and a prompt, then echoes each line without its "echo " prefix, followed by the
 * prompt. The tests cover a full login with a command, a refused password, a login prompt met
 * without credentials, and a prompt the default processor does not know.
 */
package pl.normetia.top.shell.telnet;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pl.normetia.top.shell.auth.PasswordAuthenticator;
import pl.normetia.top.shell.exception.ShellAuthenticationException;
import pl.normetia.top.shell.exception.ShellStateUnexpectedException;
import pl.normetia.top.shell.parsing.CommandPromptIgnoringSimpleShellOutputProcessorFactory;
import pl.normetia.top.shell.parsing.ShellState;

class TelnetShellTest {

    /**
     * Replaced by each startServer call and closed after each test; a test that starts two servers
     * closes the first one itself.
     */
    private ServerSocket server;

    /** A loopback telnet server: optional login "user"/"secret", then "echo X" prints X. */
    private int startServer(boolean login, String prompt) throws Exception {
        // Port 0 lets the system pick a free port, which is returned below.
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "US-ASCII"));
                OutputStream out = socket.getOutputStream();
                // Wrong credentials loop back, so the client sees "Login incorrect" followed by a
                // fresh "login: " rather than a dropped connection.
                while (login) {
                    out.write("login: ".getBytes());
                    String user = in.readLine();
                    out.write("Password: ".getBytes());
                    String password = in.readLine();
                    if ("user".equals(user) && "secret".equals(password)) {
                        break;
                    }
                    out.write("Login incorrect\r\n".getBytes());
                }
                out.write(("Welcome\r\n" + prompt).getBytes());
                // For example, "echo hi" comes back as "hi\r\n" followed by the prompt.
                for (String line; (line = in.readLine()) != null; ) {
                    out.write((line.replaceFirst("^echo ", "") + "\r\n" + prompt).getBytes());
                }
            } catch (Exception e) {
                // the client went away
            }
        });
        // A daemon thread, so one still blocked in accept or readLine does not keep the JVM
        // running.
        thread.setDaemon(true);
        thread.start();
        return server.getLocalPort();
    }

    @AfterEach
    void stop() throws Exception {
        // Closing the socket also makes a thread still waiting in accept throw and finish.
        server.close();
    }

    @Test
    void commandLineClientLogsInAndRunsCommands() throws Exception {
        int port = startServer(true, "$ ");
        // Standard input and output are swapped for the client's run and restored in finally, even
        // if it throws.
        InputStream stdin = System.in;
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream("echo hello\n".getBytes()));
            System.setOut(new PrintStream(printed, true));
            // The options pass the port, login and password, then the host.
            CmdLineClient.main("-n", String.valueOf(port), "-l", "user", "-p", "secret", "127.0.0.1");
        } finally {
            System.setIn(stdin);
            System.setOut(stdout);
        }
        String text = printed.toString();
        assertTrue(text.contains("Welcome\r\n$ "), text);
        // The output must end with the echoed reply and the next prompt, the result of the piped
        // command.
        assertTrue(text.endsWith("hello\r\n$ "), text);
    }

    @Test
    void wrongPasswordIsRefused() throws Exception {
        int port = startServer(true, "$ ");
        ShellAuthenticationException e = assertThrows(ShellAuthenticationException.class,
                () -> new TelnetShell(2000).connect("127.0.0.1", port, new PasswordAuthenticator("user", "wrong")));
        assertEquals("invalid login or password", e.getMessage());
    }

    @Test
    void loginPromptWithoutAuthenticatorIsUnexpected() throws Exception {
        int port = startServer(true, "$ ");
        // With no authenticator, the first read ends at "login: ", and the exception carries that
        // state.
        ShellStateUnexpectedException e = assertThrows(ShellStateUnexpectedException.class,
                () -> new TelnetShell(2000).connect("127.0.0.1", port));
        assertEquals(ShellState.LOGIN_EXPECTED, e.getShellState());
    }

    @Test
    void unknownPromptTimesOutUnlessPromptsAreIgnored() throws Exception {
        // "> " matches none of the default prompts, so the 500 ms read times out as UNKNOWN.
        int silent = startServer(false, "> ");
        ShellStateUnexpectedException e = assertThrows(ShellStateUnexpectedException.class,
                () -> new TelnetShell(500).connect("127.0.0.1", silent));
        assertEquals(ShellState.UNKNOWN, e.getShellState());

        // Closed here because a second server is started in the same test.
        server.close();
        int port = startServer(false, "> ");
        // With the command prompt ignored, reads end after the quiet spell, so connect returns the
        // greeting together with its "> " prompt.
        TelnetShell shell = new TelnetShell(new CommandPromptIgnoringSimpleShellOutputProcessorFactory(5000));
        assertEquals("Welcome\r\n> ", shell.connect("127.0.0.1", port));
        assertEquals("hi\r\n> ", shell.executeCommand("echo hi"));
        shell.disconnect();
    }
}
