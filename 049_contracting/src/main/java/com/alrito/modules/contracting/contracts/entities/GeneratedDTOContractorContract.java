/*
 * Holds a contractor contract as a flat transfer object: five single references to related
 * records, five typed line lists and five extra text fields, each read and written through one
 * getter and setter pair. With XmlAccessType.PROPERTY, JAXB marshals and unmarshals through these
 * accessors rather than the fields. The class is abstract, so a concrete subclass is what gets
 * created and bound. No method validates, copies or links values; each setter stores its argument
 * and the matching getter hands the same reference back.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.contracting.contracts.details.DTOContContractSchedulePayLine;
import com.alrito.modules.contracting.contracts.details.DTOContrContractEmpLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorContractCondLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorContractInfoLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorContractTermLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractorContract extends DTOAbstractContract implements java.io.Serializable {

	/**
	 * The references start null and stay null until set, so readers must handle a contract with no
	 * advisory, addendum, contractor, payment template or project contract.
	 */
	private EntityReferenceData advisory;
	private EntityReferenceData contractAddendum;
	private EntityReferenceData contractor;
	private EntityReferenceData paymentTemplate;
	private EntityReferenceData projContract;
	/**
	 * Each line list starts as an empty ArrayList, so a new object answers with an empty list; a
	 * getter returns null only after its setter was given null.
	 */
	private List<DTOContContractSchedulePayLine> scheduleLines = new ArrayList<DTOContContractSchedulePayLine>();
	private List<DTOContrContractEmpLine> employees = new ArrayList<DTOContrContractEmpLine>();
	private List<DTOContractorContractCondLine> conditions = new ArrayList<DTOContractorContractCondLine>();
	private List<DTOContractorContractInfoLine> additionalInfo = new ArrayList<DTOContractorContractInfoLine>();
	private List<DTOContractorContractTermLine> terms = new ArrayList<DTOContractorContractTermLine>();

	/**
	 * The extra text fields are optional; nothing here limits their length or content.
	 */
	private String description10;
	private String description6;
	private String description7;
	private String description8;
	private String description9;

	/**
	 * Implements the advisory accessor declared in DTOAbstractContract or above, so code holding
	 * the supertype reads this field.
	 */
	@Override
	public EntityReferenceData getAdvisory() {
		return advisory;
	}

	public EntityReferenceData getContractAddendum() {
		return contractAddendum;
	}

	public EntityReferenceData getContractor() {
		return contractor;
	}

	public EntityReferenceData getPaymentTemplate() {
		return paymentTemplate;
	}

	public EntityReferenceData getProjContract() {
		return projContract;
	}

	/**
	 * Hands back the live list, not a copy: adding or removing lines through it changes this
	 * contract directly.
	 */
	public List<DTOContContractSchedulePayLine> getScheduleLines() {
		return scheduleLines;
	}

	public List<DTOContrContractEmpLine> getEmployees() {
		return employees;
	}

	public List<DTOContractorContractCondLine> getConditions() {
		return conditions;
	}

	public List<DTOContractorContractInfoLine> getAdditionalInfo() {
		return additionalInfo;
	}

	public List<DTOContractorContractTermLine> getTerms() {
		return terms;
	}

	public String getDescription10() {
		return description10;
	}

	public String getDescription6() {
		return description6;
	}

	public String getDescription7() {
		return description7;
	}

	public String getDescription8() {
		return description8;
	}

	public String getDescription9() {
		return description9;
	}

	/**
	 * Keeps the caller's list object itself, so later edits the caller makes to it also show up
	 * here.
	 */
	public void setAdditionalInfo(List<DTOContractorContractInfoLine> additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	/**
	 * Writes the field that getAdvisory reads, so the inherited advisory property reads and writes
	 * one value.
	 */
	@Override
	public void setAdvisory(EntityReferenceData advisory) {
		this.advisory = advisory;
	}

	public void setConditions(List<DTOContractorContractCondLine> conditions) {
		this.conditions = conditions;
	}

	public void setContractAddendum(EntityReferenceData contractAddendum) {
		this.contractAddendum = contractAddendum;
	}

	public void setContractor(EntityReferenceData contractor) {
		this.contractor = contractor;
	}

	public void setDescription10(String description10) {
		this.description10 = description10;
	}

	public void setDescription6(String description6) {
		this.description6 = description6;
	}

	public void setDescription7(String description7) {
		this.description7 = description7;
	}

	public void setDescription8(String description8) {
		this.description8 = description8;
	}

	public void setDescription9(String description9) {
		this.description9 = description9;
	}

	public void setEmployees(List<DTOContrContractEmpLine> employees) {
		this.employees = employees;
	}

	public void setPaymentTemplate(EntityReferenceData paymentTemplate) {
		this.paymentTemplate = paymentTemplate;
	}

	public void setProjContract(EntityReferenceData projContract) {
		this.projContract = projContract;
	}

	public void setScheduleLines(List<DTOContContractSchedulePayLine> scheduleLines) {
		this.scheduleLines = scheduleLines;
	}

	public void setTerms(List<DTOContractorContractTermLine> terms) {
		this.terms = terms;
	}

}
