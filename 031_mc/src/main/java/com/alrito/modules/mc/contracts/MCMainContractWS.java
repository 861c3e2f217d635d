package com.alrito.modules.mc.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.mc.contracts.entities.DTOMCMainContract;

public class MCMainContractWS extends BaseEntityServiceProxy<DTOMCMainContract, EntityReferenceData> {
  public MCMainContractWS() {
    // Must stay equal to the DTO class name without its DTO prefix.
    super("MCMainContract");
  }
}
