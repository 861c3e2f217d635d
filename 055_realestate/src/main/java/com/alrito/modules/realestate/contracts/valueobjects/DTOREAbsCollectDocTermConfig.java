/*
 * Concrete, XML-bound, serializable type with no members of its own; everything it holds comes
 * from GeneratedDTOREAbsCollectDocTermConfig.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOREAbsCollectDocTermConfig extends GeneratedDTOREAbsCollectDocTermConfig implements Serializable {

 
}
