package com.alrito.modules.mc.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.mc.contracts.entities.DTOMCJobOrderReq;

public class MCJobOrderReqWS extends BaseEntityServiceProxy<DTOMCJobOrderReq, EntityReferenceData> {
  public MCJobOrderReqWS() {
    // Must stay equal to the DTO class name without its DTO prefix.
    super("MCJobOrderReq");
  }
}
