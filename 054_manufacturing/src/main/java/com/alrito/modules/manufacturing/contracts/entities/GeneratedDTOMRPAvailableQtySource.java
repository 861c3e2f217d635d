/*
 * Attaches a list of source lines to the MasterFileDTO state, exposed as a single JAXB property
 * through getDetails and setDetails.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.manufacturing.contracts.details.DTOMRPAvailableQtySrcLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "RedundantSuppression"})
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMRPAvailableQtySource extends MasterFileDTO implements Serializable {

	public GeneratedDTOMRPAvailableQtySource() {
		details = new ArrayList<>();
	}		
	
	private List<DTOMRPAvailableQtySrcLine> details;
	
	public List<DTOMRPAvailableQtySrcLine> getDetails() {
		return this.details;
	}
	// Stores the caller's list reference instead of copying it, so later changes to that list show
	// through this object.
	public void setDetails(List<DTOMRPAvailableQtySrcLine> val) {
		this.details = val;
	}
}
