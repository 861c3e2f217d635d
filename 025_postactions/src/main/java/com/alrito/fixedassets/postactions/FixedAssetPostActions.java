/*
 * Server-side handlers for the FixedAsset screens: GUI actions that create a car or real-estate
 * records from an asset, post-actors that fill dependent fields after a field changes, a
 * pre-validator, and searcher contexts that narrow lookups. The carAsset flag drives the car
 * field: prevalidateCar enables or disables it, postCarAsset clears it, and applyOrder either
 * clears it or fills it with a generated car. Choosing an faType copies accounts, flags and
 * component lines onto the asset, and choosing a car fills blank insurance fields. Each remote
 * service client is fetched per call, so handlers share no state. In each annotation, the context
 * fields and questions are listed in the same order as the method parameters that follow
 * ActionContext.
 */
package com.alrito.fixedassets.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.CarWS;
import com.alrito.modules.commonbasic.contracts.entities.DTOCar;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInsuranceInfo;
import com.alrito.modules.fixedassets.contracts.FATypeWS;
import com.alrito.modules.fixedassets.contracts.common.contracts.FixedAssetsUtilityWS;
import com.alrito.modules.fixedassets.contracts.details.DTOFATypeComponentLine;
import com.alrito.modules.fixedassets.contracts.details.DTOFixedAssetComponentLine;
import com.alrito.modules.fixedassets.contracts.entities.DTOFAType;
import com.alrito.modules.fixedassets.contracts.valueobjects.DTOCarGenerateRequest;
import com.alrito.modules.fixedassets.contracts.valueobjects.DTOCarGenerationResponse;
import com.alrito.modules.realestate.contracts.RealestateUtilityWs;
import com.alrito.modules.realestate.contracts.details.IDTORealEstate;
import com.alrito.modules.realestate.contracts.valueobjects.DTORECreateInvestmentReq;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The class has no fields, so each handler works only from its ActionContext and the values the
 * annotation routes in.
 */
@ActionsClass(entityTypes = "FixedAsset")
public class FixedAssetPostActions {

	/**
	 * Has three outcomes: a false carAsset flag clears "car"; a car already chosen returns an
	 * empty result and generates nothing; otherwise a car is generated remotely and its reference
	 * is written into "car".
	 */
	@GUIAction(id = "generateCar", contextFields = { "carAsset", "car", "custodian", "insuranceInfo", "code",
			"name1", "name2" })
	public GUIActionResult applyOrder(ActionContext actionContext, Boolean isCar, EntityReferenceData carRef,
			EntityReferenceData custodianRef, FlatObject flatInsuranceInfo, String code, String name1, String name2) {
		GUIActionResult result = new GUIActionResult();
		if (ObjectChecker.isFalse(isCar)) {
			result.addUpdatedValues("car", null);
			return result;
		}
		// An existing car reference stops generation, so running the action twice never creates a
		// second car for the same asset.
		if (ObjectChecker.isNotEmptyOrNull(carRef)) {
			return result;
		}
		DTOInsuranceInfo insuranceInfo = null;
		if (ObjectChecker.isNotEmptyOrNull(flatInsuranceInfo)) {
			insuranceInfo = FlatObjectUtilies.toRealObject(flatInsuranceInfo, DTOInsuranceInfo.class.getName());
		}
		
		// The fallback covers both an empty form value and a conversion that yields null, so the
		// request always carries a non-null insurance object.
		if (insuranceInfo == null) {
			insuranceInfo = new DTOInsuranceInfo();
		}
		
		DTOCarGenerateRequest carRequest = new DTOCarGenerateRequest();
		// The new car takes its analysis set, branch, department, legal entity and sector from the
		// user's current action context, not from the asset record.
		carRequest.setDimensions(new DTOGenericDimensions());
		carRequest.getDimensions().setAnalysisSet(actionContext.getAnalysisSet());
		carRequest.getDimensions().setBranch(actionContext.getBranch());
		carRequest.getDimensions().setDepartment(actionContext.getDepartment());
		carRequest.getDimensions().setLegalEntity(actionContext.getLegalEntity());
		carRequest.getDimensions().setSector(actionContext.getSector());

		carRequest.setCodeDF(code);
		carRequest.setCustodian(custodianRef);
		carRequest.setInsuranceInfo(insuranceInfo);
		carRequest.setName1(name1);
		carRequest.setName2(name2);
		
		FixedAssetsUtilityWS utilityServiceClient = ServiceUtility
				.getUtilityServiceClient(FixedAssetsUtilityWS.class,"fixedassets");
		// Code, names and custodian are passed exactly as they stand on the form, including nulls.
		GetResult<DTOCarGenerationResponse> response = utilityServiceClient.generateCarFromFixedAsset(new SendRequest(carRequest));
		// On failure the service's own result, when there is one, is passed back, so the user sees
		// the service's message and the "car" field is left untouched.
		if (response == null) {
			return result.failure(TranslationUtil.translatedText("Car generation failed"));
		}
		// A response that reports success but has no data is also treated as a failure.
		if (!response.getResult().isSucceded() || response.getData() == null) {
			return result.failure(response.getResult());
		}
		
		DTOCarGenerationResponse carResponse = response.getData();
		// Only "car" is written back; the other form fields keep the values the user entered.
		result.addUpdatedValues("car", carResponse.getCar());
		return result;
	}
	
