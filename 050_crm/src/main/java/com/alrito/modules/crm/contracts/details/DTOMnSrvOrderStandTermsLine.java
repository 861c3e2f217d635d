/*
 * Declares no members of its own: inherits everything from GeneratedDTOMnSrvOrderStandTermsLine
 * and adds property-based JAXB root binding plus serialization.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnSrvOrderStandTermsLine extends GeneratedDTOMnSrvOrderStandTermsLine implements Serializable {

}
