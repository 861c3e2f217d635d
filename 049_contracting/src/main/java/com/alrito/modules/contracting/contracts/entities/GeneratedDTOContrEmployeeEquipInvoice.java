/*
 * Groups four independent line lists and three EntityReferenceData references on top of
 * DTOAbsMiscContracting, as a JAXB-bound transfer object. The class adds no logic. Each list and
 * reference is stored and returned as is, so the lists are shared with whoever holds them.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.contracting.contracts.details.DTOContEmpEquipExternalPayLine;
import com.alrito.modules.contracting.contracts.details.DTOContEmpEquipSchedulePayLine;
import com.alrito.modules.contracting.contracts.details.DTOContrEmpEquipTermsLine;
import com.alrito.modules.contracting.contracts.details.DTOContrEmployeeEquipmentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrEmployeeEquipInvoice extends DTOAbsMiscContracting implements java.io.Serializable{

	/**
	 * All four lists start empty, so the getters never return null on a fresh object, though a
	 * setter passed null undoes that. Nothing here keeps the lists' sizes or contents in step with
	 * each other.
	 */
	private List<DTOContEmpEquipExternalPayLine> externalPaymentLines = new ArrayList<DTOContEmpEquipExternalPayLine>();
	private List<DTOContEmpEquipSchedulePayLine> scheduleLines = new ArrayList<DTOContEmpEquipSchedulePayLine>();
	private List<DTOContrEmpEquipTermsLine> purchaseTermsLines = new ArrayList<DTOContrEmpEquipTermsLine>();
	private List<DTOContrEmployeeEquipmentLine> details = new ArrayList<DTOContrEmployeeEquipmentLine>();
	/**
	 * These references are independent; nothing here checks that contractorContract belongs to
	 * project or matches contractingCondition.
	 */
	private EntityReferenceData contractingCondition;
	private EntityReferenceData contractorContract;
	private EntityReferenceData project;


	/**
	 * JAXB needs this no-argument constructor; it only calls the DTOAbsMiscContracting
	 * constructor.
	 */
	public GeneratedDTOContrEmployeeEquipInvoice() {
		super();
	}
	public EntityReferenceData getContractingCondition() {
		return this.contractingCondition;
	}
	public EntityReferenceData getContractorContract() {
		return this.contractorContract;
	}
	public EntityReferenceData getProject() {
		return this.project;
	}
	/**
	 * Returns the stored list itself, so callers can add external payment lines in place without
	 * calling the setter; the other three list getters behave the same way.
	 */
	public List<DTOContEmpEquipExternalPayLine> getExternalPaymentLines() {
		return this.externalPaymentLines;
	}
	public List<DTOContEmpEquipSchedulePayLine> getScheduleLines() {
		return this.scheduleLines;
	}
	public List<DTOContrEmpEquipTermsLine> getPurchaseTermsLines() {
		return this.purchaseTermsLines;
	}
	public List<DTOContrEmployeeEquipmentLine> getDetails() {
		return this.details;
	}
	public void setContractingCondition(EntityReferenceData newValue) {
		this.contractingCondition = newValue;
	}
	public void setContractorContract(EntityReferenceData newValue) {
		this.contractorContract = newValue;
	}
	public void setProject(EntityReferenceData newValue) {
		this.project = newValue;
	}
	public void setExternalPaymentLines(List<DTOContEmpEquipExternalPayLine> newValue) {
		this.externalPaymentLines = newValue;
	}
	public void setScheduleLines(List<DTOContEmpEquipSchedulePayLine> newValue) {
		this.scheduleLines = newValue;
	}
	public void setPurchaseTermsLines(List<DTOContrEmpEquipTermsLine> newValue) {
		this.purchaseTermsLines = newValue;
	}
	public void setDetails(List<DTOContrEmployeeEquipmentLine> newValue) {
		this.details = newValue;
	}

}
