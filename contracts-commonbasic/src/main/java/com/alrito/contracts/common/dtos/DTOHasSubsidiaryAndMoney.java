package com.alrito.contracts.common.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;

/**
 * A document that a voucher can be made from: its subsidiary and its money. A document that
 * answers the same for every calling entity type implements only the forms without an argument.
 */
public interface DTOHasSubsidiaryAndMoney {

    EntityReferenceData fetchSubsidiary();

    DTOInvoiceMoney fetchMoney();

    default EntityReferenceData fetchSubsidiary(String callFromEntityType) {
        return fetchSubsidiary();
    }

    @SuppressWarnings("unchecked")
    default <M> M fetchMoney(String callFromEntityType) {
        return (M) fetchMoney();
    }

    default EntityReferenceData fetchFirstSideSubsidiary() {
        return null;
    }

    default EntityReferenceData fetchFirstSideSubsidiary(String callFromEntityType) {
        return fetchFirstSideSubsidiary();
    }
}
