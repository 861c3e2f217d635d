/*
 * Empty subclass of GeneratedDTOMnSrvOrderRetSparePart that only adds JAXB root-element binding by
 * property and Java serialization support.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnSrvOrderRetSparePart extends GeneratedDTOMnSrvOrderRetSparePart implements Serializable {

}
