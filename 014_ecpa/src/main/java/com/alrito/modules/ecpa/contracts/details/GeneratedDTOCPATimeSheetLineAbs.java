/*
 * Data holder for a timesheet line, with JAXB mapping it through its getter and setter pairs. Each
 * of the thirteen private fields has a matching public getter and setter and nothing more, so an
 * XML or serialized round trip carries every value. Setters store what they are given with no
 * checks, so any field may be null. Fields here add to those inherited from
 * DTOAbstractCPATimeSheetLine.
 */
package com.alrito.modules.ecpa.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * PROPERTY access means JAXB reads and writes the values through the getters and setters, not the
 * fields, so a new field needs both methods to be marshalled.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPATimeSheetLineAbs extends DTOAbstractCPATimeSheetLine implements Serializable {
	

	/**
	 * Boxed BigDecimal, so null stands for no amount given, which is distinct from zero.
	 */
	private BigDecimal expenseItemValue;
	/**
	 * Boolean wrappers rather than primitives leave three states (true, false, null), so an unset
	 * flag is not read back as false.
	 */
	private Boolean approvalRequested;
	private Boolean internalAccount;
	private Boolean rejected;
	
	/**
	 * Date paired with the nextProcedure string below; the two are set through separate setters
	 * and are not kept in step by this class.
	 */
	private Date nextProcedureDate;
	/**
	 * Links to other records are held as EntityReferenceData rather than full objects, so this
	 * line stays flat when serialized.
	 */
	private EntityReferenceData createdProcedure;
	private EntityReferenceData expenseItem;
	private EntityReferenceData invoice;
	private EntityReferenceData procedure;
	private EntityReferenceData projectSubType;
	
	/**
	 * Plain strings with no format checks in this class; an empty string and null are stored as
	 * given.
	 */
	private String docID;
	private String nextProcedure;
	private String sheetStatus;

	
	
	public BigDecimal getExpenseItemValue() {
	    return expenseItemValue;
	}
	public Boolean getApprovalRequested() {
	    return approvalRequested;
	}
	public Boolean getInternalAccount() {
	    return internalAccount;
	}
	public Boolean getRejected() {
	    return rejected;
	}
	public Date getNextProcedureDate() {
	    return nextProcedureDate;
	}
	public EntityReferenceData getCreatedProcedure() {
	    return createdProcedure;
	}
	public EntityReferenceData getExpenseItem() {
	    return expenseItem;
	}
	public EntityReferenceData getInvoice() {
	    return invoice;
	}
	public EntityReferenceData getProcedure() {
	    return procedure;
	}
	public EntityReferenceData getProjectSubType() {
	    return projectSubType;
	}
	public String getDocID() {
	    return docID;
	}
	public String getNextProcedure() {
	    return nextProcedure;
	}
	public String getSheetStatus() {
	    return sheetStatus;
	}
	
	public void setApprovalRequested(Boolean approvalRequested) {
	    this.approvalRequested 	= approvalRequested;
	}
	public void setCreatedProcedure(EntityReferenceData createdProcedure) {
	    this.createdProcedure = createdProcedure;
	}
	public void setDocID(String docID) {
	    this.docID = docID;
	}
	public void setExpenseItem(EntityReferenceData expenseItem) {
	    this.expenseItem = expenseItem;
	}
	public void setExpenseItemValue(BigDecimal expenseItemValue) {
	    this.expenseItemValue = expenseItemValue;
	}
	public void setInternalAccount(Boolean internalAccount) {
	    this.internalAccount = internalAccount;
	}
	public void setInvoice(EntityReferenceData invoice) {
	    this.invoice = invoice;
	}
	public void setNextProcedure(String nextProcedure) {
	    this.nextProcedure = nextProcedure;
	}
	public void setNextProcedureDate(Date nextProcedureDate) {
	    this.nextProcedureDate = nextProcedureDate;
	}
	public void setProcedure(EntityReferenceData procedure) {
	    this.procedure = procedure;
	}
	public void setProjectSubType(EntityReferenceData projectSubType) {
	    this.projectSubType = projectSubType;
	}
	public void setRejected(Boolean rejected) {
	    this.rejected = rejected;
	}
	public void setSheetStatus(String sheetStatus) {
	    this.sheetStatus = sheetStatus;
	}
}
