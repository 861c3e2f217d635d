/*
 * Gives the pending and resume operation line an XML root element and Java serialization; its
 * fields and accessors come only from the generated superclass.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOPendingAndResumeOperationLine extends GeneratedDTOPendingAndResumeOperationLine implements Serializable {

}
