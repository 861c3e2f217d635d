/*
 * Abstract service line DTO that extends the shared copy of its parent: copyFrom first copies the
 * common line fields, then copies service and order execution document when the source is a
 * machine line.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOMnSrvAbsLine extends GeneratedDTOMnSrvAbsLine implements Serializable {

	/**
	 * The parent copy runs first, so the common fields are set for any source before the two extra
	 * fields are considered.
	 */
	@Override
	public void copyFrom(DTOMnSrvAbstractLine line) {
		super.copyFrom(line);
		// Only a DTOMnAbsMachineLine source supplies service and order execution document; for any
		// other source both fields keep their current values. The casts assume that source is also
		// a DTOMnSrvAbsLine.
		if (line instanceof DTOMnAbsMachineLine) {
			this.setService(((DTOMnSrvAbsLine) line).getService());
			this.setOrderExecutionDoc(((DTOMnSrvAbsLine) line).getOrderExecutionDoc());
		}
	}

}
