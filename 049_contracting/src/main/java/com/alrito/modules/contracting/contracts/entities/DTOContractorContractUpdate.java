/*
 * A JAXB-bound contractor contract update with no behavior of its own. Its fields and accessors
 * come from the generated parent, and the no-arg constructor serves unmarshalling.
 */
package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Represents Contractor Contract Update object.
 **/

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractorContractUpdate extends GeneratedDTOContractorContractUpdate implements Serializable {

	public DTOContractorContractUpdate() {
	}

}
