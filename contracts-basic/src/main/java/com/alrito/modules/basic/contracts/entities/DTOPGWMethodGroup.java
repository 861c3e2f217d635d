/*
 * Serializable, JAXB-bound master-file transfer object whose only own state is a list of
 * DTOPGWMethodGroupLine details.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.details.DTOPGWMethodGroupLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPGWMethodGroup extends MasterFileDTO implements Serializable {

	/**
	 * Starts empty. The getter returns this same list and the setter replaces it, so passing null
	 * makes the getter return null.
	 */
	private List<DTOPGWMethodGroupLine> details = new ArrayList<>();

	public List<DTOPGWMethodGroupLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOPGWMethodGroupLine> details) {
		this.details = details;
	}
}
