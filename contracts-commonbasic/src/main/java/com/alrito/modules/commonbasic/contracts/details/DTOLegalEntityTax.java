/*
 * Per-legal-entity tax line: a legal-entity reference, two BigDecimal tax amounts and a nested
 * tax-configuration value object. The class does no arithmetic on tax1 or tax2 and ties them to no
 * rate or rounding, so the numbers pass through unchanged.
 */
package com.alrito.modules.commonbasic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxConfiguration;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOLegalEntityTax extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData legalEntity;
	/**
	 * Boxed decimal; null means unset and is distinct from zero.
	 */
	private BigDecimal tax1;
	private BigDecimal tax2;
	/**
	 * Stored by reference through the setter, so mutating that object afterwards changes this line
	 * too.
	 */
	private DTOTaxConfiguration taxConfiguration;

	public EntityReferenceData getLegalEntity() {
		return legalEntity;
	}

	public void setLegalEntity(EntityReferenceData legalEntity) {
		this.legalEntity = legalEntity;
	}

	public BigDecimal getTax1() {
		return tax1;
	}

	public void setTax1(BigDecimal tax1) {
		this.tax1 = tax1;
	}

	public BigDecimal getTax2() {
		return tax2;
	}

	public void setTax2(BigDecimal tax2) {
		this.tax2 = tax2;
	}

	public DTOTaxConfiguration getTaxConfiguration() {
		return taxConfiguration;
	}

	public void setTaxConfiguration(DTOTaxConfiguration taxConfiguration) {
		this.taxConfiguration = taxConfiguration;
	}
}
