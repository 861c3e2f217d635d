/*
 * Registers an action class for SecurityCapability records that defines no actions.
 */
package com.alrito.basic.postactions;

import com.alrito.erp.gui.actions.annotations.ActionsClass;

@ActionsClass(entityTypes = "SecurityCapability")
public class SecurityCapabilityPostActions {
}
