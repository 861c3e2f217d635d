/*
 * Read access to what a purchase takes from an element: default price, credit side, subsidiary,
 * account, account type and tax plan.
 */
package com.alrito.contracts.common.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.math.BigDecimal;

public interface DTOIPurchaseElement {

    BigDecimal getDefaultPurchasePrice();

    String getCreditSide();

    EntityReferenceData getSubsidiary();

    EntityReferenceData getAccount();

    String getSubsidiaryAccountType();

    EntityReferenceData getTaxPlan();
}
