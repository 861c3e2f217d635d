/*
 * Serializes one animation of an animated element. The base class writes the fields every kind
 * shares, taken from the VGAnimation and a RawPathInterpolator, and each nested subclass writes
 * the values that only its kind has through writeValues. The subclasses are handed to the matching
 * setter of an animated element, which writes their count and then calls write on each in turn.
 * Other blocks are referred to by their file offset, so whatever those offsets point to has to be
 * encoded before the animation is written.
 */
package com.bravetor.converter.vectorimage.generator.raw.element;

import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;
import com.bravetor.converter.vectorimage.generator.raw.RawGenerator;
import com.bravetor.converter.vectorimage.vg.VGAlphaAnimation;
import com.bravetor.converter.vectorimage.vg.VGAnimation;
import com.bravetor.converter.vectorimage.vg.VGColorAnimation;
import com.bravetor.converter.vectorimage.vg.VGPathDataAnimation;
import com.bravetor.converter.vectorimage.vg.VGRotateAnimation;
import com.bravetor.converter.vectorimage.vg.VGScaleAnimation;
import com.bravetor.converter.vectorimage.vg.VGTranslateAnimation;
import com.bravetor.converter.vectorimage.vg.VGTranslateXYAnimation;

import java.io.IOException;

/**
 * An animation inside an animated element: its kind (byte, padded), duration, start offset and
 * keep duration (ints, milliseconds), the offset of its interpolator (int), then its own values.
 */
public abstract class RawAnimation {

	/**
	 * Kind codes written as the first byte of an animation; a reader tells the kinds apart by
	 * them.
	 */
	public static final int TRANSLATE = 1;
	public static final int TRANSLATE_XY = 2;
	public static final int ROTATE = 3;
	public static final int SCALE = 4;
	public static final int ALPHA = 5;
	public static final int COLOR = 6;
	public static final int PATH_DATA = 7;

	private final int kind;
	private final VGAnimation animation;
	private final RawPathInterpolator interpolator;

	protected RawAnimation(int kind, VGAnimation animation, RawPathInterpolator interpolator) {
		this.kind = kind;
		this.animation = animation;
		this.interpolator = interpolator;
	}

	/** When the animation ends, from the start of the image's animation. */
	public int getEnd() {
		// For example, a start offset of 200 ms and a duration of 500 ms end at 700 ms; the
		// animated element takes the largest of these values as its own duration.
		return this.animation.getStartOffset() + this.animation.getDuration();
	}

	void write(LittleEndianDataOutputStream out) throws IOException {
		out.writeByte(this.kind);
		// The padding after the kind byte runs to the next 4-byte boundary of the output's offset,
		// so that the ints that follow are aligned.
		RawBlock.pad(out);
		out.writeInt(this.animation.getDuration());
		out.writeInt(this.animation.getStartOffset());
		out.writeInt(this.animation.getKeepDuration());
		// The interpolator is written by reference, as the offset of its own block, not inline.
		out.writeInt(this.interpolator.getOffset());
		writeValues(out);
	}

	protected abstract void writeValues(LittleEndianDataOutputStream out) throws IOException;

	/**
	 * Floats are written in argument order, four bytes each, with no count in front.
	 */
	private static void writeFloats(LittleEndianDataOutputStream out, float... values) throws IOException {
		for (float value : values) {
			out.writeFloat(value);
		}
	}

	/** From x, from y, to x, to y. */
	public static class RawAnimationTranslate extends RawAnimation {
		/**
		 * Kept as the typed animation, because the base class only holds it as a VGAnimation.
		 */
		private final VGTranslateAnimation a;

		public RawAnimationTranslate(VGTranslateAnimation animation, RawPathInterpolator interpolator) {
			super(TRANSLATE, animation, interpolator);
			this.a = animation;
		}

		@Override
		protected void writeValues(LittleEndianDataOutputStream out) throws IOException {
			writeFloats(out, this.a.getXFrom(), this.a.getYFrom(), this.a.getXTo(), this.a.getYTo());
		}
	}

