/*
 * Carries sales offer data as a serializable bean that JAXB binds through its getter and setter
 * pairs. It adds one entity reference and four line lists to the fields inherited from
 * DTOAbsRESales. The constructor fills every list with an empty ArrayList, so each getter returns
 * an empty list rather than null until a setter replaces it. Getters hand out the live list and
 * setters keep the caller's list reference, so the DTO and its caller share one list object.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.realestate.contracts.details.DTORESalesOffStandardTermLine;
import com.alrito.modules.realestate.contracts.details.DTORESalesOfferInsInfoLine;
import com.alrito.modules.realestate.contracts.details.DTORESalesOfferLine;
import com.alrito.modules.realestate.contracts.details.DTORESalesOfferTermsConditions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTORESalesOffer extends DTOAbsRESales implements Serializable {
	
	/**
	 * Left unset by the constructor, so it reads null until setOfferFor is called.
	 */
	private EntityReferenceData offerFor;
	private List<DTORESalesOffStandardTermLine> termLines;
	private List<DTORESalesOfferInsInfoLine> installmentInfoLines;
	private List<DTORESalesOfferLine> details;
	private List<DTORESalesOfferTermsConditions> lines;

	public GeneratedDTORESalesOffer() {
		super();
		termLines = new ArrayList<DTORESalesOffStandardTermLine>();
		installmentInfoLines = new ArrayList<DTORESalesOfferInsInfoLine>();
		details = new ArrayList<DTORESalesOfferLine>();
		lines = new ArrayList<DTORESalesOfferTermsConditions>();
	}

	public EntityReferenceData getOfferFor() {
		return offerFor;
	}

	/**
	 * Overrides an inherited declaration, so its return type must stay compatible with the one
	 * higher in the class chain.
	 */
	@Override
	public List<DTORESalesOffStandardTermLine> getTermLines() {
		return termLines;
	}

	public List<DTORESalesOfferInsInfoLine> getInstallmentInfoLines() {
		return installmentInfoLines;
	}

	public List<DTORESalesOfferLine> getDetails() {
		return details;
	}

	public List<DTORESalesOfferTermsConditions> getLines() {
		return lines;
	}

	public void setDetails(List<DTORESalesOfferLine> details) {
		this.details = details;
	}

	public void setInstallmentInfoLines(List<DTORESalesOfferInsInfoLine> installmentInfoLines) {
		this.installmentInfoLines = installmentInfoLines;
	}

	public void setLines(List<DTORESalesOfferTermsConditions> lines) {
		this.lines = lines;
	}

	public void setOfferFor(EntityReferenceData offerFor) {
		this.offerFor = offerFor;
	}

	public void setTermLines(List<DTORESalesOffStandardTermLine> termLines) {
		this.termLines = termLines;
	}
}
