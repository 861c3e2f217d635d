/*
 * Another memberless subclass of DTOAbsSrvJOrderMaterialLine, which relies entirely on the
 * inherited fields and accessors for its data.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvEstimationUpdateMatLine extends DTOAbsSrvJOrderMaterialLine implements Serializable{ 

}
