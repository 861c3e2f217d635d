/*
 * Inherits every property from GeneratedDTOSISalesOrderPaymentLine. The annotations make JAXB bind
 * those properties through getters and setters, as a root element.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSISalesOrderPaymentLine extends GeneratedDTOSISalesOrderPaymentLine implements Serializable {

}
