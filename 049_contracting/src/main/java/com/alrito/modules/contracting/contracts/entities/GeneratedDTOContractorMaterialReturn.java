/*
 * Describes material a contractor returns: a return number and a list of return lines added to the
 * contractor-material base, read and written through plain accessors.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.modules.contracting.contracts.details.DTOContractorReturnLine;
import com.alrito.modules.supplychain.contracts.entities.DTOAbsContractorMaterial;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractorMaterialReturn extends DTOAbsContractorMaterial implements java.io.Serializable {

	/**
	 * Boxed Integer, null until set; unboxing it then throws NullPointerException.
	 */
	private Integer returnNumber;
	/**
	 * Starts as an empty list; setDetails replaces it with the caller's own list.
	 */
	private List<DTOContractorReturnLine> details = new ArrayList<DTOContractorReturnLine>();

	public Integer getReturnNumber() {
		return returnNumber;
	}

	public List<DTOContractorReturnLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOContractorReturnLine> details) {
		this.details = details;
	}

	public void setReturnNumber(Integer returnNumber) {
		this.returnNumber = returnNumber;
	}

}
