/*
 * Binds the AUAnalyticalProcedure entity type to a class with no handlers.
 */
package com.alrito.auditing.postactions;

import com.alrito.erp.gui.actions.annotations.ActionsClass;

@ActionsClass(entityTypes = { "AUAnalyticalProcedure" })
public class AUAnalyticalProcedurePostActions {

}
