/*
 * Adapts one PreValidator annotation to IPrevalidatorInfo for a single field id. Every getter
 * except value delegates to the annotation, and fromAnnotation turns one annotation into one info
 * per listed id.
 */
package com.alrito.erp.gui.core.server.actions;

import java.util.Arrays;
import java.util.List;

import com.alrito.erp.gui.actions.annotations.PreValidator;

public class PrevalidatorInfo implements IPrevalidatorInfo {
	/**
	 * The annotation is shared by all infos built from it; only fieldId differs between them.
	 */
	private PreValidator preValidator;
	private String fieldId;

	public PrevalidatorInfo(PreValidator preValidator, String fieldId) {
		super();
		this.preValidator = preValidator;
		this.fieldId = fieldId;
	}

	/** One info per field id of the annotation; an empty id list stands for the method's name. */
	public static List<PrevalidatorInfo> fromAnnotation(PreValidator preValidator) {
		// For example, value() of {"a","b"} gives two infos with ids a and b, and an empty value()
		// gives a single info whose id is empty.
		String[] fieldIds = preValidator.value().length == 0 ? new String[] { "" } : preValidator.value();
		// Stream.toList returns an unmodifiable list.
		return Arrays.stream(fieldIds).map(fieldId -> new PrevalidatorInfo(preValidator, fieldId)).toList();
	}

	@Override
	public String[] contextFields() {
		return preValidator.contextFields();
	}

	@Override
	public boolean genericActor() {
		return preValidator.genericActor();
	}

	@Override
	public String value() {
		return fieldId;
	}

	@Override
	public String[] entityTypes() {
		return preValidator.entityTypes();
	}

	@Override
	public String[] excludeEntities() {
		return preValidator.excludeEntities();
	}

}
