/*
 * A serializable JAXB root element that can be handled as an IDTOStandardTermLine. It declares no
 * methods, so the generated base or interface defaults satisfy that contract.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.commonbasic.contracts.details.IDTOStandardTermLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSISalesInvStandTermsLine extends GeneratedDTOSISalesInvStandTermsLine implements Serializable, IDTOStandardTermLine {

}
