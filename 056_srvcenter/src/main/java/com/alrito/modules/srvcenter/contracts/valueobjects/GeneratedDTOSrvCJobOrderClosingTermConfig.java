/*
 * Holds the settings of a closing term as a mutable bean that JAXB binds through getter and setter
 * pairs and that can also travel by Java serialization. On top of the inherited term fields it
 * adds six Boolean switches, credit and debit side settings, five entity references and a product
 * status string. No method checks a value or reads another field. Each getter returns what its
 * setter last stored, or null if that setter was never called.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Represents SrvCJobOrderClosingTermConfig
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCJobOrderClosingTermConfig extends DTOTermConfig
		implements Serializable {

	/**
	 * These are Boolean wrappers, not primitives, so each switch has three states: null when never
	 * set or absent from the XML, true and false. Unboxing a null, as in if (getTaxable()), throws
	 * NullPointerException, so test for null first.
	 */
	private Boolean allowClosingSuspendedOrders;
	private Boolean allowEditingHdrTaxInDetails;
	private Boolean doNotCloseJobOrderIfAllMaterialsAreNotIssued;
	private Boolean doNotConsiderOperationsLinesStatus;
	private Boolean modifiableTax;
	private Boolean taxable;
	/**
	 * The setters store the given object itself without copying it, so a caller that later changes
	 * it also changes this bean.
	 */
	private DTOACCSideConfig credit;
	private DTOACCSideConfig debit;
	private EntityReferenceData changeStatusOnlyWhenCriteriaMatches;
	private EntityReferenceData issueBook;
	private EntityReferenceData issueTerm;
	private EntityReferenceData notifyOnStatusChange;
	private EntityReferenceData taxPlan;
	/**
	 * Kept as a plain string with no check against any list of statuses, so null, empty or unknown
	 * values are stored as given.
	 */
	private String changeProductStatusTo;

	/**
	 * Only the implicit super() call to DTOTermConfig runs here; the bean is built empty and then
	 * filled through its setters.
	 */
	public GeneratedDTOSrvCJobOrderClosingTermConfig() {
	    // Empty constructor
	}

	/**
	 * With property access, JAXB names each XML element after a getter and setter pair, here
	 * allowClosingSuspendedOrders, so renaming either method changes the element name that
	 * existing documents must use.
	 */
	public Boolean getAllowClosingSuspendedOrders() {
		return this.allowClosingSuspendedOrders;
	}

	public Boolean getAllowEditingHdrTaxInDetails() {
		return this.allowEditingHdrTaxInDetails;
	}

	public Boolean getDoNotCloseJobOrderIfAllMaterialsAreNotIssued() {
		return this.doNotCloseJobOrderIfAllMaterialsAreNotIssued;
	}

	public Boolean getDoNotConsiderOperationsLinesStatus() {
		return this.doNotConsiderOperationsLinesStatus;
	}

	public Boolean getModifiableTax() {
		return this.modifiableTax;
	}

	public Boolean getTaxable() {
		return this.taxable;
	}

	public DTOACCSideConfig getCredit() {
		return this.credit;
	}

	public DTOACCSideConfig getDebit() {
		return this.debit;
	}

	public EntityReferenceData getChangeStatusOnlyWhenCriteriaMatches() {
		return this.changeStatusOnlyWhenCriteriaMatches;
	}

	public EntityReferenceData getIssueBook() {
		return this.issueBook;
	}

	public EntityReferenceData getIssueTerm() {
		return this.issueTerm;
	}

	public EntityReferenceData getNotifyOnStatusChange() {
		return this.notifyOnStatusChange;
	}

	public EntityReferenceData getTaxPlan() {
		return this.taxPlan;
	}

	public String getChangeProductStatusTo() {
		return this.changeProductStatusTo;
	}

	/**
	 * The setters are in alphabetical order, while the getters above are grouped by type. None of
	 * them validates its argument, and passing null clears the value.
	 */
	public void setAllowClosingSuspendedOrders(final Boolean argAllowClosingSuspendedOrders) {
		this.allowClosingSuspendedOrders = argAllowClosingSuspendedOrders;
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

	public void setCredit(final DTOACCSideConfig argCredit) {
		this.credit = argCredit;
	}

	public void setDebit(final DTOACCSideConfig argDebit) {
		this.debit = argDebit;
	}

	public void setDoNotCloseJobOrderIfAllMaterialsAreNotIssued(final Boolean argDoNotCloseJobOrderIfAllMaterialsAreNotIssued) {
		this.doNotCloseJobOrderIfAllMaterialsAreNotIssued = argDoNotCloseJobOrderIfAllMaterialsAreNotIssued;
	}

	public void setDoNotConsiderOperationsLinesStatus(final Boolean argDoNotConsiderOperationsLinesStatus) {
		this.doNotConsiderOperationsLinesStatus = argDoNotConsiderOperationsLinesStatus;
	}

	public void setIssueBook(final EntityReferenceData argIssueBook) {
		this.issueBook = argIssueBook;
	}

	public void setIssueTerm(final EntityReferenceData argIssueTerm) {
		this.issueTerm = argIssueTerm;
	}

	public void setModifiableTax(final Boolean argModifiableTax) {
		this.modifiableTax = argModifiableTax;
	}

	public void setNotifyOnStatusChange(final EntityReferenceData argNotifyOnStatusChange) {
		this.notifyOnStatusChange = argNotifyOnStatusChange;
	}

	public void setTaxPlan(final EntityReferenceData argTaxPlan) {
		this.taxPlan = argTaxPlan;
	}

	public void setTaxable(final Boolean argTaxable) {
		this.taxable = argTaxable;
	}

}
