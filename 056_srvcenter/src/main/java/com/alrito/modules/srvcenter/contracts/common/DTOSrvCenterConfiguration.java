/*
 * Concrete, XML-bindable and serializable service center configuration; it declares nothing itself
 * and takes every field and accessor from GeneratedDTOSrvCenterConfiguration.
 */
package com.alrito.modules.srvcenter.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSrvCenterConfiguration extends GeneratedDTOSrvCenterConfiguration implements Serializable {

}
