/*
 * Serves a customer-facing pharmacy mobile app on top of an ERP server, reached through one
 * ErpConnection that init creates. Login, OTP, token and device-token calls hand that connection
 * to CommonCustomerAppsUtil. Listing picks a converter by entity type from a static map that
 * reflection fills once, builds an authenticated paged query that limits sales invoices and orders
 * to the calling customer, and converts each returned DTO; sales invoices then get couriers from
 * the latest committed mobile delivery documents. Saving a supply-chain document creates a new ERP
 * record from the matching mobile config, copies the app entity into it, fills missing units and
 * saves it. The other methods rely on init having run first.
 */
package com.alrito.erp.unitedpharma.services;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.GeneralSettings;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.requests.TabularRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.apps.common.AppException;
import com.alrito.erp.apps.common.CommonCustomerAppsUtil;
import com.alrito.erp.apps.common.CustomerAppService;
import com.alrito.erp.apps.common.DeviceTokenRequest;
import com.alrito.erp.apps.common.ErpConnection;
import com.alrito.erp.gui.core.server.mobile.CommonMobileAppsUtil;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.erp.unitedpharma.dtos.PharmaBaseEntity;
import com.alrito.erp.unitedpharma.dtos.PharmaCustomer;
import com.alrito.erp.unitedpharma.dtos.PharmaDocumentFile;
import com.alrito.erp.unitedpharma.dtos.PharmaFileOrDocReference;
import com.alrito.erp.unitedpharma.dtos.PharmaItem;
import com.alrito.erp.unitedpharma.dtos.PharmaListEntitiesRequest;
import com.alrito.erp.unitedpharma.dtos.PharmaMasterFile;
import com.alrito.erp.unitedpharma.dtos.PharmaNotification;
import com.alrito.erp.unitedpharma.dtos.PharmaNotificationsRequest;
import com.alrito.erp.unitedpharma.dtos.PharmaSCDocument;
import com.alrito.erp.unitedpharma.dtos.PharmaSalesInvoice;
import com.alrito.modules.basic.contracts.details.DTOAPPMobileDocOrFileConfig;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOUserNotification;
import com.alrito.modules.crm.contracts.common.KitNetCustomerLoginResult;
import com.alrito.modules.crm.contracts.common.KitNetValidateOtpRequest;
import com.alrito.modules.crm.contracts.common.KitchenNetUtilityWs;
import com.alrito.modules.crm.contracts.common.KitchenNotificationsRequest;
import com.alrito.modules.supplychain.contracts.InvItemWS;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument;
import com.alrito.specialserialization.ObjectCreatorUtil;
import com.alrito.specialserialization.ReflectionUtils;
import com.alrito.specialserialization.ScanningUtils;

import jakarta.annotation.PostConstruct;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.stereotype.Service;

/**
 * A Spring service, so init runs once after construction; it implements CustomerAppService for the
 * app's PharmaCustomer type.
 */
@Service
public class PharmaService implements CustomerAppService<PharmaCustomer> {

	/**
	 * Maps an entity type name to a converter whose entityType is set to that name. It is static,
	 * so all instances share it and it is filled only once; types missing here fall back to
	 * PharmaFileOrDocReference in findConverter.
	 */
	private static final Map<String, PharmaBaseEntity<?>> convertersMap = new HashMap<String, PharmaBaseEntity<?>>();

	// Link between mobile delivery docs and the documents they deliver
	private static final String DELIVERED_DOC_ID = "details.deliveredDoc.id";
	/**
	 * The line-level and header-level courier mobile paths serve both as requested columns and as
	 * keys for reading each tabular row.
	 */
	private static final String LINE_COURIER_MOBILE = "details.courier.contactInfo.mobile";
	private static final String HEADER_COURIER_MOBILE = "courier.contactInfo.mobile";

	/**
	 * Assigned in init; it authenticates every request this service sends.
	 */
	private ErpConnection erpConnection;

