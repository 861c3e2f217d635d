/*
 * Registers an actions class for DocumentTerm entities that defines no actions.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.erp.gui.actions.annotations.ActionsClass;

@ActionsClass(entityTypes = "DocumentTerm")
public class StartStockTermPostActions {

}
