/*
 * Describes a direct cost master record as a JAXB-bound, serializable object on MasterFileDTO. It
 * holds a default purchase price, references to an account, a generated element, an invItem, uom
 * and standardItemUom, a subsidiary and a tax plan, plus three string codes. It holds values only
 * and keeps no link between them, so every pairing rule is enforced elsewhere. JAXB maps it
 * through getter and setter pairs under PROPERTY access.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingDirectCost extends MasterFileDTO implements Serializable {

	/**
	 * A BigDecimal that is null until set, with no scale or sign enforced.
	 */
	private BigDecimal defaultPurchasePrice;
	private EntityReferenceData account;
	private EntityReferenceData generatedElement;
	private EntityReferenceData invItem;
	/**
	 * uom and standardItemUom are two separate references; setting one never fills or checks the
	 * other.
	 */
	private EntityReferenceData standardItemUom;
	/**
	 * subsidiary and subsidiaryAccountType are set separately, and nothing here requires both to
	 * be present.
	 */
	private EntityReferenceData subsidiary;
	private EntityReferenceData taxPlan;
	private EntityReferenceData uom;
	/**
	 * creditSide, subsidiaryAccountType and type are plain strings accepted without validation,
	 * null included.
	 */
	private String creditSide;
	private String subsidiaryAccountType;
	private String type;

	public GeneratedDTOContractingDirectCost() {
	}

	public BigDecimal getDefaultPurchasePrice() {
		return defaultPurchasePrice;
	}

	public EntityReferenceData getAccount() {
		return account;
	}

	public EntityReferenceData getGeneratedElement() {
		return generatedElement;
	}

	public EntityReferenceData getInvItem() {
		return invItem;
	}

	public EntityReferenceData getStandardItemUom() {
		return standardItemUom;
	}

	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public EntityReferenceData getTaxPlan() {
		return taxPlan;
	}

	public EntityReferenceData getUom() {
		return uom;
	}

	public String getCreditSide() {
		return creditSide;
	}

	public String getSubsidiaryAccountType() {
		return subsidiaryAccountType;
	}

	public String getType() {
		return type;
	}

	public void setAccount(EntityReferenceData account) {
		this.account = account;
	}

	public void setCreditSide(String creditSide) {
		this.creditSide = creditSide;
	}

	public void setDefaultPurchasePrice(BigDecimal defaultPurchasePrice) {
		this.defaultPurchasePrice = defaultPurchasePrice;
	}

	public void setGeneratedElement(EntityReferenceData generatedElement) {
		this.generatedElement = generatedElement;
	}

	public void setInvItem(EntityReferenceData invItem) {
		this.invItem = invItem;
	}

	public void setStandardItemUom(EntityReferenceData standardItemUom) {
		this.standardItemUom = standardItemUom;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public void setSubsidiaryAccountType(String subsidiaryAccountType) {
		this.subsidiaryAccountType = subsidiaryAccountType;
	}

	public void setTaxPlan(EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUom(EntityReferenceData uom) {
		this.uom = uom;
	}
}
