/*
 * Holds one scored line: a maximum weight, points and a comment for each of the coFounder and
 * partner fields, a notation and a procedure text. JAXB binds it through its getter and setter
 * pairs under PROPERTY access. Every accessor is a bare read or assignment. Nothing here compares
 * the two point values with maxWeight, so points above the weight, negative points or null are all
 * accepted.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public   abstract  class  GeneratedDTOAUProcedureP0Line   extends DTODetailLineWithAdditional implements Serializable
{

// Attributes:
	private BigDecimal coFounderPoints;
	/**
	 * Same name and type as the field in the P0 definition line, but no code here copies or checks
	 * it against that class.
	 */
	private BigDecimal maxWeight;
	private BigDecimal partnerPoints;
	private String coFounderComment;
	private String notation;
	private String partnerComment;
	private String procedureText;



// Getters and Setters:
	public BigDecimal getCoFounderPoints(){
		// BigDecimal is immutable, so returning the stored reference cannot let a caller alter
		// this line. It returns null if the value was never set.
		return this.coFounderPoints;
	}

	public BigDecimal getMaxWeight(){
		return this.maxWeight;
	}

	public BigDecimal getPartnerPoints(){
		return this.partnerPoints;
	}

	public String getCoFounderComment(){
		return this.coFounderComment;
	}

	public String getNotation(){
		return this.notation;
	}

	public String getPartnerComment(){
		return this.partnerComment;
	}

	public String getProcedureText(){
		return this.procedureText;
	}

	public void setCoFounderComment(String value){
		this.coFounderComment = value;
	}

	public void setCoFounderPoints(BigDecimal value){
		this.coFounderPoints = value;
	}

	public void setMaxWeight(BigDecimal value){
		this.maxWeight = value;
	}

	public void setNotation(String value){
		this.notation = value;
	}

	public void setPartnerComment(String value){
		this.partnerComment = value;
	}

	/**
	 * Replaces the value outright. No total or derived figure is updated, because this class holds
	 * none.
	 */
	public void setPartnerPoints(BigDecimal value){
		this.partnerPoints = value;
	}

	public void setProcedureText(String value){
		this.procedureText = value;
	}




 }
