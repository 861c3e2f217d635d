package com.alrito.modules.commonbasic.contracts.valueobjects;

import com.alrito.common.layout.list.CmnFieldFilteringParams;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOFieldFilteringParams implements Serializable {

	private Boolean ignoreLoginAnalysisSet;
	private Boolean ignoreLoginBranch;
	private Boolean ignoreLoginDepartment;
	private Boolean ignoreLoginLegalEntity;
	private Boolean ignoreLoginSector;
	private Boolean preventFilterByAnalysisSet;
	private Boolean preventFilterByBranch;
	private Boolean preventFilterByDept;
	private Boolean preventFilterByLegalEntity;
	private Boolean preventFilterBySector;

	public Boolean getIgnoreLoginAnalysisSet() {
		return ignoreLoginAnalysisSet;
	}

	public void setIgnoreLoginAnalysisSet(Boolean ignoreLoginAnalysisSet) {
		this.ignoreLoginAnalysisSet = ignoreLoginAnalysisSet;
	}

	public Boolean getIgnoreLoginBranch() {
		return ignoreLoginBranch;
	}

	public void setIgnoreLoginBranch(Boolean ignoreLoginBranch) {
		this.ignoreLoginBranch = ignoreLoginBranch;
	}

	public Boolean getIgnoreLoginDepartment() {
		return ignoreLoginDepartment;
	}

	public void setIgnoreLoginDepartment(Boolean ignoreLoginDepartment) {
		this.ignoreLoginDepartment = ignoreLoginDepartment;
	}

	public Boolean getIgnoreLoginLegalEntity() {
		return ignoreLoginLegalEntity;
	}

	public void setIgnoreLoginLegalEntity(Boolean ignoreLoginLegalEntity) {
		this.ignoreLoginLegalEntity = ignoreLoginLegalEntity;
	}

	public Boolean getIgnoreLoginSector() {
		return ignoreLoginSector;
	}

	public void setIgnoreLoginSector(Boolean ignoreLoginSector) {
		this.ignoreLoginSector = ignoreLoginSector;
	}

	public Boolean getPreventFilterByAnalysisSet() {
		return preventFilterByAnalysisSet;
	}

	public void setPreventFilterByAnalysisSet(Boolean preventFilterByAnalysisSet) {
		this.preventFilterByAnalysisSet = preventFilterByAnalysisSet;
	}

	public Boolean getPreventFilterByBranch() {
		return preventFilterByBranch;
	}

	public void setPreventFilterByBranch(Boolean preventFilterByBranch) {
		this.preventFilterByBranch = preventFilterByBranch;
	}

	public Boolean getPreventFilterByDept() {
		return preventFilterByDept;
	}

	public void setPreventFilterByDept(Boolean preventFilterByDept) {
		this.preventFilterByDept = preventFilterByDept;
	}

	public Boolean getPreventFilterByLegalEntity() {
		return preventFilterByLegalEntity;
	}

	public void setPreventFilterByLegalEntity(Boolean preventFilterByLegalEntity) {
		this.preventFilterByLegalEntity = preventFilterByLegalEntity;
	}

	public Boolean getPreventFilterBySector() {
		return preventFilterBySector;
	}

	public void setPreventFilterBySector(Boolean preventFilterBySector) {
		this.preventFilterBySector = preventFilterBySector;
	}

	public static DTOFieldFilteringParams create(CmnFieldFilteringParams screenParams) {
		// Takes each filtering flag of the same name from the screen's parameters.
		DTOFieldFilteringParams params = new DTOFieldFilteringParams();
		if (screenParams == null)
			return params;
		for (String field : com.alrito.specialserialization.ReflectionUtils.classFieldsToList(DTOFieldFilteringParams.class))
			try {
				Object value = com.alrito.specialserialization.ReflectionUtils.getFieldValue(field, screenParams);
				if (value != null)
					com.alrito.specialserialization.ReflectionUtils.setProperty(params, field, value);
			} catch (RuntimeException e) {
				// a flag the screen's parameters don't hold keeps its default
			}
		return params;
	}
}
