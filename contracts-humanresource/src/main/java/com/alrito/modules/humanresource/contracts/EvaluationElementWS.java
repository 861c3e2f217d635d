package com.alrito.modules.humanresource.contracts;

/**
 * Client proxy for EvaluationElement; the base receives the DTO name without its prefix.
 */
public class EvaluationElementWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.humanresource.contracts.entities.DTOEvaluationElement, com.alrito.common.flatobjects.EntityReferenceData> {
	public EvaluationElementWS() {
		super("EvaluationElement");
	}
}
