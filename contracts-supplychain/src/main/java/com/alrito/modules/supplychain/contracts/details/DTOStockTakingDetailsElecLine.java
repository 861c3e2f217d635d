/*
 * Detail line holding three entity references, initialTaking, posTaking and takingElectronic, on
 * top of DTODetailLineWithAdditional. JAXB maps them through their getters and setters, and the
 * class has no other logic.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOStockTakingDetailsElecLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Each reference is independent and may be null; the class neither resolves them nor checks
	 * that they point at related documents.
	 */
	private EntityReferenceData initialTaking;
	private EntityReferenceData posTaking;
	private EntityReferenceData takingElectronic;

	public EntityReferenceData getInitialTaking() {
		return initialTaking;
	}

	public void setInitialTaking(EntityReferenceData initialTaking) {
		this.initialTaking = initialTaking;
	}

	public EntityReferenceData getPosTaking() {
		return posTaking;
	}

	public void setPosTaking(EntityReferenceData posTaking) {
		this.posTaking = posTaking;
	}

	public EntityReferenceData getTakingElectronic() {
		return takingElectronic;
	}

	public void setTakingElectronic(EntityReferenceData takingElectronic) {
		this.takingElectronic = takingElectronic;
	}
}
