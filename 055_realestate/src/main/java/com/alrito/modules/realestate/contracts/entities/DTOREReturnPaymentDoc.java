/*
 * Makes the generated return payment document a serializable XML root element, bound through its
 * properties, and adds no members.
 */
package com.alrito.modules.realestate.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOREReturnPaymentDoc extends GeneratedDTOREReturnPaymentDoc implements Serializable {
}
