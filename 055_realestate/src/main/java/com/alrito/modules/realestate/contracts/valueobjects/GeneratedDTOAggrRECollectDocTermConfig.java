/*
 * Carries a book reference, a term reference and one Boolean switch for a term configuration, on
 * top of DTOTermConfig. Each getter returns the stored value and each setter overwrites it, and
 * JAXB binds the three properties through these accessor pairs.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAggrRECollectDocTermConfig extends DTOTermConfig
		implements
			java.io.Serializable {
	private EntityReferenceData aggrRECollectDocBook;
	private EntityReferenceData aggrRECollectDocTerm;
	/**
	 * Wrapper Boolean: it is null by default, which is distinct from false. Unboxing it before it
	 * is set throws NullPointerException.
	 */
	private Boolean excludeInstallmentsPreviouslyAddedToAggrCollectDoc;

	public EntityReferenceData getAggrRECollectDocBook() {
		return aggrRECollectDocBook;
	}

	public EntityReferenceData getAggrRECollectDocTerm() {
		return aggrRECollectDocTerm;
	}

	public Boolean getExcludeInstallmentsPreviouslyAddedToAggrCollectDoc() {
		return excludeInstallmentsPreviouslyAddedToAggrCollectDoc;
	}

	public void setAggrRECollectDocBook(EntityReferenceData aggrRECollectDocBook) {
		this.aggrRECollectDocBook = aggrRECollectDocBook;
	}

	public void setAggrRECollectDocTerm(EntityReferenceData aggrRECollectDocTerm) {
		this.aggrRECollectDocTerm = aggrRECollectDocTerm;
	}

	public void setExcludeInstallmentsPreviouslyAddedToAggrCollectDoc(
			Boolean excludeInstallmentsPreviouslyAddedToAggrCollectDoc) {
		this.excludeInstallmentsPreviouslyAddedToAggrCollectDoc = excludeInstallmentsPreviouslyAddedToAggrCollectDoc;
	}

}
