package com.alrito.modules.mc.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.mc.contracts.entities.DTOMCAdditionDeduction;

public class MCAdditionDeductionWS extends BaseEntityServiceProxy<DTOMCAdditionDeduction, EntityReferenceData> {
  public MCAdditionDeductionWS() {
    // Entity name for the base proxy; keep equal to the DTO class name minus "DTO".
    super("MCAdditionDeduction");
  }
}
