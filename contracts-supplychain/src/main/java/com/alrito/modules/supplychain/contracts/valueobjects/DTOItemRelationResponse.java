/*
 * Wraps a single list of DTOPseudoInvoiceLine objects so that it can travel as a JAXB root element
 * or as a Java-serialized object.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.modules.supplychain.contracts.details.DTOPseudoInvoiceLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemRelationResponse implements Serializable {

	private List<DTOPseudoInvoiceLine> relatedItems = new ArrayList<>();

	/**
	 * Returns the stored list itself, so a caller's additions change this object. The list is
	 * empty, not null, until a setter passes null.
	 */
	public List<DTOPseudoInvoiceLine> getRelatedItems() {
		return relatedItems;
	}

	public void setRelatedItems(List<DTOPseudoInvoiceLine> relatedItems) {
		this.relatedItems = relatedItems;
	}
}
