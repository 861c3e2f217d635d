package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

/**
 * An element of the vector image tree: a group or a path.
 */
public interface VGElement {

	/** Hands this element to the generator's method for its type. */
	void print(AbstractGenerator generator) throws Exception;
}
