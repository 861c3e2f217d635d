/*
 * Serializable XML root-element DTO whose changeAssignedTo reduces the assignment list to a single
 * employee line that points at the given reference.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.SequentialUUID;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLine;
import com.alrito.modules.crm.contracts.details.DTOCRMPotentialEmpLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCRMPotential extends GeneratedDTOCRMPotential implements Serializable {

	@Override
	public void changeAssignedTo(EntityReferenceData ref) {
		// The first line's id is captured before the clear so the replacement keeps it; with no
		// lines, a fresh SequentialUUID.guiUUID value is used, and a null first id makes findFirst
		// throw. Example: ids x and y leave one line with id x.
		String newId = getAssignedTo().stream().map(DTODetailLine::getId).findFirst().orElseGet(SequentialUUID::guiUUID);
		getAssignedTo().clear();
		DTOCRMPotentialEmpLine newLine = new DTOCRMPotentialEmpLine();
		newLine.setEmployee(ref);
		newLine.setId(newId);
		getAssignedTo().add(newLine);
	}
}
