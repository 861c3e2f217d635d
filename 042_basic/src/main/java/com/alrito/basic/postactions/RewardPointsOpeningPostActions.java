/*
 * Supports the RewardPointsOpening screen. It limits the reward points config lookup to one config
 * type. When a detail line's points change, it recomputes that line's points value from the chosen
 * config's redeem multiplier and divisor.
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.basic.contracts.entities.DTORewardPointsConfig;
import com.alrito.modules.basic.enums.RewardPointsConfigType;

import java.math.BigDecimal;
import java.math.RoundingMode;

@ActionsClass(entityTypes = "RewardPointsOpening")
public class RewardPointsOpeningPostActions {

	/**
	 * Matches configs whose type field equals the enum constant's name as a string.
	 */
	@SearcherContext(fieldId = "rewardPointsConfig")
	public DTOCriteria filterReportGroup(ActionContext context) {
		return DTOCriteriaBuilder.create().field("type").equal(RewardPointsConfigType.NamaReward.name()).build();
	}
	
	/**
	 * Runs on edits to details.points and gets the header's rewardPointsConfig reference as a
	 * context field.
	 */
	@PostActor(value = "details.points", contextFields = "rewardPointsConfig")
	public ListOfGenericValues postPointsValues(ActionContext actionContext,
			EntityReferenceData rewardPointsConfigRef) {
		return postRewardPoints(actionContext, rewardPointsConfigRef);
	}

	// Points value = points * multiplyPointsByWhenRedeem / dividePointsOnWhenRedeem, rounded to 2 decimals
	public static ListOfGenericValues postRewardPoints(ActionContext actionContext,
			EntityReferenceData rewardPointsConfigRef) {
		ListOfGenericValues v = new ListOfGenericValues();
		DTORewardPointsConfig rewardPointsConfig = ActionContextUtils.getReference(actionContext, rewardPointsConfigRef);
		// A config that is missing or cannot be resolved gives an empty result.
		if(rewardPointsConfig==null) {
			return v;
		}
		BigDecimal multiplyPointsByWhenRedeem = rewardPointsConfig.getMultiplyPointsByWhenRedeem();
		BigDecimal dividePointsOnWhenRedeem = rewardPointsConfig.getDividePointsOnWhenRedeem();
		BigDecimal points = (BigDecimal) actionContext.fieldValue();
		if(points==null) {
			return v;
		}
		
		// For example, 250 points with multiplier 3 and divisor 4 gives 750 / 4 = 187.50. Scale 2
		// with HALF_UP lets quotients like 1/3 end as 0.33.
		BigDecimal pointsValue = points.multiply(multiplyPointsByWhenRedeem).divide(dividePointsOnWhenRedeem, 2, RoundingMode.HALF_UP);
		v.addValue("details.pointsValue", pointsValue);
		return v;
	}

}
