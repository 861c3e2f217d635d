/*
 * Concrete subclass of GeneratedDTOAUMaterialityLine, imported from the details package, that adds
 * nothing of its own; whatever data it holds comes from that parent.
 */
package com.alrito.modules.auditing.contracts.valueobjects;

import com.alrito.modules.auditing.contracts.details.GeneratedDTOAUMaterialityLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAUMaterialityLine extends GeneratedDTOAUMaterialityLine implements Serializable {

}
