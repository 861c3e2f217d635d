/*
 * Adds one list of DTOFreeItemGroupLine rows, named details, to what MasterFileDTO carries, and
 * exposes it to JAXB through its getter and setter.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.modules.supplychain.contracts.details.DTOFreeItemGroupLine;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOFreeItemGroup extends MasterFileDTO implements Serializable {

	/**
	 * Starts as an empty ArrayList, so new instances return a list. The setter stores the caller's
	 * reference as given, null included, and the getter returns that live list.
	 */
	private List<DTOFreeItemGroupLine> details = new ArrayList<>();

	public List<DTOFreeItemGroupLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOFreeItemGroupLine> details) {
		this.details = details;
	}
}
