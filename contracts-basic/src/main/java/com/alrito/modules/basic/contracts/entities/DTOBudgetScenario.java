/*
 * Master record for a budget scenario. It holds a list of actual-source lines, a budget
 * fiscal-year reference plus four numbered fiscal-year references, a price-calculation string,
 * five inclusion flags and one more reference. It only stores these values, and JAXB binds each
 * accessor pair, including the list, whose elements are DTOBudgetActualSrcLine objects from a
 * separate contracts package.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.details.DTOBudgetActualSrcLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOBudgetScenario extends MasterFileDTO implements Serializable {

	/**
	 * Starts as an empty ArrayList, so getActualsSrc returns an empty list rather than null on a
	 * fresh object; only setActualsSrc(null) can make it null.
	 */
	private List<DTOBudgetActualSrcLine> actualsSrc = new ArrayList<>();
	private EntityReferenceData budgetFiscalYear;
	/**
	 * Free string whose accepted values are not defined here.
	 */
	private String calcPrices;
	/**
	 * The four numbered years are independent references. Nothing here orders them or checks them
	 * against budgetFiscalYear.
	 */
	private EntityReferenceData fiscalYear1;
	private EntityReferenceData fiscalYear2;
	private EntityReferenceData fiscalYear3;
	private EntityReferenceData fiscalYear4;
	/**
	 * Each of these five flags is a boxed Boolean, so null, true and false are distinct. Testing
	 * one directly in an if throws NullPointerException when it is null.
	 */
	private Boolean includeAlAnlSetsWithPub;
	private Boolean includeAlBranchesWithPub;
	private Boolean includeAlDeptsWithPub;
	private Boolean includeAlLglEntitysWithPub;
	private Boolean includeAlSectorsWithPub;
	/**
	 * Unlike the flags above, this is typed as an entity reference, so it holds a reference or
	 * null rather than a boolean.
	 */
	private EntityReferenceData includeAllPeriods;

	/**
	 * Returns the live list, not a copy, so adding or removing lines through it changes this
	 * object.
	 */
	public List<DTOBudgetActualSrcLine> getActualsSrc() {
		return actualsSrc;
	}

	/**
	 * Stores the given list itself, so later changes the caller makes to that list show up here.
	 */
	public void setActualsSrc(List<DTOBudgetActualSrcLine> actualsSrc) {
		this.actualsSrc = actualsSrc;
	}

	public EntityReferenceData getBudgetFiscalYear() {
		return budgetFiscalYear;
	}

	public void setBudgetFiscalYear(EntityReferenceData budgetFiscalYear) {
		this.budgetFiscalYear = budgetFiscalYear;
	}

	public String getCalcPrices() {
		return calcPrices;
	}

	public void setCalcPrices(String calcPrices) {
		this.calcPrices = calcPrices;
	}

	public EntityReferenceData getFiscalYear1() {
		return fiscalYear1;
	}

	public void setFiscalYear1(EntityReferenceData fiscalYear1) {
		this.fiscalYear1 = fiscalYear1;
	}

	public EntityReferenceData getFiscalYear2() {
		return fiscalYear2;
	}

	public void setFiscalYear2(EntityReferenceData fiscalYear2) {
		this.fiscalYear2 = fiscalYear2;
	}

	public EntityReferenceData getFiscalYear3() {
		return fiscalYear3;
	}

	public void setFiscalYear3(EntityReferenceData fiscalYear3) {
		this.fiscalYear3 = fiscalYear3;
	}

	public EntityReferenceData getFiscalYear4() {
		return fiscalYear4;
	}

	public void setFiscalYear4(EntityReferenceData fiscalYear4) {
		this.fiscalYear4 = fiscalYear4;
	}

	public Boolean getIncludeAlAnlSetsWithPub() {
		return includeAlAnlSetsWithPub;
	}

	public void setIncludeAlAnlSetsWithPub(Boolean includeAlAnlSetsWithPub) {
		this.includeAlAnlSetsWithPub = includeAlAnlSetsWithPub;
	}

	public Boolean getIncludeAlBranchesWithPub() {
		return includeAlBranchesWithPub;
	}

	public void setIncludeAlBranchesWithPub(Boolean includeAlBranchesWithPub) {
		this.includeAlBranchesWithPub = includeAlBranchesWithPub;
	}

	public Boolean getIncludeAlDeptsWithPub() {
		return includeAlDeptsWithPub;
	}

	public void setIncludeAlDeptsWithPub(Boolean includeAlDeptsWithPub) {
		this.includeAlDeptsWithPub = includeAlDeptsWithPub;
	}

	public Boolean getIncludeAlLglEntitysWithPub() {
		return includeAlLglEntitysWithPub;
	}

	public void setIncludeAlLglEntitysWithPub(Boolean includeAlLglEntitysWithPub) {
		this.includeAlLglEntitysWithPub = includeAlLglEntitysWithPub;
	}

	public Boolean getIncludeAlSectorsWithPub() {
		return includeAlSectorsWithPub;
	}

	public void setIncludeAlSectorsWithPub(Boolean includeAlSectorsWithPub) {
		this.includeAlSectorsWithPub = includeAlSectorsWithPub;
	}

	public EntityReferenceData getIncludeAllPeriods() {
		return includeAllPeriods;
	}

	public void setIncludeAllPeriods(EntityReferenceData includeAllPeriods) {
		this.includeAllPeriods = includeAllPeriods;
	}
}
