/*
 * Adds no members to GeneratedDTOSISalesApprovalPaymentLine. Its annotations let JAXB marshal it
 * as a root element, reading state through accessors rather than fields.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSISalesApprovalPaymentLine extends GeneratedDTOSISalesApprovalPaymentLine implements Serializable {

}
