/*
 * Packs files and folders, plus an optional user message, into a temporary zip and posts it to an
 * HTTP URL. submitFiles writes the message to a temporary UTF-8 text file, builds the archive with
 * a non-strict ZipCompressor that skips lock-like names and limits depth, then hands the zip to
 * uploadFile. uploadFile sends it either as a one-part multipart form or as the raw request body,
 * and fails on any status other than 200. Temporary files are removed in finally blocks, falling
 * back to deleteOnExit when deletion fails.
 */
package com.norvabex.net;

import com.norvabex.interfaces.ISyncProgressMonitor;
import com.norvabex.io.StreamUtil;
import com.norvabex.io.ZipCompressor;
import com.norvabex.util.logging.LogUtil;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpSubmitter {
	private static final Logger	LOG = LoggerFactory.getLogger(HttpSubmitter.class);
	private static final boolean	TRACE = LOG.isInfoEnabled();

    /**
     * The filter holds no state, so one shared instance serves every call.
     */
    private static final FileFilter FILTER = new Filter();
	private static final int	CONNECT_TIMEOUT = 20000;			// milliseconds
	private static final int	READ_TIMEOUT = 60000;				// milliseconds (zero is no timeout)

	/**
	 * Submits the log directory.
	 * 
	 * @param outFile
	 * @param userMessage
	 * @param progressMonitor
	 * @param multipart
	 * @throws IOException
	 */
	public static final void submitDWMetaFiles(URL outFile, String userMessage, final ISyncProgressMonitor progressMonitor,
            boolean multipart)
			throws IOException {
		// The whole log directory is the only input; its contents go to the archive root.
		submitFiles(Collections.singleton(LogUtil.getLogDirectory()), outFile, userMessage, progressMonitor, multipart);
	}

	/**
	 * @param inList
	 * @param outFile
	 * @param userMessage
	 * @param progressMonitor
	 * @param multipart
	 * @throws IllegalArgumentException
	 * @throws IOException
	 */
	public static final void submitFiles(final Set<File> inList, final URL outFile, final String userMessage,
			final ISyncProgressMonitor progressMonitor, final boolean multipart)
			throws IOException {
		if (inList == null)
			throw new NullPointerException("inList");
		if (outFile == null)
			throw new NullPointerException("outFile");
		
		String proto = outFile.getProtocol();
		// A prefix check, so both http and https URLs pass.
		if (!proto.startsWith("http"))
		    throw new IllegalArgumentException("unsupported protocol: " + outFile);

		// Created before anything else so that the outer finally removes it whether compression or
		// upload fails.
		File outMeta = File.createTempFile("DWReport_", ".zip");
		try {
		    File userMsgFile = null;
	        try {
	            // Copying leaves the caller's set unchanged, keeps its order and lets the message
	            // file be appended.
	            LinkedHashSet<File> files = new LinkedHashSet<File>(inList);
	
	            if (userMessage != null && userMessage.length() > 0) {
	                userMsgFile = File.createTempFile("UserMessage_", ".txt");
	                FileOutputStream out = new FileOutputStream(userMsgFile);
	                try {
	                    // Closing the writer first flushes the encoded text into the stream before
	                    // the stream is closed.
	                    Writer msgWriter = new OutputStreamWriter(out, "UTF-8");
	                    try {
	                        msgWriter.write(userMessage);
	                    } finally {
	                        StreamUtil.closeSilently(msgWriter);
	                    }
	                } finally {
	                    StreamUtil.closeSilently(out);
	                }
	                files.add(userMsgFile);
	            }
	
	            // Checked after the message is added, so an empty input set with a message is
	            // still accepted.
	            if (files.size() <= 0)
	                throw new IllegalArgumentException("Empty list");
	
	            // Compress
	            final ZipCompressor zipc = new ZipCompressor();
	            zipc.setFilter(FILTER);
	            // Non-strict mode logs and skips unreadable files or folders instead of aborting
	            // the archive.
	            zipc.setStrict(false);
	            // The compressor starts at depth 0 and descends while depth ≤ 1, so files up to
	            // two folders below each given folder are zipped and deeper folders are skipped.
	            zipc.setMaxLevel(1);
	            zipc.compressPaths(files, outMeta, progressMonitor);
	            if (outMeta.length() <= 0)
                    throw new IOException(" Cannot create valid archive from inout list");
                if (TRACE)
                    LOG.info("Compress " + files.size() + " items to " + outMeta);
	        } finally {
	            // delete() also returns false for a file already gone, so the exists() check keeps
	            // that case from being logged.
	            if (userMsgFile != null && !userMsgFile.delete() && userMsgFile.exists()) {
	                LOG.warn("Cannot delete file " + userMsgFile);
	                userMsgFile.deleteOnExit();
	            }
	        }
		    
			// The message file is already deleted by now; its contents live on inside the zip.
			uploadFile(outMeta, "application/zip", outFile, progressMonitor, multipart);
		} finally {
			if (!outMeta.delete() && outMeta.exists()) {
				LOG.warn("Cannot delete " + outMeta);
				outMeta.deleteOnExit();
			}
		}
	}

	/**
	 * @param file
	 * @param contentType
	 * @param out
	 * @param progressMonitor
	 * @param multipart
	 * @throws IOException
	 * @throws NullPointerException
	 */
	static final void uploadFile(final File file, final String contentType, final URL out, final ISyncProgressMonitor progressMonitor, boolean multipart) throws NullPointerException, IOException {
		PostMethod post = new PostMethod(out.toExternalForm());
		HttpMethodParams hmp = post.getParams();
		// Turning off Expect: 100-continue makes the client send the body at once instead of
		// waiting for an interim server reply.
		hmp.setBooleanParameter(HttpMethodParams.USE_EXPECT_CONTINUE, false);
		// Set READ_TIMEOUT
		hmp.setSoTimeout(READ_TIMEOUT); // Milliseconds: 0 = no timeout

		try {
			if (TRACE)
				LOG.info("Start Uploading " + file + " -> " + out);

			if (multipart) {
				Part[] parts = { new ProgressFilePart(file, contentType, null, progressMonitor) };
				post.setRequestEntity(new MultipartRequestEntity(parts, post.getParams()));
			}
			else
				post.setRequestEntity(new ProgressFileRequestEntity(file, contentType, progressMonitor));

			HttpClient httpclient = new HttpClient();
			// A new client is made for each upload, so the connect timeout is set on its own
			// connection manager.
			httpclient.getHttpConnectionManager().getParams().setConnectionTimeout(CONNECT_TIMEOUT);
			int responseCode = httpclient.executeMethod(post);
			// Only 200 counts as success; for example, 201 or 204 also raise an IOException.
			if (responseCode != HttpStatus.SC_OK) {
				String msg = post.getStatusText();
				// When the server sends no reason phrase, the standard phrase for the code is used
				// instead.
				if (msg == null || msg.length() <= 0)
					msg = HttpStatus.getStatusText(responseCode);
				final String message = "Server return error: " + responseCode + ((msg != null) ? " " + msg : "");
				// The response body is only logged; the exception carries just the code and
				// phrase.
				msg = post.getResponseBodyAsString();
				LOG.warn("Finish Failed, " + message + ":\n" + msg);
				throw new IOException(message);
			}
			if (TRACE) {
				final String msg = post.getResponseBodyAsString();
				LOG.info("Finish Completed, response: " + msg);
			}
		} finally {
			// Runs on success and on failure, so the connection is always handed back.
			post.releaseConnection();
		}
	}

    /**
     * Accepts all directories and ignores files whose name contains "lck"
     */
    private static final class Filter implements FileFilter {
        /** {@inheritDoc} */
        @Override
        public boolean accept(File file) {
            // Directories are accepted so recursion can continue; depth is bounded by the
            // compressor's max level.
            if (file.isDirectory())
                return true;
            // A case-sensitive substring test, so for example "app.lck" and "lck_data.log" are
            // both left out.
            return !(file.getName().contains("lck"));
        }
    }
}
