/*
 * Wraps a list of DTOEmpAttPlanRequestLine items together with one Boolean flag, sortByDate.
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
public class DTOEmpAttendanceLinesReq implements java.io.Serializable {
	/**
	 * Starts as an empty ArrayList, so a new request never returns null here, though setLines can
	 * put null back. getLines returns this same list, so adding to it changes the request.
	 */
	private java.util.List<com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpAttPlanRequestLine> lines = new java.util.ArrayList<>();
	private java.lang.Boolean sortByDate;

	public java.util.List<com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpAttPlanRequestLine> getLines() {
		return lines;
	}

	public void setLines(java.util.List<com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpAttPlanRequestLine> lines) {
		this.lines = lines;
	}

	public java.lang.Boolean getSortByDate() {
		return sortByDate;
	}

	public void setSortByDate(java.lang.Boolean sortByDate) {
		this.sortByDate = sortByDate;
	}
}
