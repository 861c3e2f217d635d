/*
 * Inherits every value from GeneratedDTOUnProcessedTermsResPart and only adds the JAXB
 * root-element and getter/setter access annotations plus Serializable, with no members.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOUnProcessedTermsResPart extends GeneratedDTOUnProcessedTermsResPart implements Serializable {

}
