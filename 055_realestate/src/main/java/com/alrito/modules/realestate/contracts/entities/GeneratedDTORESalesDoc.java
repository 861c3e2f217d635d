/*
 * Abstract sales document DTO that adds seven line collections to DTOAbsRESales: unit lines, terms
 * and conditions, other fees, sales lines, installment info, commissions and standard terms. Each
 * is a private list created empty, returned by reference and replaced wholesale by its setter, so
 * JAXB can fill it through the getter and callers may edit it in place.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.modules.realestate.contracts.details.DTORESalesDocFeesLine;
import com.alrito.modules.realestate.contracts.details.DTORESalesDocInstInfoLine;
import com.alrito.modules.realestate.contracts.details.DTORESalesDocStandardTermLine;
import com.alrito.modules.realestate.contracts.details.DTORESalesDocTermsConditions;
import com.alrito.modules.realestate.contracts.details.DTORESalesDocUnitLine;
import com.alrito.modules.realestate.contracts.details.DTORESalesLine;
import com.alrito.modules.realestate.contracts.details.DTOREWaiverDocCommissionLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORESalesDoc extends DTOAbsRESales implements Serializable {

	private List<DTORESalesDocUnitLine> unitLines = new ArrayList<>();
	private List<DTORESalesDocTermsConditions> lines = new ArrayList<>();
	private List<DTORESalesDocFeesLine> otherFeesLines = new ArrayList<>();
	/**
	 * The seven lists are not tied to each other; nothing here keeps, for example, installment
	 * info in step with the sales lines.
	 */
	private List<DTORESalesLine> details = new ArrayList<>();
	private List<DTORESalesDocInstInfoLine> installmentInfoLines = new ArrayList<>();
	/**
	 * Commission lines reuse the waiver-document commission line type, so both documents carry
	 * commissions in the same XML shape.
	 */
	private List<DTOREWaiverDocCommissionLine> commissions = new ArrayList<>();
	private List<DTORESalesDocStandardTermLine> termLines = new ArrayList<>();

	public GeneratedDTORESalesDoc() {
	}

	public List<DTORESalesDocUnitLine> getUnitLines() {
		return unitLines;
	}

	/**
	 * A null passed to any of these setters is stored, after which the matching getter returns
	 * null instead of an empty list.
	 */
	public void setUnitLines(List<DTORESalesDocUnitLine> unitLines) {
		this.unitLines = unitLines;
	}

	public List<DTORESalesDocTermsConditions> getLines() {
		return lines;
	}

	public void setLines(List<DTORESalesDocTermsConditions> lines) {
		this.lines = lines;
	}

	public List<DTORESalesDocFeesLine> getOtherFeesLines() {
		return otherFeesLines;
	}

	public void setOtherFeesLines(List<DTORESalesDocFeesLine> otherFeesLines) {
		this.otherFeesLines = otherFeesLines;
	}

	public List<DTORESalesLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTORESalesLine> details) {
		this.details = details;
	}

	public List<DTORESalesDocInstInfoLine> getInstallmentInfoLines() {
		return installmentInfoLines;
	}

	public void setInstallmentInfoLines(List<DTORESalesDocInstInfoLine> installmentInfoLines) {
		this.installmentInfoLines = installmentInfoLines;
	}

	public List<DTOREWaiverDocCommissionLine> getCommissions() {
		return commissions;
	}

	public void setCommissions(List<DTOREWaiverDocCommissionLine> commissions) {
		this.commissions = commissions;
	}

	public List<DTORESalesDocStandardTermLine> getTermLines() {
		return termLines;
	}

	public void setTermLines(List<DTORESalesDocStandardTermLine> termLines) {
		this.termLines = termLines;
	}

}
