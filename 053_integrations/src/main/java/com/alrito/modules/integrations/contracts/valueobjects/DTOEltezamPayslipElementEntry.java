/*
 * Concrete, instantiable Eltezam payslip element entry that declares no members, so all of its
 * state comes from GeneratedDTOEltezamPayslipElementEntry.
 */
package com.alrito.modules.integrations.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEltezamPayslipElementEntry extends GeneratedDTOEltezamPayslipElementEntry implements Serializable {
}
