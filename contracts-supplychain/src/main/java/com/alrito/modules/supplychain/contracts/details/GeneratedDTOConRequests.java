/*
 * Detail line describing a request: the requester and department, the item request, the supplier
 * and the request date. All five properties are separate holders that JAXB binds through their
 * accessors, and nothing in the class links or validates them against each other.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class GeneratedDTOConRequests extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData department;
	private EntityReferenceData itemRequest;
	/**
	 * java.util.Date is mutable and the getter hands out the stored instance, so a caller that
	 * changes the returned date also changes this line.
	 */
	private Date requestDate;
	private EntityReferenceData requester;
	private EntityReferenceData supplier;

	public EntityReferenceData getDepartment() {
		return department;
	}

	public void setDepartment(EntityReferenceData department) {
		this.department = department;
	}

	public EntityReferenceData getItemRequest() {
		return itemRequest;
	}

	public void setItemRequest(EntityReferenceData itemRequest) {
		this.itemRequest = itemRequest;
	}

	public Date getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(Date requestDate) {
		this.requestDate = requestDate;
	}

	public EntityReferenceData getRequester() {
		return requester;
	}

	public void setRequester(EntityReferenceData requester) {
		this.requester = requester;
	}

	public EntityReferenceData getSupplier() {
		return supplier;
	}

	public void setSupplier(EntityReferenceData supplier) {
		this.supplier = supplier;
	}
}
