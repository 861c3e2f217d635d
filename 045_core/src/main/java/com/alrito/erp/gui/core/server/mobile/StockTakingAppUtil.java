/*
 * Serves a mobile stock-taking app through named HTTP handlers kept in a map that callers get from
 * getHandlers. Two handlers read the "apps" module configuration and write JSON: display and
 * validation settings, or the sorted list of taking types. The save handler parses the posted
 * stockTaking JSON and picks the entity type and service from the first matching book
 * configuration line. It then loads the document by id or creates one with book, term and
 * dimensions, copies header and lines onto it, and commits it as a draft. The copy step fills
 * whichever of two document shapes the DTO matches at runtime.
 */
package com.alrito.erp.gui.core.server.mobile;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.basic.services.DepartmentWS;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.contracts.common.dtos.requests.ByCodeRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain.MobileInvItem;
import com.alrito.erp.gui.core.utils.NamaJSON;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.common.DTOAPPSConfiguration;
import com.alrito.modules.basic.contracts.common.GeneratedDTOAPPSConfiguration;
import com.alrito.modules.basic.contracts.details.DTOAPPBookConfigLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.InvItemWS;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOStockTakingElectronicLine;
import com.alrito.modules.supplychain.contracts.details.DTOStockTransferLine;
import com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOStockTakingElectronic;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.specialserialization.ObjectCreatorUtil;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class StockTakingAppUtil implements IServiceHandlerUtils {

	/**
	 * Filled only in the constructor and handed out directly by getHandlers, so callers share this
	 * same map instance.
	 */
	private final Map<String, IntegratorServiceHandler> handlers = new HashMap<>();

	
	public StockTakingAppUtil() {
		handlers.put("saveStockTaking",     this::saveStockTaking);
		handlers.put("listTakingTypes",     this::listTakingTypes);
		handlers.put("fetchStockConfiguration",     this::fetchStockConfiguration);
		// Delegated to the shared list helper with entity type InvItem, wrapping each result DTO
		// in a MobileInvItem.
		handlers.put("listInvItem", (req, resp) -> CommonMobileAppsUtil.listEntity(req, resp, "InvItem", item -> new MobileInvItem((DTOInvItem) item)));
	}
	
	
	/**
	 * When no apps configuration exists nothing is written. Both flags go through isTrue, so a
	 * null flag is sent as false; the regex and its error message are sent as they are, possibly
	 * null.
	 */
	private void fetchStockConfiguration(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws IOException {
        DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
        if (ObjectChecker.isEmptyOrNull(config))
        	return;
        Map<String, Object> map = new HashMap<>();
        map.put("DoNotAllowItemRepetition", ObjectChecker.isTrue(config.getDoNotAllowItemRepetition()));
        map.put("DoNotShowQty", ObjectChecker.isTrue(config.getDoNotShowQty()));
        map.put("ItemRegEx", config.getItemRegEx());
        map.put("ItemRegExErrorMSG", config.getItemRegExErrorMSG());
        NamaJSON.write(httpServletResponse,map);
	}

	@Override
	public Map<String, IntegratorServiceHandler> getHandlers() {
		return handlers;
	}

	/**
	 * With no configuration nothing is written; with empty allowed-values text an empty JSON array
	 * is written instead.
	 */
	private void listTakingTypes(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
		if (ObjectChecker.isEmptyOrNull(config))
			return;
		String takingTypeAllowedValues = config.getTakingTypeAllowedValues();
		if (ObjectChecker.isEmptyOrNull(takingTypeAllowedValues)) {
			NamaJSON.write(resp, new ArrayList<>());
			return;
		}
		// Allowed values are one per line. Example: "B\n A \n\nB" splits to "B", " A ", "", "B",
		// trims to B, A, empty, B, distinct keeps B, A, empty, the filter drops the empty entry,
		// and sorting gives [A, B]. Trimming runs before distinct, so values differing only by
		// spaces count once.
		List<String> types = Arrays.stream(takingTypeAllowedValues.split("\n")).map(String::trim).distinct().filter(ObjectChecker::isNotEmptyOrNull).collect(Collectors.toList());
		Collections.sort(types);
		NamaJSON.write(resp, types);
	}

	@SuppressWarnings("unchecked")
	private <T extends DocumentFileDTO, Ref> void saveStockTaking(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		
		// A new ServiceRequest is passed through createRequest before any document work, and its
		// return value is not kept.
		CommonMobileAppsUtil.createRequest(req, resp, new ServiceRequest());
		// The whole document, header and lines, arrives as one JSON request parameter named
		// stockTaking.
		MobileStockTaking stockTaking = NamaJSON.read(req.getParameter("stockTaking"), MobileStockTaking.class);
		
		DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
		
		// Takes the first electronic stock-taking book line whose taking doc type is empty or
		// equals the posted taking type. A line with an empty type therefore matches every type
		// and wins if listed before a specific one. Without configuration the line is null.
		DTOAPPBookConfigLine line = config == null ? null : config.getElecStockTakingBooks().stream()
			.filter(l -> ObjectChecker.isEmptyOrNull(l.getTakingDocType()) || ObjectChecker.areEqual(stockTaking.getTakingType(), l.getTakingDocType()))
			.findFirst()
			.orElse(null);
		
		// The chosen line's generated doc type decides the entity and service; with no line or an
		// empty type it falls back to StockTakingElectronic. Example: a line with generated type
		// StockTransfer makes the saved document a StockTransfer.
		String entityType = line != null && !ObjectChecker.isEmptyOrNull(line.getGeneratedDocType()) ?  line.getGeneratedDocType() : "StockTakingElectronic";
		EntityService<T, Ref> ws = (EntityService<T, Ref>) ServiceUtility.getServiceClient(entityType);
		
		T data = null;
		
		// Only used when dimensions are filled on a newly created document.
		ActionContext context = new ActionContext();
		
		// With an id the existing document is loaded first. An exception while loading is
		// rethrown; only a missing document leads to creating a new one.
		if(ObjectChecker.isNotEmptyOrNull(stockTaking.getNamaId())) {
			try {
				data = ws.findByID(new FindByIDRequest(entityType, stockTaking.getNamaId())).getData();
			} catch (Exception e) {
				throw e;
			}
		}
		// A document is created when no id was sent or the lookup returned no data. A loaded
		// document keeps its existing book, term and dimensions.
		if(data == null) {
			data = ws.createNew(CommonMobileAppsUtil.createRequest(req, resp, new CreateNewRequest())).getData();
			
			// With a matching line its book and term are used directly. Otherwise both are looked
			// up by device id from the electronic stock-taking books, with false giving the book
			// and true the term.
			EntityReferenceData bookRef = line == null
					? CommonMobileAppsUtil.fetchBookOrTerm(stockTaking.getDeviceId(), GeneratedDTOAPPSConfiguration::getElecStockTakingBooks, false, entityType)
					: line.getBook();
			EntityReferenceData term = line == null
					? CommonMobileAppsUtil.fetchBookOrTerm(stockTaking.getDeviceId(), GeneratedDTOAPPSConfiguration::getElecStockTakingBooks, true, entityType)
					: line.getTerm();
			data.setTerm(term);
			CommonMobileAppsUtil.updateDimensions(data, context, bookRef);

		}
		SaveDraftRequest<T> draftRequest = new SaveDraftRequest<>(data);
		draftRequest.setOtherInfo("xfetamandoreliance");
		
		// Runs after book, term and dimensions are set, so the app's header and line values are
		// written onto the prepared document.
		copyToDTO(stockTaking, data);
		
		// Only after the data is filled is the draft request prepared from the servlet request and
		// given the approval and from-app confirmations. The result of commitAndGetId is written
		// as plain text, not JSON.
		CommonMobileAppsUtil.createRequest(req, resp, draftRequest);
		CommonMobileAppsUtil.addApprovalAndFromAppConfirmations(draftRequest);
		
		resp.getWriter().write(CommonMobileAppsUtil.commitAndGetId(ws, draftRequest, data));
	}

	/**
	 * Both steps always run; each checks the runtime type itself and returns early when it does
	 * not apply.
	 */
	private void copyToDTO(MobileStockTaking stockTaking, DocumentFileDTO data) {
		copyTOSCDocIfNeeded(stockTaking, data);
		copyTOElectronicTackingIfNeeded(stockTaking, data);
	}

	/**
	 * For supply-chain documents the header gets the warehouse by id, and the code, device id and
	 * taking type go into the three description fields.
	 */
	private <T extends DTOBasicSCDocumentLine> void copyTOSCDocIfNeeded(MobileStockTaking stockTaking, DocumentFileDTO data) {
		if (!(data instanceof DTOBasicSCDocument doc))
			return;
		
		EntityReferenceData warehouse = new EntityReferenceData("Warehouse", stockTaking.getWarehouseId());
		doc.setWarehouse(warehouse);
		doc.setDescription1(stockTaking.getCode());
		doc.setDescription2(stockTaking.getDeviceId());
		doc.setDescription3(stockTaking.getTakingType());
		
		Class<T> lineClass = DTOClassCalculator.calcDetailsClass(data.getEntityType(), "details");
		ObjectCreator<T> creator = ObjectCreatorUtil.creator(lineClass);
		// Existing lines are cleared, so saving again replaces all lines instead of appending.
		doc.fetchLines().clear();
		for(MobileStockTakingLine line : stockTaking.getDetails()) {
			// If no line class was resolved for the entity type, every app line is skipped and the
			// document ends up with no lines.
			if (lineClass == null) 
				continue;
			T newLine = creator.create();
			
			InvItemWS ws = (InvItemWS) ServiceUtility.getServiceClient("InvItem");
			// The item is looked up by its business code through the InvItem service and stored as
			// an item reference.
			newLine.setItem(DTOInvItemRef.fromItem(ws.findRefByBusinessCode(new ByCodeRequest("InvItem", line.getItemCode())).getData()));
			// The quantity text is parsed with tryParseDecimal and set as the primary quantity in
			// the given UOM.
			newLine.updatePrimaryQty(ObjectChecker.tryParseDecimal(line.getQuantity()), EntityReferenceData.id("UOM", line.getUomId()));
			if (newLine.getSpecificDimensions() == null)
				newLine.setSpecificDimensions(new DTOItemSpecificDimensions());
			EntityReferenceData locator = new EntityReferenceData("Locator", line.getLocatorId());
			newLine.getSpecificDimensions().setLocator(locator);
			
			// For StockTransfer the line's target warehouse and locator are set to the header
			// warehouse and the line's own locator.
			if (ObjectChecker.areEqual(data.getEntityType(), "StockTransfer")) {
				((DTOStockTransferLine)newLine).setToWarehouse(warehouse);
				((DTOStockTransferLine)newLine).setToLocator(locator);
			}
			newLine.setProductionDate(CommonMobileAppsUtil.parseToDate(line.getProductionDate()));
			newLine.setExpiryDate(CommonMobileAppsUtil.parseToDate(line.getExpiryDate()));
			// Optional dimensions are set only when the app sent them, so the new line keeps its
			// own value otherwise.
			if (line.getLotId() != null) {
				newLine.getSpecificDimensions().setLotId(line.getLotId());
			}
			if (line.getSerialNumber() != null)
				newLine.getSpecificDimensions().setSerialNumber(line.getSerialNumber());
			if (line.getSecondSerial() != null)
				newLine.getSpecificDimensions().setSecondSerial(line.getSecondSerial());
			if (line.getRevisionId() != null)
				newLine.getSpecificDimensions().setRevisionId(line.getRevisionId());
			
			if (newLine.getGenericDimensions() == null)
				newLine.setGenericDimensions(new DTOGenericDimensions());
			
			// The department code is resolved to a reference through the Department service only
			// when one was sent.
			if(ObjectChecker.isNotEmptyOrNull(line.getDepartment())) {
				DepartmentWS departmentWS = (DepartmentWS) ServiceUtility.getServiceClient("Department");
				EntityReferenceData department = departmentWS.findRefByBusinessCode(new ByCodeRequest("Department", line.getDepartment())).getData();
				newLine.getGenericDimensions().setDepartment(department);
			}
			doc.fetchLines().add(newLine);
		}
	}

	/**
	 * For electronic stock-taking documents the header gets code, device id, warehouse and
	 * creation date, and the details are replaced by a new list. Item code, item name and
	 * department code are kept as plain text, with no service lookup.
	 */
	private <T extends DocumentFileDTO> void copyTOElectronicTackingIfNeeded(MobileStockTaking stockTaking, T data) {
		if (!(data instanceof DTOStockTakingElectronic doc))
			return;
		doc.setStockTakingCode(stockTaking.getCode());
		doc.setDeviceId(stockTaking.getDeviceId());
		
		doc.setWarehouse(new EntityReferenceData("Warehouse", stockTaking.getWarehouseId()));
		doc.setCreatedAt(CommonMobileAppsUtil.parseToDate(stockTaking.getCreatedAt()));
		List<DTOStockTakingElectronicLine> values = new ArrayList<>();
		for(MobileStockTakingLine line : stockTaking.getDetails()) {
			DTOStockTakingElectronicLine l = new DTOStockTakingElectronicLine();
			l.setItemCode(line.getItemCode());
			l.setItemName(line.getItemName());
			l.setQuantity(ObjectChecker.tryParseDecimal(line.getQuantity()));
			l.setUom(new EntityReferenceData("UOM", line.getUomId()));
			l.setLocator(new EntityReferenceData("Locator", line.getLocatorId()));
			l.setProductionDate(CommonMobileAppsUtil.parseToDate(line.getProductionDate()));
			l.setExpiryDate(CommonMobileAppsUtil.parseToDate(line.getExpiryDate()));
			if (line.getLotId() != null)
				l.setLotId(line.getLotId());
			if (line.getSerialNumber() != null)
				l.setSerialNumber(line.getSerialNumber());
			if (line.getSecondSerial() != null)
				l.setSecondSerial(line.getSecondSerial());
			if (line.getRevisionId() != null)
				l.setRevisionId(line.getRevisionId());
			if(ObjectChecker.isNotEmptyOrNull(line.getDepartment()))
				l.setDepartmentCode(line.getDepartment());
			values.add(l);
		}
		doc.setDetails(values);
	}
}
