/*
 * An empty abstract JAXB root type over DTOAbsCRMPrepartionRemark; all its state and behaviour
 * come from that parent.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMAnlPreparationRemark extends DTOAbsCRMPrepartionRemark implements java.io.Serializable {

}
