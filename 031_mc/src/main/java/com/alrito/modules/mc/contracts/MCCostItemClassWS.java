package com.alrito.modules.mc.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.mc.contracts.entities.DTOMCCostItemClass;

public class MCCostItemClassWS extends BaseEntityServiceProxy<DTOMCCostItemClass, EntityReferenceData> {
  public MCCostItemClassWS() {
    // Keep this entity name equal to the DTO class name minus "DTO".
    super("MCCostItemClass");
  }
}
