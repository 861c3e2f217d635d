/*
 * Carries a service-center job order on top of the shared job base: its material, resource and
 * task lines, references to linked invoices, a service contract and the next-visit type, and the
 * split of material and task cost across four payer categories. Every value is stored and returned
 * as given by plain JAXB property accessors, with no derivation, validation or cross-field rule in
 * this class. Lists start empty, and every other field stays null until its setter runs.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvJOrderMaterialLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvJOrderTaskLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvJobOrderResLine;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOQueueTicketsFields;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Abstract, so only a concrete subclass is instantiated. Property access maps each getter/setter
 * pair by name, so renaming an accessor renames its XML element.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCJobOrder extends DTOAbstractSrvCenterJob implements Serializable {

	/**
	 * A java.util.Date is mutable, and the getter returns the stored instance, so a caller that
	 * changes it also changes this DTO.
	 */
	private Date expectedNextVisitDate;
	/**
	 * Three invoice references (customer, insurance, warrantee) each pair with a status string
	 * further down. The two are set separately, and nothing here keeps them consistent.
	 */
	private EntityReferenceData customerInvoice;
	private EntityReferenceData expectedNextVisitType;
	private EntityReferenceData insuranceInvoice;
	private EntityReferenceData serviceContract;
	private EntityReferenceData warranteeInvoice;
	/**
	 * The three line lists start empty and are returned live. A setter swaps in the given list by
	 * reference, and passing null makes the matching getter return null.
	 */
	private List<DTOSrvJOrderMaterialLine> materials = new ArrayList<DTOSrvJOrderMaterialLine>();
	private List<DTOSrvJobOrderResLine> resources = new ArrayList<DTOSrvJobOrderResLine>();
	private List<DTOSrvJOrderTaskLine> tasks = new ArrayList<DTOSrvJOrderTaskLine>();
	/**
	 * Eight percentages split cost over four payer categories (customer, insurance, internal,
	 * warranty), once for materials and once for tasks. They are stored exactly as given: there is
	 * no range check, and nothing checks how the four values of a group relate to each other.
	 */
	private BigDecimal materialCustomerPercentage;
	private BigDecimal materialInsurancePercentage;
	private BigDecimal materialInternalPercentage;
	private BigDecimal materialWarrantyPercentage;
	private BigDecimal taskCustomerPercentage;
	private BigDecimal taskInsurancePercentage;
	private BigDecimal taskInternalPercentage;
	private BigDecimal taskWarrantyPercentage;
	/**
	 * The status fields are free strings, not enums, so any text is accepted, including null or an
	 * empty string. This class defines no set of legal values.
	 */
	private java.lang.String batchNum;
	private java.lang.String contractStatus;
	private java.lang.String customerInvoiceStatus;
	private java.lang.String insuranceInvoiceStatus;
	/**
	 * An overall invoicing status, kept apart from the three per-invoice status strings. Setting
	 * one never updates the others.
	 */
	private java.lang.String invoicingStatus;
	private java.lang.String operationRemarks;
	private java.lang.String warranteeInvoiceStatus;
	/**
	 * A nested value object, null until set. The getter returns the stored object itself, so edits
	 * made through it land in this DTO.
	 */
	private DTOQueueTicketsFields queueTicketsFields;
	/**
	 * A Boolean wrapper, so null, false and true are three distinct states. Unboxing a null value
	 * into a boolean throws NullPointerException, so callers need to test for null first.
	 */
	private Boolean ignoreRecallCampaignValidation;


	/**
	 * JAXB requires a no-argument constructor. This one leaves every list empty and every other
	 * field null.
	 */
	public GeneratedDTOSrvCJobOrder() {
	}	


	public Date getExpectedNextVisitDate() {
		return this.expectedNextVisitDate;
	}

	public EntityReferenceData getCustomerInvoice() {
		return this.customerInvoice;
	}

	public EntityReferenceData getExpectedNextVisitType() {
		return this.expectedNextVisitType;
	}

	public EntityReferenceData getInsuranceInvoice() {
		return this.insuranceInvoice;
	}

	public EntityReferenceData getServiceContract() {
		return this.serviceContract;
	}

	public EntityReferenceData getWarranteeInvoice() {
		return this.warranteeInvoice;
	}

	public List<DTOSrvJOrderMaterialLine> getMaterials() {
		return this.materials;
	}

	public List<DTOSrvJobOrderResLine> getResources() {
		return this.resources;
	}

	public List<DTOSrvJOrderTaskLine> getTasks() {
		return this.tasks;
	}

	public BigDecimal getMaterialCustomerPercentage() {
		return this.materialCustomerPercentage;
	}

	public BigDecimal getMaterialInsurancePercentage() {
		return this.materialInsurancePercentage;
	}

	public BigDecimal getMaterialInternalPercentage() {
		return this.materialInternalPercentage;
	}

	public BigDecimal getMaterialWarrantyPercentage() {
		return this.materialWarrantyPercentage;
	}

	public BigDecimal getTaskCustomerPercentage() {
		return this.taskCustomerPercentage;
	}

	public BigDecimal getTaskInsurancePercentage() {
		return this.taskInsurancePercentage;
	}

	public BigDecimal getTaskInternalPercentage() {
		return this.taskInternalPercentage;
	}

	public BigDecimal getTaskWarrantyPercentage() {
		return this.taskWarrantyPercentage;
	}

	public java.lang.String getBatchNum() {
		return this.batchNum;
	}

	public java.lang.String getContractStatus() {
		return this.contractStatus;
	}

	public java.lang.String getCustomerInvoiceStatus() {
		return this.customerInvoiceStatus;
	}

	public java.lang.String getInsuranceInvoiceStatus() {
		return this.insuranceInvoiceStatus;
	}

	public java.lang.String getInvoicingStatus() {
		return this.invoicingStatus;
	}

	public java.lang.String getOperationRemarks() {
		return this.operationRemarks;
	}

	public java.lang.String getWarranteeInvoiceStatus() {
		return this.warranteeInvoiceStatus;
	}

	public DTOQueueTicketsFields getQueueTicketsFields() {
		return this.queueTicketsFields;
	}

	public Boolean getIgnoreRecallCampaignValidation() {
		return this.ignoreRecallCampaignValidation;
	}






	public void setBatchNum(java.lang.String batchNum) {
		this.batchNum = batchNum;
	}

	public void setContractStatus(java.lang.String contractStatus) {
		this.contractStatus = contractStatus;
	}

	public void setCustomerInvoice(EntityReferenceData customerInvoice) {
		this.customerInvoice = customerInvoice;
	}

	public void setCustomerInvoiceStatus(java.lang.String customerInvoiceStatus) {
		this.customerInvoiceStatus = customerInvoiceStatus;
	}

	public void setExpectedNextVisitDate(Date expectedNextVisitDate) {
		this.expectedNextVisitDate = expectedNextVisitDate;
	}

	public void setExpectedNextVisitType(EntityReferenceData expectedNextVisitType) {
		this.expectedNextVisitType = expectedNextVisitType;
	}

	public void setIgnoreRecallCampaignValidation(Boolean ignoreRecallCampaignValidation) {
		this.ignoreRecallCampaignValidation = ignoreRecallCampaignValidation;
	}

	public void setInsuranceInvoice(EntityReferenceData insuranceInvoice) {
		this.insuranceInvoice = insuranceInvoice;
	}

	public void setInsuranceInvoiceStatus(java.lang.String insuranceInvoiceStatus) {
		this.insuranceInvoiceStatus = insuranceInvoiceStatus;
	}

	public void setInvoicingStatus(java.lang.String invoicingStatus) {
		this.invoicingStatus = invoicingStatus;
	}

	public void setMaterialCustomerPercentage(BigDecimal materialCustomerPercentage) {
		this.materialCustomerPercentage = materialCustomerPercentage;
	}

	public void setMaterialInsurancePercentage(BigDecimal materialInsurancePercentage) {
		this.materialInsurancePercentage = materialInsurancePercentage;
	}

	public void setMaterialInternalPercentage(BigDecimal materialInternalPercentage) {
		this.materialInternalPercentage = materialInternalPercentage;
	}

	public void setMaterialWarrantyPercentage(BigDecimal materialWarrantyPercentage) {
		this.materialWarrantyPercentage = materialWarrantyPercentage;
	}

	/**
	 * Stores the caller's list itself, so later changes the caller makes to that list are visible
	 * through getMaterials. setResources and setTasks behave the same way.
	 */
	public void setMaterials(List<DTOSrvJOrderMaterialLine> materials) {
		this.materials = materials;
	}

	public void setOperationRemarks(java.lang.String operationRemarks) {
		this.operationRemarks = operationRemarks;
	}

	public void setQueueTicketsFields(DTOQueueTicketsFields queueTicketsFields) {
		this.queueTicketsFields = queueTicketsFields;
	}

	public void setResources(List<DTOSrvJobOrderResLine> resources) {
		this.resources = resources;
	}

	public void setServiceContract(EntityReferenceData serviceContract) {
		this.serviceContract = serviceContract;
	}

	public void setTaskCustomerPercentage(BigDecimal taskCustomerPercentage) {
		this.taskCustomerPercentage = taskCustomerPercentage;
	}

	public void setTaskInsurancePercentage(BigDecimal taskInsurancePercentage) {
		this.taskInsurancePercentage = taskInsurancePercentage;
	}

	public void setTaskInternalPercentage(BigDecimal taskInternalPercentage) {
		this.taskInternalPercentage = taskInternalPercentage;
	}

	public void setTaskWarrantyPercentage(BigDecimal taskWarrantyPercentage) {
		this.taskWarrantyPercentage = taskWarrantyPercentage;
	}

	public void setTasks(List<DTOSrvJOrderTaskLine> tasks) {
		this.tasks = tasks;
	}

	public void setWarranteeInvoice(EntityReferenceData warranteeInvoice) {
		this.warranteeInvoice = warranteeInvoice;
	}

	public void setWarranteeInvoiceStatus(java.lang.String warranteeInvoiceStatus) {
		this.warranteeInvoiceStatus = warranteeInvoiceStatus;
	}


}
