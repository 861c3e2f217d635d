/*
 * Abstract base for terms-and-conditions lines; XmlSeeAlso makes JAXB aware of the listed
 * subclasses so polymorphic instances bind to their concrete types.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlSeeAlso({ DTOREOpeningRentContractTermConds.class, 
			  DTOREOpeningSalesTermsConditions.class, 
			  DTOREReserveDocTermsCond.class, 
			  DTOREReserveDocTermsCond.class,
			  DTORESalesDocTermsConditions.class })
public abstract class DTOAbsTermsConditions extends GeneratedDTOAbsTermsConditions implements Serializable {

	// Copies id, term code and text from the given line, so the receiver takes on the other line's
	// identity as well as its content.
	public void updateValues(DTOAbsTermsConditions line) {
		setId(line.getId());
		setTermCode(line.getTermCode());
		setTermsConditions(line.getTermsConditions());
	}


}
