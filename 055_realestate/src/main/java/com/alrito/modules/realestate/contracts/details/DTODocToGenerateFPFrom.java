/*
 * Concrete, serializable element type of the configuration's docs list; it declares nothing
 * itself, so its properties come from the generated superclass.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTODocToGenerateFPFrom extends GeneratedDTODocToGenerateFPFrom implements Serializable {
}
