/*
 * A JAXB-bindable, serializable subclass that exposes its generated base through
 * IDTOStandardTermLine. Because it declares no methods, the superclass or interface defaults
 * implement every interface method.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.commonbasic.contracts.details.IDTOStandardTermLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSISalesOStandardTermsLine extends GeneratedDTOSISalesOStandardTermsLine implements Serializable, IDTOStandardTermLine {

}
