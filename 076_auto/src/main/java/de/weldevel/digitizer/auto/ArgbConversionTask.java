/*
 * Converts rows of a direct-palette image into packed ints in one output array shared by all
 * tasks, run in a fork-join pool. Each task halves its row range until the work falls below a
 * pixel threshold. Every task writes only its own rows, so subtasks never touch the same array
 * slots.
 */
package de.weldevel.digitizer.auto;

import java.util.concurrent.RecursiveTask;

import org.eclipse.swt.graphics.ImageData;

import de.weldevel.digitizer.ArgbColor;

/**
 * Recursive task to convert image data. Called by {@link ArgbImageReader}
 */
final class ArgbConversionTask extends RecursiveTask {
	private ImageData image;
	/**
	 * Rows covered are startRow up to but excluding startRow + rowCount; splitThreshold is the
	 * pixel count below which the task stops splitting.
	 */
	private int startRow, rowCount, splitThreshold;
	private int[] argbOut;
	private ArgbImageReader reader;

	ArgbConversionTask(ArgbImageReader reader, ImageData image, int[] out,
			final int startRow, final int rows) {
		super();
		this.splitThreshold = 100000;
		this.reader = reader;
		this.image = image;
		this.argbOut = out;
		this.startRow = startRow;
		this.rowCount = rows;
	}

	@Override
	protected final Object compute() {
		// A 1000-pixel-wide image of 400 rows splits to 200, then 100 (exactly 100000 pixels,
		// still splits), then 50 rows each, which run sequentially.
		if (image.width * rowCount < splitThreshold ||
				rowCount < 2) {
			// use sequential algorithm
			final ArgbColor tempLab = new ArgbColor();
			// Row buffers are allocated once per task and refilled for each row.
			final int[] pixels = new int[image.width];
			final byte[] alphas = new byte[image.width];

			for (int y = startRow; y < startRow + rowCount; y++) {
				final int offset = y * image.width;
				image.getPixels(0, y, image.width, pixels, 0);
				image.getAlphas(0, y, image.width, alphas, 0);
				for (int x = 0; x < image.width; x++) {
					// get color
					ArgbImageReader.fillFromPalette(tempLab, image.palette, pixels[x]);
					tempLab.setAlpha(0xFF & alphas[x]);

					// pack color components into one int
					int packed = (tempLab.labA & 0xff) << 24;
					packed |= (tempLab.labB & 0xff) << 16;
					packed |= (tempLab.lightness & 0xff) << 8;
					packed |= (tempLab.alpha & 0xff);
					argbOut[offset + x] = packed;
				}
			}
		} else {
			final int half = rowCount / 2;
			final int otherStart = startRow + half;
			// rest equals rowCount - half, so an odd count gives the extra row to the second task:
			// 5 rows become 2 and 3.
			final int rest = rowCount - (otherStart - startRow);
			invokeAll(
				new ArgbConversionTask(reader, image, argbOut, startRow, half),
				new ArgbConversionTask(reader, image, argbOut, otherStart, rest)
			);
		}
		// Every task returns the same shared array.
		return argbOut;
	}
}
