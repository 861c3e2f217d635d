/*
 * Lets shared fine-handling code read the generated project contract fine: the fines come from its
 * fine lines and the subsidiary from its customer reference.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.contracting.contracts.details.DTOAbsFineLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOProjectContractFine extends GeneratedDTOProjectContractFine implements Serializable {

	/**
	 * The wildcard return type keeps callers from adding lines through it.
	 */
	@Override
	public List<? extends DTOAbsFineLine> fetchFines() {
		return getFineLines();
	}

	public EntityReferenceData fetchSubsidiary() {
		return getCustomer();
	}
}
