package com.alrito.modules.mc.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.mc.contracts.entities.DTOMCJobOrder;

public class MCJobOrderWS extends BaseEntityServiceProxy<DTOMCJobOrder, EntityReferenceData> {
  public MCJobOrderWS() {
    // Keep this entity name equal to the DTO class name minus "DTO".
    super("MCJobOrder");
  }
}
