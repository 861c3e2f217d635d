/*
 * Holds term configuration for a return payment document on top of DTOTermConfig: a flag, an
 * installmentEffect string, and a credit and a debit reference held as EntityReferenceData. All
 * members are bare field reads and writes with no validation, so keeping the flag, the string and
 * the two references consistent is left to the code that fills or reads this object.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREReturnPaymentDocTermConfig
        extends DTOTermConfig
        implements Serializable {

    /**
     * Nullable Boolean: null means unset, which differs from an explicit false and throws
     * NullPointerException on auto-unboxing.
     */
    private Boolean doNotApplyEffectsOnInstallments;
    /**
     * The credit and debit references are set independently; nothing here requires both to be
     * present or checks that they differ.
     */
    private com.alrito.common.flatobjects.EntityReferenceData returnPaymentValueCredit;
    private com.alrito.common.flatobjects.EntityReferenceData returnPaymentValueDebit;
    private java.lang.String installmentEffect;

    public GeneratedDTOREReturnPaymentDocTermConfig() {
    }


    public java.lang.Boolean getDoNotApplyEffectsOnInstallments() {
        return this.doNotApplyEffectsOnInstallments;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getReturnPaymentValueCredit() {
        return this.returnPaymentValueCredit;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getReturnPaymentValueDebit() {
        return this.returnPaymentValueDebit;
    }

    public java.lang.String getInstallmentEffect() {
        return this.installmentEffect;
    }

    public void setDoNotApplyEffectsOnInstallments(java.lang.Boolean value) {
        this.doNotApplyEffectsOnInstallments = value;
    }

    public void setInstallmentEffect(java.lang.String value) {
        this.installmentEffect = value;
    }

    public void setReturnPaymentValueCredit(com.alrito.common.flatobjects.EntityReferenceData reference) {
        this.returnPaymentValueCredit = reference;
    }

    public void setReturnPaymentValueDebit(com.alrito.common.flatobjects.EntityReferenceData reference) {
        this.returnPaymentValueDebit = reference;
    }


}
