/*
 * Holds one contractor extract on top of DTOAbsContrExtract: references to a contract, a
 * contractor and a project contract, plus six line lists for details, phase terms, conditions,
 * additional info, schedule lines and external payment lines. The lists start empty, so a new
 * instance can be iterated without null checks until a setter puts null in. Each getter returns
 * the stored list itself and each setter stores the caller's list, so the DTO and its caller share
 * the same line objects.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.contracting.contracts.details.DTOContrExtractExternalPayLine;
import com.alrito.modules.contracting.contracts.details.DTOContrExtractSchedulPayLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorContrExtractLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorContrExtractPhaseTermLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorExtractCondLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorExtractInfoLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractorContrExtract  extends DTOAbsContrExtract  implements Serializable {
 
	//////// fields declarations
	
	private EntityReferenceData contract;
	private EntityReferenceData contractor;
	/**
	 * contract and projContract are separate references; nothing here keeps them consistent or
	 * requires either one to be set.
	 */
	private EntityReferenceData projContract;
	/**
	 * Each list is created eagerly per instance, so two extracts never share a list unless a
	 * setter hands them the same one.
	 */
	private List<DTOContrExtractExternalPayLine> externalPaymentLines = new ArrayList<>();
	private List<DTOContrExtractSchedulPayLine> scheduleLines = new ArrayList<>();
	private List<DTOContractorContrExtractLine> details = new ArrayList<>();
	private List<DTOContractorContrExtractPhaseTermLine> phaseTermLines = new ArrayList<>();
	private List<DTOContractorExtractCondLine> conditions = new ArrayList<>();
	private List<DTOContractorExtractInfoLine> additionalInfo = new ArrayList<>();
	
	//////// getters and setters
	
	public EntityReferenceData getContract() {
		return this.contract;
	}
	
	public EntityReferenceData getContractor() {
		return this.contractor;
	}
	
	public EntityReferenceData getProjContract() {
		return this.projContract;
	}
	
	public List<DTOContrExtractExternalPayLine> getExternalPaymentLines() {
		return this.externalPaymentLines;
	}
	
	public List<DTOContrExtractSchedulPayLine> getScheduleLines() {
		return this.scheduleLines;
	}
	
	/**
	 * Adding a line through the returned list changes this extract directly. For example,
	 * getDetails().add(line) on a new instance leaves getDetails().size() at 1.
	 */
	public List<DTOContractorContrExtractLine> getDetails() {
		return this.details;
	}
	
	public List<DTOContractorContrExtractPhaseTermLine> getPhaseTermLines() {
		return this.phaseTermLines;
	}
	
	public List<DTOContractorExtractCondLine> getConditions() {
		return this.conditions;
	}
	
	public List<DTOContractorExtractInfoLine> getAdditionalInfo() {
		return this.additionalInfo;
	}
	
	public void setAdditionalInfo(List<DTOContractorExtractInfoLine> additionalInfo) {
		this.additionalInfo = additionalInfo;
	}
	
	public void setConditions(List<DTOContractorExtractCondLine> conditions) {
		this.conditions = conditions;
	}
	
	public void setContract(EntityReferenceData contract) {
		this.contract = contract;
	}
	
	public void setContractor(EntityReferenceData contractor) {
		this.contractor = contractor;
	}
	
	/**
	 * Replaces the details list reference. Passing null means later getDetails calls return null
	 * rather than an empty list.
	 */
	public void setDetails(List<DTOContractorContrExtractLine> details) {
		this.details = details;
	}
	
	public void setExternalPaymentLines(List<DTOContrExtractExternalPayLine> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}
	
	public void setPhaseTermLines(List<DTOContractorContrExtractPhaseTermLine> phaseTermLines) {
		this.phaseTermLines = phaseTermLines;
	}
	
	public void setProjContract(EntityReferenceData projContract) {
		this.projContract = projContract;
	}
	
	public void setScheduleLines(List<DTOContrExtractSchedulPayLine> scheduleLines) {
		this.scheduleLines = scheduleLines;
	}
	
		
}
