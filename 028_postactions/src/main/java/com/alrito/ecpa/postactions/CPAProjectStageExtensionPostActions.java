/*
 * Limits the milestone picker on a CPAProjectStageExtension's lines to the milestones used in the
 * lines of the stage document named in fromDoc. The source document is loaded, its line milestones
 * are collected, and an id-in criterion is built. When there is no source document or it has no
 * milestones, the criterion requires a null id instead of leaving the picker unfiltered.
 */
package com.alrito.ecpa.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.ecpa.contracts.details.GeneratedDTOCPAProjectStageLine;
import com.alrito.modules.ecpa.contracts.entities.DTOCPAProjectStage;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = "CPAProjectStageExtension")
public class CPAProjectStageExtensionPostActions {

	@SearcherContext(fieldId = "details.projectMileStone", contextFields = { "fromDoc" })
	public DTOCriteria filterMileStones(ActionContext context, EntityReferenceData fromDocRef) {
		DTOCPAProjectStage fromDoc = ActionContextUtils.getReference(context, fromDocRef);
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isEmptyOrNull(fromDoc))
			return builder.and().field("id").isNull().build();
		// Lines without a milestone are skipped, and repeats collapse, so lines holding M1, none
		// and M1 give [M1].
		List<String> fromDocMileStones = fromDoc.getDetails().stream()
				.map(GeneratedDTOCPAProjectStageLine::getProjectMileStone).filter(Objects::nonNull)
				.map(EntityReferenceData::getId).distinct().collect(Collectors.toList());
		if (ObjectChecker.isEmptyOrNull(fromDocMileStones))
			return builder.and().field("id").isNull().build();
		builder = builder.and().field("id").in(fromDocMileStones);
		return builder.build();

	}

}
