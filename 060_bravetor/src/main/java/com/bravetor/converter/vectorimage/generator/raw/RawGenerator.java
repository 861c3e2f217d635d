/*
 * Converts a vector image tree into the MicroVG binary format and writes it to a file. The
 * traversal in the base class calls the print and printVGPath methods, which build a singly linked
 * queue of raw elements and gather shared data in caches: path data, interpolators and gradients.
 * Animated groups and paths install themselves as the current animation handler, so the animation
 * callbacks inside them attach to that handler. end() runs after the traversal. It writes a
 * header, the shared data sections and then the element queue into an in-memory buffer, and copies
 * that buffer to the output file.
 */
package com.bravetor.converter.vectorimage.generator.raw;

import com.bravetor.converter.vectorimage.Logger;
import com.bravetor.converter.vectorimage.generator.AbstractGenerator;
import com.bravetor.converter.vectorimage.generator.raw.element.RawAnimation;
import com.bravetor.converter.vectorimage.generator.raw.element.RawAnimationHandler;
import com.bravetor.converter.vectorimage.generator.raw.element.RawBlock;
import com.bravetor.converter.vectorimage.generator.raw.element.RawEndGroup;
import com.bravetor.converter.vectorimage.generator.raw.element.RawGradient;
import com.bravetor.converter.vectorimage.generator.raw.element.RawGroupAnimate;
import com.bravetor.converter.vectorimage.generator.raw.element.RawGroupTransform;
import com.bravetor.converter.vectorimage.generator.raw.element.RawPathColor;
import com.bravetor.converter.vectorimage.generator.raw.element.RawPathColorAnimate;
import com.bravetor.converter.vectorimage.generator.raw.element.RawPathData;
import com.bravetor.converter.vectorimage.generator.raw.element.RawPathGradient;
import com.bravetor.converter.vectorimage.generator.raw.element.RawPathGradientAnimate;
import com.bravetor.converter.vectorimage.generator.raw.element.RawPathInterpolator;
import com.bravetor.converter.vectorimage.generator.raw.element.RawQueueBlock;
import com.bravetor.converter.vectorimage.generator.raw.model.PathImpl;
import com.bravetor.converter.vectorimage.vg.VGAlphaAnimation;
import com.bravetor.converter.vectorimage.vg.VGAnimation;
import com.bravetor.converter.vectorimage.vg.VGColor;
import com.bravetor.converter.vectorimage.vg.VGColorAnimation;
import com.bravetor.converter.vectorimage.vg.VGGradient;
import com.bravetor.converter.vectorimage.vg.VGGroupAnimate;
import com.bravetor.converter.vectorimage.vg.VGGroupTransform;
import com.bravetor.converter.vectorimage.vg.VGPath;
import com.bravetor.converter.vectorimage.vg.VGPathColor;
import com.bravetor.converter.vectorimage.vg.VGPathDataAnimation;
import com.bravetor.converter.vectorimage.vg.VGPathGradient;
import com.bravetor.converter.vectorimage.vg.VGPathSegment;
import com.bravetor.converter.vectorimage.vg.VGRotateAnimation;
import com.bravetor.converter.vectorimage.vg.VGScaleAnimation;
import com.bravetor.converter.vectorimage.vg.VGTranslateAnimation;
import com.bravetor.converter.vectorimage.vg.VGTranslateXYAnimation;

import ej.microvg.image.ImageGenerator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Generates an image in the MicroVG binary format.
 *
 */
public class RawGenerator extends AbstractGenerator {

	/**
	 * Written as the single byte that follows the seven marker bytes in the file header.
	 */
	public static final int RAW_VERSION = 1;

	/**
	 * Keyed by the path description string, so identical path strings share one encoded block. Its
	 * entries are both counted by getDataSize and written by encodePathData.
	 */
	private final java.util.Map<String, RawPathData> pathDatas;
	/**
	 * Caches parse results by description, so each distinct string is parsed once even though
	 * getRawPathData and drawsNothing both ask for it.
	 */
	private final java.util.Map<String, PathImpl> parsedPaths;
	/**
	 * Interpolators built from an animation's interpolator path, keyed by its description. They
	 * are encoded in their own section, apart from the XY translation paths.
	 */
	private final java.util.Map<String, RawPathInterpolator> pathInterpolators;
	/**
	 * Motion paths of XY translations are kept in a separate map and section, because they are
	 * built with the xy flag set to true.
	 */
	private final java.util.Map<String, RawPathInterpolator> pathTranslationXY;
	/**
	 * Holds every gradient in creation order, including repeats, because createRawGradient never
	 * deduplicates.
	 */
	private final ArrayList<RawBlock> gradients;

