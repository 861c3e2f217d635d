package com.alrito.common.flatobjects;

import java.util.Date;
import java.util.List;

/**
 * A document with a payment schedule. A document whose installments are the same for every
 * calling entity type implements only fetchInstallmentLines().
 */
public interface IDTOHasInstallmentLines {

    String getEntityType();

    String getId();

    String getCode();

    Date getValueDate();

    List<? extends IDTOInstallmentLine> fetchInstallmentLines();

    @SuppressWarnings("unchecked")
    default <T extends IDTOInstallmentLine> List<T> fetchInstallmentLines(String callFromEntityType) {
        return (List<T>) fetchInstallmentLines();
    }

    IDTOInstallmentLine createPaymentScheduleLine();
}
