package com.alrito.modules.mc.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.mc.contracts.entities.DTOMCService;

public class MCServiceWS extends BaseEntityServiceProxy<DTOMCService, EntityReferenceData> {
  public MCServiceWS() {
    // Keep equal to the DTO class name minus its DTO prefix.
    super("MCService");
  }
}
