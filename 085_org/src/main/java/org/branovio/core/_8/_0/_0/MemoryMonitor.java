/*
 * Samples the JVM's used heap (total minus free memory) and, while the memory overlay flag is on
 * and the debugger has a client, draws three text rows: current usage, a baseline and a change
 * figure. Each row is also stored in the debugger's line map under a key built from this monitor's
 * prefix. The fields last, baseline and delta are shared by sample and the two text methods. Any
 * of them that sees usage below last resets baseline to that usage and stores the difference in
 * delta.
 */
package org.branovio.core._8._0._0;

import java.awt.Graphics;
import java.awt.Graphics2D;

import org.branovio.core._8._0.DebugOverlay;
import org.branovio.core._8._0.Debugger;

public class MemoryMonitor extends DebugOverlay {

	/**
	 * Entries are only ever looked up by index, so their order matters to every use below.
	 */
	private static final String[] STRINGS = decodeAll(
			"", "", "", "", "",
			"", "", "", "", "",
			"", "", "", "", "",
			"", "", "", "", "");

	private final Runtime runtime;
	/**
	 * Bytes, and may be negative; for example, baseline 250 MB and a drop to 200 MB gives -50 MB.
	 */
	private long delta;
	private long baseline;
	/**
	 * Starts at 0, so no drop can register before the first sample.
	 */
	private long last;

	public MemoryMonitor(Debugger owner) {
		super(owner);
		runtime = Runtime.getRuntime();
	}

	// Strings are stored XOR-encoded with a repeating five-value key.
	private static String[] decodeAll(String... encoded) {
		String[] decoded = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++) {
			decoded[i] = decode(encoded[i]);
		}
		return decoded;
	}

	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key cycles with the character position; default handles position 4 of each group
			// of five.
			switch (i % 5) {
				case 0:
					key = 65;
					break;
				case 1:
					key = 102;
					break;
				case 2:
					key = 90;
					break;
				case 3:
					key = 115;
					break;
				default:
					key = 24;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	// Key prefix for this monitor's entries.
	@Override
	public String getKey() {
		return STRINGS[3];
	}

	// Draws the memory figures, or clears a stored entry while drawing is off.
	@Override
	public void draw(Graphics graphics) {
		if (Debugger.isMemoryOverlayOn()) {
			if (debugger.getClient() != null) {
				Graphics2D g2d = (Graphics2D) graphics;
				// Runs before the text methods and updates last, so they only see a drop if usage
				// fell again between these calls.
				this.sample();
				String usageText = STRINGS[13] + this.usedText();
				String baselineText = STRINGS[6] + this.baselineText();
				String deltaText = STRINGS[9] + this.changeText();
				debugger.getLines().put(this.getKey() + STRINGS[17], usageText);
				// Rows sit 20 pixels apart, at a fixed x of 20.
				g2d.drawString(usageText, 20, debugger.rowOf(this.getKey() + STRINGS[18]) * 20);
				debugger.getLines().put(this.getKey() + STRINGS[14], baselineText);
				g2d.drawString(baselineText, 20, debugger.rowOf(this.getKey() + STRINGS[4]) * 20);
				debugger.getLines().put(this.getKey() + STRINGS[11], deltaText);
				g2d.drawString(deltaText, 20, debugger.rowOf(this.getKey() + STRINGS[15]) * 20);
			}
		} else {
			// Only one branch of this chain runs, so each call removes at most one entry.
			if (debugger.getLines().containsKey(this.getKey() + STRINGS[7])) {
				debugger.getLines().remove(this.getKey() + STRINGS[5]);
			} else if (debugger.getLines().containsKey(this.getKey() + STRINGS[12])) {
				debugger.getLines().remove(this.getKey() + STRINGS[8]);
			} else if (debugger.getLines().containsKey(this.getKey() + STRINGS[10])) {
				debugger.getLines().remove(this.getKey() + STRINGS[16]);
			}

		}
	}

	// Current used heap in megabytes.
	public String usedText() {
		// Dividing by 1024 twice turns bytes into megabytes, e.g. 52,428,800 bytes gives 50.0.
		return String
				.format(STRINGS[0], (runtime.totalMemory() - runtime.freeMemory()) / 1024.0 / 1024.0)
				+ STRINGS[1];
	}

	// Baseline used heap in megabytes; reset when usage falls below the last sample.
	public String baselineText() {
		long used = runtime.totalMemory() - runtime.freeMemory();
		if (used < last) {
			delta = used - baseline;
			baseline = used;
		}

		return String.format(STRINGS[19], baseline / 1024.0 / 1024.0);
	}

	// Change against the baseline in megabytes; recomputed when usage falls below the last sample.
	public String changeText() {
		long used = runtime.totalMemory() - runtime.freeMemory();
		// With no new drop, the stored delta is reported unchanged.
		long change = delta;
		if (used < last) {
			change = used - baseline;
			delta = change;
			baseline = used;
		}

		return String.format(STRINGS[2], change / 1024.0 / 1024.0);
	}

	// Records the current used heap as the last sample.
	public void sample() {
		long used = runtime.totalMemory() - runtime.freeMemory();
		if (used < last) {
			delta = used - baseline;
			baseline = used;
		}

		// Set on every call, whether or not a drop was seen.
		last = used;
	}
}
