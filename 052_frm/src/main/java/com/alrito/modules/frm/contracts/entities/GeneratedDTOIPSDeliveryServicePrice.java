/*
 * Abstract master-file DTO that adds one property to what it inherits: an ordered list of delivery
 * service price lines, which JAXB reads and writes through the getter and setter pair.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.frm.contracts.details.DTOIPSDeliveryServicePriceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOIPSDeliveryServicePrice extends MasterFileDTO implements Serializable {

	/**
	 * Starts as an empty list, so a fresh instance never returns null here. Only passing null to
	 * setDetails breaks that.
	 */
	private List<DTOIPSDeliveryServicePriceLine> details = new ArrayList<DTOIPSDeliveryServicePriceLine>();

	public List<DTOIPSDeliveryServicePriceLine> getDetails() {
		return this.details;
	}

	public void setDetails(List<DTOIPSDeliveryServicePriceLine> details) {
		this.details = details;
	}

}
