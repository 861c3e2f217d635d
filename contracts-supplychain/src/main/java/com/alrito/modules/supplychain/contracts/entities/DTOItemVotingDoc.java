/*
 * Holds an item voting document as a master file with a single list of voting lines, marshalled by
 * JAXB through getDetails and setDetails.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOItemVotingDocLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemVotingDoc extends MasterFileDTO implements Serializable {

	/**
	 * Starts empty, so getDetails never returns null unless setDetails was given null.
	 */
	private List<DTOItemVotingDocLine> details = new ArrayList<>();

	public List<DTOItemVotingDocLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOItemVotingDocLine> details) {
		this.details = details;
	}
}
