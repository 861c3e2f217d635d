/*
 * Concrete, serializable JAXB root element with no members of its own; every property it binds is
 * inherited from GeneratedDTORawMaterialReturnReqTermConfig.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORawMaterialReturnReqTermConfig extends GeneratedDTORawMaterialReturnReqTermConfig implements Serializable {
}
