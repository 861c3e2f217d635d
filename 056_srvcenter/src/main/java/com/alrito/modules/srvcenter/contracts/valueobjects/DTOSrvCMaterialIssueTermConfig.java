/*
 * Binds the generated material issue term config for XML as a root element through its accessor
 * pairs, adding no fields or methods.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSrvCMaterialIssueTermConfig extends GeneratedDTOSrvCMaterialIssueTermConfig implements Serializable{
}