	/**
	 * All output is built here first, so the header can hold the total data size before the file
	 * is written.
	 */
	private final ByteArrayOutputStream baos = new ByteArrayOutputStream();
	private final LittleEndianDataOutputStream buffer = new LittleEndianDataOutputStream(baos);

	private final File outputFolder;
	private final File outputFile;
	private final ImageGenerator generator;

	/**
	 * The width and height are copied in init and later written as floats in the header.
	 */
	private float width;
	private float height;
	/**
	 * Holds the longest duration of any animated group or path seen so far. It is reset by init.
	 */
	private int duration;

	/**
	 * Head and tail of the element queue. The tail pointer makes each append constant-time.
	 */
	private RawQueueBlock firstElement;
	private RawQueueBlock lastElement;

	/**
	 * Null outside animated groups and paths. Every animation callback dereferences it, so
	 * animations are only expected inside such an element.
	 */
	private RawAnimationHandler currentAnimationHandler;

	/**
	 * Instantiates a new Raw generator.
	 *
	 * @param outputFolder
	 *            the output folder
	 * @param outputName
	 *            the output filename
	 * @param generator
	 *            the image generator
	 */
	public RawGenerator(String outputFolder, String outputName, ImageGenerator generator) {
		pathDatas = new java.util.HashMap<>();
		parsedPaths = new java.util.HashMap<>();
		pathInterpolators = new java.util.HashMap<>();
		pathTranslationXY = new java.util.HashMap<>();
		gradients = new ArrayList<>();

		this.outputFolder = new File(outputFolder);
		this.outputFile = new File(outputFolder, outputName);
		this.generator = generator;
	}

	/**
	 * Convert a color.
	 *
	 * @param color
	 *            the color
	 * @param opacity
	 *            the opacity
	 * @return the color encoded
	 */
	public int convertColor(VGColor color, float opacity) {
		// Delegates to the java.awt.Color overload, so both entry points encode colors the same
		// way.
		return convertColor(color.getColor(), opacity);
	}

	/**
	 * Convert a color.
	 *
	 * @param color
	 *            the color
	 * @param opacity
	 *            the opacity
	 * @return the color encoded
	 */
	public int convertColor(java.awt.Color color, float opacity) {
		// The encoding itself is done by the ImageGenerator passed to the constructor.
		return generator.encodeColor(color, opacity);
	}

	/**
	 * Convert fill rule.
	 *
	 * @param fillRule
	 *            the fill rule
	 * @return the byte
	 */
	public byte convertFillRule(boolean fillRule) {
		// A true value selects even-odd and false selects non-zero. The chosen rule is reduced to
		// its byte form.
		ImageGenerator.FillRule rule = fillRule ? ImageGenerator.FillRule.FILLRULE_EVENODD
				: ImageGenerator.FillRule.FILLRULE_NOZERO;
		return rule.toByte();
	}

	@Override
	public void init(final float width, final float height, final boolean hasOverlappingPaths, boolean hierarchical)
			throws Exception {
		// The base class keeps hasOverlappingPaths, which encodeFileHeader reads later.
		super.init(width, height, hasOverlappingPaths, hierarchical);
		this.width = width;
		this.height = height;
		duration = 0;
	}

	/**
	 * Appends in call order, so the queue order is the draw order: a group's opening element, then
	 * its children, then its end marker.
	 */
	private void addRawElementInQueue(RawQueueBlock elem) {
		if (this.firstElement == null) {
			this.firstElement = elem;
			lastElement = this.firstElement;
		} else {
			lastElement.setNextElement(elem);
			lastElement = elem;
		}
	}

	@Override
	public void print(final VGGroupTransform vgGroup) throws Exception {
		// The group element goes into the queue before super.print adds the children, and the
		// RawEndGroup comes after them. This brackets the children in the output.
		RawGroupTransform group = new RawGroupTransform(vgGroup);
		addRawElementInQueue(group);
		super.print(vgGroup);
		RawEndGroup endGroup = new RawEndGroup();
		addRawElementInQueue(endGroup);
	}

