/*
 * Binds GeneratedDTOCPATimeSheetRequestLine as a serializable XML root element through inherited
 * getter/setter pairs, adding no members of its own.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPATimeSheetRequestLine extends GeneratedDTOCPATimeSheetRequestLine implements Serializable {

}
