/*
 * Builds an IPrevalidatorInfo from plain strings instead of an annotation, adding a field prefix
 * to the value and a context prefix to each context field. fromPrefix sets every field once, and
 * the getters return them as stored.
 */
package com.alrito.erp.gui.core.server.actions;

import java.util.Arrays;

public class PrefixedPrevalidatorInfo implements IPrevalidatorInfo {
	private String[] contextFields;
	private boolean genericActor;
	private String value;
	private String[] entityTypes;
	private String[] excludeEntities;

	public static PrefixedPrevalidatorInfo fromPrefix(String fieldPrefix, String contextPrefix, String value,
			boolean genericActor, String[] entityTypes, String[] excludeEntities, String[] contextFields) {
		PrefixedPrevalidatorInfo pi = new PrefixedPrevalidatorInfo();
		// Works on a copy so the caller's array is left unchanged; a null array throws
		// NullPointerException here.
		pi.contextFields = Arrays.copyOf(contextFields, contextFields.length);
		for (int i = 0; i < pi.contextFields.length; i++) {
			// A leading asterisk opts out of the prefix: with contextPrefix "ord.", "*id" becomes
			// "id" and "qty" becomes "ord.qty".
			if (pi.contextFields[i].startsWith("*")) {
				pi.contextFields[i] = pi.contextFields[i].substring(1);
			} else {
				pi.contextFields[i] = contextPrefix + pi.contextFields[i];
			}
		}
		
		pi.genericActor = genericActor;
		pi.value = fieldPrefix + value;
		// The entity arrays are kept by reference, unlike contextFields.
		pi.entityTypes = entityTypes;
		pi.excludeEntities = excludeEntities;
		return pi;
	}

	@Override
	public String[] contextFields() {
		return contextFields;
	}

	@Override
	public boolean genericActor() {
		return genericActor;
	}

	@Override
	public String value() {
		return value;
	}

	@Override
	public String[] entityTypes() {
		return entityTypes;
	}

	@Override
	public String[] excludeEntities() {
		return excludeEntities;
	}

}
