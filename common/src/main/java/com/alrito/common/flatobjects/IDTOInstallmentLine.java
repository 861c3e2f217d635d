package com.alrito.common.flatobjects;

public interface IDTOInstallmentLine {

    Object getInstallmentDoc();

    boolean fetchRemaining();

    Object fetchCode();

    Object fetchInstallmentDescription();

    Object fetchNetValue();

    Object fetchDueDate();
}
