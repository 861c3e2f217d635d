package com.alrito.modules.mc.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.mc.contracts.entities.DTOMCContractWork;

public class MCContractWorkWS extends BaseEntityServiceProxy<DTOMCContractWork, EntityReferenceData> {
  public MCContractWorkWS() {
    // Keep this entity name equal to the DTO class name minus "DTO".
    super("MCContractWork");
  }
}
