package com.bravetor.converter.vectorimage.generator;

import com.bravetor.converter.vectorimage.vg.VGAlphaAnimation;
import com.bravetor.converter.vectorimage.vg.VGAnimation;
import com.bravetor.converter.vectorimage.vg.VGColorAnimation;
import com.bravetor.converter.vectorimage.vg.VGGroupAnimate;
import com.bravetor.converter.vectorimage.vg.VGGroupTransform;
import com.bravetor.converter.vectorimage.vg.VGPath;
import com.bravetor.converter.vectorimage.vg.VGPathColor;
import com.bravetor.converter.vectorimage.vg.VGPathDataAnimation;
import com.bravetor.converter.vectorimage.vg.VGPathGradient;
import com.bravetor.converter.vectorimage.vg.VGRotateAnimation;
import com.bravetor.converter.vectorimage.vg.VGScaleAnimation;
import com.bravetor.converter.vectorimage.vg.VGTranslateAnimation;
import com.bravetor.converter.vectorimage.vg.VGTranslateXYAnimation;

import java.util.List;

/**
 * Walks a vector image tree: init, then one print call for each element in draw order, then end.
 * The default methods visit a group's animations and children and a path's animations; a
 * generator overrides the ones it writes.
 */
public abstract class AbstractGenerator {

	protected boolean hasOverlappingPaths;

	/**
	 * Starts a new image. hierarchical tells whether groups are kept; when false, Main has already
	 * applied their transformations to the paths.
	 */
	public void init(float width, float height, boolean hasOverlappingPaths, boolean hierarchical) throws Exception {
		this.hasOverlappingPaths = hasOverlappingPaths;
	}

	public void print(VGGroupTransform group) throws Exception {
		group.printChildren(this);
	}

	public void print(VGGroupAnimate group) throws Exception {
		printAnimations(group.getAnimations());
		group.printChildren(this);
	}

	public void print(VGPath path) throws Exception {
		// a path is written by the print methods of its kind
	}

	public void printVGPathColorAnimated(VGPathColor path) throws Exception {
		printAnimations(path.getAnimations());
	}

	public void printVGPathColorNotAnimated(VGPathColor path) throws Exception {
		// nothing more to visit
	}

	public void printVGPathGradientAnimated(VGPathGradient path) throws Exception {
		printAnimations(path.getAnimations());
	}

	public void printVGPathGradientNotAnimated(VGPathGradient path) throws Exception {
		// nothing more to visit
	}

	private void printAnimations(List<VGAnimation> animations) {
		for (VGAnimation animation : animations) {
			animation.print(this);
		}
	}

	public void print(VGTranslateAnimation animation) {
		// leaf
	}

	public void print(VGTranslateXYAnimation animation) {
		// leaf
	}

	public void print(VGRotateAnimation animation) {
		// leaf
	}

	public void print(VGScaleAnimation animation) {
		// leaf
	}

	public void print(VGAlphaAnimation animation) {
		// leaf
	}

	public void print(VGColorAnimation animation) {
		// leaf
	}

	public void print(VGPathDataAnimation animation) {
		// leaf
	}

	/** Called once after the whole tree. */
	public abstract void end() throws Exception;
}