	/**
	 * Runs from a list view on the selected assets, and asks for the real-estate type (default
	 * RERentalUnit, one of five allowed types) and an optional group before creating investments.
	 */
	@GUIAction(id = "createRealEstates",mustBeSaved = true,
			contextFields = "listViewSelectedIds", questions = { "reType", "reGroup" }, questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "reType", type = FieldType.Enum, defaultValue = "RERentalUnit", allowedValues = { "REBuilding",
							"RERentalUnit", "REBlock", "RELand", "REFloor"}, enabled = true, calculated = false),
					@GuiField(id = "reGroup", type = FieldType.Reference, referenceEntityType = "MasterGroup") }))
	public GUIActionResult createRealEstates(ActionContext actionContext, List<String> assets, String reType, EntityReferenceData reGroup) {
		List<String> assetsIds = fetchEntityReferenceData(actionContext, assets);
		// An empty selection after filtering ends the action with the standard "please select
		// rows" result, before any service call.
		if(ObjectChecker.isEmptyOrNull(assetsIds)) {
			return GUIActionResult.pleaseSelectRows();
		}
		RealestateUtilityWs ws = ServiceUtility.getUtilityServiceClient(RealestateUtilityWs.class);
		DTORECreateInvestmentReq req = new DTORECreateInvestmentReq();
		req.setAssets(assetsIds);
		req.setReGroup(reGroup);
		req.setReType(reType);
		// The request carries only the asset ids, group and type; the action then returns success
		// and asks the screen to refresh.
		ws.createREInvestments(new SendRequest(req));
		new GUIActionResult();
		return GUIActionResult.success().refresh();
	}
	
	/**
	 * Resolves the ids through the context, which may fall back to the current entity or the
	 * selection, then drops null or empty entries; for example ["A1", null, "B2"] becomes ["A1",
	 * "B2"].
	 */
	private List<String> fetchEntityReferenceData(ActionContext actionContext, List<String> ids) {
		ids = actionContext.entityIdOrSelectedIds(ids);
		return ids.stream().filter(ObjectChecker::isNotEmptyOrNull).collect(Collectors.toList());
	}

	/**
	 * Builds a new, unsaved record of the chosen real-estate type from the current asset and opens
	 * it in a popup; T is bounded by both MasterFileDTO and IDTORealEstate so setters from both
	 * are available, and the unchecked cast relies on the created record implementing both.
	 */
	@SuppressWarnings("unchecked")
	@GUIAction(mustBeSaved = true,id = "createRealEstate",	contextFields = { "$this", "marketValue" }, questions = { "reType", "reGroup" }, questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "reType",type = FieldType.Enum ,defaultValue = "RERentalUnit",allowedValues = { "REBuilding","RERentalUnit",
							"REBlock", "RELand", "REFloor" },enabled = true,calculated = false),
					@GuiField(id = "reGroup",type = FieldType.Reference,referenceEntityType = "MasterGroup") }))
	public <T extends MasterFileDTO & IDTORealEstate> GUIActionResult createRealEstate(ActionContext actionContext, EntityReferenceData $this, BigDecimal marketValue, String reType,
			EntityReferenceData reGroup) {
		final GUIActionResult result = new GUIActionResult();
		// The type must be present, because it selects which entity service creates the record.
		if (ObjectChecker.isEmptyOrNull(reType)) {
			return result.failure(TranslationUtil.translatedText("Real estate type is required"));
		}
		// The client is looked up by the type name itself, so reType must name an entity type that
		// has a service.
		EntityService ws = ServiceUtility.getServiceClient(reType);
		T data = (T) ws.createNew(new CreateNewRequest(reType)).getData();
		data.setGroup(reGroup);
		// The asset's code is copied only when no group is chosen; with a group, the code is left
		// as createNew returned it.
		if(ObjectChecker.isEmptyOrNull(reGroup)) {
			data.setCode($this.getCode());
		}
		// The market value becomes the real estate's fixed-asset cost, and the record links back
		// to this asset by reference.
		data.setFixedAssetCost(marketValue);
		data.setFixedAsset($this);
		data.setName1($this.getName1());
		data.setName2($this.getName2());
		// Nothing is saved here; the user completes and saves the record in the popup.
		return result.newRecordInPopup(FlatObjectUtilies.createFlatObject(data));

	}

	/**
	 * Limits the group lookup to groups whose forType equals the chosen real-estate type, so
	 * changing reType changes the offered groups.
	 */
	@SearcherContext(fieldId = "reGroup", contextFields = { "reType" })
	public DTOCriteria filterREGroup(ActionContext context, String reType) {
		return DTOCriteriaBuilder.create().field("forType").equal(reType).build();
	}

	/**
	 * Runs after faType changes; "car" is prevalidated afterwards because the carAsset value
	 * copied here changes whether car is enabled.
	 */
	@PostActor(value = "faType", fieldsToPrevalidate = "car")
	public ListOfGenericValues postCustodyActions(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();

		EntityReferenceData faTypeRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(faTypeRef)) {
			DTOFAType faType = (DTOFAType) ActionContextUtils.getReference(faTypeRef, FATypeWS.class);
			// The carAsset, insurance, depreciation, countable and contracting-cost flags are
			// copied only inside this block, so a type without subsidiary accounts leaves them
			// unchanged.
			if (ObjectChecker.isNotEmptyOrNull(faType.getSubsidiaryAccounts())) {
				listOfGenericValues.addValue("subsidiaryAccounts.mainAccount",
						faType.getSubsidiaryAccounts().getMainAccount());
				listOfGenericValues.addValue("subsidiaryAccounts.account1",
						faType.getSubsidiaryAccounts().getAccount1());
				listOfGenericValues.addValue("subsidiaryAccounts.account2",
						faType.getSubsidiaryAccounts().getAccount2());
				listOfGenericValues.addValue("subsidiaryAccounts.account3",
						faType.getSubsidiaryAccounts().getAccount3());
				listOfGenericValues.addValue("subsidiaryAccounts.account4",
						faType.getSubsidiaryAccounts().getAccount4());
				listOfGenericValues.addValue("subsidiaryAccounts.account5",
						faType.getSubsidiaryAccounts().getAccount5());

				listOfGenericValues.addValue("carAsset", faType.getCarAsset());
				listOfGenericValues.addValue("hasInsurance", faType.getHasInsurance());
				listOfGenericValues.addValue("unDepreciable", faType.getUnDepreciable());
				listOfGenericValues.addValue("countable", faType.getCountable());
				listOfGenericValues.addValue("contractingCostCredit", faType.getContractingCostCredit());
				listOfGenericValues.addValue("contractingCostDebit", faType.getContractingCostDebit());
			}
			// Each component line of the type becomes a new asset component line, copying the
			// component type and the five numeric, reference and text values in turn, and the
			// resulting list is sent as the assetComponents value.
			if (ObjectChecker.isNotEmptyOrNull(faType.getComponentsTypes())) {
				List<DTOFixedAssetComponentLine> lines = new ArrayList<>();
				for (DTOFATypeComponentLine componentLine : faType.getComponentsTypes()) {
					DTOFixedAssetComponentLine assetComponentLine = new DTOFixedAssetComponentLine();
					assetComponentLine.setFaComponentType(componentLine.getFaComponentType());
					assetComponentLine.setN1(componentLine.getN1());
					assetComponentLine.setN2(componentLine.getN2());
					assetComponentLine.setN3(componentLine.getN3());
					assetComponentLine.setN4(componentLine.getN4());
					assetComponentLine.setN5(componentLine.getN5());

					assetComponentLine.setRef1(componentLine.getRef1());
					assetComponentLine.setRef2(componentLine.getRef2());
					assetComponentLine.setRef3(componentLine.getRef3());
					assetComponentLine.setRef4(componentLine.getRef4());
					assetComponentLine.setRef5(componentLine.getRef5());

					assetComponentLine.setText1(componentLine.getText1());
					assetComponentLine.setText2(componentLine.getText2());
					assetComponentLine.setText3(componentLine.getText3());
					assetComponentLine.setText4(componentLine.getText4());
					assetComponentLine.setText5(componentLine.getText5());
					
					lines.add(assetComponentLine);
				}
				
				listOfGenericValues.addValue("assetComponents", FlatObjectUtilies.processCollection(lines,"assetComponents"));
			}

		}

		return listOfGenericValues;
	}

	/**
	 * Clears "car" only when the flag turns false; turning it true leaves car as it is, and
	 * prevalidating car then updates whether it is enabled.
	 */
	@PostActor(value = "carAsset", fieldsToPrevalidate = "car")
	public ListOfGenericValues postCarAsset(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();

		Boolean carAsset = (Boolean) actionContext.fieldValue();
		if (ObjectChecker.isFalse(carAsset)) {
			listOfGenericValues.addValue("car", null);
		}

		return listOfGenericValues;
	}

	/**
	 * After a car is chosen, copies its insurance details into the asset's insuranceInfo, but only
	 * into fields the form still has blank, so values the user already typed are kept.
	 */
	@PostActor(value = "car", contextFields = { "insuranceInfo" })
	public ListOfGenericValues postCar(ActionContext actionContext, FlatObject currentInusranceInfo) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();

		EntityReferenceData carRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(carRef)) {
			return listOfGenericValues;
		}
		// Either an empty reference or a car the lookup cannot return leaves the form untouched.
		DTOCar car = (DTOCar) ActionContextUtils.getReference(actionContext, carRef, CarWS.class);
		if (ObjectChecker.isEmptyOrNull(car)) {
			return listOfGenericValues;
		}

		DTOInsuranceInfo insuranceInfo = car.getInsuranceInfo();
		// A car without insurance info yields an empty object, so blank form fields receive its
		// null values.
		if (ObjectChecker.isEmptyOrNull(insuranceInfo)) {
			insuranceInfo = new DTOInsuranceInfo();
		}

		// A null form value is treated as an empty flat object, so every insurance field counts as
		// blank and gets filled.
		if (currentInusranceInfo == null)
			currentInusranceInfo = new FlatObject();

		// Each field is checked separately; for example, with a policy number already typed, the
		// other five fields are filled from the car and the policy number stays as typed.
		if (ObjectChecker.isEmptyOrNull(currentInusranceInfo.getFieldValue("insuranceCompany"))) {
			listOfGenericValues.addValue("insuranceInfo.insuranceCompany", insuranceInfo.getInsuranceCompany());
		}
		if (ObjectChecker.isEmptyOrNull(currentInusranceInfo.getFieldValue("insuranceInstallCount"))) {
			listOfGenericValues.addValue("insuranceInfo.insuranceInstallCount",
					insuranceInfo.getInsuranceInstallCount());
		}
		if (ObjectChecker.isEmptyOrNull(currentInusranceInfo.getFieldValue("insurancePolicyNum"))) {
			listOfGenericValues.addValue("insuranceInfo.insurancePolicyNum", insuranceInfo.getInsurancePolicyNum());
		}
		if (ObjectChecker.isEmptyOrNull(currentInusranceInfo.getFieldValue("insuranceStartDate"))) {
			listOfGenericValues.addValue("insuranceInfo.insuranceStartDate", insuranceInfo.getInsuranceStartDate());
		}
		if (ObjectChecker.isEmptyOrNull(currentInusranceInfo.getFieldValue("insuranceType"))) {
			listOfGenericValues.addValue("insuranceInfo.insuranceType", insuranceInfo.getInsuranceType());
		}
		if (ObjectChecker.isEmptyOrNull(currentInusranceInfo.getFieldValue("insuranceValue"))) {
			listOfGenericValues.addValue("insuranceInfo.insuranceValue", insuranceInfo.getInsuranceValue());
		}

		return listOfGenericValues;
	}

	/**
	 * Car is editable only when carAsset is true; any other value disables it.
	 */
	@PreValidator(value = "car", contextFields = { "carAsset" })
	public WidgetState prevalidateCar(ActionContext context, Boolean carAsset) {
		if (ObjectChecker.isTrue(carAsset)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	/**
	 * Requires a project on the saved asset, then asks the fixed-assets service to update project
	 * terms for this entity type and id and refreshes the screen.
	 */
	@GUIAction(id="UpdateProjectTerms", mustBeSaved = true, contextFields = {"id", "project"})
	public GUIActionResult updateProjectTerms( ActionContext context, String id ,EntityReferenceData projectRef) {
		GUIActionResult result = new GUIActionResult();
		if(projectRef == null) {
			return result.failure(NaMaText.resource("ThereIsNoProjectToUpdateItsTerms"));
		}
		FixedAssetsUtilityWS ws = ServiceUtility.getUtilityServiceClient(FixedAssetsUtilityWS.class,"fixedassets");
		ws.updateProjectTerms(new ByIdRequest(context.getEntityType(), id));
		return GUIActionResult.success().refresh();
	}
	
	/**
	 * For the FACreationDoc and FAPurchaseDocument entity types, the details.group lookup offers
	 * only groups whose forType is FixedAsset.
	 */
	@SearcherContext(entityTypes = {"FACreationDoc","FAPurchaseDocument"},fieldId = "details.group")
	public DTOCriteria filterFixedAssetGroup(ActionContext context) {		
		return DTOCriteriaBuilder.create()
		.field("forType")
		.equal("FixedAsset")
		.build();
	}
	
	/**
	 * Limits maintenance types on a component line to those allowed for that line's component
	 * type, using the shared maintenance helper.
	 */
	@SearcherContext(fieldId="assetComponents.faMaintenanceType",contextFields = {"assetComponents.faComponentType"})
	public DTOCriteria filterAssetComponentsMaintenanceType(ActionContext context, EntityReferenceData componentType) {
		return FAMaintenanceCommonPostActions.filterFAComponentMaintenanceType(context, componentType);
	}

	/**
	 * Fetches tax authority code suggestions for the given link, then keeps only those matching
	 * the text currently typed in the field.
	 */
	private static SuggestionList suggestForType(ActionContext context, String link) {

		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		SuggestionList suggestionList = new SuggestionList();

		suggestionList.setSuggestions(ws.suggestTaxAuthCodes(new SendRequest(link)).getList());
		suggestionList.filter(context.fieldValueStr());

		return suggestionList;
	}
}
