package com.alrito.modules.mc.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.mc.contracts.entities.DTOMCTenderLaborCost;

public class MCTenderLaborCostWS extends BaseEntityServiceProxy<DTOMCTenderLaborCost, EntityReferenceData> {
  public MCTenderLaborCostWS() {
    // Entity name for the base proxy; keep it matching DTOMCTenderLaborCost minus "DTO".
    super("MCTenderLaborCost");
  }
}
