/*
 * Extends the payment line for opening rent contracts with a fully-paid flag, the value date of a
 * ledger installment and a reference to a generated ledger, each a plain JAXB-bound property.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOREOpeningRentContractLine extends DTOREPaymentLine
    implements Serializable {

  /**
   * A Boolean with three states: null means unset, and unboxing null into a boolean throws
   * NullPointerException.
   */
  private Boolean fullyPaid;

  /**
   * Held by reference; the getter returns the same Date object the setter received.
   */
  private Date ledgerInstallmentValueDate;

  private EntityReferenceData generatedLedger;

  public Boolean getFullyPaid() {
    return fullyPaid;
  }

  public Date getLedgerInstallmentValueDate() {
    return ledgerInstallmentValueDate;
  }

  public EntityReferenceData getGeneratedLedger() {
    return generatedLedger;
  }

  public void setFullyPaid(Boolean fullyPaid) {
    this.fullyPaid = fullyPaid;
  }

  public void setGeneratedLedger(EntityReferenceData generatedLedger) {
    this.generatedLedger = generatedLedger;
  }

  public void setLedgerInstallmentValueDate(Date ledgerInstallmentValueDate) {
    this.ledgerInstallmentValueDate = ledgerInstallmentValueDate;
  }
}
