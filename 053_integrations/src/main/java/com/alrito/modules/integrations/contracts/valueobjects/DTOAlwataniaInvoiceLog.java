/*
 * Concrete, instantiable Alwatania invoice log DTO with no members of its own; every property
 * comes from GeneratedDTOAlwataniaInvoiceLog.
 */
package com.alrito.modules.integrations.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAlwataniaInvoiceLog extends GeneratedDTOAlwataniaInvoiceLog implements Serializable {
}
