/*
 * Registers AUDetailedProcedure as an actions class that defines no handlers.
 */
package com.alrito.auditing.postactions;

import com.alrito.erp.gui.actions.annotations.ActionsClass;

@ActionsClass(entityTypes = "AUDetailedProcedure")
public class AUDetailedProcedurePostActions {

}
