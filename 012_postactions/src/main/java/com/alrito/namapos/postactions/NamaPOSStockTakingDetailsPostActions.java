/*
 * Builds a new supply-chain stock-taking document from a NamaPOS stock-taking record and shows it
 * as a new record in a popup. The supply-chain utility service first generates detail lines from
 * the source record. The source is then reloaded by id, and a blank StockTakingDetails is created
 * through its own service. The source header fields are copied onto it and the generated lines are
 * attached. Only the header copy lives in a helper, and every service client is looked up again on
 * each call.
 */
package com.alrito.namapos.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.namapos.contracts.NamaPOSStockTakingDetailsWS;
import com.alrito.modules.namapos.contracts.entities.DTONamaPOSStockTakingDetails;
import com.alrito.modules.supplychain.contracts.StockTakingDetailsWS;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.entities.DTOStockTakingDetails;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocParams;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocResult;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = { "NamaPOSStockTakingDetails" })
public class NamaPOSStockTakingDetailsPostActions {

	@GUIAction(id = "CreateStockTakingDetailsDocument", mustBeSaved = true, contextFields = { "id" })
	public GUIActionResult createStockTakingDetailsDocument(ActionContext actionContext, String id) {
		GUIActionResult guiActionResult = new GUIActionResult();
		NamaPOSStockTakingDetailsWS POSStockTakingDetailsWS = (NamaPOSStockTakingDetailsWS) ServiceUtility
				.getServiceClient("NamaPOSStockTakingDetails");
		SupplyChainUtilityWS supplyChainUtilityWS = ServiceUtility
				.getUtilityServiceClient(SupplyChainUtilityWS.class);

		// The parameters name the source record by the action's own entity type and the given id,
		// ask for its details to be copied, and set the origin type to StockTakingDetails.
		DTOCreateSCDocFromDocParams createSCDocFromDocParams = new DTOCreateSCDocFromDocParams();
		createSCDocFromDocParams.setFromDoc(new EntityReferenceData(actionContext.getEntityType(), id));
		createSCDocFromDocParams.setForceCopyDetails(true);
		createSCDocFromDocParams.setOriginType("StockTakingDetails");
		createSCDocFromDocParams.setEntityType(actionContext.getEntityType());

		// Only the details list of this result is used, and only at the end of the method.
		GetResult<DTOCreateSCDocFromDocResult> GetResultRes = supplyChainUtilityWS.createSCDocFromDoc(new SendRequest(createSCDocFromDocParams));

		// The source record is read again by id because its header fields are what the helper
		// copies onto the new document.
		GetResult<DTONamaPOSStockTakingDetails> POSSTDRes = POSStockTakingDetailsWS.findByID(new FindByIDRequest("NamaPOSStockTakingDetails",id));
		DTONamaPOSStockTakingDetails posStockTakingDetails = POSSTDRes.getData();
		

		StockTakingDetailsWS stockTakingDetailsWS = (StockTakingDetailsWS) ServiceUtility
				.getServiceClient("StockTakingDetails");
		// createNew supplies a fresh StockTakingDetails with whatever defaults its service sets.
		// The header fields listed in the helper are then overwritten from the source.
		GetResult<DTOStockTakingDetails> stdRes = stockTakingDetailsWS
				.createNew(new CreateNewRequest("StockTakingDetails"));
		DTOStockTakingDetails stockTakingDetails = stdRes.getData();
		copyMyHeaderToStockTakingDetails(posStockTakingDetails,stockTakingDetails);
		// The generated details arrive in flat form. toRealObject turns them into an ArrayList,
		// which is assigned through a raw List cast.
		stockTakingDetails.setDetails((List) FlatObjectUtilies.toRealObject(GetResultRes.getData().getDetails(), ArrayList.class.getName()));

		// The assembled document is flattened again so the popup can display it as a new record.
		return guiActionResult.newRecordInPopup(FlatObjectUtilies.createFlatObject(stockTakingDetails));
	}

	// Copies header values one to one: fromDoc on the target is set to a reference back to the
	// source record. The warehouse, locator, subsidiary, dimensions, reservation and overdraft
	// flags, quantity totals, search texts, generated code and ref6 to ref10 are carried over
	// unchanged. The target's details are left for the caller to set.
	private void copyMyHeaderToStockTakingDetails(DTONamaPOSStockTakingDetails from, DTOStockTakingDetails to) {
		to.setFromDoc(from.toRef());
		to.setWarehouse(from.getWarehouse());
		to.setLocator(from.getLocator());
		to.setSubsidiary(from.getSubsidiary());
		to.setReturnDoc(from.getReturnDoc());
		to.setDestDimensions(from.getDestDimensions());
		to.setCancelReservation(from.getCancelReservation());
		to.setHadOverdraft(from.getHadOverdraft());
		to.setHadOverdraftWithReserv(from.getHadOverdraftWithReserv());
		to.setTotalQties(from.getTotalQties());
		to.setTotalUnsatisfiedQty(from.getTotalUnsatisfiedQty());
		to.setTotalSatisfiedQty(from.getTotalSatisfiedQty());
		to.setTotalUnsatisfiedQty2(from.getTotalUnsatisfiedQty2());
		to.setTotalSatisfiedQty2(from.getTotalSatisfiedQty2());
		to.setSearchText1(from.getSearchText1());
		to.setSearchText2(from.getSearchText2());
		to.setGeneratedDocCode(from.getGeneratedDocCode());
		to.setRef6(from.getRef6());
		to.setRef7(from.getRef7());
		to.setRef8(from.getRef8());
		to.setRef9(from.getRef9());
		to.setRef10(from.getRef10());
	}

}
