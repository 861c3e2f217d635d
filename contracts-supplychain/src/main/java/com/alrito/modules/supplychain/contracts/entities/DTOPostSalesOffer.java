/*
 * Represents a master-file offer record whose only own data is a list of candidate customer lines,
 * marshalled as an XML root element through property access.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.modules.supplychain.contracts.details.DTOCandidateCustomerLine;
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
public class DTOPostSalesOffer extends MasterFileDTO implements Serializable {

	/**
	 * Named candidateCustomers rather than details, so its accessors and XML element differ from
	 * the other line-holding records. It starts as an empty list.
	 */
	private List<DTOCandidateCustomerLine> candidateCustomers = new ArrayList<>();

	public List<DTOCandidateCustomerLine> getCandidateCustomers() {
		return candidateCustomers;
	}

	public void setCandidateCustomers(List<DTOCandidateCustomerLine> candidateCustomers) {
		this.candidateCustomers = candidateCustomers;
	}
}
