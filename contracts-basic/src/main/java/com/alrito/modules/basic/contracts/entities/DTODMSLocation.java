/*
 * Master record whose only content of its own is a list of GeneratedDTODMSLocationLine rows, each
 * carrying two location strings.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.basic.contracts.details.GeneratedDTODMSLocationLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTODMSLocation extends MasterFileDTO implements Serializable {

	/**
	 * Starts empty. The getter returns the live list and the setter keeps the caller's list, so
	 * the list can be null only after setDetails(null).
	 */
	private List<GeneratedDTODMSLocationLine> details = new ArrayList<>();

	public List<GeneratedDTODMSLocationLine> getDetails() {
		return details;
	}

	public void setDetails(List<GeneratedDTODMSLocationLine> details) {
		this.details = details;
	}
}
