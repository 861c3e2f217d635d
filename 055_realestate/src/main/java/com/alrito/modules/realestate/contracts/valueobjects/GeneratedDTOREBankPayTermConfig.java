/*
 * Adds two DTOACCSideConfig slots to DTOTermConfig in an abstract, JAXB-bound bean; each accessor
 * only reads or writes its own field.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOTermConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
public abstract class GeneratedDTOREBankPayTermConfig extends DTOTermConfig implements Serializable {

    /**
     * Both slots start null and are set independently, so either may be missing; they are separate
     * from the same-named fields in the other term configurations.
     */
    private DTOACCSideConfig credit2;
    private DTOACCSideConfig debit2;

    public GeneratedDTOREBankPayTermConfig() {
    }

    public DTOACCSideConfig getCredit2() {
        return this.credit2;
    }

    public DTOACCSideConfig getDebit2() {
        return this.debit2;
    }

    public void setCredit2(DTOACCSideConfig credit2) {
        this.credit2 = credit2;
    }

    public void setDebit2(DTOACCSideConfig debit2) {
        this.debit2 = debit2;
    }
}
