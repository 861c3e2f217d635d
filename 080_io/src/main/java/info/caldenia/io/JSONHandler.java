/*
 * Connects JSON files to the handler interfaces: each read builds a new JSONReader on the stream
 * and network and calls parse, and each write builds a new JSONWriter and calls write. The handler
 * keeps no state of its own, so zoom and position are dropped on write and reported as null, and
 * no options are offered in either direction.
 */
package info.caldenia.io;

import info.caldenia.base.Network;

import java.awt.Point;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class JSONHandler implements InputHandler, InputHandlerFactory, OutputHandler, OutputHandlerFactory {

	public String getFileFormatDescription() {
		return "JSON Files";
	}

	public String getFileFormatID() {
		return "filetype.json";
	}

	public String[] getFileNameExtensions() {
		return new String[]{"json"};
	}

	/**
	 * Reports layout as not enabled, yet doLayoutAfterLoading below returns true for every load.
	 */
	public boolean isLayoutEnabled() {
		return false;
	}

	public void performWrite(OutputStream stream, Network net) throws IOException {
		JSONWriter writer = new JSONWriter(stream, net);
		writer.write();
	}

	public boolean canWrite() {
		return true;
	}

	public IOOptions getOutputOptions() {
		return null;
	}

	public boolean isOutputOptionsEnabled() {
		return false;
	}

	public void read(InputStream stream, Network net) throws IOException {
		JSONReader reader = new JSONReader(stream, net);
		reader.parse();
	}

	public boolean canRead() {
		return true;
	}

	public IOOptions getInputOptions() {
		return null;
	}

	public boolean isInputOptionsEnabled() {
		return false;
	}

	public boolean doLayoutAfterLoading() {
		return true;
	}

	public InputHandler getInputHandler() {
		return this;
	}

	public OutputHandler getOutputHandler() {
		return this;
	}

	public void initializeForWriteOnEDT(Network n) {}

	public void prepareWriteOnEDT(Network n) {}

	public void cleanupWriteOnEDT(Network n) {}

	public void setZoomAndPosition(double zoom, Point position) {}

	public Double getViewZoom() {
		return null;
	}

	public Point getViewPosition() {
		return null;
	}
}
