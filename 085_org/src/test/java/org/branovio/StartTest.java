package org.branovio;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.branovio._0._1.TabManager;
import org.branovio._0._1._0.LoginDialog;
import org.branovio.server.net.ServerConnection;
import org.junit.jupiter.api.Test;

/**
 * The client's start and its login to its own server, a licence check. The client's hidden strings are lost
 * (blank), so the start stops before its main window and the login can never pass: both fail closed.
 */
class StartTest {

    @Test
    void theStartStopsAtItsMainWindowsLostLayoutBeforeAnyLogin() {
        // Loader runs the client in this JVM when its arguments hold its start flag (lost, so blank); the main
        // window's log window then lays out its button under a lost layout name, so the main window's class fails.
        LinkageError error = assertThrows(LinkageError.class, () -> Loader.main(new String[] {""}));
        assertTrue(String.valueOf(error.getCause()).contains("cannot add to layout"));
        assertTrue(Boot._0i);
        assertNull(TabManager.getLoginHash());
    }

    @Test
    void theLoginDialogAndTheServerLinkCannotBeMadeSoNoLoginPasses() {
        // The dialog's key listener decodes its messages from blank strings; the server link's start reads them too.
        ExceptionInInitializerError dialog = assertThrows(ExceptionInInitializerError.class, () -> new LoginDialog(null));
        assertInstanceOf(ArrayIndexOutOfBoundsException.class, dialog.getCause());
        assertThrows(LinkageError.class, ServerConnection::new);
        assertNull(TabManager.getLoginHash());
    }
}
