/*
 * Connects LEDA GraphWin files to the handler interfaces by delegating reads, writes and the
 * canRead and canWrite answers to the GWIOHandler in info.caldenia.uka.algo.io, held as a d. It
 * keeps no view state: zoom and position are dropped on write and reported as null, and no layout
 * is requested after loading.
 */
package info.caldenia.io;

import info.caldenia.base.Network;

import java.awt.Point;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.graphdrawing.graphml.l.d;

/**
 * Adapter for LEDA graph-win file format.
 * 
 */

public class GWIOHandler implements InputHandler, InputHandlerFactory, OutputHandler, OutputHandlerFactory {

	private final d handler;

	public GWIOHandler() {
		handler = new info.caldenia.uka.algo.io.GWIOHandler();
	}

	@Override
	public boolean canRead() {
		return handler.canRead();
	}

	@Override
	public boolean canWrite() {
		return handler.canWrite();
	}

	@Override
	public String getFileFormatDescription() {
		return "LEDA GraphWin files";
	}

	@Override
	public String getFileFormatID() {
		return "fileType.gw";
	}

	@Override
	public String[] getFileNameExtensions() {
		return new String[] { "gw" };
	}

	@Override
	public void performWrite(OutputStream stream, Network net) throws IOException {
		handler.write(net.getGraph2D(), stream);
	}

	@Override
	public void read(InputStream stream, Network net) throws IOException {
		handler.read(net.getGraph2D(), stream);
	}

	@Override
	public boolean isLayoutEnabled() {
		return true;
	}

	@Override
	public IOOptions getOutputOptions() {
		return null;
	}

	@Override
	public boolean isOutputOptionsEnabled() {
		return false;
	}

	@Override
	public IOOptions getInputOptions() {
		return null;
	}

	@Override
	public boolean isInputOptionsEnabled() {
		return false;
	}

	@Override
	public boolean doLayoutAfterLoading() {
		return false;
	}

	/**
	 * Unlike the GML and JSON handlers, each call returns a fresh instance rather than this.
	 */
	public InputHandler getInputHandler() {
		return new GWIOHandler();
	}

	public OutputHandler getOutputHandler() {
		return new GWIOHandler();
	}

	public void initializeForWriteOnEDT(Network n) {}

	public void prepareWriteOnEDT(Network n) {}

	public void cleanupWriteOnEDT(Network n) {}

    /**
     * The values are dropped; performWrite passes only the graph and the stream to the delegate.
     */
    public void setZoomAndPosition(double zoom, Point position) {}

	public Double getViewZoom() {
		return null;
	}

	public Point getViewPosition() {
		return null;
	}
}
