/*
 * Master record describing an additional cost through entity references for account, currency,
 * distribution, subsidiary and tax plan, plus two strings and a free-items flag. It only stores
 * these values, and JAXB reads and writes each through its accessor pair.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAdditionalCost extends MasterFileDTO implements Serializable {

	private EntityReferenceData account;
	/**
	 * Held as a free string rather than a boolean or enum, so any value is accepted here; whoever
	 * reads it must agree on the expected text.
	 */
	private String creditSide;
	private EntityReferenceData currency;
	/**
	 * Boxed Boolean, so null is possible and differs from false. Unboxing a null into a boolean
	 * throws NullPointerException.
	 */
	private Boolean distributeOnFreeItems;
	private EntityReferenceData distribution;
	private EntityReferenceData subsidiary;
	/**
	 * String kept beside the subsidiary reference; nothing here keeps the two consistent.
	 */
	private String subsidiaryAccountType;
	private EntityReferenceData taxPlan;

	public EntityReferenceData getAccount() {
		return account;
	}

	public void setAccount(EntityReferenceData account) {
		this.account = account;
	}

	public String getCreditSide() {
		return creditSide;
	}

	public void setCreditSide(String creditSide) {
		this.creditSide = creditSide;
	}

	public EntityReferenceData getCurrency() {
		return currency;
	}

	public void setCurrency(EntityReferenceData currency) {
		this.currency = currency;
	}

	public Boolean getDistributeOnFreeItems() {
		return distributeOnFreeItems;
	}

	public void setDistributeOnFreeItems(Boolean distributeOnFreeItems) {
		this.distributeOnFreeItems = distributeOnFreeItems;
	}

	public EntityReferenceData getDistribution() {
		return distribution;
	}

	public void setDistribution(EntityReferenceData distribution) {
		this.distribution = distribution;
	}

	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public String getSubsidiaryAccountType() {
		return subsidiaryAccountType;
	}

	public void setSubsidiaryAccountType(String subsidiaryAccountType) {
		this.subsidiaryAccountType = subsidiaryAccountType;
	}

	public EntityReferenceData getTaxPlan() {
		return taxPlan;
	}

	public void setTaxPlan(EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}
}
