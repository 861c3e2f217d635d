/*
 * A concrete JAXB root type over GeneratedDTOSerRequestMaterialLine. Its XML content follows the
 * inherited accessor pairs.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSerRequestMaterialLine extends GeneratedDTOSerRequestMaterialLine implements Serializable {

}
