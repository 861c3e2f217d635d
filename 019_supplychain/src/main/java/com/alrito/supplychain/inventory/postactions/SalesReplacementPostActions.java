/*
 * Registers an actions class for the two replacement document types without declaring any actions.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.erp.gui.actions.annotations.ActionsClass;

@ActionsClass(entityTypes = { "SalesReplacement", "SalesReplacementReq" })
public class SalesReplacementPostActions {

}
