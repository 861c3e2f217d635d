package com.norvabex.io;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class enables multiple readers to read an input stream independently. This is done by caching the input
 * stream into a temporary file. This cache file also provides {@link InputStream#markSupported()}.
 * 
 * A reader will be blocked until the requested bytes were read into the cache file. Consequently only sequential and
 * synchronized access to the underlying input stream is allowed. This is the easiest solution instead of allowing
 * parallel and unordered access to the input stream. Although it is easier the caller must take care of multiple
 * streams.
 * 
 * @attention The creator must call {@link #close()}, which also closes the underlying input stream.
 */
public final class CachedInputStreamSynchronizer
	implements Closeable {

	/** trace all operations */
	private static final Logger LOG = LoggerFactory
		.getLogger("com.norvabex.io.CachedInputStreamSynchronizer");
	/**
	 * Read once at class load, so later log level changes do not switch tracing on or off.
	 */
	private static final boolean TRACE = LOG.isInfoEnabled();

	/**
	 * Also print all details. <br>
	 * TODO define Log level "FINEST"
	 */
	private static final boolean TRACE_DETAILS = false;

	/**
	 * To reduce read requests the same buffer is used from all readers. Because the reads are strict sequential from the
	 * original stream, the buffer can also be used for all readers.
	 * 
	 * @see #readRange(long, int)
	 */
	private final byte[] buffer;

	private final java.io.File cacheFile;
	private final RandomAccessFile cacheRAF;

	/**
	 * The first read failure is kept and rethrown by every later checkState, so all streams see
	 * the same error.
	 */
	private IOException exception = null;

	private final AtomicBoolean isClosed = new AtomicBoolean(false);

	/**
	 * Indicate that {@link #orgStream} is EOF. Must be synchronized.
	 */
	private volatile boolean isEOF = false;

	/**
	 * All streams created by {@link #createStream()} and not yet closed.
	 */
	private final List<Stream> listStream;

	private final Lock lock = new ReentrantLock();

	private final InputStream orgStream;

	/**
	 * The current length of {@link #cacheFile}.
	 */
	private long pointerOrg = 0;

	private final ITempFileBoss tempFileBoss;

	private static final IOException createIOE(final String message, final Throwable cause) {
		final IOException ioe = new IOException(message);
		ioe.initCause(cause);
		return ioe;
	}

	/**
	 * @param orgStream
	 *            can be any stream, also file, network or string.
	 * @param tempFileBoss
	 *            will be used for temporary files
	 * @param bufferSize
	 *            buffer size to replay the orgStream to each cached stream while waiting for read
	 */
	public CachedInputStreamSynchronizer(final InputStream orgStream, final ITempFileBoss tempFileBoss,
		final int bufferSize)
		throws IOException {
		super();
		assert orgStream != null;
		assert tempFileBoss != null;
		this.orgStream = orgStream;
		this.tempFileBoss = tempFileBoss;

		this.cacheFile = tempFileBoss.createTempFile();
		this.cacheRAF = new RandomAccessFile(this.cacheFile, "rw");
		this.listStream = new LinkedList<>();
		// A size of zero or less falls back to 65536 bytes.
		this.buffer = new byte[bufferSize > 0 ? bufferSize : (1 << 16)];

		if (TRACE) {
			trace("Created inStream=" + orgStream + ", cacheFile=" + this.cacheFile);
		}
	}

	private long availableTo(final long cur) {
		synchronized (this) {
			final long available = this.pointerOrg - cur;
			if (TRACE_DETAILS) {
				trace("availableTo " + cur + " pointer=" + this.pointerOrg);
			}
			return available;
		}
	}

	private void checkState() // NOPMD
		throws IOException {
		// A stored read failure is reported before the closed state.
		if (this.exception != null) {
			if (TRACE) {
				trace("Rethrow exception");
			}
			throw this.exception;
		}
		if (this.isClosed.get()) {
			throw new IOException("Closed " + this);
		}
	}

	/**
	 * Close all resources, including the original stream.
	 */
	@Override
	public void close()
		throws IOException {
		if (TRACE) {
			trace("-> Close");
		}
		// getAndSet makes close idempotent: only the first caller releases the resources.
		if (this.isClosed.getAndSet(true)) {
			if (TRACE) {
				warn("Already closed", null);
			}
			return;
		}
		final List<Stream> tmp;
		synchronized (this.listStream) {
			// Work on a copy because Stream.close calls removeStream, which changes listStream
			// during the loop.
			tmp = new ArrayList<CachedInputStreamSynchronizer.Stream>(this.listStream);
		}
		StreamUtil.closeSilently(this.orgStream);
		StreamUtil.closeSilently(this.cacheRAF);
		for (final Stream s : tmp) {
			StreamUtil.closeSilently(s);
		}
		// The temp file is deleted only after every handle on it is closed.
		this.tempFileBoss.deleteTempFile(this.cacheFile);

		if (TRACE) {
			trace("<- Close");
		}
	}

	/**
	 * Create a new virtual input stream which reads only the cached data.
	 * 
	 * @attention Use this method before turning this instance in multi threading.
	 * @see #close()
	 */
	public InputStream createStream()
		throws IOException {
		checkState();
		final Stream stream = new Stream();
		synchronized (this.listStream) {
			this.listStream.add(stream);
		}
		return stream;
	}

	public int getActiveStreamsCount() {
		synchronized (this.listStream) {
			return this.listStream.size();
		}
	}

	/**
	 * This method fill range [cur...requested) into the cache file. If range was already read or skipped from the origin
	 * stream it will be fill with the requested data. Otherwise the stream will be resumed and read as many as possible
	 * until cache file pointer is same or more as the requested range end. This can also block if already one thread is
	 * running.
	 * 
	 * If EOF will be reached the {@link #isEOF} will always set true to exits wait after locking.
	 * 
	 * @param cur
	 *            the logical requested sequential position
	 * @param requested
	 *            must be greater than 0
	 * @return number of available bytes at current read pointer
	 * @return -1 on EOF
	 * @attention Do not call this without valid current read pointer. This can block
	 */
	private long readRange(final long cur, final int requested)
		throws IOException {
		assert requested > 0;

		/*
		 * lets see if it is in reading range of another handle
		 */
		long available;
		// Fast path: another reader already cached past cur, so no lock is needed.
		if ((available = availableTo(cur)) > 0) {
			return available;
		}
		if (this.isEOF) {
			return -1;
		}
		checkState();
		do {
			// Only the thread holding the lock reads orgStream; the others wait on this monitor
			// until the finally block wakes them, then check again.
			if (this.lock.tryLock()) {
				try {
					/*
					 * locked, now read more data from orgStream
					 */
					while (available <= 0) {
						// Example: requested 100, available 0, buffer 65536 gives a read of at
						// most 100 bytes.
						final int max = (int) Math.min(this.buffer.length, requested - available);
						final int count = this.orgStream.read(this.buffer, 0, max);
						if (count < 0) {
							synchronized (this) {
								this.isEOF = true;
								return -1;
							}
						}
						this.cacheRAF.write(this.buffer, 0, count);
						synchronized (this) {
							if (TRACE_DETAILS) {
								trace("Read+Write " + cur + "/" + requested + ", count=" + count + ", pointer="
									+ this.pointerOrg + ", new=" + (this.pointerOrg + count));
							}
							// pointerOrg is updated under the monitor so availableTo never sees a
							// length the file does not yet hold.
							this.pointerOrg = this.cacheRAF.getFilePointer();
							available = this.pointerOrg - cur;
						}
					}
				} catch (final IOException e) {
					if (TRACE) {
						warn("Got exception: ", e);
					}
					// Stored before rethrow so threads woken by notifyAll fail in checkState
					// instead of waiting again.
					this.exception = e;
					throw e;
				} finally {
					// Unlock before notifyAll so a woken thread can take the lock and continue
					// reading.
					this.lock.unlock();
					synchronized (this) {
						notifyAll();
					}
				}
				// Counted from cur, so this can exceed requested when other readers pulled more
				// data.
				return available;
			}
			synchronized (this) {
				if (TRACE_DETAILS) {
					trace("Wait for lock to " + cur + "/" + requested);
				}
				// The holder notifies under this monitor after unlocking, so a free lock here
				// means its notification may already be gone: check again instead of waiting.
				if (this.lock.tryLock()) {
					this.lock.unlock();
				} else {
					try {
						this.wait();
					} catch (final InterruptedException e) {
						throw new InterruptedIOException("on readRange " + this);
					}
				}
				checkState();

				/*
				 * lets see if it is in reading range of another handle
				 */
				if (this.isEOF) {
					return -1;
				}
				// Loop back to tryLock so this thread may become the reader itself.
				if ((available = availableTo(cur)) <= 0) {
					/* need more data */
					continue;
				}
				if (TRACE_DETAILS) {
					trace("Available after wait " + cur + "/" + requested);
				}
				return available;
			}
		} while (true);
	}

	private void removeStream(final Stream s) {
		synchronized (this.listStream) {
			if (!this.listStream.remove(s)) {
				warn("Cannot find stream " + s, null);
			}
		}
	}

	@Override
	public String toString() {
		return new StringBuilder().append('@').append(System.identityHashCode(this)).append(" ")
			.append(this.isClosed.get() ? "Closed" : "Valid").toString();
	}

	private void trace(final String message) {
		if (TRACE) {
			LOG.info("ACC " + this + " " + message);
		}
	}

	private void warn(final String message, final Throwable cause) {
		LOG.warn("ACC " + this + " " + message, cause);
	}

	/**
	 * Virtual input stream reading from the shared cache file.
	 */
	private final class Stream
		extends InputStream {

		private long markPos = -1;
		private final RandomAccessFile rafCache;

		private Stream()
			throws FileNotFoundException {
			super();
			// Each stream has its own read-only handle, so its file pointer is its independent
			// read position.
			this.rafCache = new RandomAccessFile(CachedInputStreamSynchronizer.this.cacheFile, "r");
			if (TRACE) {
				trace("Created");
			}
		}

		@Override
		public int available()
			throws IOException {
			checkState();
			final long cur = this.rafCache.getFilePointer();
			// Clamped to 0..Integer.MAX_VALUE because the shared length is a long.
			return (int) Math.min(Integer.MAX_VALUE,
				Math.max(0, CachedInputStreamSynchronizer.this.availableTo(cur)));
		}

		@Override
		public void close()
			throws IOException {
			if (TRACE) {
				trace("-> Close");
			}
			removeStream(this);
			this.rafCache.close();
		}

		private long getReadPointer()
			throws IOException {
			return this.rafCache.getFilePointer();
		}

		@Override
		public void mark(final int readlimit) {
			try {
				this.markPos = getReadPointer();
			} catch (final IOException e) {
				warn("Cannot mark", e);
				this.markPos = -1;
			}
		}

		@Override
		public boolean markSupported() {
			return true;
		}

		@Override
		public int read()
			throws IOException {
			final byte[] b = new byte[1];
			if (read(b, 0, 1) < 0) {
				return -1;
			}
			// The mask maps bytes to 0..255 so a 0xFF byte is not confused with -1 at EOF.
			return b[0] & (0xFF);
		}

		@Override
		public int read(final byte[] b, final int off, final int len)
			throws IOException {
			if (len == 0) {
				return 0;
			}
			final long available = waitForData(len);
			if (available < 0) {
				return -1;
			}
			// Limits the read to bytes already written to the cache file.
			final int maxRead = (int) Math.min(len, available);
			final int count = this.rafCache.read(b, off, maxRead);
			if (TRACE_DETAILS) {
				trace("Read " + count + ", requested=" + maxRead);
			}
			return count;
		}

		@Override
		public void reset()
			throws IOException {
			// Without a prior mark, reset does nothing; readlimit is ignored because all data
			// stays in the cache file.
			if (this.markPos != -1) {
				this.rafCache.seek(this.markPos);
			}
		}

		@Override
		public String toString() {
			return new StringBuilder().append('@').append(System.identityHashCode(this)).append(" [")
				.append(CachedInputStreamSynchronizer.this).append("]").toString();
		}

		private void trace(final String message) {
			if (TRACE) {
				LOG.info("STR " + this + " " + message);
			}
		}

		private long waitForData(final int requested)
			throws IOException {
			final long cur = getReadPointer();
			if (TRACE_DETAILS) {
				trace("-> waitForData cur=" + cur);
			}
			final long available = CachedInputStreamSynchronizer.this.readRange(cur, requested);
			if (TRACE_DETAILS) {
				trace("<- waitForData available=" + available);
			}
			return available;
		}

	}

}
