/*
 * Abstract, serializable JAXB root type that adds no members to DTOAbsREUnitLine; PROPERTY access
 * means XML binding goes through getter/setter pairs.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORESalesDocUnitLine extends DTOAbsREUnitLine implements Serializable {

}