	/**
	 * Returns the previous handler so the caller can restore it afterwards. Nested animated groups
	 * and paths therefore unwind like a stack.
	 */
	private RawAnimationHandler replaceAnimationHandler(RawAnimationHandler newHandler) {
		RawAnimationHandler oldHandler = currentAnimationHandler;
		this.currentAnimationHandler = newHandler;
		return oldHandler;
	}

	@Override
	public void print(VGGroupAnimate vgGroup) throws Exception {
		// This group becomes the target of the animation callbacks that fire while its children
		// and animations are traversed.
		RawGroupAnimate group = new RawGroupAnimate(vgGroup);
		RawAnimationHandler oldHandler = replaceAnimationHandler(group);

		// actual drawing
		addRawElementInQueue(group);
		super.print(vgGroup);

		// end of the group
		RawEndGroup endGroup = new RawEndGroup();
		addRawElementInQueue(endGroup);

		// The group's duration is read only after its contents have been traversed, once all its
		// animations are attached. For example, durations 300 and then 1200 leave 1200.
		duration = Math.max(duration, group.getDuration());
		// Restores the outer handler, or null at top level, so later animations do not attach to
		// this closed group.
		replaceAnimationHandler(oldHandler);
	}

	/**
	 * Every animation kind uses this shared map of interpolators, keyed by its interpolator path
	 * description.
	 */
	private RawPathInterpolator getRawPathInterpolator(VGAnimation animation) {
		return getRawPathInterpolator(pathInterpolators, animation.getInterpolatorPathData(),
				animation.getInterpolatorSegments(), false);
	}

	private RawPathInterpolator getRawPathInterpolatorTranslationXY(VGTranslateXYAnimation animation) {
		return getRawPathInterpolator(pathTranslationXY, animation.getTranslationPathData(),
				animation.getTranslationPathSegments(), true);
	}

	/**
	 * computeIfAbsent builds an interpolator only for a new description. Later animations with the
	 * same description reuse the first instance, even if their segment lists differ.
	 */
	private RawPathInterpolator getRawPathInterpolator(java.util.Map<String, RawPathInterpolator> pathInterpolators,
			String desc, List<VGPathSegment> segments, boolean xy) {
		return pathInterpolators.computeIfAbsent(desc, k -> new RawPathInterpolator(segments, xy));
	}

	@Override
	public void print(final VGTranslateAnimation animation) {
		this.currentAnimationHandler.setTranslate(
				new RawAnimation.RawAnimationTranslate(animation, getRawPathInterpolator(animation)));
		super.print(animation);
	}

	@Override
	public void print(final VGTranslateXYAnimation animation) {
		// An XY translation needs two interpolators: its timing curve from the shared map and its
		// motion path from pathTranslationXY.
		this.currentAnimationHandler.setTranslateXY(new RawAnimation.RawAnimationTranslateXY(animation,
				getRawPathInterpolator(animation), getRawPathInterpolatorTranslationXY(animation)));
		super.print(animation);
	}

	@Override
	public void print(final VGRotateAnimation animation) {
		this.currentAnimationHandler
				.setRotate(new RawAnimation.RawAnimationRotate(animation, getRawPathInterpolator(animation)));
		super.print(animation);
	}

	@Override
	public void print(final VGScaleAnimation animation) {
		this.currentAnimationHandler
				.setScale(new RawAnimation.RawAnimationScale(animation, getRawPathInterpolator(animation)));
		super.print(animation);
	}

	@Override
	public void print(final VGAlphaAnimation animation) {
		this.currentAnimationHandler
				.setAlpha(new RawAnimation.RawAnimationAlpha(animation, getRawPathInterpolator(animation)));
		super.print(animation);
	}

	@Override
	public void print(final VGColorAnimation animation) {
		// This passes the generator itself so the animation can encode its colors through
		// convertColor.
		this.currentAnimationHandler
				.setColor(new RawAnimation.RawAnimationColor(animation, getRawPathInterpolator(animation), this));
		super.print(animation);
	}

	@Override
	public void print(final VGPathDataAnimation animation) {
		// The start and end shapes go through getRawPathData, so they share cached path blocks
		// with the static paths that use the same strings.
		this.currentAnimationHandler.setPathData(new RawAnimation.RawAnimationPathData(animation,
				getRawPathInterpolator(animation), getRawPathData(animation.getValueFrom()),
				getRawPathData(animation.getValueTo())));
		super.print(animation);
	}

	/**
	 * Bare paths are not added to the queue. Output comes only from the colored and gradient path
	 * callbacks.
	 */
	@Override
	public void print(final VGPath p) throws Exception {
		// do nothing
	}

