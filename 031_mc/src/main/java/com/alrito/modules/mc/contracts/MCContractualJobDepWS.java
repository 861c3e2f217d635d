package com.alrito.modules.mc.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.mc.contracts.entities.DTOMCContractualJobDep;

public class MCContractualJobDepWS extends BaseEntityServiceProxy<DTOMCContractualJobDep, EntityReferenceData> {
  public MCContractualJobDepWS() {
    // Entity name for the base proxy; keep it matching DTOMCContractualJobDep minus "DTO".
    super("MCContractualJobDep");
  }
}
