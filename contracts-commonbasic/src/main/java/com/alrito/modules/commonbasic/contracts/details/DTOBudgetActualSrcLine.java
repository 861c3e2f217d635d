/*
 * Detail line holding a budget-year period reference and four from/to period reference pairs,
 * numbered year1 to year4. Each pair is two independent fields; nothing here checks that a
 * from-period comes before its to-period or that both halves of a pair are set. Under PROPERTY
 * access each getter/setter pair becomes one XML element, so the nine accessors map to nine
 * elements.
 */
package com.alrito.modules.commonbasic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOBudgetActualSrcLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Reference to the budget year's own period, kept apart from the four numbered pairs.
	 */
	private EntityReferenceData budgetYearPeriod;
	/**
	 * Start of the first pair; it pairs with year1ToPeriod only by naming, and the same pattern
	 * holds for years 2 to 4.
	 */
	private EntityReferenceData year1Period;
	/**
	 * End of the first pair; a null here is stored as is and left out of the XML, since no default
	 * is filled in.
	 */
	private EntityReferenceData year1ToPeriod;
	private EntityReferenceData year2Period;
	private EntityReferenceData year2ToPeriod;
	private EntityReferenceData year3Period;
	private EntityReferenceData year3ToPeriod;
	private EntityReferenceData year4Period;
	private EntityReferenceData year4ToPeriod;

	public EntityReferenceData getBudgetYearPeriod() {
		return budgetYearPeriod;
	}

	public void setBudgetYearPeriod(EntityReferenceData budgetYearPeriod) {
		this.budgetYearPeriod = budgetYearPeriod;
	}

	public EntityReferenceData getYear1Period() {
		return year1Period;
	}

	public void setYear1Period(EntityReferenceData year1Period) {
		this.year1Period = year1Period;
	}

	public EntityReferenceData getYear1ToPeriod() {
		return year1ToPeriod;
	}

	public void setYear1ToPeriod(EntityReferenceData year1ToPeriod) {
		this.year1ToPeriod = year1ToPeriod;
	}

	public EntityReferenceData getYear2Period() {
		return year2Period;
	}

	public void setYear2Period(EntityReferenceData year2Period) {
		this.year2Period = year2Period;
	}

	public EntityReferenceData getYear2ToPeriod() {
		return year2ToPeriod;
	}

	public void setYear2ToPeriod(EntityReferenceData year2ToPeriod) {
		this.year2ToPeriod = year2ToPeriod;
	}

	public EntityReferenceData getYear3Period() {
		return year3Period;
	}

	public void setYear3Period(EntityReferenceData year3Period) {
		this.year3Period = year3Period;
	}

	public EntityReferenceData getYear3ToPeriod() {
		return year3ToPeriod;
	}

	public void setYear3ToPeriod(EntityReferenceData year3ToPeriod) {
		this.year3ToPeriod = year3ToPeriod;
	}

	public EntityReferenceData getYear4Period() {
		return year4Period;
	}

	public void setYear4Period(EntityReferenceData year4Period) {
		this.year4Period = year4Period;
	}

	public EntityReferenceData getYear4ToPeriod() {
		return year4ToPeriod;
	}

	public void setYear4ToPeriod(EntityReferenceData year4ToPeriod) {
		this.year4ToPeriod = year4ToPeriod;
	}
}
