/*
 * Marks this class as the action holder for AUP4Procedure, with no handlers.
 */
package com.alrito.auditing.postactions;

import com.alrito.erp.gui.actions.annotations.ActionsClass;

@ActionsClass(entityTypes = {"AUP4Procedure"})
public class AUP4ProcedurePostActions {


}
