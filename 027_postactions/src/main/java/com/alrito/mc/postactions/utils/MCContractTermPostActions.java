/*
 * Marks this empty class as the actions holder for the MCContractTerm entity type.
 */
package com.alrito.mc.postactions.utils;

import com.alrito.erp.gui.actions.annotations.ActionsClass;

@ActionsClass(entityTypes = "MCContractTerm")
public class MCContractTermPostActions {
}
