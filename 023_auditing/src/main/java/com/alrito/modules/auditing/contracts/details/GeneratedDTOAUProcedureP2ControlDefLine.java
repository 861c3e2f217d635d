/*
 * Holds one control definition line as plain state: three text values, each with a companion Lang
 * string, plus seven boxed flags. JAXB property access binds each value through its matching
 * getter and setter pair. Nothing is validated or derived, so fields may be set in any order and
 * stay null until set.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Abstract, so only subclasses are instantiated or marshalled.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUProcedureP2ControlDefLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * auditFinancialObjectives, controlTest and controlTypes also exist by the same names on the
	 * control line class. Each Lang field below is a separate string and is never filled from its
	 * base field here.
	 */
	private String auditFinancialObjectives;
	private String controlTest;
	private String controlTypes;
	/**
	 * Boxed flags: null means unset, and unboxing a null one throws NullPointerException.
	 */
	private Boolean gAccuracy;
	private Boolean gCompletion;
	private Boolean gEvaluation;
	private Boolean gExistence;
	private Boolean gHealth;
	private Boolean gOccurrence;
	private Boolean gShowAndTab;
	private String auditFinancialObjectivesLang;
	private String controlTestLang;
	private String controlTypesLang;

	public String getAuditFinancialObjectives()
	{
		return auditFinancialObjectives;
	}

	public String getControlTest()
	{
		return controlTest;
	}

	public String getControlTypes()
	{
		return controlTypes;
	}

	public Boolean getGAccuracy()
	{
		return gAccuracy;
	}

	public Boolean getGCompletion()
	{
		return gCompletion;
	}

	public Boolean getGEvaluation()
	{
		return gEvaluation;
	}

	public Boolean getGExistence()
	{
		return gExistence;
	}

	public Boolean getGHealth()
	{
		return gHealth;
	}

	public Boolean getGOccurrence()
	{
		return gOccurrence;
	}

	public Boolean getGShowAndTab()
	{
		return gShowAndTab;
	}

	public String getAuditFinancialObjectivesLang()
	{
		return auditFinancialObjectivesLang;
	}

	public String getControlTestLang()
	{
		return controlTestLang;
	}

	public String getControlTypesLang()
	{
		return controlTypesLang;
	}

	/**
	 * Setting a base text leaves its Lang companion unchanged, and the reverse holds for the Lang
	 * setters.
	 */
	public void setAuditFinancialObjectives(String v)
	{
		auditFinancialObjectives = v;
	}

	public void setControlTest(String v)
	{
		controlTest = v;
	}

	public void setControlTypes(String v)
	{
		controlTypes = v;
	}

	public void setGAccuracy(Boolean v)
	{
		gAccuracy = v;
	}

	public void setGCompletion(Boolean v)
	{
		gCompletion = v;
	}

	public void setGEvaluation(Boolean v)
	{
		gEvaluation = v;
	}

	public void setGExistence(Boolean v)
	{
		gExistence = v;
	}

	public void setGHealth(Boolean v)
	{
		gHealth = v;
	}

	public void setGOccurrence(Boolean v)
	{
		gOccurrence = v;
	}

	public void setGShowAndTab(Boolean v)
	{
		gShowAndTab = v;
	}

	/**
	 * Stores the string as given; no check ties it to the base auditFinancialObjectives value.
	 */
	public void setAuditFinancialObjectivesLang(String v)
	{
		auditFinancialObjectivesLang = v;
	}

	public void setControlTestLang(String v)
	{
		controlTestLang = v;
	}

	public void setControlTypesLang(String v)
	{
		controlTypesLang = v;
	}

}
