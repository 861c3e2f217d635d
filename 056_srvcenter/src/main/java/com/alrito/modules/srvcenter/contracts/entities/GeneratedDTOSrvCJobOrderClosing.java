/*
 * Carries the data for closing a job order as a document-file record: references to the job order,
 * customer, product, contact, service request, work center, tax plan and next-visit type; lines
 * for materials and operations; three tax flags; four money totals; and a ledger request id. Each
 * value passes through a plain JAXB property accessor unchanged, and nothing here computes the
 * money totals from the lines or validates any field. The two lists start empty, and every other
 * field starts null.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCJOrderCloseMaterialLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCJOrderCloseOperationLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Unlike the job order and estimation DTOs, this class extends DocumentFileDTO rather than the
 * service-center job base, so it declares its own customer, product and related references. It is
 * abstract, so only a concrete subclass is created.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCJobOrderClosing extends DocumentFileDTO implements Serializable {

	/**
	 * A mutable Date returned as the stored instance, so edits by a caller change this DTO.
	 */
	private Date expectedNextVisitDate;
	private EntityReferenceData currentContact;
	private EntityReferenceData customer;
	private EntityReferenceData expectedNextVisitType;
	/**
	 * Held as an EntityReferenceData, whereas the estimation DTOs carry a job order as a plain
	 * string id.
	 */
	private EntityReferenceData jobOrder;
	private EntityReferenceData product;
	private EntityReferenceData serviceRequest;
	private EntityReferenceData taxPlan;
	private EntityReferenceData workCenter;
	/**
	 * The lists start empty and are returned live. Setters keep the caller's list by reference,
	 * and null may be stored.
	 */
	private List<DTOSrvCJOrderCloseMaterialLine> materials = new ArrayList<DTOSrvCJOrderCloseMaterialLine>();
	private List<DTOSrvCJOrderCloseOperationLine> operations = new ArrayList<DTOSrvCJOrderCloseOperationLine>();
	/**
	 * Three Boolean wrappers, each of which can be null as well as true or false; unboxing a null
	 * one throws NullPointerException. Nothing here makes modifiableTax or
	 * allowEditingHdrTaxInDetails depend on taxable.
	 */
	private Boolean allowEditingHdrTaxInDetails;
	private Boolean modifiableTax;
	private Boolean taxable;
	/**
	 * Four money values for the same payer categories as the job order's percentage fields
	 * (customer, insurance, internal, warranty). They are set independently and are not derived
	 * from the material or operation lines in this class.
	 */
	private DTOMoney customerMoney;
	private DTOMoney insuranceMoney;
	private DTOMoney internalMoney;
	private DTOMoney warrantyMoney;
	/**
	 * A plain string id. The class does not check its format or whether it is set.
	 */
	private java.lang.String ledgerTransReqId;


	/**
	 * No-argument constructor for JAXB. It sets nothing beyond the field initializers.
	 */
	public GeneratedDTOSrvCJobOrderClosing() {
	}	


	public Date getExpectedNextVisitDate() {
		return this.expectedNextVisitDate;
	}

	public EntityReferenceData getCurrentContact() {
		return this.currentContact;
	}

	public EntityReferenceData getCustomer() {
		return this.customer;
	}

	public EntityReferenceData getExpectedNextVisitType() {
		return this.expectedNextVisitType;
	}

	public EntityReferenceData getJobOrder() {
		return this.jobOrder;
	}

	public EntityReferenceData getProduct() {
		return this.product;
	}

	public EntityReferenceData getServiceRequest() {
		return this.serviceRequest;
	}

	public EntityReferenceData getTaxPlan() {
		return this.taxPlan;
	}

	public EntityReferenceData getWorkCenter() {
		return this.workCenter;
	}

	public List<DTOSrvCJOrderCloseMaterialLine> getMaterials() {
		return this.materials;
	}

	public List<DTOSrvCJOrderCloseOperationLine> getOperations() {
		return this.operations;
	}

	public Boolean getAllowEditingHdrTaxInDetails() {
		return this.allowEditingHdrTaxInDetails;
	}

	public Boolean getModifiableTax() {
		return this.modifiableTax;
	}

	public Boolean getTaxable() {
		return this.taxable;
	}

	public DTOMoney getCustomerMoney() {
		return this.customerMoney;
	}

	public DTOMoney getInsuranceMoney() {
		return this.insuranceMoney;
	}

	public DTOMoney getInternalMoney() {
		return this.internalMoney;
	}

	public DTOMoney getWarrantyMoney() {
		return this.warrantyMoney;
	}

	public java.lang.String getLedgerTransReqId() {
		return this.ledgerTransReqId;
	}






	public void setAllowEditingHdrTaxInDetails(Boolean allowEditingHdrTaxInDetails) {
		this.allowEditingHdrTaxInDetails = allowEditingHdrTaxInDetails;
	}

	public void setCurrentContact(EntityReferenceData currentContact) {
		this.currentContact = currentContact;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setCustomerMoney(DTOMoney customerMoney) {
		this.customerMoney = customerMoney;
	}

	public void setExpectedNextVisitDate(Date expectedNextVisitDate) {
		this.expectedNextVisitDate = expectedNextVisitDate;
	}

	public void setExpectedNextVisitType(EntityReferenceData expectedNextVisitType) {
		this.expectedNextVisitType = expectedNextVisitType;
	}

	public void setInsuranceMoney(DTOMoney insuranceMoney) {
		this.insuranceMoney = insuranceMoney;
	}

	public void setInternalMoney(DTOMoney internalMoney) {
		this.internalMoney = internalMoney;
	}

	public void setJobOrder(EntityReferenceData jobOrder) {
		this.jobOrder = jobOrder;
	}

	public void setLedgerTransReqId(java.lang.String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setMaterials(List<DTOSrvCJOrderCloseMaterialLine> materials) {
		this.materials = materials;
	}

	public void setModifiableTax(Boolean modifiableTax) {
		this.modifiableTax = modifiableTax;
	}

	public void setOperations(List<DTOSrvCJOrderCloseOperationLine> operations) {
		this.operations = operations;
	}

	public void setProduct(EntityReferenceData product) {
		this.product = product;
	}

	public void setServiceRequest(EntityReferenceData serviceRequest) {
		this.serviceRequest = serviceRequest;
	}

	public void setTaxPlan(EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}

	public void setTaxable(Boolean taxable) {
		this.taxable = taxable;
	}

	public void setWarrantyMoney(DTOMoney warrantyMoney) {
		this.warrantyMoney = warrantyMoney;
	}

	public void setWorkCenter(EntityReferenceData workCenter) {
		this.workCenter = workCenter;
	}


}
