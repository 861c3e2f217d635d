package com.bravetor.converter.vectorimage.generator.raw.element;

import com.bravetor.converter.vectorimage.generator.raw.LittleEndianDataOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * An element that animations attach to: an animated group or path. Its animations are written
 * after its own fields, preceded by their number (int).
 */
public abstract class RawAnimationHandler extends RawQueueBlock {

	private final List<RawAnimation> animations = new ArrayList<>();

	public void setTranslate(RawAnimation.RawAnimationTranslate animation) {
		this.animations.add(animation);
	}

	public void setTranslateXY(RawAnimation.RawAnimationTranslateXY animation) {
		this.animations.add(animation);
	}

	public void setRotate(RawAnimation.RawAnimationRotate animation) {
		this.animations.add(animation);
	}

	public void setScale(RawAnimation.RawAnimationScale animation) {
		this.animations.add(animation);
	}

	public void setAlpha(RawAnimation.RawAnimationAlpha animation) {
		this.animations.add(animation);
	}

	public void setColor(RawAnimation.RawAnimationColor animation) {
		this.animations.add(animation);
	}

	public void setPathData(RawAnimation.RawAnimationPathData animation) {
		this.animations.add(animation);
	}

	/** When the last animation ends, in milliseconds: its start offset plus its duration. */
	public int getDuration() {
		int duration = 0;
		for (RawAnimation animation : this.animations) {
			duration = Math.max(duration, animation.getEnd());
		}
		return duration;
	}

	protected void writeAnimations(LittleEndianDataOutputStream out) throws IOException {
		out.writeInt(this.animations.size());
		for (RawAnimation animation : this.animations) {
			animation.write(out);
		}
	}
}
