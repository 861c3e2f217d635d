/*
 * Stock receipt request master record carrying customer and warehouse references and an untyped
 * details list. It has the same members as DTOStockIssueReq but builds on MasterFileDTO instead of
 * DocumentFileDTO.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOStockReceiptReq extends MasterFileDTO implements Serializable {

	private EntityReferenceData customer;
	/**
	 * No initializer, so the field is null until set. Elements are plain Object, and the reader
	 * must cast them to their real type.
	 */
	private ArrayList<Object> details;
	private EntityReferenceData warehouse;

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public ArrayList<Object> getDetails() {
		return details;
	}

	public void setDetails(ArrayList<Object> details) {
		this.details = details;
	}

	public EntityReferenceData getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(EntityReferenceData warehouse) {
		this.warehouse = warehouse;
	}
}