	@PostConstruct
	public void init() {
		// The API key comes from the united-pharma-api-key setting.
		erpConnection = new ErpConnection(GeneralSettings.getServerAddress(),
				GeneralSettings.getProperty("united-pharma-api-key"));
		// Must run before any listEntities call, which reads convertersMap.
		scanForPharmaConverters();
		new DTOClassCalculator().doSetup(); // the entity types' record classes, as the GUI server fills them at start
		// The method reference binds erpConnection when it is evaluated, so this must follow the
		// assignment above; a null receiver would throw here.
		ServiceRequest.setLoginInfoInitializer(erpConnection::auth);
	}

	private void scanForPharmaConverters() {
		// A non-empty map means an earlier init already scanned, so the scan is not repeated.
		if (!convertersMap.isEmpty()) {
			return;
		}
		// Abstract subtypes are dropped because they cannot be instantiated.
		Set<Class<? extends PharmaBaseEntity>> types = ScanningUtils.getSubTypesOf(PharmaBaseEntity.class);
		ReflectionUtils.removeAbstractClasses(types);
		for (Class<? extends PharmaBaseEntity> type : types) {
			try {
				// This first instance is only used to read its allowed types.
				PharmaBaseEntity<?> entity = (PharmaBaseEntity) ObjectCreatorUtil.creator(type).create();
				// A class that returns null allowed types registers nothing.
				if (entity.getAllowedTypes() == null) {
					continue;
				}
				for (String allowedType : entity.getAllowedTypes()) {
					// Each allowed type gets its own instance because setEntityType changes it; a
					// class allowing SalesOrder and SalesInvoice yields two converters. If two
					// classes allow the same type, the last one put wins.
					PharmaBaseEntity<?> converter = (PharmaBaseEntity) ObjectCreatorUtil.creator(type).create();
					converter.setEntityType(allowedType);
					convertersMap.put(allowedType, converter);
				}
			} catch (Exception e) {
				// A class that fails to build is logged and skipped, and the rest still register.
				NaMaLogger.info("Could not create pharma converter for class {0}", type);
			}
		}
	}

	@Override
	public PharmaCustomer fetchCustomerByMobile(String mobile) {
		// No matching customer ends in an AppException carrying English and Arabic messages.
		DTOCustomer dtoCustomer = CommonCustomerAppsUtil.findCustomerByMobile(erpConnection, mobile);
		if (ObjectChecker.isEmptyOrNull(dtoCustomer)) {
			throw new AppException("Customer not found", "العميل غير موجود");
		}
		PharmaCustomer pharmaCustomer = new PharmaCustomer();
		pharmaCustomer.copyFrom(dtoCustomer);
		return pharmaCustomer;
	}

	@Override
	public void sendOtpToCustomer(PharmaCustomer customer) {
		// Converts back to the ERP customer type, since the OTP helper takes a DTOCustomer.
		DTOCustomer dtoCustomer = new DTOCustomer();
		customer.copyTo(dtoCustomer);
		CommonCustomerAppsUtil.sendCustomerLoginOtp(erpConnection, dtoCustomer, "PharmaConfiguration");
	}

	@Override
	public KitNetCustomerLoginResult validateOtp(KitNetValidateOtpRequest request) {
		// This and the token methods below pass straight through with this service's connection.
		return CommonCustomerAppsUtil.validateCustomerLoginOtp(erpConnection, request);
	}

	@Override
	public KitNetCustomerLoginResult validateCustomerToken(String rawToken) {
		return CommonCustomerAppsUtil.validateCustomerToken(erpConnection, rawToken);
	}

	@Override
	public KitNetCustomerLoginResult refreshCustomerToken(String rawToken) {
		return CommonCustomerAppsUtil.refreshCustomerToken(erpConnection, rawToken);
	}

