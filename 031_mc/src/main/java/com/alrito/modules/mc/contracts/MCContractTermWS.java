package com.alrito.modules.mc.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.mc.contracts.entities.DTOMCContractTerm;

public class MCContractTermWS extends BaseEntityServiceProxy<DTOMCContractTerm, EntityReferenceData> {
  public MCContractTermWS() {
    // Must stay equal to the DTO class name without its DTO prefix.
    super("MCContractTerm");
  }
}
