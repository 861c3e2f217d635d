package com.alrito.modules.mc.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.mc.contracts.entities.DTOMCTender;

public class MCTenderWS extends BaseEntityServiceProxy<DTOMCTender, EntityReferenceData> {
  public MCTenderWS() {
    // Keep equal to the DTO class name minus its DTO prefix.
    super("MCTender");
  }
}
