/*
 * Extends DTOAbsApplicationFormLine with one DTOBathRoomContrProperty value and three strings.
 * Because access is PROPERTY, JAXB binds each of them through its getter and setter, and the class
 * itself is abstract.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.modules.contracting.contracts.valueobjects.DTOBathRoomContrProperty;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOConterLine extends DTOAbsApplicationFormLine implements java.io.Serializable{
	
	private DTOBathRoomContrProperty conter
	;
	private String basinSlot
	;
	private String curtain
	;
	private String mirrors
	;
	
	public DTOBathRoomContrProperty getConter() {
		return conter;
	}		
	
	public String getBasinSlot() {
		return basinSlot;
	}		
	
	public String getCurtain() {
		return curtain;
	}		
	
	public String getMirrors() {
		return mirrors;
	}		
	
	
	/**
	 * The setters are listed in a different order from the getters. JAXB matches them by property
	 * name, so their order in the file changes nothing.
	 */
	public void setBasinSlot(String basinSlot) {
		this.basinSlot = basinSlot;
	}
	
	public void setConter(DTOBathRoomContrProperty conter) {
		this.conter = conter;
	}
	
	public void setCurtain(String curtain) {
		this.curtain = curtain;
	}
	
	public void setMirrors(String mirrors) {
		this.mirrors = mirrors;
	}
	

}
