package com.alrito.modules.mc.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.mc.contracts.entities.DTOMCServiceDistribution;

public class MCServiceDistributionWS extends BaseEntityServiceProxy<DTOMCServiceDistribution, EntityReferenceData> {
  public MCServiceDistributionWS() {
    // Entity name for the base proxy; keep it matching DTOMCServiceDistribution minus "DTO".
    super("MCServiceDistribution");
  }
}
