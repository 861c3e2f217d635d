package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

import java.util.ArrayList;
import java.util.List;

/**
 * A path: its name, its SVG path data, its fill rule and its animations.
 */
public abstract class VGPath implements VGElement {

	private final String name;
	private final String pathData;
	private final boolean evenOdd;
	private final List<VGAnimation> animations = new ArrayList<>();

	protected VGPath(String name, String pathData, boolean evenOdd) {
		this.name = name;
		this.pathData = pathData;
		this.evenOdd = evenOdd;
	}

	public String getName() {
		return this.name;
	}

	public String getPathData() {
		return this.pathData;
	}

	/** True for the even-odd fill rule, false for non-zero. */
	public boolean getFillRule() {
		return this.evenOdd;
	}

	public void addAnimation(VGAnimation animation) {
		this.animations.add(animation);
	}

	public List<VGAnimation> getAnimations() {
		return this.animations;
	}

	public boolean isAnimated() {
		return !this.animations.isEmpty();
	}

	@Override
	public void print(AbstractGenerator generator) throws Exception {
		generator.print(this);
	}
}