	/** The offset of the motion path's interpolator. */
	public static class RawAnimationTranslateXY extends RawAnimation {
		/**
		 * The motion is not stored inline; only a reference to the path interpolator that
		 * describes it is written.
		 */
		private final RawPathInterpolator path;

		public RawAnimationTranslateXY(VGTranslateXYAnimation animation, RawPathInterpolator interpolator,
				RawPathInterpolator path) {
			super(TRANSLATE_XY, animation, interpolator);
			this.path = path;
		}

		@Override
		protected void writeValues(LittleEndianDataOutputStream out) throws IOException {
			// The whole motion is a single int, the offset of the path that the element moves
			// along.
			out.writeInt(this.path.getOffset());
		}
	}

	/** From angle, to angle (degrees), pivot x, pivot y. */
	public static class RawAnimationRotate extends RawAnimation {
		private final VGRotateAnimation a;

		public RawAnimationRotate(VGRotateAnimation animation, RawPathInterpolator interpolator) {
			super(ROTATE, animation, interpolator);
			this.a = animation;
		}

		@Override
		protected void writeValues(LittleEndianDataOutputStream out) throws IOException {
			// Angles are written as given, in degrees, then the pivot that the rotation turns
			// around.
			writeFloats(out, this.a.getFrom(), this.a.getTo(), this.a.getPivotX(), this.a.getPivotY());
		}
	}

	/** From x, from y, to x, to y, pivot x, pivot y. */
	public static class RawAnimationScale extends RawAnimation {
		private final VGScaleAnimation a;

		public RawAnimationScale(VGScaleAnimation animation, RawPathInterpolator interpolator) {
			super(SCALE, animation, interpolator);
			this.a = animation;
		}

		@Override
		protected void writeValues(LittleEndianDataOutputStream out) throws IOException {
			// Both scale factors at the start, both at the end, then the pivot that the scaling
			// keeps fixed.
			writeFloats(out, this.a.getXFrom(), this.a.getYFrom(), this.a.getXTo(), this.a.getYTo(),
					this.a.getPivotX(), this.a.getPivotY());
		}
	}

	/** From opacity, to opacity. */
	public static class RawAnimationAlpha extends RawAnimation {
		private final VGAlphaAnimation a;

		public RawAnimationAlpha(VGAlphaAnimation animation, RawPathInterpolator interpolator) {
			super(ALPHA, animation, interpolator);
			this.a = animation;
		}

		@Override
		protected void writeValues(LittleEndianDataOutputStream out) throws IOException {
			writeFloats(out, this.a.getFrom(), this.a.getTo());
		}
	}

	/** From color, to color (ints, as the generator encodes them). */
	public static class RawAnimationColor extends RawAnimation {
		private final int from;
		private final int to;

		public RawAnimationColor(VGColorAnimation animation, RawPathInterpolator interpolator, RawGenerator generator) {
			super(COLOR, animation, interpolator);
			// Both colors are converted when the animation is created, each with an opacity of 1.
			this.from = generator.convertColor(animation.getFrom(), 1f);
			this.to = generator.convertColor(animation.getTo(), 1f);
		}

		@Override
		protected void writeValues(LittleEndianDataOutputStream out) throws IOException {
			out.writeInt(this.from);
			out.writeInt(this.to);
		}
	}

	/** The offsets of the start and end path data. */
	public static class RawAnimationPathData extends RawAnimation {
		private final RawPathData from;
		private final RawPathData to;

		public RawAnimationPathData(VGPathDataAnimation animation, RawPathInterpolator interpolator,
				RawPathData from, RawPathData to) {
			super(PATH_DATA, animation, interpolator);
			this.from = from;
			this.to = to;
		}

		@Override
		protected void writeValues(LittleEndianDataOutputStream out) throws IOException {
			// Both ends of the morph are written as references to path data blocks, start first.
			out.writeInt(this.from.getOffset());
			out.writeInt(this.to.getOffset());
		}
	}
}
