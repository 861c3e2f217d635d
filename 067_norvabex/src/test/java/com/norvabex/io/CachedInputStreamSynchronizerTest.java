package com.norvabex.io;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CachedInputStreamSynchronizerTest {

	private static byte[] readFully(InputStream in) throws IOException {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		byte[] buffer = new byte[1000];
		for (int n; (n = in.read(buffer, 0, buffer.length)) >= 0;)
			out.write(buffer, 0, n);
		return out.toByteArray();
	}

	@Test
	void twoReadersShareOneStreamThroughTheCacheFile(@TempDir Path dir) throws IOException {
		byte[] data = new byte[50_000];
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) (i * 31);
		File[] cache = new File[1];
		ITempFileBoss boss = new ITempFileBoss() {
			public File createTempFile() throws IOException {
				return cache[0] = Files.createTempFile(dir, "cache", ".tmp").toFile();
			}

			public void deleteTempFile(File file) {
				file.delete();
			}
		};
		CachedInputStreamSynchronizer sync = new CachedInputStreamSynchronizer(new ByteArrayInputStream(data), boss, 4096);
		InputStream first = sync.createStream();
		InputStream second = sync.createStream();
		// a read of no bytes returns at once
		assertEquals(0, assertTimeoutPreemptively(Duration.ofSeconds(10), () -> first.read(data, 0, 0)));
		assertArrayEquals(data, readFully(first));
		assertArrayEquals(data, readFully(second));
		first.close();
		second.close();
		sync.close();
		assertFalse(cache[0].exists());
	}
}
