/*
 * A concrete, serializable DTO for cancelling a course contract, wired into the shared
 * installment-line contract. Generic code reads the cancellation schedule through
 * fetchInstallmentLines and gets blank lines of the matching cancel-line type from
 * createPaymentScheduleLine.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.modules.education.contracts.details.DTOEDCourCancelScheduledPayLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEDCourseContractCancel extends GeneratedDTOEDCourseContractCancel implements Serializable , IDTOHasInstallmentLines {

	/**
	 * Hands back whatever the inherited getScheduleLines returns, viewed under the interface's
	 * wider element type, with no filtering or copying here.
	 */
	@Override
	public List<? extends IDTOInstallmentLine> fetchInstallmentLines() {
		return getScheduleLines();
	}

	/**
	 * Each call builds a new, empty DTOEDCourCancelScheduledPayLine, the cancel-specific line type
	 * rather than the plain contract line. This method does not add the line to the schedule list.
	 */
	@Override
	public IDTOInstallmentLine createPaymentScheduleLine() {
		return new DTOEDCourCancelScheduledPayLine();
	}
}
