/*
 * Makes GeneratedDTOManuallyCodedTermsEntities a JAXB root element and Serializable, with no added
 * members.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Property access: JAXB binds the inherited getter/setter pairs.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOManuallyCodedTermsEntities extends GeneratedDTOManuallyCodedTermsEntities
		implements Serializable {

}
