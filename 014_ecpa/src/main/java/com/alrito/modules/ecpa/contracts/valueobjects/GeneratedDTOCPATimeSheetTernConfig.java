/*
 * Abstract, serializable time sheet term config on top of DTOTermConfig: two Boolean switches, a
 * debit and a credit side config, and three entity references. Each setter writes one field and
 * each getter returns it unchanged, with no cross-checks. JAXB binds every value through its
 * get/set pair.
 */
package com.alrito.modules.ecpa.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPATimeSheetTernConfig extends DTOTermConfig implements Serializable{

	/**
	 * Both switches are Boolean wrappers, so null is a distinct third state and throws
	 * NullPointerException if unboxed.
	 */
	private Boolean considerRegisteredTimeWithSave;
	private Boolean createAccEffectsForApprovedLinesOnly;
	/**
	 * Debit and credit are set independently, so one side can be present while the other is null.
	 */
	private DTOACCSideConfig credit;
	private DTOACCSideConfig debit;
	/**
	 * These references are stored as passed, with no copy and no lookup.
	 */
	private EntityReferenceData genBook;
	private EntityReferenceData genTerm;
	private EntityReferenceData proceduresGroup;
	
	public Boolean getConsiderRegisteredTimeWithSave() {
		return considerRegisteredTimeWithSave;
	}
	public Boolean getCreateAccEffectsForApprovedLinesOnly() {
		return createAccEffectsForApprovedLinesOnly;
	}
	public DTOACCSideConfig getCredit() {
		return credit;
	}
	public DTOACCSideConfig getDebit() {
		return debit;
	}
	public EntityReferenceData getGenBook() {
		return genBook;
	}
	public EntityReferenceData getGenTerm() {
		return genTerm;
	}
	public EntityReferenceData getProceduresGroup() {
		return proceduresGroup;
	}
	public void setConsiderRegisteredTimeWithSave(Boolean considerRegisteredTimeWithSave) {
		this.considerRegisteredTimeWithSave = considerRegisteredTimeWithSave;
	}
	
	public void setCreateAccEffectsForApprovedLinesOnly(Boolean createAccEffectsForApprovedLinesOnly) {
		this.createAccEffectsForApprovedLinesOnly = createAccEffectsForApprovedLinesOnly;
	}
	
	public void setCredit(DTOACCSideConfig credit) {
		this.credit = credit;
	}
	public void setDebit(DTOACCSideConfig debit) {
		this.debit = debit;
	}
	public void setGenBook(EntityReferenceData genBook) {
		this.genBook = genBook;
	}
	public void setGenTerm(EntityReferenceData genTerm) {
		this.genTerm = genTerm;
	}
	public void setProceduresGroup(EntityReferenceData proceduresGroup) {
		this.proceduresGroup = proceduresGroup;
	}
	
	
	
	
	
}