	@Override
	public void printVGPathColorAnimated(VGPathColor p) throws Exception {
		// An animated path that draws nothing is still kept, since dropping it would leave its
		// animations with no target. The code only logs a warning.
		warnIfDrawsNothing(p);
		RawPathColorAnimate path = new RawPathColorAnimate(p, getRawPathData(p), this);
		RawAnimationHandler oldHandler = replaceAnimationHandler(path);
		// Add the path
		addRawElementInQueue(path);
		super.printVGPathColorAnimated(p);
		// As with animated groups, the duration is read after super has attached this path's
		// animations.
		duration = Math.max(duration, path.getDuration());
		replaceAnimationHandler(oldHandler);
	}

	@Override
	public void printVGPathColorNotAnimated(VGPathColor p) throws Exception {
		// Drop the path if it draws nothing (empty geometry)
		if (drawsNothing(p)) {
			// Static empty paths are dropped before any element or gradient is created for them,
			// so they add nothing to the output.
			Logger.logDebugString("Path draws nothing, element removed: " + p.getName());
			return;
		}
		RawPathColor path = new RawPathColor(p, getRawPathData(p), this);
		// Add the path
		addRawElementInQueue(path);
		super.printVGPathColorNotAnimated(p);
	}

	@Override
	public void printVGPathGradientAnimated(VGPathGradient p) throws Exception {
		warnIfDrawsNothing(p);
		// The gradient is created before the path becomes the current handler. It is registered in
		// the gradients list whether or not the path has any animations.
		RawPathGradientAnimate path = new RawPathGradientAnimate(p, getRawPathData(p), createRawGradient(p), this);
		RawAnimationHandler oldHandler = replaceAnimationHandler(path);
		// Add the path
		addRawElementInQueue(path);
		super.printVGPathGradientAnimated(p);
		duration = Math.max(duration, path.getDuration());
		replaceAnimationHandler(oldHandler);
	}

	@Override
	public void printVGPathGradientNotAnimated(VGPathGradient p) throws Exception {
		// Drop the path if it draws nothing (empty geometry)
		if (drawsNothing(p)) {
			Logger.logDebugString("Path draws nothing, element removed: " + p.getName());
			return;
		}
		RawPathGradient path = new RawPathGradient(p, getRawPathData(p), createRawGradient(p), this);
		// Add the path
		addRawElementInQueue(path);
		super.printVGPathGradientNotAnimated(p);
	}

	private RawGradient createRawGradient(VGPathGradient p) {
		// The path data passed here comes from the same cache as the path element, so the fallback
		// extent matches the encoded geometry.
		RawGradient g = newRawGradient(p.getStyle().getGradient(), getRawPathData(p));
		gradients.add(g);
		return g;
	}

	/**
	 * Creates the raw gradient.
	 *
	 * @param gradient
	 *            the gradient
	 * @param pathData
	 *            the path data
	 * @return the raw gradient
	 */
	public RawGradient newRawGradient(VGGradient gradient, RawPathData pathData) {
		// a zero-length gradient is stretched over the horizontal extent of the path
		if (0 == Math.sqrt(Math.pow(gradient.getXEnd() - gradient.getXStart(), 2)
				+ Math.pow(gradient.getYEnd() - gradient.getYStart(), 2))) {
			// The VGGradient is changed in place. For example, start and end both at (5, 5) on a
			// path spanning x 10 to 90 become the line (10, 0) to (90, 0).
			gradient.setX1((float) pathData.getPath().getTopLeftPoint().getX());
			gradient.setX2((float) pathData.getPath().getBottomRightPoint().getX());
			gradient.setY1(0);
			gradient.setY2(0);
		}
		// The coordinates are encoded after any fallback has been applied, so the encoded gradient
		// uses the replaced line.
		return new RawGradient(generator.encodeGradient(gradient));
	}

	@Override
	public void end() throws Exception {
		// The section order here must match the sizes summed in getDataSize, because the header's
		// first-element offset is computed from that sum before the sections are written.
		encodeFileHeader();
		encodePathData();
		encodePathInterpolators(pathInterpolators);
		encodePathInterpolators(pathTranslationXY);
		encodeRawData(gradients);
		encodeElements();
		encodeLastElement();

		// Flushes the buffered writes into baos before toByteArray reads them.
		this.buffer.flush();

		// Creates missing parent folders so the FileOutputStream can open the file. If writing
		// fails, the exception propagates.
		outputFolder.mkdirs();
		try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
			outputStream.write(this.baos.toByteArray());
		}

