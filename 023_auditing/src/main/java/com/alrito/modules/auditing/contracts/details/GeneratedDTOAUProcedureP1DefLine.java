/*
 * Holds a procedure text and a separate language string as a JAXB-bound pair under PROPERTY
 * access. The two setters are independent, each stores whatever it gets, null included, and
 * nothing ties the language value to the text.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public   abstract  class  GeneratedDTOAUProcedureP1DefLine   extends DTODetailLineWithAdditional implements Serializable
{

// Attributes:
	private String procedureText;
	private String procedureTextLang;



// Getters and Setters:
	public String getProcedureText(){
		return this.procedureText;
	}

	public String getProcedureTextLang(){
		return this.procedureTextLang;
	}

	public void setProcedureText(String value){
		this.procedureText = value;
	}

	public void setProcedureTextLang(String value){
		this.procedureTextLang = value;
	}




 }
