package com.bravetor.converter.vectorimage.vg;

import ej.microvg.image.Gradient;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * A linear gradient: the line from (x1, y1) to (x2, y2) in the path's coordinates, and its color
 * stops.
 */
public class VGGradient implements Gradient {

	private float x1;
	private float y1;
	private float x2;
	private float y2;
	private final List<Color> colors = new ArrayList<>();
	private final List<Float> positions = new ArrayList<>();

	public VGGradient(float x1, float y1, float x2, float y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}

	/** Adds a stop; position runs from 0 at (x1, y1) to 1 at (x2, y2). */
	public void addStop(Color color, float position) {
		this.colors.add(color);
		this.positions.add(position);
	}

	@Override
	public float getXStart() {
		return this.x1;
	}

	@Override
	public float getYStart() {
		return this.y1;
	}

	@Override
	public float getXEnd() {
		return this.x2;
	}

	@Override
	public float getYEnd() {
		return this.y2;
	}

	public void setX1(float x1) {
		this.x1 = x1;
	}

	public void setY1(float y1) {
		this.y1 = y1;
	}

	public void setX2(float x2) {
		this.x2 = x2;
	}

	public void setY2(float y2) {
		this.y2 = y2;
	}

	@Override
	public int[] getColors() {
		int[] argb = new int[this.colors.size()];
		for (int i = 0; i < argb.length; i++) {
			argb[i] = this.colors.get(i).getRGB();
		}
		return argb;
	}

	@Override
	public float[] getPositions() {
		float[] result = new float[this.positions.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = this.positions.get(i);
		}
		return result;
	}
}
