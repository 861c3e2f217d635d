package com.alrito.modules.mc.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.mc.contracts.entities.DTOMCWorkerType;

public class MCWorkerTypeWS extends BaseEntityServiceProxy<DTOMCWorkerType, EntityReferenceData> {
  public MCWorkerTypeWS() {
    // Keep this entity name equal to the DTO class name minus "DTO".
    super("MCWorkerType");
  }
}
