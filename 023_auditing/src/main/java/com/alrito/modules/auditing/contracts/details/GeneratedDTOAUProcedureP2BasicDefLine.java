/*
 * Holds a definition line made of the same seven nullable Boolean flags used by the P1 and P2 line
 * classes, plus two text values, auditingBalanceTarget and procedureText, each with its own
 * language string. JAXB binds it through its getter and setter pairs under PROPERTY access. Every
 * accessor is a plain read or assignment with no checks, and nothing fills in a default, so an
 * unset property stays null after construction.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public   abstract  class  GeneratedDTOAUProcedureP2BasicDefLine   extends DTODetailLineWithAdditional implements Serializable
{

// Attributes:
	private Boolean gAccuracy;
	/**
	 * Like each flag here, this can hold null as well as true or false.
	 */
	private Boolean gCompletion;
	private Boolean gEvaluation;
	private Boolean gExistence;
	private Boolean gHealth;
	private Boolean gOccurrence;
	private Boolean gShowAndTab;
	private String auditingBalanceTarget;
	/**
	 * Kept apart from auditingBalanceTarget. Setting the text does not set or clear this string,
	 * so an old language value survives a text change unless it is set as well.
	 */
	private String auditingBalanceTargetLang;
	private String procedureText;
	private String procedureTextLang;



// Getters and Setters:
	public Boolean getGAccuracy(){
		// Yields null when the flag was never set, and unboxing that into boolean throws
		// NullPointerException.
		return this.gAccuracy;
	}

	public Boolean getGCompletion(){
		return this.gCompletion;
	}

	public Boolean getGEvaluation(){
		return this.gEvaluation;
	}

	public Boolean getGExistence(){
		return this.gExistence;
	}

	public Boolean getGHealth(){
		return this.gHealth;
	}

	public Boolean getGOccurrence(){
		return this.gOccurrence;
	}

	public Boolean getGShowAndTab(){
		return this.gShowAndTab;
	}

	public String getAuditingBalanceTarget(){
		return this.auditingBalanceTarget;
	}

	public String getAuditingBalanceTargetLang(){
		return this.auditingBalanceTargetLang;
	}

	public String getProcedureText(){
		return this.procedureText;
	}

	public String getProcedureTextLang(){
		return this.procedureTextLang;
	}

	public void setAuditingBalanceTarget(String value){
		this.auditingBalanceTarget = value;
	}

	public void setAuditingBalanceTargetLang(String value){
		// Stores the argument unchanged, with no check that it matches the text it sits beside.
		this.auditingBalanceTargetLang = value;
	}

	public void setGAccuracy(Boolean value){
		this.gAccuracy = value;
	}

	public void setGCompletion(Boolean value){
		this.gCompletion = value;
	}

	public void setGEvaluation(Boolean value){
		this.gEvaluation = value;
	}

	public void setGExistence(Boolean value){
		this.gExistence = value;
	}

	public void setGHealth(Boolean value){
		this.gHealth = value;
	}

	public void setGOccurrence(Boolean value){
		this.gOccurrence = value;
	}

	public void setGShowAndTab(Boolean value){
		this.gShowAndTab = value;
	}

	public void setProcedureText(String value){
		this.procedureText = value;
	}

	public void setProcedureTextLang(String value){
		// Stores null as readily as a value, and there is no fallback to the language of
		// auditingBalanceTarget.
		this.procedureTextLang = value;
	}




 }
