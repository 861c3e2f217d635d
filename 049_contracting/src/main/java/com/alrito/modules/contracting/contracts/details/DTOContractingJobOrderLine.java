/*
 * Concretes DTOAbsContrTermLine as a Serializable JAXB root element; the explicit public
 * no-argument constructor lets JAXB create instances while unmarshalling.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractingJobOrderLine extends DTOAbsContrTermLine implements Serializable {

	public DTOContractingJobOrderLine() {
	}

}
