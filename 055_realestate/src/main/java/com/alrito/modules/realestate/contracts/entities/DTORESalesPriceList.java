/*
 * Sales price list DTO that adds nothing to GeneratedDTORESalesPriceList; JAXB binds its inherited
 * properties through getter/setter pairs as a root element.
 */
package com.alrito.modules.realestate.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORESalesPriceList extends GeneratedDTORESalesPriceList implements Serializable {

}
