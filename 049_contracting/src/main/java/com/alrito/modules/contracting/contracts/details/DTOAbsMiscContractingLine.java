/*
 * Abstract line combining GeneratedDTOAbsMiscContractingLine with IDTOInvoiceLine; it declares no
 * members, so any interface method the generated superclass does not supply must be implemented by
 * concrete subclasses.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsMiscContractingLine extends GeneratedDTOAbsMiscContractingLine
								implements Serializable, IDTOInvoiceLine {



}
