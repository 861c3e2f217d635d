package com.bravetor.vectorimage;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bravetor.converter.vectorimage.ShapeUtils;
import com.bravetor.converter.vectorimage.generator.raw.RawGenerator;
import com.bravetor.converter.vectorimage.generator.raw.element.RawQueueBlock;
import com.bravetor.converter.vectorimage.vg.VGColor;
import com.bravetor.converter.vectorimage.vg.VGGroupAnimate;
import com.bravetor.converter.vectorimage.vg.VGPathColor;
import com.bravetor.converter.vectorimage.vg.VGRotateAnimation;
import com.bravetor.converter.vectorimage.vg.VGTranslateXYAnimation;
import com.bravetor.tool.ui.generator.Image;
import com.bravetor.tool.ui.generator.ImageConverter.OutputFile;

import ej.microvg.image.ImageGenerator;

import java.awt.Color;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VectorImageConverterTest {

	@TempDir
	Path tmp;

	private static Image image(String path, String format, String content) {
		return new Image() {
			public String getRelativePath() {
				return path;
			}

			public String getOutputFormat() {
				return format;
			}

			public InputStream getInputData() {
				return new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
			}
		};
	}

	private static ByteBuffer read(File file) throws Exception {
		return ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
	}

	/** The commands of the path data block at offset, read as 16-bit values. */
	private static short[] pathData16(ByteBuffer raw, int offset) {
		assertEquals(ImageGenerator.Format.S16.ordinal(), raw.get(offset));
		int length = raw.getInt(offset + 20);
		short[] values = new short[length / 2];
		for (int i = 0; i < values.length; i++) {
			values[i] = raw.getShort(offset + 24 + 2 * i);
		}
		return values;
	}

	@Test
	void convertsSvgToRawImageThatReadsBack() throws Exception {
		String svg = "<svg xmlns='http://www.w3.org/2000/svg' width='100' height='50'>"
				+ "<rect x='10' y='5' width='20' height='10' fill='#ff0000' fill-opacity='0.5'/>"
				+ "<g transform='translate(40 0)'><path d='M0 0 h10 v10 z' style='fill:rgb(0,0,255)'/></g>"
				+ "<circle cx='80' cy='25' r='10' fill='none'/></svg>";
		OutputFile out = new VectorImageConverter().generate(image("/logo.svg", " vg16 ", svg), tmp.toFile());

		assertNotNull(out);
		assertEquals("/logo.svg_raw", out.getRelativePath());
		assertFalse(new File(tmp.toFile(), "/logo.svg_temp").exists());
		ByteBuffer raw = read(new File(tmp.toFile(), out.getRelativePath()));
		assertEquals("MEJ_MVG", new String(raw.array(), 0, 7, StandardCharsets.US_ASCII));
		assertEquals(RawGenerator.RAW_VERSION, raw.get(7));
		assertEquals(100f, raw.getFloat(8));
		assertEquals(50f, raw.getFloat(12));
		assertEquals(0, raw.getInt(16), "no overlap, no animation");

		int elem = raw.getInt(20);
		assertEquals(RawQueueBlock.PATH_COLOR, raw.get(elem));
		assertEquals(0x80FF0000, raw.getInt(elem + 8));
		short[] rect = pathData16(raw, raw.getInt(elem + 4));
		assertArrayEquals(new short[] { 2, 10, 5, 4, 30, 5, 4, 30, 15, 4, 10, 15, 4, 10, 5, 0 }, rect);

		elem += 12;
		assertEquals(RawQueueBlock.GROUP_TRANSFORM, raw.get(elem));
		assertEquals(40f, raw.getFloat(elem + 4 + 16), "translate x of the group's matrix");
		elem += 28;
		assertEquals(RawQueueBlock.PATH_COLOR, raw.get(elem));
		assertEquals(0xFF0000FF, raw.getInt(elem + 8));
		assertArrayEquals(new short[] { 2, 0, 0, 4, 10, 0, 4, 10, 10, 4, 0, 0, 0 }, pathData16(raw, raw.getInt(elem + 4)));
		assertEquals(RawQueueBlock.END_GROUP, raw.get(elem + 12));
		assertEquals(0, raw.get(elem + 16), "the unfilled circle is left out and the queue ends");
	}

	@Test
	void gradientWithoutLengthSpansThePath() throws Exception {
		String svg = "<svg width='100' height='100'><defs><linearGradient id='g' x1='0' x2='0'>"
				+ "<stop offset='0' stop-color='#000'/><stop offset='100%' stop-color='#fff'/></linearGradient></defs>"
				+ "<path d='M10 10 L90 10 L90 20 Z' fill='url(#g)'/></svg>";
		OutputFile out = new VectorImageConverter().generate(image("/g.svg", "VGF", svg), tmp.toFile());

		ByteBuffer raw = read(new File(tmp.toFile(), out.getRelativePath()));
		int elem = raw.getInt(20);
		assertEquals(RawQueueBlock.PATH_GRADIENT, raw.get(elem));
		int gradient = raw.getInt(elem + 8);
		assertEquals(2, raw.getInt(gradient));
		assertEquals(10f, raw.getFloat(gradient + 4));
		assertEquals(90f, raw.getFloat(gradient + 12));
		assertEquals(0xFF000000, raw.getInt(gradient + 20));
		assertEquals(0xFFFFFFFF, raw.getInt(gradient + 28));
		assertEquals(1f, raw.getFloat(gradient + 32));
	}

	@Test
	void failuresAndOtherFormatsGiveNoOutput() throws Exception {
		assertNull(new VectorImageConverter().generate(image("/bad.svg", "VG8", "<svg><path d='M 1'/></svg>"), tmp.toFile()));
		assertNull(new VectorImageConverter().generate(image("/a.png", "ARGB8888", "x"), tmp.toFile()));
		assertNull(new VectorImageConverter().generate(image("/a.svg", "AVD", "<svg/>"), tmp.toFile()),
				"resource output is not supported");
	}

	@Test
	void animatedGroupSetsDurationAndDroppedEmptyPath() throws Exception {
		RawGenerator generator = new RawGenerator(tmp.toString(), "anim_raw", new ImageGenerator(ImageGenerator.Format.FP32));
		VGGroupAnimate group = new VGGroupAnimate(new AffineTransform());
		group.addAnimation(new VGRotateAnimation(1200, 300, 0, null, 0, 90, 5, 5));
		group.add(new VGPathColor("p", "M0 0 L10 0 L10 10 Z", true, new VGColor(Color.GREEN), 1));
		group.add(new VGPathColor("empty", "M5 5", false, new VGColor(Color.GREEN), 1));
		generator.init(20, 20, true, true);
		group.print(generator);
		generator.end();

		ByteBuffer raw = read(new File(tmp.toFile(), "anim_raw"));
		assertEquals(0x80000000 | 1500, raw.getInt(16));
		int elem = raw.getInt(20);
		assertEquals(RawQueueBlock.GROUP_ANIMATE, raw.get(elem));
		assertEquals(1, raw.getInt(elem + 28), "one animation");
		int next = elem + 32 + 20 + 16;
		assertEquals(RawQueueBlock.PATH_COLOR, raw.get(next));
		assertEquals(1, raw.get(next + 1), "even-odd");
		assertEquals(RawQueueBlock.END_GROUP, raw.get(next + 12));
	}

	@Test
	void pathDataParsesRelativeAndArcCommands() {
		Rectangle2D box = ShapeUtils.getPathShape("m10 10 h20 v-5 l-20 0 z M0 50 a10 10 0 0 1 20 0").getBounds2D();
		assertEquals(0, box.getMinX(), 1e-3);
		assertEquals(30, box.getMaxX(), 1e-3);
		assertEquals(5, box.getMinY(), 1e-3);
		assertEquals(50, box.getMaxY(), 1e-3);
		assertEquals("M 0 0 L 1 0 L 1 1 Z", ShapeUtils.getPathString(ShapeUtils.getPathShape("M0 0 1 0 V1z"), null));
	}

	@Test
	void translationAlongPathEndsAtOne() {
		VGTranslateXYAnimation a = new VGTranslateXYAnimation(100, 0, 0, null, "M0 0 L4 0 L4 6");
		assertEquals(0.4f, a.getTranslationPathSegments().get(1).getEnd(), 1e-6);
		assertEquals(1f, a.getTranslationPathSegments().get(2).getEnd());
		assertEquals(" M 0 0 L 4 0 L 4 6", a.getTranslationPathData());
		assertTrue(new VGTranslateXYAnimation(100, 0, 0, null, "M1 1 L1 1").isNull());
		assertTrue(new VGTranslateXYAnimation(100, 0, 0, null, "").isNull());
	}
}
