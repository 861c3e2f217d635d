/*
 * Makes rent instalment lines XML root elements bound through their properties, and offers a
 * factory that builds a new unpaid line.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.SequentialUUID;
import com.alrito.modules.realestate.enums.REInstallmentType;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTORERentInstalmentLine extends GeneratedDTORERentInstalmentLine implements Serializable {

    /**
     * Builds a line with a fresh sequential id, with both amount and net value set to val and paid
     * and penalty set to zero. Unlike updatePaymentData, it leaves the remaining value unset, and
     * the type is stored as the enum's toString text.
     */
    public static DTORERentInstalmentLine create(BigDecimal val, Date currentDate, REInstallmentType type) {
        DTORERentInstalmentLine dto = new DTORERentInstalmentLine();

        dto.setAmount(val);
        dto.setDueDate(currentDate);
        dto.setId(SequentialUUID.guiUUID());
        dto.setNetValue(val);
        dto.setPaidValue(BigDecimal.ZERO);
        dto.setPenaletyValue(BigDecimal.ZERO);
        dto.setType(type.toString());
        return dto;
    }

}
