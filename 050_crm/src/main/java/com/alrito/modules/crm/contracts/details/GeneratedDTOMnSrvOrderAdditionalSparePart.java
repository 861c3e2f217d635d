/*
 * Abstract spare-part line that adds no members. JAXB binds all properties inherited from
 * DTOMnSrvAbstractSparePartsLine through their getter and setter pairs.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvOrderAdditionalSparePart extends DTOMnSrvAbstractSparePartsLine
		implements Serializable {

}
