/*
 * Adds one string to the inherited pending/resume operation line, holding a reference to a source
 * pending line. The setter stores it unchecked, and XML binding maps the getter/setter pair as a
 * property.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvcResumeOperationLine extends DTOPendingAndResumeOperationLine
		implements java.io.Serializable {

	
	
	
	
	
	
	
	
	private java.lang.String sourcePendingLine;
	
	
	public java.lang.String getSourcePendingLine(){
		return this.sourcePendingLine;
	}
	

	
	
	
	
	
	
	

	public void setSourcePendingLine(java.lang.String  val){
		this.sourcePendingLine = val;
	}
	
	
	
}
