package info.caldenia.io;

import info.caldenia.base.Network;

import java.awt.Point;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a network in one file format.
 */
public interface OutputHandler {

	String getFileFormatDescription();

	String getFileFormatID();

	String[] getFileNameExtensions();

	boolean canWrite();

	void performWrite(OutputStream stream, Network net) throws IOException;

	IOOptions getOutputOptions();

	boolean isOutputOptionsEnabled();

	boolean isLayoutEnabled();

	/** Called on the event thread before the write, then just before it, then after it. */
	void initializeForWriteOnEDT(Network n);

	void prepareWriteOnEDT(Network n);

	void cleanupWriteOnEDT(Network n);

	/** The view's zoom and position to write, where the format keeps them. */
	void setZoomAndPosition(double zoom, Point position);

	Double getViewZoom();

	Point getViewPosition();
}
