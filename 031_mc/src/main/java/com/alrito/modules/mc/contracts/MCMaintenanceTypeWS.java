package com.alrito.modules.mc.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.mc.contracts.entities.DTOMCMaintenanceType;

public class MCMaintenanceTypeWS extends BaseEntityServiceProxy<DTOMCMaintenanceType, EntityReferenceData> {
  public MCMaintenanceTypeWS() {
    // Entity name for the base proxy; keep it matching DTOMCMaintenanceType minus "DTO".
    super("MCMaintenanceType");
  }
}
