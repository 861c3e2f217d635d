/*
 * Sends a whole file as a raw HTTP request body. Each written block goes through the progress
 * stream shared with ProgressFilePart, so the monitor sees the bytes as they go and can stop the
 * upload.
 */
package com.norvabex.net;

import com.norvabex.interfaces.ISyncProgressMonitor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.httpclient.methods.RequestEntity;

/**
 * A request body holding one file, sent with progress reports.
 */
class ProgressFileRequestEntity implements RequestEntity {
	private final File file;
	private final String contentType;
	private final ISyncProgressMonitor progressMonitor;

	ProgressFileRequestEntity(File file, String contentType, ISyncProgressMonitor progressMonitor) {
		this.file = file;
		this.contentType = contentType;
		this.progressMonitor = progressMonitor;
	}

	@Override
	public boolean isRepeatable() {
		// Each writeRequest opens a fresh stream on the file, so the body can be sent again from
		// the start.
		return true;
	}

	@Override
	public void writeRequest(OutputStream out) throws IOException {
		try (InputStream in = new FileInputStream(file)) {
			in.transferTo(ProgressFilePart.progressStream(out, progressMonitor));
		}
	}

	@Override
	public long getContentLength() {
		return file.length();
	}

	@Override
	public String getContentType() {
		return contentType;
	}
}
