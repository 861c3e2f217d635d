/*
 * Abstract detail line that ties one phase, as an EntityReferenceData reference, to a BigDecimal
 * price percentage, on top of DTODetailLineWithAdditional. JAXB binds both values through their
 * getters and setters, and neither setter validates its input.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOPhaseGroupLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Both fields start as null; a line may exist with no phase or no percentage set.
	 */
	private EntityReferenceData phase;
	/**
	 * No range is enforced, so values below 0 or above 100 are stored unchanged; nothing here
	 * checks that the percentages across lines sum to any total.
	 */
	private BigDecimal pricePercentage;

	public GeneratedDTOPhaseGroupLine() {
	}

	public EntityReferenceData getPhase() {
		return phase;
	}

	public void setPhase(EntityReferenceData phase) {
		this.phase = phase;
	}

	public BigDecimal getPricePercentage() {
		return pricePercentage;
	}

	/**
	 * Stores the BigDecimal as given; its scale is kept, so 10 and 10.0 compare equal with
	 * compareTo but not with equals.
	 */
	public void setPricePercentage(BigDecimal pricePercentage) {
		this.pricePercentage = pricePercentage;
	}

}
