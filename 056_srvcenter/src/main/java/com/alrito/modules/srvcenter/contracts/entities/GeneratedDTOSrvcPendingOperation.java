/*
 * Abstract data holder for a pending operation document, built on DocumentFileDTO. It holds
 * references to an order, a product, a work center and two employees, plus a list of detail lines.
 * JAXB binds each property through its getter and setter pair, and no method checks or derives a
 * value.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvcPendingOperationLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvcPendingOperation extends DocumentFileDTO implements Serializable {

	/**
	 * copyToEmployee and toEmployee are separate references. Nothing here requires one when the
	 * other is set, or keeps the two distinct.
	 */
	private EntityReferenceData copyToEmployee;
	private EntityReferenceData order;
	private EntityReferenceData product;
	private EntityReferenceData toEmployee;
	private EntityReferenceData workCenter;
	/**
	 * The list starts empty. getDetails returns this same list, so adding to it changes the
	 * document, while setDetails replaces the reference and accepts null.
	 */
	private java.util.List<DTOSrvcPendingOperationLine> details = new ArrayList<>();

	public EntityReferenceData getCopyToEmployee() {
		return copyToEmployee;
	}

	public EntityReferenceData getOrder() {
		return order;
	}

	public EntityReferenceData getProduct() {
		return product;
	}

	public EntityReferenceData getToEmployee() {
		return toEmployee;
	}

	public EntityReferenceData getWorkCenter() {
		return workCenter;
	}

	public java.util.List<DTOSrvcPendingOperationLine> getDetails() {
		return details;
	}

	public void setCopyToEmployee(EntityReferenceData copyToEmployee) {
		this.copyToEmployee = copyToEmployee;
	}

	public void setDetails(java.util.List<DTOSrvcPendingOperationLine> details) {
		this.details = details;
	}

	public void setOrder(EntityReferenceData order) {
		this.order = order;
	}

	public void setProduct(EntityReferenceData product) {
		this.product = product;
	}

	public void setToEmployee(EntityReferenceData toEmployee) {
		this.toEmployee = toEmployee;
	}

	public void setWorkCenter(EntityReferenceData workCenter) {
		this.workCenter = workCenter;
	}

}
