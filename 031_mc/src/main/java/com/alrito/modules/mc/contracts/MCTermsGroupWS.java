package com.alrito.modules.mc.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.mc.contracts.entities.DTOMCTermsGroup;

public class MCTermsGroupWS extends BaseEntityServiceProxy<DTOMCTermsGroup, EntityReferenceData> {
  public MCTermsGroupWS() {
    // Keep this entity name equal to the DTO class name minus "DTO".
    super("MCTermsGroup");
  }
}
