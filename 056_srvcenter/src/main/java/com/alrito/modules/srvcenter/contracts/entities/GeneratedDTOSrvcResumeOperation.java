/*
 * Abstract data holder for a resume operation document on DocumentFileDTO. It holds references to
 * an order, a pending operation, a product and a work center, plus detail lines. JAXB binds the
 * properties through their getter and setter pairs, and the methods only read or write fields.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvcResumeOperationLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvcResumeOperation extends DocumentFileDTO implements Serializable {

	private EntityReferenceData order;
	/**
	 * Links to a pending operation record by reference. Nothing here checks that its order,
	 * product or work center match the ones set on this object.
	 */
	private EntityReferenceData pendingOperation;
	private EntityReferenceData product;
	private EntityReferenceData workCenter;
	/**
	 * The list is empty by default, so callers can append without a null check.
	 */
	private java.util.List<DTOSrvcResumeOperationLine> details = new ArrayList<>();

	public EntityReferenceData getOrder() {
		return order;
	}

	public EntityReferenceData getPendingOperation() {
		return pendingOperation;
	}

	public EntityReferenceData getProduct() {
		return product;
	}

	public EntityReferenceData getWorkCenter() {
		return workCenter;
	}

	public java.util.List<DTOSrvcResumeOperationLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<DTOSrvcResumeOperationLine> details) {
		this.details = details;
	}

	public void setOrder(EntityReferenceData order) {
		this.order = order;
	}

	public void setPendingOperation(EntityReferenceData pendingOperation) {
		this.pendingOperation = pendingOperation;
	}

	public void setProduct(EntityReferenceData product) {
		this.product = product;
	}

	public void setWorkCenter(EntityReferenceData workCenter) {
		this.workCenter = workCenter;
	}

}
