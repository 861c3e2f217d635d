/*
 * Holds an adjustments document on top of DocumentFileDTO: a large-data attachment, three
 * EntityReferenceData links and a list of DTOAUAdjustmentsLine entries. JAXB binds each property
 * through its getter and setter. The lines list is the only field that does not start null.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.auditing.contracts.details.DTOAUAdjustmentsLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "RedundantSuppression"})
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUAdjustments extends DocumentFileDTO implements Serializable {
	private DTOLargeData attachment ;
	private EntityReferenceData auditingFile ;
	private EntityReferenceData customer ;
	private EntityReferenceData trialBalance ;
	// Starts as an empty ArrayList, so getLines is non-null on a fresh object. getLines hands out
	// this same list, so callers may add lines in place, while setLines swaps in the caller's list
	// uncopied, which may be null.
	private List<DTOAUAdjustmentsLine> lines = new ArrayList<>();
	public DTOLargeData getAttachment() {
		return this.attachment ;
	}
	public EntityReferenceData getAuditingFile() {
		return this.auditingFile ;
	}
	public EntityReferenceData getCustomer() {
		return this.customer ;
	}
	public EntityReferenceData getTrialBalance() {
		return this.trialBalance ;
	}
	public List<DTOAUAdjustmentsLine> getLines() {
		return this.lines ;
	}
	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}
	public void setAuditingFile(EntityReferenceData auditingFile) {
		this.auditingFile = auditingFile;
	}
	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}
	public void setLines(List<DTOAUAdjustmentsLine> lines) {
		this.lines = lines;
	}
	public void setTrialBalance(EntityReferenceData trialBalance) {
		this.trialBalance = trialBalance;
	}
}
