/*
 * Registers an action class for ManufacturingStandardPrice entities that defines no actions.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.erp.gui.actions.annotations.ActionsClass;

@ActionsClass(entityTypes = { "ManufacturingStandardPrice" })
public class MFGStandardPricePostAction {
}
