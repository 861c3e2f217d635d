package com.alrito.contracts.common.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;

public interface DTOHasSubsidiaryAndMoney {

    Object fetchSubsidiary();

    void fetchMoney();

    EntityReferenceData fetchSubsidiary(String arg0);

    Object fetchMoney(String arg0);

    boolean fetchFirstSideSubsidiary(String arg0);

    Object fetchFirstSideSubsidiary();
}
