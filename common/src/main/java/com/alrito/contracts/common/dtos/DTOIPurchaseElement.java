package com.alrito.contracts.common.dtos;

import java.math.BigDecimal;

public interface DTOIPurchaseElement {

    BigDecimal getDefaultPurchasePrice();

    Object getCreditSide();

    Object getSubsidiary();

    Object getAccount();

    Object getSubsidiaryAccountType();

    Object getTaxPlan();
}
