/*
 * Serializable XML root-element DTO whose changeAssignedTo replaces the current assignment list
 * with a single employee line.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.SequentialUUID;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLine;
import com.alrito.modules.crm.contracts.details.DTOCRMLeadEmpLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCRMLead extends GeneratedDTOCRMLead implements Serializable {

	@Override
	public void changeAssignedTo(EntityReferenceData ref) {
		// The id is read before the list is cleared so the new line can reuse it; an empty list
		// gets a new SequentialUUID.guiUUID value instead. If the first id is null, findFirst
		// throws. Example: lines with ids a and b become one line with id a.
		String newId = getAssignedTo().stream().map(DTODetailLine::getId).findFirst().orElseGet(SequentialUUID::guiUUID);
		getAssignedTo().clear();
		DTOCRMLeadEmpLine newLine = new DTOCRMLeadEmpLine();
		newLine.setId(newId);
		newLine.setEmployee(ref);
		getAssignedTo().add(newLine);
	}
}
