/*
 * Marks this class as the action holder for AUP1Procedure, with no handlers.
 */
package com.alrito.auditing.postactions;

import com.alrito.erp.gui.actions.annotations.ActionsClass;

@ActionsClass(entityTypes = {"AUP1Procedure"})
public class AUP1ProcedurePostActions {

}
