/*
 * Transformed group that also holds a list of animations. print sends it to the generator's
 * VGGroupAnimate overload, not the transform one.
 */
package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

/**
 * A transformed group whose transformation and opacity are animated.
 */
public class VGGroupAnimate extends VGGroupTransform {

	private final List<VGAnimation> animations = new ArrayList<>();

	public VGGroupAnimate(AffineTransform transform) {
		super(transform);
	}

	public void addAnimation(VGAnimation animation) {
		this.animations.add(animation);
	}

	public List<VGAnimation> getAnimations() {
		return this.animations;
	}

	@Override
	public void print(AbstractGenerator generator) throws Exception {
		// This override is needed because the inherited print would select the VGGroupTransform
		// overload and the animations would be lost.
		generator.print(this);
	}
}
