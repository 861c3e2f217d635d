/*
 * Abstract, serializable XML root type with property-based binding; it declares no members, so
 * every field it carries is inherited from GeneratedDTOAbsJODeliveryWarehouse.
 */
package com.alrito.modules.joborder.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsJODeliveryWarehouse extends GeneratedDTOAbsJODeliveryWarehouse
        implements Serializable {

}
