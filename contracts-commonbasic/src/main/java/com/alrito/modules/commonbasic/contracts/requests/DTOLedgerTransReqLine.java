/*
 * Carries one line of a ledger transaction request: the account, debit and credit money, a
 * narration text and a narration entity reference, an origin id and type, three reference slots,
 * and the dimensions branch, department, sector, analysis set, entity dimension and subsidiary.
 * Every field starts null and is read and written through a plain getter and setter pair, which
 * JAXB also uses to bind the class as an XML root element. The setters keep the object passed in,
 * so later changes to that object show through this line.
 */
package com.alrito.modules.commonbasic.contracts.requests;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOLedgerTransReqLine implements Serializable {

	/**
	 * Each EntityReferenceData field holds the object it was given, not a copy, and stays null
	 * when unset.
	 */
	private EntityReferenceData account;
	private EntityReferenceData analysisSet;
	private EntityReferenceData branch;
	/**
	 * Debit and credit are separate money objects. This class requires neither one and does not
	 * check how they relate to each other.
	 */
	private com.alrito.contracts.common.dtos.DTOTransactionMoney credit;
	private com.alrito.contracts.common.dtos.DTOTransactionMoney debit;
	private EntityReferenceData department;
	private EntityReferenceData entityDimension;
	/**
	 * Holds free text, while narration2 below is an entity reference. The two are set
	 * independently.
	 */
	private String narration;
	private EntityReferenceData narration2;
	private String originId;
	private String originType;
	/**
	 * Three generic reference slots, ref1 to ref3, which this class fills and reads only as given.
	 */
	private EntityReferenceData ref1;
	private EntityReferenceData ref2;
	private EntityReferenceData ref3;
	private EntityReferenceData sector;
	private EntityReferenceData subsidiary;

	public EntityReferenceData getAccount() {
		return account;
	}

	public void setAccount(EntityReferenceData account) {
		this.account = account;
	}

	public EntityReferenceData getAnalysisSet() {
		return analysisSet;
	}

	public void setAnalysisSet(EntityReferenceData analysisSet) {
		this.analysisSet = analysisSet;
	}

	public EntityReferenceData getBranch() {
		return branch;
	}

	public void setBranch(EntityReferenceData branch) {
		this.branch = branch;
	}

	public com.alrito.contracts.common.dtos.DTOTransactionMoney getCredit() {
		return credit;
	}

	public void setCredit(com.alrito.contracts.common.dtos.DTOTransactionMoney credit) {
		this.credit = credit;
	}

	public com.alrito.contracts.common.dtos.DTOTransactionMoney getDebit() {
		return debit;
	}

	public void setDebit(com.alrito.contracts.common.dtos.DTOTransactionMoney debit) {
		this.debit = debit;
	}

	public EntityReferenceData getDepartment() {
		return department;
	}

	public void setDepartment(EntityReferenceData department) {
		this.department = department;
	}

	public EntityReferenceData getEntityDimension() {
		return entityDimension;
	}

	public void setEntityDimension(EntityReferenceData entityDimension) {
		this.entityDimension = entityDimension;
	}

	public String getNarration() {
		return narration;
	}

	public void setNarration(String narration) {
		this.narration = narration;
	}

	public EntityReferenceData getNarration2() {
		return narration2;
	}

	public void setNarration2(EntityReferenceData narration2) {
		this.narration2 = narration2;
	}

	public String getOriginId() {
		return originId;
	}

	public void setOriginId(String originId) {
		this.originId = originId;
	}

	public String getOriginType() {
		return originType;
	}

	public void setOriginType(String originType) {
		this.originType = originType;
	}

	public EntityReferenceData getRef1() {
		return ref1;
	}

	public void setRef1(EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public EntityReferenceData getRef2() {
		return ref2;
	}

	public void setRef2(EntityReferenceData ref2) {
		this.ref2 = ref2;
	}

	public EntityReferenceData getRef3() {
		return ref3;
	}

	public void setRef3(EntityReferenceData ref3) {
		this.ref3 = ref3;
	}

	public EntityReferenceData getSector() {
		return sector;
	}

	public void setSector(EntityReferenceData sector) {
		this.sector = sector;
	}

	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}
}
