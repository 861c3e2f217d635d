/*
 * Allows only one launcher to run by binding a loopback server socket on a fixed port, then shows
 * the splash, starts Discord rich presence and builds the launcher window on the Swing event
 * thread. The first instance binds the port, and a background SwingWorker waits for one connection
 * on it. A later instance fails to bind, connects as a client, sends the focus token and exits.
 * Static fields hold the sockets, the window and the presence client. exit deletes a client jar
 * before ending the JVM.
 */
package com.bellevio.launcher;

import com.bellevio.launcher.gui.launcher.LauncherGUI;
import com.bellevio.launcher.gui.splash.SplashScreen;
import com.bellevio.launcher.requests.DiscordData;

import java.awt.EventQueue;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.swing.SwingWorker;

public class Launcher
{
    /**
     * Created eagerly; shutdown is an instance method, so it is reached through getInstance.
     */
    private final static Launcher INSTANCE = new Launcher();
    
    private static final int PORT = 9999; // Probably should use 49,152 to 65,535 (dynamic and/or private ports), may E.G randomize from there
    private static ServerSocket serverSocket = null; // Singleton socket for listener
    private static Socket socket = null; // Temporary socket for clients
    /**
     * Token a later instance writes as one line; the listener compares the line it reads against
     * it.
     */
    private static final String focusProgram = "FOCUS";
	
	public static String launcherversion = "3.5.0";
    public static LauncherGUI gui;
	private static DiscordData discordRP = new DiscordData();
	
	public static void main(String[] args)
    {
        // The check runs before the GUI is queued on the event thread, so a second instance
        // exits with status 2 without showing its splash.
        if (isProgramRunning()) System.exit(2);

		// Splash, presence start and window creation run in this order on the event thread.
		EventQueue.invokeLater(new Runnable() {
			@Override
            public void run()
			{
				SplashScreen splash = new SplashScreen(null, true);
				splash.setVisible(true);
				discordRP.start();
				Launcher.init();
			}
		});
    }
	
	 /**
	  * Returns true when main should exit; a false result means this process now owns the port.
	  */
	 private static boolean isProgramRunning() {
        try {
            // Bound to loopback only; a backlog of 0 lets ServerSocket use its default.
            serverSocket = new ServerSocket(PORT, 0, InetAddress.getByAddress(new byte[] {127, 0, 0, 1}));
            // accept blocks, so it runs on a worker thread instead of the caller's thread.
            SwingWorker<String, Void> anotherThread = new SwingWorker<String, Void>() {
                @Override
                public String doInBackground() {
                    serverSocketListener();
                    return "";
                }
            };
            anotherThread.execute();
            return false;
        } catch (BindException e) {
            System.err.println("Already running.");
            clientSocketListener();
            return true;
        } catch (IOException e) {
            System.err.println("Unexpected error.");
            e.printStackTrace();
            // Any other socket error is also treated as already running, so main exits with status
            // 2.
            return true;
        }
    }
	
	/**
	 * Handles a single connection and then returns; serverSocket is not closed here, so the port
	 * stays bound.
	 */
	public static void serverSocketListener() {
        try {
            System.out.println("Listener socket opened to prevent any other program instance.");
            socket = serverSocket.accept();

            try (Socket accepted = socket;
                 BufferedReader in = new BufferedReader(new InputStreamReader(accepted.getInputStream()))) {
                if (in.readLine().equals(focusProgram)) {

                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Any accept or read failure ends the whole process.
            System.exit(-1);
        }
    }
	
	public static void clientSocketListener() {
        try {
            socket = new Socket(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), PORT);

            // Autoflush makes println send the token before the caller exits.
            PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
            out.println(focusProgram);
        } catch (IOException e) {
            System.out.println("No I/O");
            // Exits with 1 here, so status 2 from main only follows a successful send.
            System.exit(1);
        }
    }
	
	public static Launcher getInstance() {
        return INSTANCE;
    }
	
	/**
	 * On IOException the trace is printed and gui keeps its previous value, null on the first
	 * call.
	 */
	public static Void init()
	{
        try {
			gui = new LauncherGUI();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
    }

	
	public void shutdown()
	{		
		discordRP.shutdown();
	}
	
	public static DiscordData getDiscordRP()
	{
		return discordRP;
	}
	
	/**
	 * The path is relative to the working directory; a missing file or failed delete is ignored.
	 */
	public static void exit()
	{
		// Cleanup
		File arialjar = new File("Arial Client/versions/Arial Client/arial-client.jar");
        if(arialjar.delete()) {}
	System.exit(0);
	}
	
	public static LauncherGUI getGui() {
		return gui;
	}
}
