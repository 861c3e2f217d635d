/*
 * Empty subclass that makes the recall campaign tasks line serializable and marshallable as XML
 * through the property accessors it inherits.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORecallCampaignTasksLine extends GeneratedDTORecallCampaignTasksLine implements Serializable {

}
