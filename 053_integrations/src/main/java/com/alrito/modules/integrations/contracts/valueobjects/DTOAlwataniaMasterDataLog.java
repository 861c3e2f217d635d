/*
 * Concrete, instantiable Alwatania master data log DTO that adds nothing; all properties and their
 * XML binding come from GeneratedDTOAlwataniaMasterDataLog.
 */
package com.alrito.modules.integrations.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAlwataniaMasterDataLog extends GeneratedDTOAlwataniaMasterDataLog implements Serializable {
}
