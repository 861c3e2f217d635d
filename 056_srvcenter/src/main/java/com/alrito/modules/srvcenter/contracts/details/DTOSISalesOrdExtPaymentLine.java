/*
 * A member-less subclass of GeneratedDTOSISalesOrdExtPaymentLine. It is marked Serializable and
 * annotated so JAXB marshals it as a root element by its properties.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSISalesOrdExtPaymentLine extends GeneratedDTOSISalesOrdExtPaymentLine implements Serializable {

}
