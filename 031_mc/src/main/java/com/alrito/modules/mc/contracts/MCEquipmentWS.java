package com.alrito.modules.mc.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.mc.contracts.entities.DTOMCEquipment;

public class MCEquipmentWS extends BaseEntityServiceProxy<DTOMCEquipment, EntityReferenceData> {
  public MCEquipmentWS() {
    // Keep this entity name equal to the DTO class name minus "DTO".
    super("MCEquipment");
  }
}
