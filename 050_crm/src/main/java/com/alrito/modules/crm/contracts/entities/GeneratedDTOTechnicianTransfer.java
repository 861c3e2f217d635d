/*
 * Wraps a technician transfer document as the inherited DocumentFileDTO fields plus one list of
 * transfer lines. The list starts empty and is returned and replaced by reference, so adding to
 * getDetails() edits this object directly.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.crm.contracts.details.DTOTechnicianTransferLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTechnicianTransfer extends DocumentFileDTO implements Serializable {

	private List<DTOTechnicianTransferLine> details = new ArrayList<DTOTechnicianTransferLine>();

	public List<DTOTechnicianTransferLine> getDetails() {
		return this.details;
	}

	public void setDetails(List<DTOTechnicianTransferLine> details) {
		this.details = details;
	}
}
