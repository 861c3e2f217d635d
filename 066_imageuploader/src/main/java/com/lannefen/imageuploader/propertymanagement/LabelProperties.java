/*
 * Holds the title, subtitle, description, size, weight, colour and hint of a label as a mutable
 * bean whose fields start from LabelDefaults. Every setter stores its argument as given, with no
 * checks, so null strings or colours and any int value are kept.
 */
package com.lannefen.imageuploader.propertymanagement;

import java.awt.Color;

public final class LabelProperties {

	private String title;

	private String subtitle;

	private String description;

	private int weight;

	private int size;

	private Color color;

	private String hint;

	public LabelProperties() {
		title = LabelDefaults.title.defaultValue();
		subtitle = LabelDefaults.subtitle.defaultValue();
		description = LabelDefaults.description.defaultValue();
		size = LabelDefaults.size.defaultValue();
		// The default colour comes back as an int and is wrapped in a new opaque Color, so each
		// instance has its own Color object until setColor replaces it.
		color = new Color(LabelDefaults.color.defaultValue());
		hint = LabelDefaults.hint.defaultValue();
		weight = LabelDefaults.weight.defaultValue();
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public String getTitle() {
		return this.title;
	}

	public void setSubtitle(final String subtitle) {
		this.subtitle = subtitle;
	}

	public String getSubtitle() {
		return this.subtitle;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public String getDescription() {
		return this.description;
	}

	public void setSize(final int size) {
		this.size = size;
	}

	public int getSize() {
		return this.size;
	}

	public void setColor(final Color color) {
		this.color = color;
	}

	public Color getColor() {
		return this.color;
	}

	public void setHint(final String hint) {
		this.hint = hint;
	}

	public String getHint() {
		return this.hint;
	}

	public void setWeight(final int weight) {
		this.weight = weight;
	}

	public int getWeight() {
		return this.weight;
	}
}
