/*
 * Read-only adapter for Gedcom files: read hands the network and stream to a GedcomHandler built
 * around a new GraphMLIOHandler, and canRead is answered by that handler. It has no options and no
 * view state, and it reports layout as enabled but never asks for it after loading.
 */
package info.caldenia.io;

import info.caldenia.base.Network;
import info.caldenia.io.genealogy.GedcomHandler;
import info.caldenia.io.graphml.GraphMLIOHandler;

import java.awt.Point;
import java.io.IOException;
import java.io.InputStream;

public class GedInputHandler implements InputHandler, InputHandlerFactory {

    private final GedcomHandler handler;

    public GedInputHandler() {
        handler = new GedcomHandler(new GraphMLIOHandler());
    }

    public final boolean canRead() {
        return handler.canRead();
    }

    public IOOptions getInputOptions() {
        return null;
    }

    public boolean isInputOptionsEnabled() {
        return false;
    }

    public void read(InputStream stream, Network net) throws IOException {
        // GedcomHandler takes the whole network rather than its graph, with the arguments in the
        // opposite order.
        handler.read(net, stream);
    }

    public String getFileFormatDescription() {
        return "Gedcom files";
    }

    public String getFileFormatID() {
        return "fileType.ged";
    }

    public String[] getFileNameExtensions() {
        return new String[] { "ged" };
    }

    public boolean isLayoutEnabled() {
        return true;
    }

    public boolean doLayoutAfterLoading() {
        return false;
    }

    public InputHandler getInputHandler() {
        return this;
    }

    public Double getViewZoom() {
        return null;
    }

    public Point getViewPosition() {
        return null;
    }

}
