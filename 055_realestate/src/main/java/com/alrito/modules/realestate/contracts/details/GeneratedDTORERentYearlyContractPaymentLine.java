/*
 * Adds no members to DTOAbsREYearlyContractPaymentLine, the same parent as the rent offer yearly
 * payment type, so both carry identical data under separate root types.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORERentYearlyContractPaymentLine extends DTOAbsREYearlyContractPaymentLine implements Serializable {

}
