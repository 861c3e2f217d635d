/*
 * A JAXB-bound digging and back-filling checklist. It adds nothing to its generated parent beyond
 * the public no-arg constructor that JAXB needs.
 */
package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Represents Digging Back Filing Check List object.
 **/

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTODiggingBackFilingCheckList extends GeneratedDTODiggingBackFilingCheckList implements Serializable{

	public DTODiggingBackFilingCheckList() {
	}

}
