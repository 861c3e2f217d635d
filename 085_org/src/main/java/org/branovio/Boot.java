package org.branovio;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.branovio._0._1.MainFrame;
import org.branovio._0._1.TabManager;
import org.branovio.api.methods.world.World;
import org.branovio.server.net.datatype.GetWorldsData;
import org.branovio.server.net.datatype.GetWorldsResponse;

/**
 * The client's start: loads the saved settings, opens the main window and logs in to the client's server,
 * which shows the login dialog when no saved login passes.
 */
public class Boot {

    /** Set once the client runs in this JVM, so that {@link Loader} does not relaunch it. */
    public static boolean _0i;
    /** The compact window: only the top panel, no menu and no side window. */
    public static boolean _0k;
    /** The worlds the server listed, kept until they are cleared. */
    public static ArrayList<World> _0x_2;
    /** A login given at the start; read once by the server link, else the saved one is used. */
    public static String _0h_2;
    public static String _0f;
    /** Keeps a game pack whose size differs from the one announced. */
    public static boolean _3_2;

    public static void main(String[] args) {
        _0i = true;
        MainFrame.loadData();
        try {
            SwingUtilities.invokeAndWait(() -> new MainFrame().setVisible(true));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(MainFrame::saveData));
        TabManager.init();
    }

    /**
     * Asks the server for the game's worlds.
     *
     * @return the worlds, none when the server does not answer
     */
    public static ArrayList<World> _6_2() {
        GetWorldsData request = new GetWorldsData();
        request.memberID = TabManager.getMemberId();
        request.loginHash = TabManager.getLoginHash();
        GetWorldsResponse response = (GetWorldsResponse) TabManager.getConnection().sendAndWait(request, GetWorldsResponse.class);
        return response == null || response.worlds == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(response.worlds));
    }
}
