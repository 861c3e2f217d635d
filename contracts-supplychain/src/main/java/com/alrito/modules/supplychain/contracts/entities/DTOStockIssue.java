/*
 * Stock issue document that adds a customer reference and the issued lines to the DocumentFileDTO
 * fields.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOStockIssueLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOStockIssue extends DocumentFileDTO implements Serializable {

	private EntityReferenceData customer;
	/**
	 * Starts empty so lines can be appended at once. getDetails exposes this same list, and
	 * setDetails swaps in the caller's list, null included.
	 */
	private List<DTOStockIssueLine> details = new ArrayList<>();

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public List<DTOStockIssueLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOStockIssueLine> details) {
		this.details = details;
	}
}
