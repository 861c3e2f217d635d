/*
 * Marks the recall campaign line as a serializable XML root element, with every field and accessor
 * inherited from the generated superclass.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORecallCampaignLine extends GeneratedDTORecallCampaignLine implements Serializable {

}
