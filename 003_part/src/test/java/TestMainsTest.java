/*
 * Runs each main with System.out redirected into a buffer, then compares the trimmed text it
 * printed.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class TestMainsTest {

	private static String run(Runnable main) {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The finally block restores the old stream even if main throws.
		System.setOut(new PrintStream(out, true));
		try {
			main.run();
		} finally {
			System.setOut(old);
		}
		return out.toString().trim();
	}

	@Test
	void numericValueMainPrintsTheValueItSet() {
		assertEquals("0.2", run(() -> TestNumericValue.main(new String[0])));
	}

	@Test
	void bufferMainPrintsAnEmptyBuffer() {
		assertEquals("New buffer size: 0", run(() -> TestBuffer.main(new String[0])));
	}
}
