package com.alrito.modules.mc.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.mc.contracts.entities.DTOMCWorkArea;

public class MCWorkAreaWS extends BaseEntityServiceProxy<DTOMCWorkArea, EntityReferenceData> {
  public MCWorkAreaWS() {
    // Must stay equal to the DTO class name without its DTO prefix.
    super("MCWorkArea");
  }
}
