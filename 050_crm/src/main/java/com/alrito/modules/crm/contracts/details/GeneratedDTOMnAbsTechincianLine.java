/*
 * Abstract technician line holding a technician reference, a reward amount and an originDoc
 * reference over DTODetailLineWithAdditional. Each field maps to one XML property through its
 * accessor pair. All three start null, and the setters store whatever they receive.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnAbsTechincianLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData technician;
	/**
	 * BigDecimal keeps the exact decimal value; the setter accepts null, zero or negative amounts
	 * without any check.
	 */
	private BigDecimal technicianReward;
	private EntityReferenceData originDoc;

	public GeneratedDTOMnAbsTechincianLine() {
	}

	public EntityReferenceData getTechnician() {
		return technician;
	}

	public void setTechnician(EntityReferenceData technician) {
		this.technician = technician;
	}

	public BigDecimal getTechnicianReward() {
		return technicianReward;
	}

	public void setTechnicianReward(BigDecimal technicianReward) {
		this.technicianReward = technicianReward;
	}

	public EntityReferenceData getOriginDoc() {
		return originDoc;
	}

	public void setOriginDoc(EntityReferenceData originDoc) {
		this.originDoc = originDoc;
	}

}
