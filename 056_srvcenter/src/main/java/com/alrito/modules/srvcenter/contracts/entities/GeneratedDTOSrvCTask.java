/*
 * Describes a service task as master data: pricing and recurrence figures, references to
 * classification, model and service item, five attachment slots, and four line lists for
 * materials, products, recurrence rates and resources. Every accessor reads or writes one field
 * directly, so no price, period or id string is derived here. Whatever fills the DTO decides how
 * the figures relate. JAXB binds the class by property, which ties the XML element names to the
 * getter/setter names.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCTaskMaterialLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCTaskProductLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCTaskRecurrenceRate;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCTaskResourceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCTask extends MasterFileDTO implements Serializable {
	private BigDecimal avgPeriod;
	private BigDecimal defaultRecurEveryKM;
	/**
	 * The two price fields are kept apart, and neither is computed from the material or product
	 * lines. For example, adding a material line leaves totalPrice at its old value, say 200,
	 * until setTotalPrice is called.
	 */
	private BigDecimal manufacturerSRTotalPrice;
	private BigDecimal totalPrice;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private DTOLargeData attachment;
	/**
	 * The accessors for this field are getBrad and setBrad, so the bound property and its XML
	 * element carry the name brad too.
	 */
	private EntityReferenceData brad;
	private EntityReferenceData classificationType;
	private EntityReferenceData model;
	private EntityReferenceData serviceItem;

	/**
	 * All four lists start empty and are returned by reference, so callers can append to them in
	 * place. The setters store the given list without copying, null included.
	 */
	private List<DTOSrvCTaskMaterialLine> materials = new ArrayList<>();
	private List<DTOSrvCTaskProductLine> products = new ArrayList<>();
	private List<DTOSrvCTaskRecurrenceRate> recurrenceRates = new ArrayList<>();
	private List<DTOSrvCTaskResourceLine> resources = new ArrayList<>();
	/**
	 * These strings are stored separately from the brad reference and the products list. Nothing
	 * here keeps them in step, so changing products does not update productsIds.
	 */
	private String brandIds;
	/**
	 * Free-form string; this class enforces no set of allowed values.
	 */
	private String materialsIssueType;
	private String productsIds;

	public BigDecimal getAvgPeriod() {
		return avgPeriod;
	}

	public BigDecimal getDefaultRecurEveryKM() {
		return defaultRecurEveryKM;
	}

	public BigDecimal getManufacturerSRTotalPrice() {
		return manufacturerSRTotalPrice;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public DTOLargeData getAttachment() {
		return attachment;
	}

	public DTOLargeData getAttachment2() {
		return attachment2;
	}

	public DTOLargeData getAttachment3() {
		return attachment3;
	}

	public DTOLargeData getAttachment4() {
		return attachment4;
	}

	public DTOLargeData getAttachment5() {
		return attachment5;
	}

	public EntityReferenceData getBrad() {
		return brad;
	}

	public EntityReferenceData getClassificationType() {
		return classificationType;
	}

	public EntityReferenceData getModel() {
		return model;
	}

	public EntityReferenceData getServiceItem() {
		return serviceItem;
	}

	public List<DTOSrvCTaskMaterialLine> getMaterials() {
		return materials;
	}

	public List<DTOSrvCTaskProductLine> getProducts() {
		return products;
	}

	public List<DTOSrvCTaskRecurrenceRate> getRecurrenceRates() {
		return recurrenceRates;
	}

	public List<DTOSrvCTaskResourceLine> getResources() {
		return resources;
	}

	public String getBrandIds() {
		return brandIds;
	}

	public String getMaterialsIssueType() {
		return materialsIssueType;
	}

	public String getProductsIds() {
		return productsIds;
	}

	public void setAttachment(DTOLargeData attachment2) {
		this.attachment = attachment2;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	/**
	 * Stored as given with no range check, so a zero or negative period is accepted here.
	 */
	public void setAvgPeriod(BigDecimal avgPeriod) {
		this.avgPeriod = avgPeriod;
	}

	public void setBrad(EntityReferenceData brad) {
		this.brad = brad;
	}

	public void setBrandIds(String brandIds) {
		this.brandIds = brandIds;
	}

	public void setClassificationType(EntityReferenceData classificationType) {
		this.classificationType = classificationType;
	}

	/**
	 * Like the other setters, stores the value as passed, with no unit conversion and no change to
	 * the BigDecimal's scale.
	 */
	public void setDefaultRecurEveryKM(BigDecimal defaultRecurEveryKM) {
		this.defaultRecurEveryKM = defaultRecurEveryKM;
	}

	public void setManufacturerSRTotalPrice(BigDecimal manufacturerSRTotalPrice) {
		this.manufacturerSRTotalPrice = manufacturerSRTotalPrice;
	}

	public void setMaterials(List<DTOSrvCTaskMaterialLine> materials) {
		this.materials = materials;
	}

	public void setMaterialsIssueType(String materialsIssueType) {
		this.materialsIssueType = materialsIssueType;
	}

	public void setModel(EntityReferenceData model) {
		this.model = model;
	}

	public void setProducts(List<DTOSrvCTaskProductLine> products) {
		this.products = products;
	}

	public void setProductsIds(String productsIds) {
		this.productsIds = productsIds;
	}

	public void setRecurrenceRates(List<DTOSrvCTaskRecurrenceRate> recurrenceRates) {
		this.recurrenceRates = recurrenceRates;
	}

	public void setResources(List<DTOSrvCTaskResourceLine> resources) {
		this.resources = resources;
	}

	public void setServiceItem(EntityReferenceData serviceItem) {
		this.serviceItem = serviceItem;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

}
