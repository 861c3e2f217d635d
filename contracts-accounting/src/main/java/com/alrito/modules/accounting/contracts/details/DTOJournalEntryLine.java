/*
 * Journal entry line that adds an entity dimension, a free-text narration, three numbered
 * references and a subsidiary to DTOAbsJournalEntryLine. Debit and credit come from the inherited
 * getters and setters. The only behaviour is updateNulls; every other property is stored exactly
 * as set.
 */
package com.alrito.modules.accounting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOJournalEntryLine extends com.alrito.modules.accounting.contracts.details.DTOAbsJournalEntryLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData entityDimension;
	/**
	 * Plain String; no length or blank check is applied here.
	 */
	private java.lang.String narration;
	/**
	 * ref1 to ref3 are independent slots, and nothing here requires ref1 to be filled before ref2
	 * or ref3.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData ref1;
	private com.alrito.common.flatobjects.EntityReferenceData ref2;
	private com.alrito.common.flatobjects.EntityReferenceData ref3;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;

	public com.alrito.common.flatobjects.EntityReferenceData getEntityDimension() {
		return entityDimension;
	}

	public void setEntityDimension(com.alrito.common.flatobjects.EntityReferenceData entityDimension) {
		this.entityDimension = entityDimension;
	}

	public java.lang.String getNarration() {
		return narration;
	}

	public void setNarration(java.lang.String narration) {
		this.narration = narration;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef1() {
		return ref1;
	}

	public void setRef1(com.alrito.common.flatobjects.EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef2() {
		return ref2;
	}

	public void setRef2(com.alrito.common.flatobjects.EntityReferenceData ref2) {
		this.ref2 = ref2;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef3() {
		return ref3;
	}

	public void setRef3(com.alrito.common.flatobjects.EntityReferenceData ref3) {
		this.ref3 = ref3;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	/** Fills the missing debit and credit with zero amounts, as the checks on them read through both. */
	public void updateNulls() {
		// A null debit is replaced by a fresh DTOTransactionMoney before its updateNulls runs.
		// Whatever that call returns becomes the new debit, so an existing debit object is also
		// passed through updateNulls rather than left as it was.
		setDebit((getDebit() == null ? new com.alrito.contracts.common.dtos.DTOTransactionMoney() : getDebit()).updateNulls());
		// Credit is handled the same way but independently of debit, so a line that has a debit
		// and no credit still ends up with a credit object.
		setCredit((getCredit() == null ? new com.alrito.contracts.common.dtos.DTOTransactionMoney() : getCredit()).updateNulls());
	}
}
