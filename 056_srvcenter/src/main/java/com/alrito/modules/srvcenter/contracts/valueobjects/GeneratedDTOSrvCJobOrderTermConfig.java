/*
 * Holds the settings of a job-order term as a JAXB-bound, Serializable bean on DTOTermConfig, made
 * of eleven Boolean switches, nine entity references and one product status string. Several of its
 * properties have the same names as those in the closing-term bean, such as taxable,
 * modifiableTax, taxPlan and changeProductStatusTo. The two classes do not inherit these from each
 * other, so a change to one class is not carried over to the other. No method validates input or
 * reads another field; each getter returns the value last stored by its setter, or null.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Represents SrvCJobOrderTermConfig
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCJobOrderTermConfig extends DTOTermConfig implements Serializable {

	/**
	 * These Boolean wrappers have three states: null when never set or missing from the XML, true
	 * and false. Code that unboxes them directly throws NullPointerException when a value is null,
	 * so check for null or compare with Boolean.TRUE.
	 */
	private Boolean addSparePartsWithTaskSelection;
	private Boolean addTasksAndMatsToJOFromOut;
	private Boolean allowEditingHdrTaxInDetails;
	private Boolean generateSOrdersNotInvoices;
	private Boolean modifiableTax;
	private Boolean restrictInIssuing;
	private Boolean saveInvoicesAsDraft;
	private Boolean spreadItemsQtyIfItIsIssuedInDifferentMaterialIssues;
	private Boolean taxable;
	private Boolean useIssuedNotTransferredQtyForAddedMats;
	private Boolean useTodayForInvoiceValueDate;
	private EntityReferenceData changeStatusOnlyWhenCriteriaMatches;
	/**
	 * Customer, insurance and warranty each have their own book and term reference. The bean does
	 * not require a book and its term to be set together, so either one may be null while the
	 * other is set.
	 */
	private EntityReferenceData customerInvBook;
	private EntityReferenceData customerInvTerm;
	private EntityReferenceData insuranceInvBook;
	private EntityReferenceData insuranceInvTerm;
	private EntityReferenceData notifyOnStatusChange;
	private EntityReferenceData taxPlan;
	private EntityReferenceData warrantyInvBook;
	private EntityReferenceData warrantyInvTerm;
	/**
	 * A free-form string with no check against known statuses. Null and empty strings are stored
	 * exactly as given.
	 */
	private String changeProductStatusTo;

	/**
	 * Only the implicit super() call to DTOTermConfig runs here, so every field starts as null
	 * until a setter or JAXB fills it.
	 */
	public GeneratedDTOSrvCJobOrderTermConfig() {
	    // Empty constructor
	}

	/**
	 * Under property access, the XML element name comes from the getter and setter pair. For
	 * example, getAddTasksAndMatsToJOFromOut gives addTasksAndMatsToJOFromOut, so renaming either
	 * method changes the element name that stored or exchanged documents must use.
	 */
	public Boolean getAddSparePartsWithTaskSelection() {
		return this.addSparePartsWithTaskSelection;
	}

	public Boolean getAddTasksAndMatsToJOFromOut() {
		return this.addTasksAndMatsToJOFromOut;
	}

	public Boolean getAllowEditingHdrTaxInDetails() {
		return this.allowEditingHdrTaxInDetails;
	}

	public Boolean getGenerateSOrdersNotInvoices() {
		return this.generateSOrdersNotInvoices;
	}

	public Boolean getModifiableTax() {
		return this.modifiableTax;
	}

	public Boolean getRestrictInIssuing() {
		return this.restrictInIssuing;
	}

	public Boolean getSaveInvoicesAsDraft() {
		return this.saveInvoicesAsDraft;
	}

	public Boolean getSpreadItemsQtyIfItIsIssuedInDifferentMaterialIssues() {
		return this.spreadItemsQtyIfItIsIssuedInDifferentMaterialIssues;
	}

	public Boolean getTaxable() {
		return this.taxable;
	}

	public Boolean getUseIssuedNotTransferredQtyForAddedMats() {
		return this.useIssuedNotTransferredQtyForAddedMats;
	}

	public Boolean getUseTodayForInvoiceValueDate() {
		return this.useTodayForInvoiceValueDate;
	}

	public EntityReferenceData getChangeStatusOnlyWhenCriteriaMatches() {
		return this.changeStatusOnlyWhenCriteriaMatches;
	}

	public EntityReferenceData getCustomerInvBook() {
		return this.customerInvBook;
	}

	public EntityReferenceData getCustomerInvTerm() {
		return this.customerInvTerm;
	}

	public EntityReferenceData getInsuranceInvBook() {
		return this.insuranceInvBook;
	}

	public EntityReferenceData getInsuranceInvTerm() {
		return this.insuranceInvTerm;
	}

	public EntityReferenceData getNotifyOnStatusChange() {
		return this.notifyOnStatusChange;
	}

	public EntityReferenceData getTaxPlan() {
		return this.taxPlan;
	}

	public EntityReferenceData getWarrantyInvBook() {
		return this.warrantyInvBook;
	}

	public EntityReferenceData getWarrantyInvTerm() {
		return this.warrantyInvTerm;
	}

	public String getChangeProductStatusTo() {
		return this.changeProductStatusTo;
	}

	/**
	 * The setters are in alphabetical order, while the getters are grouped by type. None of them
	 * checks its argument, and passing null clears the stored value.
	 */
	public void setAddSparePartsWithTaskSelection(final Boolean argAddSparePartsWithTaskSelection) {
		this.addSparePartsWithTaskSelection = argAddSparePartsWithTaskSelection;
	}

	public void setAddTasksAndMatsToJOFromOut(final Boolean argAddTasksAndMatsToJOFromOut) {
		this.addTasksAndMatsToJOFromOut = argAddTasksAndMatsToJOFromOut;
	}

	public void setAllowEditingHdrTaxInDetails(final Boolean argAllowEditingHdrTaxInDetails) {
		this.allowEditingHdrTaxInDetails = argAllowEditingHdrTaxInDetails;
	}

	public void setChangeProductStatusTo(final String argChangeProductStatusTo) {
		this.changeProductStatusTo = argChangeProductStatusTo;
	}

	public void setChangeStatusOnlyWhenCriteriaMatches(final EntityReferenceData argChangeStatusOnlyWhenCriteriaMatches) {
		this.changeStatusOnlyWhenCriteriaMatches = argChangeStatusOnlyWhenCriteriaMatches;
	}

	public void setCustomerInvBook(final EntityReferenceData argCustomerInvBook) {
		this.customerInvBook = argCustomerInvBook;
	}

	public void setCustomerInvTerm(final EntityReferenceData argCustomerInvTerm) {
		this.customerInvTerm = argCustomerInvTerm;
	}

	public void setGenerateSOrdersNotInvoices(final Boolean argGenerateSOrdersNotInvoices) {
		this.generateSOrdersNotInvoices = argGenerateSOrdersNotInvoices;
	}

	public void setInsuranceInvBook(final EntityReferenceData argInsuranceInvBook) {
		this.insuranceInvBook = argInsuranceInvBook;
	}

	public void setInsuranceInvTerm(final EntityReferenceData argInsuranceInvTerm) {
		this.insuranceInvTerm = argInsuranceInvTerm;
	}

	public void setModifiableTax(final Boolean argModifiableTax) {
		this.modifiableTax = argModifiableTax;
	}

	public void setNotifyOnStatusChange(final EntityReferenceData argNotifyOnStatusChange) {
		this.notifyOnStatusChange = argNotifyOnStatusChange;
	}

	public void setRestrictInIssuing(final Boolean argRestrictInIssuing) {
		this.restrictInIssuing = argRestrictInIssuing;
	}

	public void setSaveInvoicesAsDraft(final Boolean argSaveInvoicesAsDraft) {
		this.saveInvoicesAsDraft = argSaveInvoicesAsDraft;
	}

	/**
	 * This long name is part of the XML contract, since the element is named
	 * spreadItemsQtyIfItIsIssuedInDifferentMaterialIssues. Shortening the methods would change
	 * what serialized documents contain.
	 */
	public void setSpreadItemsQtyIfItIsIssuedInDifferentMaterialIssues(final Boolean argSpreadItemsQtyIfItIsIssuedInDifferentMaterialIssues) {
		this.spreadItemsQtyIfItIsIssuedInDifferentMaterialIssues = argSpreadItemsQtyIfItIsIssuedInDifferentMaterialIssues;
	}

	public void setTaxPlan(final EntityReferenceData argTaxPlan) {
		this.taxPlan = argTaxPlan;
	}

	public void setTaxable(final Boolean argTaxable) {
		this.taxable = argTaxable;
	}

	public void setUseIssuedNotTransferredQtyForAddedMats(final Boolean argUseIssuedNotTransferredQtyForAddedMats) {
		this.useIssuedNotTransferredQtyForAddedMats = argUseIssuedNotTransferredQtyForAddedMats;
	}

	public void setUseTodayForInvoiceValueDate(final Boolean argUseTodayForInvoiceValueDate) {
		this.useTodayForInvoiceValueDate = argUseTodayForInvoiceValueDate;
	}

	public void setWarrantyInvBook(final EntityReferenceData argWarrantyInvBook) {
		this.warrantyInvBook = argWarrantyInvBook;
	}

	public void setWarrantyInvTerm(final EntityReferenceData argWarrantyInvTerm) {
		this.warrantyInvTerm = argWarrantyInvTerm;
	}

}
