/*
 * Ordered container of image elements. printChildren hands each child to the generator in
 * insertion order, which is the drawing order. getChildren returns the live list, so adding
 * through it also changes what is printed.
 */
package com.bravetor.converter.vectorimage.vg;

import com.bravetor.converter.vectorimage.generator.AbstractGenerator;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of elements, drawn in order.
 */
public abstract class VGGroup implements VGElement {

	private final List<VGElement> children = new ArrayList<>();

	public void add(VGElement child) {
		this.children.add(child);
	}

	public List<VGElement> getChildren() {
		return this.children;
	}

	/** Prints the children. */
	public void printChildren(AbstractGenerator generator) throws Exception {
		for (VGElement child : this.children) {
			child.print(generator);
		}
	}
}
