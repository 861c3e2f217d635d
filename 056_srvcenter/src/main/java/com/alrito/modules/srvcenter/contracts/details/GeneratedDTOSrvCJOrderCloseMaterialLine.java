/*
 * Adds no fields or methods, so its XML and serialized form are those inherited from
 * DTOAbsSrvJOrderMaterialLine, under a separate type.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCJOrderCloseMaterialLine extends DTOAbsSrvJOrderMaterialLine
		implements Serializable {

}
