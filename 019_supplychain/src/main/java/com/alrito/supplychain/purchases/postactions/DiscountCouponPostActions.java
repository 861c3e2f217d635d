/*
 * Coupon actions that run against a saved DiscountCoupon. The user first requests a customer
 * token, then redeems it with a one-time password, either for the default amount or for an amount
 * they type in. Each action fills a request DTO with the coupon's entity id and the current server
 * time, sends it through the supply-chain utility service, and returns success with refresh so the
 * form reloads the coupon's new state.
 */
package com.alrito.supplychain.purchases.postactions;

import com.alrito.common.layout.metadata.FieldType;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTORewardPointsInfo;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.dtos.DTORedeemRequest;

import java.math.BigDecimal;
import java.util.Date;

@ActionsClass(entityTypes = "DiscountCoupon")
public class DiscountCouponPostActions {

	@GUIAction(id = "requestCustomerToken", mustBeSaved = true)
	public GUIActionResult requestCustomerToken(ActionContext context) {

		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		DTORewardPointsInfo couponRequest = new DTORewardPointsInfo();
		couponRequest.setCouponId(context.getEntityId());
		// The timestamp is taken on the server at the moment of the click; the client does not
		// supply it.
		couponRequest.setOnDate(new Date());
		ws.requestCustomerToken(new SendRequest(couponRequest));

		return GUIActionResult.success().refresh();
	}

	/**
	 * The "OTP" question prompts the user, and the answer arrives as otpValue.
	 */
	@GUIAction(id = "redeemAmount", mustBeSaved = true, questions = { "OTP" }, //
			questionsMetadata = @GUIFields(fields = { @GuiField(id = "OTP", enabled = true, calculated = false) }))
	public GUIActionResult redeemAmount(ActionContext context, String otpValue) {

		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		DTORedeemRequest redeemRequest = new DTORedeemRequest();
		redeemRequest.setCouponId(context.getEntityId());
		redeemRequest.setOtpValue(otpValue);
		redeemRequest.setAtDate(new Date());
		ws.redeemAmount(new SendRequest(redeemRequest));

		return GUIActionResult.success().refresh();
	}

	/**
	 * Two questions are asked: the OTP as text and the amount as a decimal. Their answers arrive
	 * as otpValue and redeemWithAmount.
	 */
	@GUIAction(id = "redeemWithAmount", mustBeSaved = true, //
			questions = { "OTP", "redeemWithAmount" }, //
			questionsMetadata = @GUIFields(fields = { //
					@GuiField(id = "OTP", enabled = true, calculated = false),//
					@GuiField(id = "redeemWithAmount", type = FieldType.Decimal, //
							enabled = true, calculated = false) }))
	public GUIActionResult redeemWithAmount(ActionContext context, String otpValue, BigDecimal redeemWithAmount) {

		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		DTORedeemRequest redeemRequest = new DTORedeemRequest();
		redeemRequest.setCouponId(context.getEntityId());
		redeemRequest.setOtpValue(otpValue);
		redeemRequest.setAtDate(new Date());
		// Setting the redeemed amount is the only difference from redeemAmount; both actions call
		// the same service method.
		redeemRequest.setRedeemedAmount(redeemWithAmount);
		ws.redeemAmount(new SendRequest(redeemRequest));

		return GUIActionResult.success().refresh();
	}
}
