package de.weldevel.digitizer.auto;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.junit.jupiter.api.Test;

import de.weldevel.digitizer.ArgbColor;

class PathTracerTest {

	/** White 100x40 image with a dark red band on rows 15 to 20, from x 0 up to lineEnd. */
	private static ImageData image(int lineEnd) {
		ImageData data = new ImageData(100, 40, 24, new PaletteData(0xFF0000, 0xFF00, 0xFF));
		for (int y = 0; y < 40; y++) {
			for (int x = 0; x < 100; x++) {
				boolean line = y >= 15 && y <= 20 && x < lineEnd;
				data.setPixel(x, y, line ? 0x800000 : 0xFFFFFF);
				data.setAlpha(x, y, 255);
			}
		}
		return data;
	}

	private static List trace(int lineEnd) throws Exception {
		ArgbImageReader reader = new ArgbImageReader(image(lineEnd));
		reader.awaitConversion();
		Point[][] edges = new Point[2][100];
		for (int x = 0; x < 100; x++) {
			edges[0][x] = new Point(x, 15);
			edges[1][x] = new Point(x, 20);
		}
		PixelSampler sampler = new PixelSampler(reader, new ColorComparatorLab(10, 0),
				new ArgbColor(new RGB(0x80, 0, 0)));
		return new PathTracer(edges, false, 5, sampler).trace();
	}

	@Test
	void tracesTheMiddleOfABand() throws Exception {
		List points = trace(100);
		assertTrue(points.size() > 40, "points: " + points.size());
		for (Object o : points) {
			LinePoint p = (LinePoint) o;
			assertEquals(18.0, p.y, 1e-9);
			assertEquals(5.0f, p.width);
		}
		assertEquals(0.5, ((LinePoint) points.get(0)).x, 1e-9);
	}

	@Test
	void stopsWhereTheLineColourEnds() throws Exception {
		List points = trace(30);
		assertEquals(30, points.size());
		assertEquals(29.5, ((LinePoint) points.get(29)).x, 1e-9);
	}

	@Test
	void convertedPixelsEqualDirectReads() throws Exception {
		ImageData data = image(50);
		ArgbImageReader direct = new ArgbImageReader(data);
		ArgbColor before = direct.readPixel(10, 16, null);
		ArgbColor white = direct.readPixel(70, 16, null);
		ArgbImageReader converted = new ArgbImageReader(image(50));
		converted.awaitConversion();
		ArgbColor after = converted.readPixel(10, 16, null);
		assertEquals(before.toString(), after.toString());
		assertEquals(255, white.lightness);
		assertTrue(after.labA > 0, "red has a positive a: " + after);
	}

	@Test
	void indexedPixelsKeepTheirAlpha() {
		ImageData data = new ImageData(1, 1, 8, new PaletteData(new RGB[] { new RGB(0x80, 0, 0) }));
		data.setAlpha(0, 0, 0);
		assertEquals(0, new ArgbImageReader(data).readPixel(0, 0, null).alpha);
	}

	@Test
	void comparatorsBoundColourStrictlyAndAlphaInclusively() {
		ArgbColor a = new ArgbColor(new RGB(200, 0, 0));
		ArgbColor b = new ArgbColor(new RGB(200, 0, 0));
		b.setAlpha(250);
		assertTrue(new ColorComparatorAB(1, 5).matches(a, b));
		assertFalse(new ColorComparatorAB(1, 4).matches(a, b));
		assertFalse(new ColorComparatorLab(0, 5).matches(a, b));
		ArgbColor dark = new ArgbColor(new RGB(100, 0, 0));
		assertTrue(new ColorComparatorLab(200, 0).matches(a, dark));
		assertFalse(new ColorComparatorLab(5, 0).matches(a, dark));
	}
}
