package com.alrito.modules.mc.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.mc.contracts.entities.DTOMCContractualJob;

public class MCContractualJobWS extends BaseEntityServiceProxy<DTOMCContractualJob, EntityReferenceData> {
  public MCContractualJobWS() {
    // Must stay equal to the DTO class name without its DTO prefix.
    super("MCContractualJob");
  }
}
