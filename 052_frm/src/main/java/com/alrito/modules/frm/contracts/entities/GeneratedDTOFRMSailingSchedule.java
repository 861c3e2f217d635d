/*
 * Wraps a list of sailing schedule lines in a master-file DTO that JAXB binds through its getter
 * and setter. The list starts empty and the getter returns it live, so callers may add lines
 * directly.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.frm.contracts.details.DTOFRMSailingScheduleLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMSailingSchedule extends MasterFileDTO implements Serializable {

	private List<DTOFRMSailingScheduleLine> details = new ArrayList<DTOFRMSailingScheduleLine>();

	public List<DTOFRMSailingScheduleLine> getDetails() {
		return this.details;
	}

	/**
	 * Shares the given list rather than copying it.
	 */
	public void setDetails(List<DTOFRMSailingScheduleLine> details) {
		this.details = details;
	}

}
