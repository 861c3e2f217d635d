/*
 * Base of DTOWidgetParameterLine, holding two entity references and a parameter-name string. The
 * subclass adds only constructors, so every serialized property comes from here or from
 * DTODetailLineWithAdditional.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class GeneratedDTOWidgetParameterLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData parameter;
	/**
	 * Stored separately from the parameter reference. Nothing here derives one from the other, so
	 * the caller must set both.
	 */
	private String parameterName;
	private EntityReferenceData tempoExpression;

	public EntityReferenceData getParameter() {
		return parameter;
	}

	public void setParameter(EntityReferenceData parameter) {
		this.parameter = parameter;
	}

	public String getParameterName() {
		return parameterName;
	}

	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}

	public EntityReferenceData getTempoExpression() {
		return tempoExpression;
	}

	public void setTempoExpression(EntityReferenceData tempoExpression) {
		this.tempoExpression = tempoExpression;
	}
}
