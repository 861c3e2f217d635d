/*
 * Declares an abstract, serializable receipt type that adds nothing to DTOAbsSalesReturnReceipt,
 * so instances come only from concrete subclasses.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOAbsSalesReturnReceipt;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * JAXB binds it through getter and setter pairs.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSISalesReturnReceipt extends DTOAbsSalesReturnReceipt
		implements Serializable {

}
