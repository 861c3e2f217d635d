/*
 * Serializable, JAXB-bound master-file transfer object whose only own state is a list of allowed
 * value lines.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.basic.contracts.details.DTOKeyWordFileLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOKeyWordFile extends MasterFileDTO implements Serializable {

	/**
	 * Starts empty. Duplicates are not filtered here, and the getter returns this same list, so
	 * callers edit it in place.
	 */
	private List<DTOKeyWordFileLine> allowedValues = new ArrayList<>();

	public List<DTOKeyWordFileLine> getAllowedValues() {
		return allowedValues;
	}

	public void setAllowedValues(List<DTOKeyWordFileLine> allowedValues) {
		this.allowedValues = allowedValues;
	}
}
