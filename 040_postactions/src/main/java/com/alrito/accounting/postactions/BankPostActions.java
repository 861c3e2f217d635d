/*
 * Marks an actions class for the Bank entity type that declares no actions of its own.
 */
package com.alrito.accounting.postactions;

import com.alrito.erp.gui.actions.annotations.ActionsClass;

@ActionsClass(entityTypes = {"Bank"})
public class BankPostActions {
}