	@Override
	public void revokeCustomerToken(String rawToken) {
		CommonCustomerAppsUtil.revokeCustomerToken(erpConnection, rawToken);
	}

	/**
	 * Picks the converter, queries one page of the requested type, drops repeats, converts each
	 * DTO and, for sales invoices only, adds courier details. T serves only the service cast.
	 */
	public <T extends BaseEntityDTO> List<PharmaBaseEntity<?>> listEntities(String customerId,
			PharmaListEntitiesRequest req) {
		// An unknown entity type still works through the generic reference converter.
		PharmaBaseEntity<?> converter = findConverter(req.getEntityType());

		@SuppressWarnings("unchecked")
		EntityService<T, EntityReferenceData> ws = (EntityService<T, EntityReferenceData>) erpConnection
				.entityWs(req.getEntityType());
		ListPageMatchingRequest listPageMatching = createListPageRequest(req, converter);

		listPageMatching.setCriteria(createCriteria(customerId, req, converter));
		var dtoList = ws.listPageMatching(listPageMatching).getList();

		// distinct removes DTOs that are equal by equals, so a repeated row yields one entity.
		var entities = convertToPharmaEntities(converter, dtoList.stream().distinct().toList());
		if (ObjectChecker.areEqual(req.getEntityType(), "SalesInvoice")) {
			fillCourierContacts(entities);
		}
		return entities;
	}

	// Fill the courier and courier mobile of each invoice from the latest
	// mobile delivery document that delivered it.
	private void fillCourierContacts(List<PharmaBaseEntity<?>> entities) {
		// Only PharmaSalesInvoice instances are handled; any other entity is left unchanged.
		var invoices = entities.stream().filter(PharmaSalesInvoice.class::isInstance).map(PharmaSalesInvoice.class::cast)
				.toList();
		// No invoices means no delivery query at all.
		if (invoices.isEmpty()) {
			return;
		}
		// One delivery query covers every invoice on the page.
		var contactByInvoiceId = findCourierContactsByInvoiceId(invoices.stream().map(PharmaBaseEntity::getNamaId).toList());
		for (var invoice : invoices) {
			CourierContact contact = contactByInvoiceId.get(invoice.getNamaId());
			// Invoices with no delivery found keep their own courier fields.
			if (contact == null) {
				continue;
			}
			invoice.setCourier(new PharmaFileOrDocReference(contact.courier()));
			invoice.setCourierMobile(contact.mobile());
		}
	}

	private record CourierContact(EntityReferenceData courier, String mobile) {
	}

	/**
	 * On any failure the error is logged and the map is returned as filled so far, so the listing
	 * still succeeds without couriers.
	 */
	private Map<String, CourierContact> findCourierContactsByInvoiceId(List<String> invoiceIds) {
		Map<String, CourierContact> contactByInvoiceId = new HashMap<>();
		try {
			// Queries mobile delivery documents by valueDate, reading only the delivered-doc id
			// and the line and header courier columns.
			TabularRequest request = new TabularRequest("MobDeliveryDoc", "valueDate", List.of(DELIVERED_DOC_ID,
					"details.courier", LINE_COURIER_MOBILE, "courier", HEADER_COURIER_MOBILE));
			// Only committed deliveries of the requested invoices are read.
			request.setCriteria(DTOCriteriaBuilder.create().field(DELIVERED_DOC_ID).in(invoiceIds).and()
					.field("commitedBefore").equal("true").build());
			// Newest first, which collectCourierContact relies on to keep the latest delivery.
			request.setAsc(false);
			// Several deliveries may cover the same invoice - read more rows than invoices
			request.setPageSize(invoiceIds.size() * 5);

			@SuppressWarnings("unchecked")
			EntityService<?, EntityReferenceData> ws = (EntityService<?, EntityReferenceData>) erpConnection
					.entityWs("MobDeliveryDoc");
			// The rows come back typed as the service's DTO list, so they are cast through a raw
			// List to DTOTabularResult.
			for (DTOTabularResult row : (List<DTOTabularResult>) (List) ws.tabularListPage(erpConnection.auth(request))
					.getList()) {
				collectCourierContact(row.getValues(), invoiceIds, contactByInvoiceId);
			}
		} catch (Exception e) {
			NaMaLogger.error("Could not read the couriers of the sales invoices from the mobile delivery documents", e);
		}
		return contactByInvoiceId;
	}

