/*
 * Exposes a recall campaign material line to JAXB as a root element; marshalling goes through the
 * get/set pairs declared in its generated base.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORecallCampaignMaterialLine extends GeneratedDTORecallCampaignMaterialLine implements Serializable {

}
