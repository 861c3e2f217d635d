/*
 * Describes one dashboard widget as a serializable, JAXB-bound transfer object that extends the
 * shared master-file base. It pairs a raw chart configuration string with references to a
 * definition, a wizard data source and a cross-filter record, plus two child lists for
 * cross-filter bindings and parameter lines. All state is plain fields reached through get/set
 * pairs, which is how property-mode JAXB reads and writes it.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.basic.contracts.details.DTODashBoardWidgetCrossFilterBinding;
import com.alrito.modules.basic.contracts.details.DTOWidgetParameterLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTODashBoardWidget extends MasterFileDTO implements Serializable {

	/**
	 * Kept as an opaque string; this class neither parses nor checks it, so any format rules apply
	 * only where it is produced or read.
	 */
	private String chartConfigJSON;
	/**
	 * Both lists start empty while the three reference fields start null, so callers can append
	 * without a null check but must check the references.
	 */
	private List<DTODashBoardWidgetCrossFilterBinding> crossFilterBindings = new ArrayList<>();
	private EntityReferenceData crossFilterRef;
	private EntityReferenceData definition;
	private List<DTOWidgetParameterLine> params = new ArrayList<>();
	private EntityReferenceData wizardDataSource;

	public String getChartConfigJSON() {
		return chartConfigJSON;
	}

	public void setChartConfigJSON(String chartConfigJSON) {
		this.chartConfigJSON = chartConfigJSON;
	}

	public List<DTODashBoardWidgetCrossFilterBinding> getCrossFilterBindings() {
		return crossFilterBindings;
	}

	public void setCrossFilterBindings(List<DTODashBoardWidgetCrossFilterBinding> crossFilterBindings) {
		this.crossFilterBindings = crossFilterBindings;
	}

	public EntityReferenceData getCrossFilterRef() {
		return crossFilterRef;
	}

	public void setCrossFilterRef(EntityReferenceData crossFilterRef) {
		this.crossFilterRef = crossFilterRef;
	}

	public EntityReferenceData getDefinition() {
		return definition;
	}

	public void setDefinition(EntityReferenceData definition) {
		this.definition = definition;
	}

	public List<DTOWidgetParameterLine> getParams() {
		return params;
	}

	public void setParams(List<DTOWidgetParameterLine> params) {
		this.params = params;
	}

	public EntityReferenceData getWizardDataSource() {
		return wizardDataSource;
	}

	public void setWizardDataSource(EntityReferenceData wizardDataSource) {
		this.wizardDataSource = wizardDataSource;
	}
}
