/*
 * Carries the data of a waiver document on top of the sales fields inherited from DTOAbsRESales:
 * an original price, a waiver commission percentage and value, a waiver price percentage, a type
 * string, and six lists of detail lines. Every value is read and written only through its getter
 * and setter, which is also how JAXB binds it under property access. The list fields start as
 * empty ArrayLists, so they read as empty rather than null until a setter replaces them.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.modules.realestate.contracts.details.DTOREWaiverDocCommissionLine;
import com.alrito.modules.realestate.contracts.details.DTOREWaiverDocInstallmentInfoLine;
import com.alrito.modules.realestate.contracts.details.DTOREWaiverDocInstallmentLine;
import com.alrito.modules.realestate.contracts.details.DTOREWaiverDocStandardTermLine;
import com.alrito.modules.realestate.contracts.details.DTOREWaiverDocTermCondsLine;
import com.alrito.modules.realestate.contracts.details.DTOREWaiverFeesLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * With property access, the XML binding reads and writes through the public getters and setters
 * rather than the private fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREWaiverDoc extends DTOAbsRESales implements Serializable {
	

	private java.math.BigDecimal originalPrice;

	private java.math.BigDecimal waiverCommisionPercentage;

	private java.math.BigDecimal waiverCommisionValue;

	private java.math.BigDecimal waiverPricePercentage;

	/**
	 * Each of the six line lists is created empty per instance, so a new document can be filled
	 * with add calls without a prior set.
	 */
	private java.util.List<DTOREWaiverDocCommissionLine> commissions = new ArrayList<>();

	private java.util.List<DTOREWaiverDocInstallmentInfoLine> installmentInfoLines = new ArrayList<>();

	private java.util.List<DTOREWaiverDocInstallmentLine> details = new ArrayList<>();

	private java.util.List<DTOREWaiverDocStandardTermLine> termLines = new ArrayList<>();

	private java.util.List<DTOREWaiverDocTermCondsLine> lines = new ArrayList<>();

	private java.util.List<DTOREWaiverFeesLine> otherFeesLines = new ArrayList<>();

	private String type;

	public java.math.BigDecimal getOriginalPrice()
	 {
		return originalPrice;
	}

	public java.math.BigDecimal getWaiverCommisionPercentage()
	 {
		return waiverCommisionPercentage;
	}

	public java.math.BigDecimal getWaiverCommisionValue()
	 {
		return waiverCommisionValue;
	}

	public java.math.BigDecimal getWaiverPricePercentage()
	 {
		return waiverPricePercentage;
	}

	public java.util.List<DTOREWaiverDocCommissionLine> getCommissions()
	 {
		return commissions;
	}

	public java.util.List<DTOREWaiverDocInstallmentInfoLine> getInstallmentInfoLines()
	 {
		return installmentInfoLines;
	}

	public java.util.List<DTOREWaiverDocInstallmentLine> getDetails()
	 {
		return details;
	}

	/**
	 * Overrides an inherited getTermLines, so code holding this object as its supertype gets this
	 * document's standard term lines.
	 */
	@Override
	public java.util.List<DTOREWaiverDocStandardTermLine> getTermLines()
	 {
		return termLines;
	}

	public java.util.List<DTOREWaiverDocTermCondsLine> getLines()
	 {
		return lines;
	}

	public java.util.List<DTOREWaiverFeesLine> getOtherFeesLines()
	 {
		return otherFeesLines;
	}

	public String getType()
	 {
		return type;
	}

	/**
	 * List setters keep the given list itself, not a copy: later changes to the caller's list show
	 * up here, and passing null replaces the empty default with null.
	 */
	public void setCommissions( java.util.List<DTOREWaiverDocCommissionLine> val) {
		commissions = val;
	}

	public void setDetails( java.util.List<DTOREWaiverDocInstallmentLine> val) {
		details = val;
	}

	public void setInstallmentInfoLines( java.util.List<DTOREWaiverDocInstallmentInfoLine> val) {
		installmentInfoLines = val;
	}

	public void setLines( java.util.List<DTOREWaiverDocTermCondsLine> val) {
		lines = val;
	}

	/**
	 * Amount setters accept null without defaulting, so the matching getters may return null.
	 */
	public void setOriginalPrice( java.math.BigDecimal val) {
		originalPrice = val;
	}

	public void setOtherFeesLines( java.util.List<DTOREWaiverFeesLine> val) {
		otherFeesLines = val;
	}

	public void setTermLines( java.util.List<DTOREWaiverDocStandardTermLine> val) {
		termLines = val;
	}

	public void setType( String val) {
		type = val;
	}

	public void setWaiverCommisionPercentage( java.math.BigDecimal val) {
		waiverCommisionPercentage = val;
	}

	public void setWaiverCommisionValue( java.math.BigDecimal val) {
		waiverCommisionValue = val;
	}

	public void setWaiverPricePercentage( java.math.BigDecimal val) {
		waiverPricePercentage = val;
	}

}
