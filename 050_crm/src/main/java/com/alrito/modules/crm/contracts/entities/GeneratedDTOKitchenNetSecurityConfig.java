/*
 * Carries a single list of DTOKitchenNetSecurityConfigAssignment entries on top of MasterFileDTO.
 * JAXB reads and writes it through the getter/setter pair.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.crm.contracts.details.DTOKitchenNetSecurityConfigAssignment;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOKitchenNetSecurityConfig extends MasterFileDTO implements Serializable {
	/**
	 * The list starts empty, and the getter returns this live list. setDetails keeps the caller's
	 * reference, or null, in its place.
	 */
	private List<DTOKitchenNetSecurityConfigAssignment> details = new ArrayList<>();

	public List<DTOKitchenNetSecurityConfigAssignment> getDetails() {
		return this.details;
	}

	public void setDetails(List<DTOKitchenNetSecurityConfigAssignment> details) {
		this.details = details;
	}
}
