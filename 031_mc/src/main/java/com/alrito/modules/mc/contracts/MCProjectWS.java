package com.alrito.modules.mc.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.mc.contracts.entities.DTOMCProject;

public class MCProjectWS extends BaseEntityServiceProxy<DTOMCProject, EntityReferenceData> {
  public MCProjectWS() {
    // Keep equal to the DTO class name minus its DTO prefix.
    super("MCProject");
  }
}
