package org.branovio.core._8;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;

import org.branovio.api.methods.MethodProvider;

/**
 * The client's web links: opens a page in the browser and reads the size of a download.
 */
public class WebLinks {

    /** The game pack's download state; -2 once the cached pack is kept. */
    public static int packDownloadState;

    /** Opens the page in the desktop's browser. */
    public static void browse(String address) {
        try {
            Desktop.getDesktop().browse(new URI(address));
        } catch (IOException | URISyntaxException | UnsupportedOperationException | IllegalArgumentException e) {
            MethodProvider.log(MethodProvider.LogType.ERROR, address + " " + e);
        }
    }

    /**
     * The size the server announces for a download.
     *
     * @return its length in bytes, -1 when it gives none or cannot be reached
     */
    public static int downloadSize(String address) {
        try {
            URLConnection connection = new URL(address).openConnection();
            int length = connection.getContentLength();
            connection.getInputStream().close();
            return length;
        } catch (IOException | IllegalArgumentException e) {
            return -1;
        }
    }
}
