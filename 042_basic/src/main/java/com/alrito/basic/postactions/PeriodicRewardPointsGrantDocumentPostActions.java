/*
 * Restricts the rewardPointsConfig lookup on a PeriodicRewardPointsGrantDocument to configs whose
 * type and calculationMethod both equal fixed enum constants.
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.basic.enums.RewardPointCalculationMethod;
import com.alrito.modules.basic.enums.RewardPointsConfigType;

@ActionsClass(entityTypes = "PeriodicRewardPointsGrantDocument")
public class PeriodicRewardPointsGrantDocumentPostActions {

	@SearcherContext(fieldId = "rewardPointsConfig")
	public DTOCriteria filterRewardPointsConfig(ActionContext context) {
		// Each constant is compared through its name() string, so renaming either enum constant
		// changes which stored configs match.
		return DTOCriteriaBuilder.create().field("type").equal(RewardPointsConfigType.NamaReward.name()).and()
				.field("calculationMethod")
				.equal(RewardPointCalculationMethod.Periodic.name()).build();
	}

}
