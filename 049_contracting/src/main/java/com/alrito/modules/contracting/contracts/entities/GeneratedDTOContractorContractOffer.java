/*
 * Holds a contractor contract offer with the same properties as the contractor contract transfer
 * object, advisory, addendum, contractor, payment template and project contract references, five
 * line lists and five extra text fields, but every list holds offer-specific line types, so a
 * contract's line list cannot be passed to an offer setter. JAXB binds the object through its
 * getter and setter pairs under PROPERTY access. Each setter stores its argument as given and each
 * getter returns that same reference; the class is abstract.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.contracting.contracts.details.DTOContContractOfferSchedulePayLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorContractOfferCondLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorContractOfferEmpLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorContractOfferInfoLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorContractOfferTermLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractorContractOffer extends DTOAbstractContract implements java.io.Serializable {

	/**
	 * References are null until set, so an offer may lack any of them.
	 */
	private EntityReferenceData advisory;
	private EntityReferenceData contractAddendum;
	private EntityReferenceData contractor;
	private EntityReferenceData paymentTemplate;
	private EntityReferenceData projContract;
	/**
	 * Empty lists from the start, so a new offer reports no lines rather than null.
	 */
	private List<DTOContContractOfferSchedulePayLine> scheduleLines = new ArrayList<DTOContContractOfferSchedulePayLine>();
	private List<DTOContractorContractOfferCondLine> conditions = new ArrayList<DTOContractorContractOfferCondLine>();
	private List<DTOContractorContractOfferEmpLine> employees = new ArrayList<DTOContractorContractOfferEmpLine>();
	private List<DTOContractorContractOfferInfoLine> additionalInfo = new ArrayList<DTOContractorContractOfferInfoLine>();
	private List<DTOContractorContractOfferTermLine> terms = new ArrayList<DTOContractorContractOfferTermLine>();

	/**
	 * Optional extra texts with no length or content rule applied here.
	 */
	private String description10;
	private String description6;
	private String description7;
	private String description8;
	private String description9;

	/**
	 * Implements the advisory getter declared in DTOAbstractContract or above, letting supertype
	 * code read this offer's advisory.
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
	 * Returns the live list; adding or removing through it changes the offer's schedule lines
	 * directly.
	 */
	public List<DTOContContractOfferSchedulePayLine> getScheduleLines() {
		return scheduleLines;
	}

	public List<DTOContractorContractOfferCondLine> getConditions() {
		return conditions;
	}

	public List<DTOContractorContractOfferEmpLine> getEmployees() {
		return employees;
	}

	public List<DTOContractorContractOfferInfoLine> getAdditionalInfo() {
		return additionalInfo;
	}

	public List<DTOContractorContractOfferTermLine> getTerms() {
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
	 * Keeps the given list object, so caller and offer share it from then on.
	 */
	public void setAdditionalInfo(List<DTOContractorContractOfferInfoLine> additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	/**
	 * Writes the field read by the overridden getAdvisory, so both sides of the inherited property
	 * stay on one value.
	 */
	@Override
	public void setAdvisory(EntityReferenceData advisory) {
		this.advisory = advisory;
	}

	public void setConditions(List<DTOContractorContractOfferCondLine> conditions) {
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

	public void setEmployees(List<DTOContractorContractOfferEmpLine> employees) {
		this.employees = employees;
	}

	public void setPaymentTemplate(EntityReferenceData paymentTemplate) {
		this.paymentTemplate = paymentTemplate;
	}

	public void setProjContract(EntityReferenceData projContract) {
		this.projContract = projContract;
	}

	/**
	 * Passing null here replaces the empty default, and getScheduleLines then returns null.
	 */
	public void setScheduleLines(List<DTOContContractOfferSchedulePayLine> scheduleLines) {
		this.scheduleLines = scheduleLines;
	}

	public void setTerms(List<DTOContractorContractOfferTermLine> terms) {
		this.terms = terms;
	}

}
