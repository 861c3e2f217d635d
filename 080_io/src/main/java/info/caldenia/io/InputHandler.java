package info.caldenia.io;

import info.caldenia.base.Network;

import java.awt.Point;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads one file format into a network.
 */
public interface InputHandler {

	String getFileFormatDescription();

	String getFileFormatID();

	String[] getFileNameExtensions();

	boolean canRead();

	void read(InputStream stream, Network net) throws IOException;

	IOOptions getInputOptions();

	boolean isInputOptionsEnabled();

	boolean isLayoutEnabled();

	/** Whether the network needs a layout after reading, having no positions. */
	boolean doLayoutAfterLoading();

	/** The view's zoom the last read found, or null. */
	Double getViewZoom();

	/** The view's position the last read found, or null. */
	Point getViewPosition();
}
