package com.alrito.modules.mc.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.mc.contracts.entities.DTOMCSubcontractor;

public class MCSubcontractorWS extends BaseEntityServiceProxy<DTOMCSubcontractor, EntityReferenceData> {
  public MCSubcontractorWS() {
    // Must stay equal to the DTO class name without its DTO prefix.
    super("MCSubcontractor");
  }
}
