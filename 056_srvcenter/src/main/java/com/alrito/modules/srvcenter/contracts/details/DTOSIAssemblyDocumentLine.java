/*
 * Exposes the assembly document line for XML marshalling and serialization; all of its fields and
 * accessors come from the generated superclass.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSIAssemblyDocumentLine extends GeneratedDTOSIAssemblyDocumentLine implements Serializable {

}