	private static void collectCourierContact(Map<String, Object> row, List<String> invoiceIds,
			Map<String, CourierContact> contactByInvoiceId) {
		// Rows whose delivered-doc id is not one of the requested invoices are ignored.
		String invoiceId = ObjectChecker.toStringOrEmpty(row.get(DELIVERED_DOC_ID));
		if (!invoiceIds.contains(invoiceId) || contactByInvoiceId.containsKey(invoiceId)) {
			// Keep the first delivery found for an invoice - the latest one
			return;
		}
		// Prefer the courier on the line (the delivery that delivered the invoice),
		// fall back to the document-wide courier.
		CourierContact contact = courierContact(row.get("details.courier"), row.get(LINE_COURIER_MOBILE));
		// Without a line courier the header courier and mobile are tried.
		if (contact == null) {
			contact = courierContact(row.get("courier"), row.get(HEADER_COURIER_MOBILE));
		}
		// When neither level has a courier nothing is stored, so an older delivery of the same
		// invoice can still supply one.
		if (contact != null) {
			contactByInvoiceId.put(invoiceId, contact);
		}
	}

	private static CourierContact courierContact(Object courier, Object mobile) {
		// A courier counts only if it is a non-empty EntityReferenceData; the mobile is turned
		// into a string whether present or not.
		if (courier instanceof EntityReferenceData ref && !ObjectChecker.isEmptyOrNull(ref)) {
			return new CourierContact(ref, ObjectChecker.toStringOrEmpty(mobile));
		}
		return null;
	}

	private static PharmaBaseEntity<?> findConverter(String entityType) {
		PharmaBaseEntity<?> converter = convertersMap.get(entityType);
		if (converter == null) {
			converter = new PharmaFileOrDocReference();
		}
		return converter;
	}

	private ListPageMatchingRequest createListPageRequest(PharmaListEntitiesRequest req, PharmaBaseEntity<?> converter) {
		var listPageMatching = new ListPageMatchingRequest(req.getEntityType());
		// Page size defaults to 10 when the request's is empty or zero; a request for 25 keeps 25.
		listPageMatching.setPageSize(ObjectChecker.getFirstNotEmptyOrZero(req.getPageSize(), 10));
		listPageMatching.setPage(req.getPage());
		// Newest first, paired with the order fields set below.
		listPageMatching.setAsc(false);
		applyOrderBy(converter, listPageMatching);

		// SQL fields in factories run only for item listings.
		listPageMatching.setDoNotRunSqlFieldsInFactories(!(converter instanceof PharmaItem));
		return erpConnection.auth(listPageMatching);
	}

	private static void applyOrderBy(PharmaBaseEntity<?> converter, ListPageMatchingRequest listPageMatching) {
		// Most types sort by last update then creation date; document files sort by valueDate.
		String orderBy = "lastUpdateDate,creationDate";
		if (converter instanceof PharmaDocumentFile) {
			orderBy = "valueDate";
		}
		listPageMatching.setOrderBy(orderBy);
	}

	private static DTOCriteria createCriteria(String customerId,
			PharmaListEntitiesRequest req, PharmaBaseEntity<?> converter) {
		// Starting with dummy() lets every later clause open with and().
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();

		// Without search text no commitedBefore condition is added either.
		if (ObjectChecker.isNotEmptyOrNull(req.getSearchByInCodeOrNames())) {
			builder = addSearchByInCodeOrNamesCriteria(req.getSearchByInCodeOrNames(), converter, builder);
		}
		// Customer filtering applies whether or not there is a search.
		builder = applyCustomerCriteria(customerId, req.getEntityType(), builder);

		return builder.build();
	}

