/*
 * Models a document-file record, not a master file, that lists outsource issue lines together with
 * an issue date and a supplier reference. The lines list starts empty and the other two fields
 * start null, and every field is bound to XML through its getter and setter.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOOutsourceIssueLine;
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
public class DTOOutsourceIssue extends DocumentFileDTO implements Serializable {

	/**
	 * setDetails stores the caller's list itself, so later changes to that list show through here.
	 * Passing null makes getDetails return null.
	 */
	private List<DTOOutsourceIssueLine> details = new ArrayList<>();
	private Date issueDate;
	private EntityReferenceData supplier;

	public List<DTOOutsourceIssueLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOOutsourceIssueLine> details) {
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
