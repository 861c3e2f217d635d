/*
 * Concrete serializable JAXB root type with an empty body; every property of a storage transaction
 * entry comes from its generated base.
 */
package com.alrito.modules.frm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOFRMStorageTransEntry extends GeneratedDTOFRMStorageTransEntry implements Serializable {

}
