/*
 * Describes a pre-validator's context fields, entity types and exclusions.
 */
package com.alrito.erp.gui.core.server.actions;

public interface IPrevalidatorInfo {

	String[] contextFields();

	boolean genericActor();

	String value();

	String[] entityTypes();

	String[] excludeEntities();

}
