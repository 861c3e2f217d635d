/*
 * Lets callers read a level number and parent and section references through one interface.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.math.BigDecimal;

public interface IDTOIsItemClass {

	Integer fetchLevel();

	EntityReferenceData fetchParent();

	EntityReferenceData fetchSection();
}
