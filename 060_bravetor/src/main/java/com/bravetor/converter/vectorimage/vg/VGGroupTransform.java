/*
 * Group drawn through one AffineTransform, which is kept by reference. print hands the whole
 * group, not its children, to the generator.
 */
package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

import java.awt.geom.AffineTransform;

/**
 * A group whose children are drawn through a transformation.
 */
public class VGGroupTransform extends VGGroup {

	private final AffineTransform transform;

	public VGGroupTransform(AffineTransform transform) {
		this.transform = transform;
	}

	public AffineTransform getTransform() {
		return this.transform;
	}

	@Override
	public void print(AbstractGenerator generator) throws Exception {
		// Picks the VGGroupTransform overload; VGGroupAnimate overrides this to pick its own.
		generator.print(this);
	}
}
