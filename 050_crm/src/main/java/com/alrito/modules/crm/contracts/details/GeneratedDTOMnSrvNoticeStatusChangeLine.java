/*
 * Abstract status-change line with no fields of its own. The XML content is the property set of
 * DTOAbsMnStatusChangeLine, bound through getters and setters.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvNoticeStatusChangeLine extends DTOAbsMnStatusChangeLine implements Serializable {

}
