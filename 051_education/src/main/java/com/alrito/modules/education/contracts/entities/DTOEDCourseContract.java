/*
 * A concrete, serializable course-contract DTO that plugs its schedule lines into the shared
 * installment-line contract. Generic code reads the existing lines through fetchInstallmentLines
 * and gets blank lines of the matching detail type from createPaymentScheduleLine, so it never
 * needs to know the concrete line class.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.modules.education.contracts.details.DTOEDCourseScheduledPayLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEDCourseContract extends GeneratedDTOEDCourseContract implements Serializable, IDTOHasInstallmentLines {

	/**
	 * Hands back whatever the inherited getScheduleLines returns, viewed under the interface's
	 * wider element type, with no filtering or copying here.
	 */
	@Override
	public List<? extends IDTOInstallmentLine> fetchInstallmentLines() {
		return getScheduleLines();
	}

	/**
	 * Builds a new, empty DTOEDCourseScheduledPayLine on each call. This method does not append
	 * the line to the schedule list, so the caller must add it.
	 */
	@Override
	public IDTOInstallmentLine createPaymentScheduleLine() {
		return new DTOEDCourseScheduledPayLine();
	}
}
