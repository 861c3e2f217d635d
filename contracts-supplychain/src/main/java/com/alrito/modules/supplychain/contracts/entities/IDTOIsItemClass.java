package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.math.BigDecimal;

public interface IDTOIsItemClass {

	BigDecimal fetchLevel();

	EntityReferenceData fetchParent();

	EntityReferenceData fetchSection();
}
