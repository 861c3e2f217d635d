/*
 * Keeps a master-file price voting record with two independent lists, one of voting lines and one
 * of voter lines. Both start empty, and both are bound to XML through their getter and setter
 * pairs.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOPriceVotingLine;
import com.alrito.modules.supplychain.contracts.details.DTOPriceVotingVoterLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPriceVotingFile extends MasterFileDTO implements Serializable {

	/**
	 * Nothing here ties the lines to the voters; either list can change or be replaced without
	 * touching the other.
	 */
	private List<DTOPriceVotingLine> details = new ArrayList<>();
	/**
	 * setVoters keeps the caller's list itself, so passing null makes getVoters return null.
	 */
	private List<DTOPriceVotingVoterLine> voters = new ArrayList<>();

	public List<DTOPriceVotingLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOPriceVotingLine> details) {
		this.details = details;
	}

	public List<DTOPriceVotingVoterLine> getVoters() {
		return voters;
	}

	public void setVoters(List<DTOPriceVotingVoterLine> voters) {
		this.voters = voters;
	}
}
