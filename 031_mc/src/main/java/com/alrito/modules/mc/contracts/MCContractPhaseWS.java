package com.alrito.modules.mc.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.mc.contracts.entities.DTOMCContractPhase;

public class MCContractPhaseWS extends BaseEntityServiceProxy<DTOMCContractPhase, EntityReferenceData> {
  public MCContractPhaseWS() {
    // Keep this entity name equal to the DTO class name minus "DTO".
    super("MCContractPhase");
  }
}
