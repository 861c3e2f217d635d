package com.alrito.modules.mc.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.mc.contracts.entities.DTOMCMaintenancePlan;

public class MCMaintenancePlanWS extends BaseEntityServiceProxy<DTOMCMaintenancePlan, EntityReferenceData> {
  public MCMaintenancePlanWS() {
    // Entity name for the base proxy; keep it matching DTOMCMaintenancePlan minus "DTO".
    super("MCMaintenancePlan");
  }
}
