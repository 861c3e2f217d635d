/*
 * Returns collected performance measure lines in three separate collections: calculated, manual
 * and system lines.
 */
package com.alrito.modules.humanresource.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCollectEmpPerformanceMeasureResult implements java.io.Serializable {
	/**
	 * Collection<?> leaves the element type open, so readers must cast each element, and only null
	 * can be added through these references. The fields start null, unlike the empty lists in the
	 * entity DTOs.
	 */
	private java.util.Collection<?> calculatedLines;
	private java.util.Collection<?> manualLines;
	private java.util.Collection<?> systemLines;

	public java.util.Collection<?> getCalculatedLines() {
		return calculatedLines;
	}

	public void setCalculatedLines(java.util.Collection<?> calculatedLines) {
		this.calculatedLines = calculatedLines;
	}

	public java.util.Collection<?> getManualLines() {
		return manualLines;
	}

	public void setManualLines(java.util.Collection<?> manualLines) {
		this.manualLines = manualLines;
	}

	public java.util.Collection<?> getSystemLines() {
		return systemLines;
	}

	public void setSystemLines(java.util.Collection<?> systemLines) {
		this.systemLines = systemLines;
	}
}
