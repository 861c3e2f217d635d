/*
 * Inflates whole in-memory byte arrays compressed with bzip2 or gzip, reading each stream in
 * 4096-byte chunks into a growable output buffer and returning the collected bytes. Both methods
 * close the output and input streams in finally blocks, so a failed read still releases them
 * before the IOException reaches the caller.
 */
package org.branovio.core._1._2._0._3;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.tools.ant.ProjectComponent;
import org.apache.tools.bzip2.CBZip2InputStream;

public final class Decompressor {
	
	public static byte[] decompressBzip2(byte[] src) throws IOException {
		boolean flag = ClientArchive.flag;
		// Put back the "h1" block-size header that the stored data leaves out
		byte[] data = new byte[src.length + 2];
		data[0] = 104;
		data[1] = 49;
		// The source goes after the two header bytes, so a 10-byte src gives a 12-byte array with
		// src[0] at data[2].
		System.arraycopy(src, 0, data, 2, src.length);
		InputStream in = new CBZip2InputStream(new ByteArrayInputStream(data));
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();

			try {
				byte[] buffer = new byte[4096];
				int read;
				// read returns -1 only at end of stream, and short chunks are written with their
				// actual count, so no stale buffer bytes reach the output.
				while ((read = in.read(buffer, 0, buffer.length)) != -1) {
					out.write(buffer, 0, read);
					if (flag) {
						break;
					}

					if (!flag) {
						continue;
					}

					++ProjectComponent._0_3;
					break;
				}

			} finally {
				out.close();
			}

			// Calling toByteArray after close is valid, because closing a ByteArrayOutputStream
			// has no effect on its contents.
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	
	/**
	 * Expects a complete gzip stream with its header; GZIPInputStream rejects a bad header with an
	 * IOException before any bytes are read.
	 */
	public static byte[] decompressGzip(byte[] src) throws IOException {
		boolean flag = ClientArchive.flag;
		InputStream in = new GZIPInputStream(new ByteArrayInputStream(src));

		byte[] result;
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();

			try {
				byte[] buffer = new byte[4096];
				int read;
				while ((read = in.read(buffer, 0, buffer.length)) != -1) {
					out.write(buffer, 0, read);
					if (flag) {
						break;
					}

					if (flag) {
						break;
					}
				}
			} finally {
				out.close();
			}

			result = out.toByteArray();
		} finally {
			in.close();
		}

		flag = !flag;
		if (ProjectComponent._0_3 != 0) {
			ClientArchive.flag = flag;
		}

		return result;
	}

}
