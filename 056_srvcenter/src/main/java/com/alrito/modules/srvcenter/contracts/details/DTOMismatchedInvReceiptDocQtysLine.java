/*
 * Concrete line for invoice and receipt documents whose quantities do not match; it is
 * serializable and JAXB-annotated and inherits every member from its generated base.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMismatchedInvReceiptDocQtysLine extends GeneratedDTOMismatchedInvReceiptDocQtysLine implements Serializable {

}
