/*
 * Carries one production execution document as a plain data holder for XML binding and Java
 * serialization. Each private field has a getter/setter pair that reads or writes it with no
 * checks, conversion or derived values. The class is abstract, so a concrete subclass is what gets
 * built and marshalled. Totals, references and line lists are set independently, and nothing here
 * keeps them consistent with one another.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvExecutionDetailLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvExecutionOperationDetailLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvExecutionOrderLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * With XmlAccessType.PROPERTY, JAXB reads and writes through the public getters and setters rather
 * than the fields. Renaming a getter or setter therefore renames its XML element, and a field
 * without an accessor pair is not bound.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCProductionExecution extends DocumentFileDTO implements Serializable {
	/**
	 * Stored as given and not summed from the detail or operation lines. A caller that changes
	 * those lists must also update this value if the two are to agree.
	 */
	private BigDecimal totalTime;
	/**
	 * The five attachment slots, attachment through attachment5, are independent: any of them may
	 * be set while the others stay null.
	 */
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private DTOLargeData attachment;
	private EntityReferenceData currentOperation;
	private EntityReferenceData currentTechnician;
	private EntityReferenceData jobOrder;
	private EntityReferenceData nextOperation;
	private EntityReferenceData nextTechnician;
	private EntityReferenceData unifiedTechnician;
	private EntityReferenceData workCenter;

	/**
	 * Lists start empty, so a fresh DTO can be appended to through its getter without a null
	 * check. The getter hands out this same list, so adding to it changes the DTO directly.
	 */
	private List<DTOSrvExecutionDetailLine> details = new ArrayList<>();
	private List<DTOSrvExecutionOperationDetailLine> operationDetails = new ArrayList<>();
	private List<DTOSrvExecutionOrderLine> orders = new ArrayList<>();
	private String batchNum;

	public BigDecimal getTotalTime() {
		return totalTime;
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

	public EntityReferenceData getCurrentOperation() {
		return currentOperation;
	}

	public EntityReferenceData getCurrentTechnician() {
		return currentTechnician;
	}

	public EntityReferenceData getJobOrder() {
		return jobOrder;
	}

	public EntityReferenceData getNextOperation() {
		return nextOperation;
	}

	public EntityReferenceData getNextTechnician() {
		return nextTechnician;
	}

	public EntityReferenceData getUnifiedTechnician() {
		return unifiedTechnician;
	}

	public EntityReferenceData getWorkCenter() {
		return workCenter;
	}

	public List<DTOSrvExecutionDetailLine> getDetails() {
		return details;
	}

	public List<DTOSrvExecutionOperationDetailLine> getOperationDetails() {
		return operationDetails;
	}

	public List<DTOSrvExecutionOrderLine> getOrders() {
		return orders;
	}

	public String getBatchNum() {
		return batchNum;
	}

	/**
	 * Stores codeRef in the first attachment slot; passing null clears that slot.
	 */
	public void setAttachment(DTOLargeData codeRef) {
		this.attachment = codeRef;
	}

	public void setAttachment2(DTOLargeData codeRef) {
		this.attachment2 = codeRef;
	}

	public void setAttachment3(DTOLargeData codeRef) {
		this.attachment3 = codeRef;
	}

	public void setAttachment4(DTOLargeData codeRef) {
		this.attachment4 = codeRef;
	}

	public void setAttachment5(DTOLargeData codeRef) {
		this.attachment5 = codeRef;
	}

	public void setBatchNum(String batchNum) {
		this.batchNum = batchNum;
	}

	public void setCurrentOperation(EntityReferenceData currentOperation) {
		this.currentOperation = currentOperation;
	}

	public void setCurrentTechnician(EntityReferenceData currentTechnician) {
		this.currentTechnician = currentTechnician;
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so later changes to that list show
	 * through getDetails. Passing null makes getDetails return null instead of an empty list. The
	 * same holds for setOperationDetails and setOrders.
	 */
	public void setDetails(List<DTOSrvExecutionDetailLine> details) {
		this.details = details;
	}

	public void setJobOrder(EntityReferenceData jobOrder) {
		this.jobOrder = jobOrder;
	}

	public void setNextOperation(EntityReferenceData nextOperation) {
		this.nextOperation = nextOperation;
	}

	public void setNextTechnician(EntityReferenceData nextTechnician) {
		this.nextTechnician = nextTechnician;
	}

	public void setOperationDetails(List<DTOSrvExecutionOperationDetailLine> operationDetails) {
		this.operationDetails = operationDetails;
	}

	public void setOrders(List<DTOSrvExecutionOrderLine> orders) {
		this.orders = orders;
	}

	public void setTotalTime(BigDecimal totalTime) {
		this.totalTime = totalTime;
	}

	public void setUnifiedTechnician(EntityReferenceData unifiedTechnician) {
		this.unifiedTechnician = unifiedTechnician;
	}

	public void setWorkCenter(EntityReferenceData workCenter) {
		this.workCenter = workCenter;
	}

}
