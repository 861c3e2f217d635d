/*
 * Holds an item voting file as a master file with one list of voting-file lines, bound by JAXB
 * through its accessor pair.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOItemVotingFileLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemVotingFile extends MasterFileDTO implements Serializable {

	/**
	 * The list is handed out and taken in by reference, so callers that keep it after setDetails
	 * will see later changes.
	 */
	private List<DTOItemVotingFileLine> details = new ArrayList<>();

	public List<DTOItemVotingFileLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOItemVotingFileLine> details) {
		this.details = details;
	}
}
