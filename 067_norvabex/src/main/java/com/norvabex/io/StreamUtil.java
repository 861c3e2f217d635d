package com.norvabex.io;

import com.norvabex.interfaces.ISyncProgressMonitor;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Collection of helper methods used with streams.
 * 
 */
public final class StreamUtil {

	private static final Logger LOG = LoggerFactory.getLogger(StreamUtil.class);

	/**
	 * Closes the given stream and logs if any error occurred.
	 * 
	 * @param closeable
	 *            The stream to be closed
	 */
	public static final void closeSilently(Closeable closeable) {
		// null is ignored. An IOException from close is logged and swallowed, never rethrown.
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				if (LOG.isInfoEnabled()) {
					LOG.info("Cannot close " + closeable, e); //$NON-NLS-1$
				} else {
					LOG.info("Cannot close " + closeable + ": " + e.getMessage()); //$NON-NLS-1$//$NON-NLS-2$
				}
			}
		}
	}

	/**
	 * Moves data from an input stream to the given output stream.
	 * 
	 * @param in
	 * @param out
	 * @param bufferSize
	 * @param monitor
	 *            to report progress to
	 * @return the number of bytes received (copied)
	 * @throws IOException
	 */
	public static long copyStream(InputStream in, OutputStream out, int bufferSize, ISyncProgressMonitor monitor) throws IOException {
		// A non-positive size falls back to 16384 bytes.
		if (bufferSize <= 0) {
			bufferSize = 16 * 1024;
		}

		// ensure buffer size
		byte[] buffer = new byte[bufferSize];
		long size = 0;
		int read;

		// Neither stream is closed or flushed here; the caller owns both.
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
			// On cancel the method returns early without calling itemTransferred(). The result
			// leaves out the chunk that was just written.
			if (monitor != null && !monitor.bytesTransferred(read)) {
				return size;
			}
			size += read;
		}
		if (monitor != null) {
			monitor.itemTransferred();
		}
		// return number
		return size;
	}

	/**
	 * Just for static purpose
	 */
	private StreamUtil() {
	}
}
