/*
 * Holds the placement of one header field in a printing form wizard: height, width, x and y for
 * the label box, and the same four for the value box. All eight are independent Integer properties
 * with plain accessors, and JAXB maps them as XML properties.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbsPrintingFormWizardHeaderFieldLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Each of the eight values is a boxed Integer, so null means "not set" and differs from 0.
	 * Reading one into an int without a null check throws NullPointerException. No range check
	 * exists, so negative or zero sizes are stored as given.
	 */
	private Integer labelHeight;
	private Integer labelWidth;
	private Integer labelXPosition;
	private Integer labelYPosition;
	/**
	 * The value box is not tied to the label box. Changing labelXPosition or labelWidth does not
	 * move or resize the value, so each box must be set on its own.
	 */
	private Integer valueHeight;
	private Integer valueWidth;
	private Integer valueXPosition;
	private Integer valueYPosition;

	public Integer getLabelHeight() {
		return labelHeight;
	}

	public void setLabelHeight(Integer labelHeight) {
		this.labelHeight = labelHeight;
	}

	public Integer getLabelWidth() {
		return labelWidth;
	}

	public void setLabelWidth(Integer labelWidth) {
		this.labelWidth = labelWidth;
	}

	public Integer getLabelXPosition() {
		return labelXPosition;
	}

	public void setLabelXPosition(Integer labelXPosition) {
		this.labelXPosition = labelXPosition;
	}

	public Integer getLabelYPosition() {
		return labelYPosition;
	}

	public void setLabelYPosition(Integer labelYPosition) {
		this.labelYPosition = labelYPosition;
	}

	public Integer getValueHeight() {
		return valueHeight;
	}

	public void setValueHeight(Integer valueHeight) {
		this.valueHeight = valueHeight;
	}

	public Integer getValueWidth() {
		return valueWidth;
	}

	public void setValueWidth(Integer valueWidth) {
		this.valueWidth = valueWidth;
	}

	public Integer getValueXPosition() {
		return valueXPosition;
	}

	public void setValueXPosition(Integer valueXPosition) {
		this.valueXPosition = valueXPosition;
	}

	public Integer getValueYPosition() {
		return valueYPosition;
	}

	public void setValueYPosition(Integer valueYPosition) {
		this.valueYPosition = valueYPosition;
	}
}
