package com.alrito.contracts.common.dtos;

import java.math.BigDecimal;

public interface DTOIPurchaseElement {

    BigDecimal getDefaultPurchasePrice();

    String getCreditSide();

    Object getSubsidiary();

    Object getAccount();

    String getSubsidiaryAccountType();

    Object getTaxPlan();
}
