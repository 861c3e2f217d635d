package com.alrito.erp.gui.core.server.actions;

import com.alrito.erp.gui.actions.annotations.PreValidator;

public class PrevalidatorInfo implements IPrevalidatorInfo {
	private PreValidator preValidator;

	public PrevalidatorInfo(PreValidator preValidator) {
		super();
		this.preValidator = preValidator;
	}

	public static PrevalidatorInfo fromAnnotation(PreValidator preValidator) {
		return new PrevalidatorInfo(preValidator);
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
		return preValidator.value();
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
