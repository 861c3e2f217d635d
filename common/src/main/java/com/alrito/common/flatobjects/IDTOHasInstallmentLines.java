package com.alrito.common.flatobjects;

import java.util.List;
import java.util.Set;

public interface IDTOHasInstallmentLines {

    Object getEntityType();

    Object getId();

    Object getCode();

    Object getValueDate();

    List<?> fetchInstallmentLines(String arg0);

    Set<String> stream();

    IDTOInstallmentLine createPaymentScheduleLine();
}