	private static DTOCriteriaBuilder.DTOExpressionBuilder addSearchByInCodeOrNamesCriteria(
			String searchKey, PharmaBaseEntity<?> converter,
			DTOCriteriaBuilder.DTOExpressionBuilder builder) {
		builder = builder.and().field("commitedBefore").equal("true");
		// Builds code contains key, or for master files (code or name1 or name2 contains key),
		// bracketed so it combines with the other clauses by and.
		builder = builder.and().openBraket().field("code").contains(searchKey);
		if (converter instanceof PharmaMasterFile) {
			builder = builder.or().field("name1").contains(searchKey).or().field("name2").contains(searchKey);
		}
		return builder.closeBraket();
	}

	private static DTOCriteriaBuilder.DTOExpressionBuilder applyCustomerCriteria(
			String customerId, String entityType,
			DTOCriteriaBuilder.DTOExpressionBuilder builder) {
		// Only sales invoices and orders are limited to the customer; other types list without a
		// customer filter.
		if (ObjectChecker.isAnyEqualToFirst(entityType, "SalesInvoice", "SalesOrder")) {
			return builder.and().field("customer".concat(".id")).equal(customerId);
		}
		return builder;
	}

	private static <T extends BaseEntityDTO> List<PharmaBaseEntity<?>> convertToPharmaEntities(
			PharmaBaseEntity<?> converter, List<T> list) {
		// Every DTO goes through the same converter instance.
		return list.stream().<PharmaBaseEntity<?>>map(converter::createPharmaDocFromDTO).toList();
	}

	public PharmaSCDocument saveSCDocument(String customerId, PharmaSCDocument document) {
		// A document with null or empty lines is rejected before any ERP call.
		if (ObjectChecker.isEmptyOrNull(document.getLines())) {
			throw new AppException("Document must have at least one line", "المستند يجب أن يحتوي علي سطر واحد علي الاقل");
		}
		// The customer is always set to the caller's id, replacing whatever the app sent.
		document.setCustomer(new PharmaFileOrDocReference(EntityReferenceData.id("Customer", customerId)));
		return saveEntity(document);
	}

	private <T extends BaseEntityDTO, P extends PharmaBaseEntity<T>> P saveEntity(P entity) {
		// Finds the mobile config for the entity's mobile type; without one the save fails with an
		// AppException.
		DTOAPPMobileDocOrFileConfig config = CommonMobileAppsUtil.findMatchedConfigLine("", entity.getMobileEntityType());
		if (config == null) {
			throw new AppException("Configuration not found for " + entity.getMobileEntityType(),
					"الإعدادات غير معرفة لـ " + entity.getMobileEntityType());
		}
		@SuppressWarnings("unchecked")
		EntityService<T, EntityReferenceData> ws = (EntityService<T, EntityReferenceData>) erpConnection
				.entityWs(config.getEntityType());
		// A fresh record carries the ERP defaults; the config updates and then the app entity are
		// applied on top, so entity values win.
		var dto = ws.createNew(erpConnection.auth(new CreateNewRequest(config.getEntityType()))).getData();
		CommonMobileAppsUtil.updateDocDataIfNeeded(dto, config);
		CommonMobileAppsUtil.updateFileDataIfNeeded(dto, config);
		entity.copyTo(dto);
		// Units are filled only for supply-chain documents, after copyTo, since the lines come
		// from the entity.
		if (dto instanceof DTOBasicSCDocument scDocument) {
			fillMissingUoms(scDocument);
		}

		SaveDraftRequest<T> request = erpConnection.auth(new SaveDraftRequest<>(dto));
		CommonMobileAppsUtil.addApprovalAndFromAppConfirmations(request);

		@SuppressWarnings("unchecked")
		T savedEntity = (T) CommonMobileAppsUtil.saveDraftOrCommit(ws, request, dto,
				ObjectChecker.isTrue(config.getSaveAsDraft()));
		// Copying back lets the caller see the ERP-assigned values of the saved record.
		entity.copyFrom(savedEntity);
		return entity;
	}

