/*
 * Carries the inputs of the mobile item-price lookup as a JAXB-bound, Serializable bean, which
 * findItemPriceForMobileApp receives inside a SendRequest. It has nine string properties and no
 * logic: each setter stores its argument unchanged and each getter returns it, so any check or
 * default must be applied by whoever reads the request.
 */
package com.alrito.modules.supplychain.contracts;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

/**
 * No name is given, so the root element defaults to the decapitalized class name. PROPERTY access
 * binds XML elements to the getter/setter pairs rather than to the fields, so renaming an accessor
 * renames its element on the wire.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class MobileItemPriceRequest implements Serializable {

	/**
	 * Each field is null until its setter runs. No serialVersionUID is declared, so adding,
	 * removing or retyping a field changes the computed serial form.
	 */
	private String analysisSetId;
	private String branchId;
	private String departmentId;
	private String itemCode;
	private String itemPriceArTemplate;
	private String itemPriceEnTemplate;
	private String itemPriceQuery;
	private String legalEntityId;
	private String sectorId;

	public String getAnalysisSetId() {
		return analysisSetId;
	}

	public void setAnalysisSetId(String analysisSetId) {
		this.analysisSetId = analysisSetId;
	}

	public String getBranchId() {
		return branchId;
	}

	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}

	public String getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemPriceArTemplate() {
		return itemPriceArTemplate;
	}

	public void setItemPriceArTemplate(String itemPriceArTemplate) {
		this.itemPriceArTemplate = itemPriceArTemplate;
	}

	public String getItemPriceEnTemplate() {
		return itemPriceEnTemplate;
	}

	public void setItemPriceEnTemplate(String itemPriceEnTemplate) {
		this.itemPriceEnTemplate = itemPriceEnTemplate;
	}

	public String getItemPriceQuery() {
		return itemPriceQuery;
	}

	public void setItemPriceQuery(String itemPriceQuery) {
		this.itemPriceQuery = itemPriceQuery;
	}

	public String getLegalEntityId() {
		return legalEntityId;
	}

	public void setLegalEntityId(String legalEntityId) {
		this.legalEntityId = legalEntityId;
	}

	public String getSectorId() {
		return sectorId;
	}

	public void setSectorId(String sectorId) {
		this.sectorId = sectorId;
	}
}
