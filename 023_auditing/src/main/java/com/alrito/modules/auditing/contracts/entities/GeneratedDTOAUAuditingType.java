/*
 * Keeps the phases of an auditing type as a list of DTOAUAuditingTypeLine on top of the
 * MasterFileDTO fields, exposed to JAXB by its single accessor pair. The list starts empty and is
 * shared, not copied, through both the getter and the setter.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.auditing.contracts.details.DTOAUAuditingTypeLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUAuditingType extends MasterFileDTO implements Serializable {

	private List<DTOAUAuditingTypeLine> phases = new ArrayList<DTOAUAuditingTypeLine>();

	public List<DTOAUAuditingTypeLine> getPhases() {
		return phases;
	}

	public void setPhases(List<DTOAUAuditingTypeLine> phases) {
		this.phases = phases;
	}

}
