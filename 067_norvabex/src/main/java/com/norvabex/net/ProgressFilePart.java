package com.norvabex.net;

import com.norvabex.interfaces.ISyncProgressMonitor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;

import org.apache.commons.httpclient.methods.multipart.FilePart;

/**
 * A multipart file part, named after the file, that reports each block sent to a progress
 * monitor; a cancelled monitor stops the upload.
 */
class ProgressFilePart extends FilePart {
	private final ISyncProgressMonitor progressMonitor;

	ProgressFilePart(File file, String contentType, String charset, ISyncProgressMonitor progressMonitor)
			throws FileNotFoundException {
		super(file.getName(), file, contentType, charset);
		this.progressMonitor = progressMonitor;
	}

	@Override
	protected void sendData(OutputStream out) throws IOException {
		super.sendData(progressStream(out, progressMonitor));
	}

	/**
	 * Wraps out so that every block written is reported; null when there is no monitor.
	 */
	static OutputStream progressStream(OutputStream out, final ISyncProgressMonitor progressMonitor) {
		if (progressMonitor == null)
			return out;
		return new FilterOutputStream(out) {
			@Override
			public void write(byte[] b, int off, int len) throws IOException {
				out.write(b, off, len);
				if (!progressMonitor.bytesTransferred(len))
					throw new InterruptedIOException("Upload canceled");
			}
		};
	}
}
