/*
 * Supports the implementation repository screen. Picking a keyword template rebuilds the keyword
 * lines grid from that template's parents and children together with the lines already present.
 * The report group lookup is limited to groups whose forType is "ReportDefinition".
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.KeywordTemplateUtils;
import com.alrito.modules.basic.contracts.entities.DTOKeywordTemplate;
import com.alrito.modules.commonbasic.contracts.details.DTOImplRepositoryKeywordLine;
import com.alrito.modules.commonbasic.contracts.details.IDTOHasKeyword;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;

@ActionsClass(entityTypes = { "ImplementationRepository" })
public class ImplementationRepositoryPostActions {

	@PostActor( //
			value = "keywordTemplate", //
			contextFields = "keywordLines" //
	)
	public ListOfGenericValues postKeywordTeplate(ActionContext actionContext, List<DTOImplRepositoryKeywordLine> currentKeywordLines) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// An empty reference returns no values, so clearing the template leaves the existing
		// keyword lines as they are.
		EntityReferenceData ref = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(ref)) {
			// The current grid lines come in through contextFields. They are passed to
			// fillKeywordsFromParents along with the template hierarchy and the line class to use.
			List<DTOKeywordTemplate> parentLines = KeywordTemplateUtils.getParentsAndChildrenOf(actionContext, ref);
			List<IDTOHasKeyword> keywordLines = KeywordTemplateUtils.fillKeywordsFromParents(currentKeywordLines, parentLines, DTOImplRepositoryKeywordLine.class);
			// The merged list is flattened under the grid id and replaces the whole "keywordLines"
			// value, not single rows.
			FlatObjectList solidList = FlatObjectUtilies.processCollection(keywordLines, "keywordLines");
			genericValues.addValue("keywordLines", solidList);
		}
		return genericValues;
	}

	@GUIAction(id = "importFromReport")
	public GUIActionResult importFromReport(ActionContext actionContext) {
		return GUIActionResult.success();
	}

	@SearcherContext(fieldId = "reportGroup")
	public DTOCriteria filterReportGroup(ActionContext context) {
		return DTOCriteriaBuilder.create().field("forType").equal("ReportDefinition").build();
	}

}
