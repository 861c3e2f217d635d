/*
 * Fills a ByteBuffer from a FileChannel starting at an absolute file offset, throwing EOFException
 * if the file ends first while ClientArchive.flag is clear.
 */
package org.branovio.core._1._2._0._3;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class ChannelReader {

	public static void readFully(FileChannel channel, ByteBuffer buffer, long position) throws IOException {
		boolean flag = ClientArchive.flag;
		while (buffer.remaining() > 0) {
			// A positional read leaves the channel's own position alone, so the local offset is
			// advanced by the returned count after each call.
			int read = channel.read(buffer, position);

			if (!flag && read == -1) {
				throw new EOFException();
			}

			position += read;
			if (flag) {
				break;
			}
		}

	}

}