	/**
	 * Lines sent without a unit get the base unit of their item.
	 */
	private void fillMissingUoms(DTOBasicSCDocument document) {
		InvItemWS invItemWS = (InvItemWS) erpConnection.entityWs("InvItem");
		// Each line without a unit costs one findRefById call on its item; lines with a unit keep
		// it.
		for (DTOBasicSCDocumentLine line : document.fetchLines()) {
			if (ObjectChecker.isNotEmptyOrNull(line.getQuantity().getQuantity().getPrimeQty().getUom())) {
				continue;
			}
			String itemId = line.getItem().getItem().getId();
			EntityReferenceData invItemRef = (EntityReferenceData) invItemWS
					.findRefById(erpConnection.auth(new ByIdRequest("InvItem", itemId))).getData();
			line.getQuantity().getQuantity().getPrimeQty().setUom(baseUnitOf(invItemRef));
		}
	}

	private static EntityReferenceData baseUnitOf(EntityReferenceData itemRef) {
		// The unit reference is built from the primaryUOM.baseUnit.id value held in the item
		// reference.
		return EntityReferenceData.id("UOM", (String) itemRef.get("primaryUOM.baseUnit.id"));
	}

	@Override
	public void updateDeviceTokens(DeviceTokenRequest request) {
		CommonCustomerAppsUtil.updateCustomerDeviceTokens(erpConnection, request);
	}

	public void updateDeviceTokens(String customerId, DeviceTokenRequest request) {
		// A missing token is rejected, and the customer id is always set to the caller's before
		// delegating.
		if (ObjectChecker.isEmptyOrNull(request.getCustomerToken())) {
			throw new AppException("Device token is required", "رمز الجهاز مطلوب");
		}
		request.setCustomerId(customerId);
		updateDeviceTokens(request);
	}

	public List<PharmaNotification> listNotifications(String customerId, PharmaNotificationsRequest req) {
		// A null request falls back to a default notification request.
		if (req == null) {
			req = new PharmaNotificationsRequest();
		}
		return fetchNotifications(customerId, req).stream().map(PharmaNotification::new).toList();
	}

	public long countUnreadNotifications(String customerId) {
		Long count = erpConnection.utilityWs(KitchenNetUtilityWs.class)
				.countUnreadCustomerNotifications(erpConnection.auth(new SendRequest<String>(customerId))).getData();
		// A null count from the server is reported as 0.
		return count == null ? 0 : count;
	}

	public void markNotificationsAsRead(List<String> ids) throws NaMaServiceExcepption {
		// Null or empty ids skip the remote call.
		if (ObjectChecker.isEmptyOrNull(ids)) {
			return;
		}
		SendListRequest<String> req = erpConnection.auth(new SendListRequest<>(ids));
		CoreWS ws = erpConnection.utilityWs(CoreWS.class);
		ws.markNotificationsAsReadByIds(req);
	}

	private List<DTOUserNotification> fetchNotifications(String customerId, PharmaNotificationsRequest req) {
		// Only the customer id, page and page size are passed on.
		KitchenNotificationsRequest request = new KitchenNotificationsRequest();
		request.setCustomerId(customerId);
		request.setPage(req.getPage());
		request.setPageSize(req.getPageSize());

		var list = erpConnection.utilityWs(KitchenNetUtilityWs.class)
				.fetchCustomerNotifications(erpConnection.auth(new SendRequest<KitchenNotificationsRequest>(request)))
				.getList();
		// A null list from the server becomes an empty list.
		return list == null ? List.of() : list;
	}

}