		this.baos.close();
	}

	private RawPathData getRawPathData(VGPath p) {
		return getRawPathData(p.getPathData());
	}

	private RawPathData getRawPathData(String pathData) {
		// A RawPathData is built on every call. When the key already exists, the cached instance
		// is returned and the new one is discarded.
		RawPathData rawPathData = new RawPathData(parsePath(pathData), this.generator);
		return pathDatas.computeIfAbsent(pathData, k -> rawPathData);
	}

	private PathImpl parsePath(String pathData) {
		// parsed paths are cached by their description
		return parsedPaths.computeIfAbsent(pathData, k -> PathBufferParser.getPath(k, this.generator));
	}

	private boolean drawsNothing(VGPath p) {
		// Reuses the parse cache. A path with no drawing command counts as drawing nothing.
		return !parsePath(p.getPathData()).hasDrawingCommand();
	}

	private void warnIfDrawsNothing(VGPath p) {
		if (drawsNothing(p)) {
			Logger.logWarnString("The animated element " + p.getName()
					+ " holds a path that draws nothing. It is kept, and the image may fail to load.");
		}
	}

	private int getDataSize() {
		int dataSize = 0;
		// These loops walk the same maps and list that the encode methods write, in the same
		// order.
		for (RawPathData data : pathDatas.values()) {
			dataSize += data.getEncodedSize();
		}
		for (RawPathInterpolator data : pathInterpolators.values()) {
			dataSize += data.getEncodedSize();
		}
		for (RawPathInterpolator data : pathTranslationXY.values()) {
			dataSize += data.getEncodedSize();
		}
		for (RawBlock data : gradients) {
			dataSize += data.getEncodedSize();
		}
		// The summed size is rounded up to a 32-bit boundary once, after all sections are added.
		return RawUtils.align32(dataSize);
	}

	private void encodeFileHeader() throws IOException {
		this.buffer.writeByte('M');
		this.buffer.writeByte('E');
		this.buffer.writeByte('J');

		this.buffer.writeByte('_');

		this.buffer.writeByte('M');
		this.buffer.writeByte('V');
		this.buffer.writeByte('G');

		// For example, the seven marker bytes plus this version byte make an 8-byte prefix.
		this.buffer.writeByte(RAW_VERSION);

		this.buffer.writeFloat(this.width);
		this.buffer.writeFloat(this.height);
		// duration is encoded on 24 bits
		this.buffer.writeInt((hasOverlappingPaths ? 0x80000000 : 0) | (this.duration & 0xFFFFFF));

		// The buffer offset is read here, after the eight single bytes, two floats and one int
		// above.
		int headerSize = this.buffer.getOffset();
		int dataSize = getDataSize();
		// The 4 bytes counted here are the int written on the next line. For example, a header
		// offset of 20 and a data size of 100 give 124.
		int offsetFirstElem = headerSize + 4 + dataSize;
		this.buffer.writeInt(offsetFirstElem);
	}

	private void encodePathData() throws IOException {
		for (RawPathData data : pathDatas.values()) {
			data.encode(this.buffer);
		}
		// The section ends padded, so the next section starts aligned.
		RawUtils.addPadding(this.buffer);
	}

	private void encodeElements() throws IOException {
		RawQueueBlock elem;

		elem = this.firstElement;
		while (elem != null) {
			elem.encode(this.buffer);
			// Each element is padded on its own, so every following element starts on an aligned
			// offset.
			RawUtils.addPadding(this.buffer);
			elem = elem.getNextElement();
		}
	}

	private void encodePathInterpolators(java.util.Map<String, RawPathInterpolator> pathInterpolators)
			throws IOException {
		// This method is called once for each interpolator map. Each call writes its own padded
		// section.
		for (RawPathInterpolator data : pathInterpolators.values()) {
			data.encode(this.buffer);
		}
		RawUtils.addPadding(this.buffer);
	}

	private void encodeRawData(ArrayList<RawBlock> list) throws IOException {
		for (RawBlock data : list) {
			data.encode(this.buffer);
		}
		RawUtils.addPadding(this.buffer);
	}

	private void encodeLastElement() throws IOException {
		// The single zero byte after the last element closes the element sequence.
		this.buffer.writeByte(0);
	}
}
