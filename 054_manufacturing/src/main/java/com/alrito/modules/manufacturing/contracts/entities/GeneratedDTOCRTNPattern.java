/*
 * Bean holding two formula strings, one for length and one for width, on top of the MasterFileDTO
 * fields; nothing here parses or evaluates them.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNPattern extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {

	/**
	 * Stored as raw text, so an empty or malformed formula is accepted unchanged.
	 */
	private String lengthFormula;
	private String widthFormula;

	/**
	 * Getter
	 */
	public String getLengthFormula() {
		return lengthFormula;
	}

	/**
	 * Getter
	 */
	public String getWidthFormula() {
		return widthFormula;
	}

	/**
	 * Setter
	 */
	public void setLengthFormula(String lengthFormula) {
		this.lengthFormula = lengthFormula;
	}

	/**
	 * Setter
	 */
	public void setWidthFormula(String widthFormula) {
		// Replaces only the width formula; the length formula keeps its earlier value.
		this.widthFormula = widthFormula;
	}
}
