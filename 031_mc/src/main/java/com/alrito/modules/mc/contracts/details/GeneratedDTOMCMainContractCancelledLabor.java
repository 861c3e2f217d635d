/*
 * Declares an abstract JAXB-bound subclass of DTOAbsMCTenderLaborLine that adds nothing, so its
 * data is exactly what the parent defines.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCMainContractCancelledLabor extends DTOAbsMCTenderLaborLine implements Serializable{

}
