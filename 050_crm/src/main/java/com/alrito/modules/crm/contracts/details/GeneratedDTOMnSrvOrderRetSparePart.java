/*
 * Abstract spare-part line that adds no fields. JAXB binds the properties inherited from
 * DTOMnSrvAbstractSparePartsLine through their public getters and setters.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvOrderRetSparePart extends DTOMnSrvAbstractSparePartsLine implements Serializable {

}
