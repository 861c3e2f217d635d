/*
 * Describes a chargeable item as master data: its SKU, usage instructions, tax plan reference,
 * subsidiary accounts and a list of prices. The scalar fields are plain JAXB-bound properties, and
 * the price list starts empty and is handed out live.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.modules.housing.contracts.details.DTOChargeItemPrice;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOChargeItem extends MasterFileDTO   implements Serializable {
	private DTOSubsidiaryOwner subsidiaryAccounts;
	private EntityReferenceData taxPlan;
	/**
	 * Starts as an empty ArrayList, so a new item has zero prices instead of null. getPriceList
	 * returns this same list, so callers and JAXB can add prices in place. setPriceList swaps in
	 * the caller's list without copying it, and passing null makes getPriceList return null.
	 */
	private List<DTOChargeItemPrice> priceList = new ArrayList<DTOChargeItemPrice>();
	private String sku;
	private String usageInstructions;

	public GeneratedDTOChargeItem() {
	}

	public DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return subsidiaryAccounts;
	}

	public EntityReferenceData getTaxPlan() {
		return taxPlan;
	}

	public List<DTOChargeItemPrice> getPriceList() {
		return priceList;
	}

	public String getSku() {
		return sku;
	}

	public String getUsageInstructions() {
		return usageInstructions;
	}

	public void setPriceList(List<DTOChargeItemPrice> priceList) {
		this.priceList = priceList;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public void setSubsidiaryAccounts(DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}

	public void setTaxPlan(EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}

	public void setUsageInstructions(String usageInstructions) {
		this.usageInstructions = usageInstructions;
	}


}
