/*
 * Serializable XML root-element questionnaire template that meets IDTOQuestionnaireTemplate by
 * exposing its lines and naming the class that response lines should use.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.contracts.common.dtos.IDTOQuestionaireTemplateLine;
import com.alrito.contracts.common.dtos.IDTOQuestionnaireResponseLine;
import com.alrito.contracts.common.dtos.IDTOQuestionnaireTemplate;
import com.alrito.modules.crm.contracts.details.DTOCRMQuestionairResponse;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCRMQuestionairTemplate extends GeneratedDTOCRMQuestionairTemplate implements Serializable, IDTOQuestionnaireTemplate {

	/**
	 * The lines are returned exactly as getLines supplies them, with no copy and no filtering.
	 */
	@Override
	public List<? extends IDTOQuestionaireTemplateLine> fetchLines() {
		return getLines();
	}

	/**
	 * The entityType argument is ignored, so every caller receives DTOCRMQuestionairResponse.class
	 * whatever entity type it passes.
	 */
	@Override
	public Class<? extends IDTOQuestionnaireResponseLine> fetchResponseLineClass(String entityType) {
		return DTOCRMQuestionairResponse.class;
	}
	
	
}
