/*
 * Attaches attendance lines to the document state inherited from DocumentFileDTO rather than from
 * a sales-document base. JAXB binds the list through its getter and setter pair.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCAttendanceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCAttendance extends DocumentFileDTO implements Serializable {

	/**
	 * Begins empty, so getDetails yields a list even when no setter has run.
	 */
	private List<DTOSrvCAttendanceLine> details = new ArrayList<DTOSrvCAttendanceLine>();

	public GeneratedDTOSrvCAttendance() {
		super();   
	}

	public List<DTOSrvCAttendanceLine> getDetails(){
		return this.details;
	}

	public void setDetails(List<DTOSrvCAttendanceLine> entities){
		this.details = entities;
	}



}
