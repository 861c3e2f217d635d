/*
 * Abstract sales standard-term line joining its generated properties to the IDTOStandardTermLine
 * contract; that contract's methods are met by the superclass or subclasses.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.modules.commonbasic.contracts.details.IDTOStandardTermLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsRESalesStandardTermLine extends GeneratedDTOAbsRESalesStandardTermLine implements Serializable, IDTOStandardTermLine {

}
