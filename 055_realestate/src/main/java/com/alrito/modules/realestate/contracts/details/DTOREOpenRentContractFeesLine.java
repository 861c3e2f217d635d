/*
 * Marks the open rent contract fees line DTO as an XML root element bound through its properties,
 * and makes it Serializable.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOREOpenRentContractFeesLine extends GeneratedDTOREOpenRentContractFeesLine
        implements Serializable {

}
