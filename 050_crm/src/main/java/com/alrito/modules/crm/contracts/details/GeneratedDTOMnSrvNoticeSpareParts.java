/*
 * Abstract spare-parts line declaring nothing itself. JAXB binds the properties it inherits from
 * DTOMnSrvAbstractSparePartsLine through their public accessor pairs.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvNoticeSpareParts extends DTOMnSrvAbstractSparePartsLine implements Serializable {

}
