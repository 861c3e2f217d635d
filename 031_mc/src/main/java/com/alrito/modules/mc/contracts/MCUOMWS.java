package com.alrito.modules.mc.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.mc.contracts.entities.DTOMCUOM;

public class MCUOMWS extends BaseEntityServiceProxy<DTOMCUOM, EntityReferenceData> {
  public MCUOMWS() {
    // Keep equal to the DTO class name minus its DTO prefix.
    super("MCUOM");
  }
}
