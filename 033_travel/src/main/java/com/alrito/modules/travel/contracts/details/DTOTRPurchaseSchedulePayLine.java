/*
 * Concrete purchase scheduled payment line that adds nothing to its generated parent beyond JAXB
 * root and property annotations.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOTRPurchaseSchedulePayLine extends GeneratedDTOTRPurchaseSchedulePayLine  implements Serializable {

}
