/*
 * Reads per-pixel colors from an SWT image as ArgbColor values. It reads either straight from the
 * ImageData or from a packed int array built in the background. The constructor caches a converted
 * palette for indexed images. For direct images, startConversion submits a conversion task to
 * ArgbColor's fork-join pool, and awaitConversion blocks until that array is ready. readPixel then
 * picks its path from the state these calls leave: the packed array when present, otherwise masks
 * and shifts of the raw pixel, or a palette lookup for indexed images.
 */
package de.weldevel.digitizer.auto;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ForkJoinTask;

import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;

import de.weldevel.digitizer.ArgbColor;

/**
 * Converts the ImageData for faster application.
 *
 */
public final class ArgbImageReader {

	private ImageData image;
	private Rectangle bounds;
	private ArgbColor[] paletteColors;

	private boolean isDirect;

	private ForkJoinTask conversionTask;
	private int[] argbPixels;

	/**
	 * @param image
	 */
	public ArgbImageReader(ImageData image) {
		this.image = image;
		this.bounds = new Rectangle(0, 0, image.width, image.height);
		this.isDirect = image.palette.isDirect;
		if (!isDirect) {
			// Converted once here, so each indexed readPixel is a lookup rather than a conversion.
			this.paletteColors = convertPalette(image.getRGBs());
		}
	}

	private static ArgbColor[] convertPalette(RGB[] rgb) {
		final ArgbColor[] palette = new ArgbColor[rgb.length];
		for (int i = 0; i < palette.length; i++) {
			palette[i] = new ArgbColor(rgb[i]);
		}
		return palette;
	}

	/**
	 * @param p
	 * @param recycleLab (optional) color (may be null)
	 * @return lab color
	 */
	public final ArgbColor readPixel(Point p, ArgbColor recycleLab) {
		return readPixel(p.x, p.y, recycleLab);
	}

	/**
	 * @param x
	 * @param y
	 * @param recycleLab (optional) color (may be null)
	 * @return lab color
	 */
	public final ArgbColor readPixel(int x, int y, ArgbColor recycleLab) {
		if (recycleLab == null) {
			recycleLab = new ArgbColor();
		}
		if (isDirect) {
			if (argbPixels != null) {
				// Row-major index: with width 100, pixel (3, 2) is at 2*100+3 = 203.
				final int index = y * bounds.width;
				int argb = argbPixels[index + x];
				unpackArgb(argb, recycleLab);
			} else {
				PaletteData palette = image.palette;
				int pixel = image.getPixel(x, y);
				recycleLab.setAlpha(image.getAlpha(x, y));
				fillFromPalette(recycleLab, palette, pixel);
			}
			return recycleLab;
		}

		int pixelIndex = image.getPixel(x, y);
		recycleLab.setAlpha(image.getAlpha(x, y));
		// Only the three components are copied, so the cached palette entry itself is never handed
		// out or changed.
		final ArgbColor lab = paletteColors[pixelIndex];
		recycleLab.lightness = lab.lightness;
		recycleLab.labA = lab.labA;
		recycleLab.labB = lab.labB;
		return recycleLab;
	}

	static void fillFromPalette(final ArgbColor recycleLab, PaletteData palette, int pixel) {
		int red = pixel & palette.redMask;
		// A negative shift means shift right by its magnitude: mask 0xFF0000 with shift -16 turns
		// 0x123456 into 0x12.
		red = (palette.redShift < 0) ? red >>> -palette.redShift : red << palette.redShift;
		int green = pixel & palette.greenMask;
		green = (palette.greenShift < 0) ? green >>> -palette.greenShift : green << palette.greenShift;
		int blue = pixel & palette.blueMask;
		blue = (palette.blueShift < 0) ? blue >>> -palette.blueShift : blue << palette.blueShift;
		recycleLab.setRgb(red, green, blue);
	}

	public final Rectangle getBounds() {
		return bounds;
	}

	public final void startConversion() {
		// These checks make the call a no-op after the first submission and for indexed images.
		if (argbPixels == null && conversionTask == null &&
				isDirect) {
			// only convert direct images
			int[] tempArgb = new int[image.width * image.height];
			conversionTask = ArgbColor.getForkJoinPool().submit(new ArgbConversionTask(this, image, tempArgb, 0, image.height));
		}
	}

	public final void awaitConversion() throws ExecutionException {
		startConversion();
		if (conversionTask != null) {
			// Interrupts are swallowed and get() is retried until the array arrives.
			while (argbPixels == null) {
				try {
					argbPixels = (int[]) conversionTask.get();
				} catch (InterruptedException e) {
				}
			}
			// Only reached when a task existed, which happens only for direct images, so indexed
			// images keep the image that their readPixel path still needs.
			conversionTask = null;
			// release reference to image
			image = null;
		}
	}

	private static void unpackArgb(final int pixel, final ArgbColor recycleLab) {
		// extract color components from the packed value
		recycleLab.alpha = pixel & 0xFF;
		// Bytes from low to high are alpha, lightness, labB and labA; the arithmetic shifts
		// sign-extend the top two bytes.
		recycleLab.lightness = (pixel >>> 8) & 0xFF;
		recycleLab.labB = ((pixel & 0xFF0000) << 8) >> 24;
		recycleLab.labA = pixel >> 24;
	}
}
