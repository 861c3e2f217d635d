package com.alrito.modules.mc.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.mc.contracts.entities.DTOMCCostItem;

public class MCCostItemWS extends BaseEntityServiceProxy<DTOMCCostItem, EntityReferenceData> {
  public MCCostItemWS() {
    // Must stay equal to the DTO class name without its DTO prefix.
    super("MCCostItem");
  }
}
