package com.alrito.modules.realestate.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Empty subclass; its fields and accessors are inherited from the generated base.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOPostHandoverCostTermConfig extends GeneratedDTOPostHandoverCostTermConfig implements Serializable {

}
