package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.details.DTOItemRequestLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemRequest extends DTOPurchaseDocument implements Serializable {

	private List<DTOItemRequestLine> details = new ArrayList<>();
	private EntityReferenceData requester;
	private EntityReferenceData supplier;

	public List<DTOItemRequestLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOItemRequestLine> details) {
		this.details = details;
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
