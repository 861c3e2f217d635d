/*
 * Extends DTOAbsContrExtractTermConfig with three settings: a Boolean
 * makeQtyZeroWhenCollectingOrSelectingTerms, an EntityReferenceData contractingTaxExtractTerm and
 * a String missingTaxTermStrategy. All three are bound through JAXB property access.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement

@XmlAccessorType(value = XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrProjExtractTermConfig extends DTOAbsContrExtractTermConfig implements Serializable {

	/**
	 * Null means not set. Reading it into a primitive boolean without a null check throws
	 * NullPointerException on unboxing.
	 */
	private Boolean makeQtyZeroWhenCollectingOrSelectingTerms;

	private EntityReferenceData contractingTaxExtractTerm;
	/**
	 * Plain text. No list of allowed strategies is enforced here, so any string, including an
	 * empty one or null, is kept.
	 */
	private String missingTaxTermStrategy;

	public Boolean getMakeQtyZeroWhenCollectingOrSelectingTerms() {
		return makeQtyZeroWhenCollectingOrSelectingTerms;
	}

	public EntityReferenceData getContractingTaxExtractTerm() {
		return contractingTaxExtractTerm;
	}

	public String getMissingTaxTermStrategy() {
		return missingTaxTermStrategy;
	}

	public void setContractingTaxExtractTerm(EntityReferenceData contractingTaxExtractTerm) {
		this.contractingTaxExtractTerm = contractingTaxExtractTerm;
	}

	public void setMakeQtyZeroWhenCollectingOrSelectingTerms(Boolean makeQtyZeroWhenCollectingOrSelectingTerms) {
		this.makeQtyZeroWhenCollectingOrSelectingTerms = makeQtyZeroWhenCollectingOrSelectingTerms;
	}

	public void setMissingTaxTermStrategy(String missingTaxTermStrategy) {
		this.missingTaxTermStrategy = missingTaxTermStrategy;
	}

}
