/*
 * Holds one revaluation line: an estate reference, the values before and after, and a profits
 * amount, each behind a getter and setter pair that JAXB binds as a property. The class is
 * abstract and serializable and adds no logic to DTODetailLineWithAdditional.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORERevaluationDocLine extends DTODetailLineWithAdditional implements Serializable {
  

	/**
	 * Every field starts as null and stays null until its setter runs; no setter checks its
	 * argument, so null or negative amounts are stored as given.
	 */
	private BigDecimal postRevaluationValue;
	private BigDecimal preRevaluationValue;
	/**
	 * Profits is stored as given and never derived here, so a post value of 120 and a pre value of
	 * 100 do not make it 20 unless a caller sets 20.
	 */
	private BigDecimal profits;
	private EntityReferenceData estate;
	

  public BigDecimal getPostRevaluationValue(){
    return this.postRevaluationValue;
  }
  public BigDecimal getPreRevaluationValue(){
    return this.preRevaluationValue;
  }
  public BigDecimal getProfits(){
    return this.profits;
  }
  public EntityReferenceData getEstate() {
    return estate;
  }
  public void setEstate(EntityReferenceData estate) {
    this.estate = estate;
  }
  public void setPostRevaluationValue(BigDecimal postRevaluationValue){
    this.postRevaluationValue = postRevaluationValue;
  }
  public void setPreRevaluationValue(BigDecimal preRevaluationValue){
    this.preRevaluationValue = preRevaluationValue;
  }
  public void setProfits(BigDecimal profits){
    this.profits = profits;
  }
  

}
