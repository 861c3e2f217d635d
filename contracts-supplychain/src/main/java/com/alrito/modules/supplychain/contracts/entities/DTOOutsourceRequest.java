/*
 * Models a document-file record holding outsource order lines plus an issue date and a supplier
 * reference. It has the same shape as the outsource issue document except for its line type. The
 * lines start as an empty list, and the date and supplier start null.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.modules.supplychain.contracts.details.DTOOutsourceOrderLine;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOOutsourceRequest extends DocumentFileDTO implements Serializable {

	/**
	 * Typed with order lines, not issue lines, so the two document kinds cannot share one list
	 * without conversion.
	 */
	private List<DTOOutsourceOrderLine> details = new ArrayList<>();
	/**
	 * The getter returns the stored Date object itself, so mutating it changes this document.
	 */
	private Date issueDate;
	private EntityReferenceData supplier;

	public List<DTOOutsourceOrderLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOOutsourceOrderLine> details) {
		this.details = details;
	}

	public Date getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;
	}

	public EntityReferenceData getSupplier() {
		return supplier;
	}

	public void setSupplier(EntityReferenceData supplier) {
		this.supplier = supplier;
	}
}
