/*
 * Records a subsidiary reference with a BigDecimal value on one detail line; the two properties
 * are set independently.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPaymentLinksCreationDocDetailedLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData subsidiary;
	/**
	 * Accepts any BigDecimal, including zero, negatives or null, and keeps its scale, so 100 and
	 * 100.00 are both stored exactly as given.
	 */
	private BigDecimal value;

	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public BigDecimal getValue() {
		return value;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}
}
