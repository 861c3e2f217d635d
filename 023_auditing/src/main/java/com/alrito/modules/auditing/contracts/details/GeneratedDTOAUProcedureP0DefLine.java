/*
 * Holds a definition line made of a BigDecimal maximum weight, a procedure text and that text's
 * language string. JAXB reads and writes these through the getter and setter pairs, because access
 * is PROPERTY. Each setter stores its argument as given, null included, and the class is abstract,
 * so only a subclass instance carries values.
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
public   abstract  class  GeneratedDTOAUProcedureP0DefLine   extends DTODetailLineWithAdditional implements Serializable
{

// Attributes:
	private BigDecimal maxWeight;
	private String procedureText;
	/**
	 * Set on its own. Changing procedureText neither sets nor clears this value, so the two can
	 * drift apart unless both are set.
	 */
	private String procedureTextLang;



// Getters and Setters:
	public BigDecimal getMaxWeight(){
		return this.maxWeight;
	}

	public String getProcedureText(){
		return this.procedureText;
	}

	public String getProcedureTextLang(){
		return this.procedureTextLang;
	}

	public void setMaxWeight(BigDecimal value){
		this.maxWeight = value;
	}

	public void setProcedureText(String value){
		this.procedureText = value;
	}

	public void setProcedureTextLang(String value){
		this.procedureTextLang = value;
	}




 }
