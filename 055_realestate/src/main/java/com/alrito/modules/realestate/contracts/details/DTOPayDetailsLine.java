/*
 * Exposes the pay details line DTO as an XML root element bound through getters and setters, and
 * makes it Serializable.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOPayDetailsLine extends GeneratedDTOPayDetailsLine
        implements Serializable {

}
