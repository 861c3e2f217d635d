/*
 * Holds one analytical procedure definition line as plain state: three text values, each with a
 * companion Lang string. All are read and written through JAXB-bound getter and setter pairs, with
 * no validation or derivation.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUProcedureP3AnalyticalDefLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Stored as text, so no numeric format or range is enforced; both "15" and "abc" are kept
	 * unchanged.
	 */
	private String analyticalPercentage;
	private String procedureText;
	private String travesties;
	/**
	 * Each Lang field is independent of its base field; setting one never changes the other.
	 */
	private String analyticalPercentageLang;
	private String procedureTextLang;
	private String travestiesLang;

	public String getAnalyticalPercentage()
	{
		return analyticalPercentage;
	}

	public String getProcedureText()
	{
		return procedureText;
	}

	public String getTravesties()
	{
		return travesties;
	}

	public String getAnalyticalPercentageLang()
	{
		return analyticalPercentageLang;
	}

	public String getProcedureTextLang()
	{
		return procedureTextLang;
	}

	public String getTravestiesLang()
	{
		return travestiesLang;
	}

	public void setAnalyticalPercentage(String v)
	{
		analyticalPercentage = v;
	}

	public void setProcedureText(String v)
	{
		procedureText = v;
	}

	public void setTravesties(String v)
	{
		travesties = v;
	}

	public void setAnalyticalPercentageLang(String v)
	{
		analyticalPercentageLang = v;
	}

	public void setProcedureTextLang(String v)
	{
		procedureTextLang = v;
	}

	public void setTravestiesLang(String v)
	{
		travestiesLang = v;
	}

}
