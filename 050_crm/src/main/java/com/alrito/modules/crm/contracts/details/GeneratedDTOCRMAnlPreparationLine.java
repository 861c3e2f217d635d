/*
 * An empty abstract JAXB root type over DTOAbsCRMPreparationLine; all its state and behaviour come
 * from that parent.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMAnlPreparationLine extends DTOAbsCRMPreparationLine implements java.io.Serializable {

}
