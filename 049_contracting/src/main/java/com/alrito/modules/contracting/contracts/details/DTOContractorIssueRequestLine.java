/*
 * Makes GeneratedDTOContractorIssueRequestLine a JAXB root element and Serializable, with nothing
 * declared here.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Property access binds inherited accessors; the element name follows the class name.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractorIssueRequestLine extends GeneratedDTOContractorIssueRequestLine
		implements Serializable {

}
