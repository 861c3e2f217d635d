/*
 * Serves the supply-chain mobile app's actions through a name-to-handler map returned by
 * getHandlers. The handlers return the current user's info, an item price looked up from a scanned
 * code using the configured query and templates, the camera-scan setting, and up to 100 references
 * of a named dimension entity plus its public dimension. Each handler reads its inputs from the
 * servlet request and writes JSON to the response.
 */
package com.alrito.erp.gui.core.server.mobile;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.core.server.ServletsUtils;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.erp.gui.core.utils.NamaJSON;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.common.DTOAPPSConfiguration;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.MobileItemPriceRequest;
import com.alrito.modules.supplychain.contracts.MobileSupplyChainUtilityWS;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SCMAppUtil implements IServiceHandlerUtils {

	/**
	 * Filled only by the constructor; getHandlers returns this map object itself.
	 */
	private final Map<String, IntegratorServiceHandler> handlers = new HashMap<>();

	public SCMAppUtil() {
		handlers.put("fetchUserInfo", this::fetchUserInfo);
		handlers.put("fetchInvItemByBarCode", this::fetchInvItemByBarCode);
		handlers.put("fetchNAMAMiniSCMConfigurations", this::fetchNAMAMiniSCMConfigurations);
		handlers.put("listSCMDimensionsByEntity", this::listDimensions);
	}

	@Override
	public Map<String, IntegratorServiceHandler> getHandlers() {
		return handlers;
	}

	private void fetchUserInfo(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		resp.getWriter().write(NamaJSON.toString(CommonMobileAppsUtil.findUserInfo(resp, new ServiceRequest())));
	}

	private void fetchInvItemByBarCode(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		ServletsUtils.setEncodingToHTMLUTF8(resp);
		MobileSupplyChainUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(MobileSupplyChainUtilityWS.class);
		// The item query and the Arabic and English templates from the apps configuration shape
		// the price request built from the servlet parameters.
		DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", null);
		MobileItemPriceRequest request = CommonMobileAppsUtil.prepareRequest(req, config.getItemQuery(),
				config.getItemArabicTemplate(), config.getItemEnglishTemplate());

		var response = utilityWS.findItemPriceForMobileApp(new SendRequest(request));
		resp.getWriter().write(NamaJSON.toString(response.getData()));
	}

	private void fetchNAMAMiniSCMConfigurations(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		ServletsUtils.setEncodingToHTMLUTF8(resp);
		DTOAPPSConfiguration config = ActionContextUtils.fetchModuleConfig("apps", DTOAPPSConfiguration.class);
		Map<String, Object> resultsMap = new HashMap<>();
		// The key is left out when the setting is empty or null, so in that case the app receives
		// an empty JSON object.
		if(ObjectChecker.isNotEmptyOrNull(config.getAllowUsingCameraToScanItemCode()))
			resultsMap.put("allowUsingCameraToScanItemCode", config.getAllowUsingCameraToScanItemCode());
		resp.getWriter().write(NamaJSON.toString(resultsMap));
	}
	
	/**
	 * Lists references for the entity type named by the entityType parameter, sending the user
	 * parameter as login and the hashed pass parameter as password hash.
	 */
	private <T extends MasterFileDTO> void listDimensions(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		String entityType = req.getParameter("entityType");
		EntityService<T, EntityReferenceData> serviceClient = ServiceUtility.getServiceClient(entityType);
		ListPageMatchingRequest request = new ListPageMatchingRequest(entityType, new DTOCriteria());
		request.setOrderBy("lastUpdateDate,creationDate");
		request.setLoginId(req.getParameter("user"));
		request.setPasswordHash(ServerStringUtils.hash(req.getParameter("pass")));
		// Only the first page of 100 is read, ordered by lastUpdateDate then creationDate, so
		// entities beyond that page are not returned.
		request.setPage(0);
		request.setPageSize(100);
		List<EntityReferenceData> serverData = serviceClient.listPageMatchingRef(request).getList();

		// Each reference is copied into a mobile view carrying its id, code and both names.
		List<MobileFileOrDocReference> mobileMasterFiles = CollectionsUtility.convert(serverData, item -> {
			EntityReferenceData object = (EntityReferenceData) item;
			MobileFileOrDocReference masterFile = new MobileFileOrDocReference();
			masterFile.setNamaId(object.getId());
			masterFile.setCode(object.getCode());
			masterFile.setName1(object.getName1());
			masterFile.setName2(object.getName2());
			return masterFile;
		});
		CoreUtilitiesWS ws = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class);
		DTOGenericDimensions dimensions = ws.findPublicDimensions(new ServiceRequest()).getData();
		// For these five dimension types, the matching public dimension is appended after the
		// listed page; any other type returns only the page. The comparison ignores case, so
		// "branch" also matches.
		if (entityType.equalsIgnoreCase("LegalEntity")) {
			mobileMasterFiles.add(new MobileFileOrDocReference(dimensions.getLegalEntity()));
		} else if (entityType.equalsIgnoreCase("Branch")) {
			mobileMasterFiles.add(new MobileFileOrDocReference(dimensions.getBranch()));
		} else if (entityType.equalsIgnoreCase("Sector")) {
			mobileMasterFiles.add(new MobileFileOrDocReference(dimensions.getSector()));
		} else if (entityType.equalsIgnoreCase("AnalysisSet")) {
			mobileMasterFiles.add(new MobileFileOrDocReference(dimensions.getAnalysisSet()));
		} else if (entityType.equalsIgnoreCase("Department")) {
			mobileMasterFiles.add(new MobileFileOrDocReference(dimensions.getDepartment()));
		}
		NamaJSON.write(req, resp, mobileMasterFiles);
	}
}
