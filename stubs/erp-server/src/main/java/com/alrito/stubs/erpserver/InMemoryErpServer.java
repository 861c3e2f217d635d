// Stand-in for the ERP's back-end server (not in the project, not rebuilt): runs in the same JVM.
package com.alrito.stubs.erpserver;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.regex.Pattern;

import com.alrito.common.ResultDTO;
import com.alrito.common.SequentialUUID;
import com.alrito.common.ServiceResponse;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CommonDTOClassCalculator;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOUser;
import com.alrito.contracts.common.dtos.PagedDTOTabularResult;
import com.alrito.contracts.common.dtos.EntityDimensionsDTO;
import com.alrito.contracts.common.dtos.LoginResult;
import com.alrito.contracts.common.dtos.requests.ApproveRequest;
import com.alrito.contracts.common.dtos.requests.ByCodeRequest;
import com.alrito.contracts.common.dtos.requests.FetchPreferencesRequest;
import com.alrito.contracts.common.dtos.requests.IntegratorRequest;
import com.alrito.contracts.common.dtos.requests.LoginRequest;
import com.alrito.contracts.common.dtos.requests.MarkRevisedRequest;
import com.alrito.contracts.common.dtos.requests.SearchRequest;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.DTOApproveFromURL;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.ListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.CreateNewResult;
import com.alrito.contracts.common.dtos.results.DTOCacheDescription;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.DeleteResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.dtos.results.PagedListResult;
import com.alrito.contracts.common.dtos.results.RequestCommitResult;
import com.alrito.contracts.common.dtos.results.SaveDraftResult;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.contracts.common.services.ModuleWS;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOFieldFilteringParamsRes;
import com.alrito.contracts.common.services.SimpleEntityWS;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.eventbus.NaMaEvent2;
import com.alrito.eventbus.NaMaEventBus;
import com.alrito.modules.crm.contracts.common.CRMUtilityWs;
import com.alrito.modules.srvcenter.contracts.ServiceCenterUtilityWS;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ReflectionUtils;

/**
 * Keeps entities in memory by type and id: createNew gives a record of the type's class with its value objects, which saved
 * records keep; save, find by id or code, list by criteria and delete work over the DTOs, search gives rows of the asked
 * columns, markRevised flags a record, and a saved User logs in with its login id and password hash.
 * Supply-chain item and price look-ups are worked out by SupplyChainUtility, module configurations by ModuleConfigurations,
 * screen metadata by ScreenPreferences and integrator reads and writes by Integrators; the caches are the record stores; a saved or
 * deleted record is told to the event bus. The customer apps' OTP logins, customer tokens, configuration and new customers,
 * and app api keys are worked out by KitchenNetUtility, their calls that change or read records (e-mail, deletion mark, wish
 * lists, sales orders, notifications, device tokens, dashboards, an employee's notification list, the approvals that wait)
 * and the web tier's notification and approval bell by CustomerAppRecords, which also tells the event bus of the changes
 * of notifications and approvals; approvals from e-mail links and approve calls by ApprovalFromURL; the core calls of
 * the pages (dictionary, names, branding, custom GUI parts) by CoreService; simple entities by SimpleEntityService;
 * approval reasons by UtilityService; who is admin and password changes by UserService; queue tickets by QueueTickets;
 * questionnaire pages by QuestionnaireService; reports and dashboards by
 * ReportingService, which refuses the jobs that need an engine. Every other service method answers an empty result of its
 * declared type, and licence calls always refuse.
 */
public class InMemoryErpServer implements ServiceUtility.Backend {

	private static final Pattern LICENCE = Pattern.compile("(?i).*(licen[cs]e|^ml$|^nlm).*");
	private final Map<String, Map<String, Object>> entities = EntityStore.entities();
	private final KitchenNetUtility kitchenNet = new KitchenNetUtility(this);
	private final CustomerAppRecords customerApps = new CustomerAppRecords(this, kitchenNet);

	@Override
	public Object call(String module, Class<?> service, String entityType, Class<?> dtoClass, Method method, Object[] args) {
		if (LICENCE.matcher(method.getName()).matches())
			return refuse(method);
		if (service == ModuleWS.class && method.getName().equals("readConfiguration"))
			return new ModuleConfigurations(this).read((String) ((SendRequest<?>) args[0]).getData());
		if (service == CoreUtilitiesWS.class && method.getName().equals("getFieldsDimsFiltering"))
			return new GetResult<>(noFieldFiltering());
		if (service == ModuleWS.class && method.getName().equals("searchFor") && ItemCodes.asked(args[0]))
			return search(ItemCodes.of(records("InvItem")), (SearchRequest) args[0]);
		if (service == CoreWS.class && method.getName().equals("fetchPreferences"))
			return ScreenPreferences.fetch((FetchPreferencesRequest) args[0]);
		if (service == CoreWS.class && method.getName().equals("readCaches"))
			return new ListResult<>(caches());
		if (service == CoreUtilitiesWS.class && method.getName().equals("handleReadIntegrator"))
			return new Integrators(this).read((IntegratorRequest) ((SendRequest<?>) args[0]).getData());
		if (service == CoreUtilitiesWS.class && method.getName().equals("handleIntegrator"))
			return new Integrators(this).write((IntegratorRequest) ((SendRequest<?>) args[0]).getData());
		if (service == EntityService.class)
			return entityCall(entityType, dtoClass, method, args[0]);
		if (service == CoreWS.class && method.getName().equals("login"))
			return login((LoginRequest) args[0]);
		if (CustomerAppRecords.serves(service, method.getName()))
			return customerApps.call(method, args);
		if (KitchenNetUtility.serves(service, method.getName()))
			return kitchenNet.call(method, args);
		if (service == SupplyChainUtilityWS.class)
			return new SupplyChainUtility(this).call(method, args);
		if (service == ServiceCenterUtilityWS.class)
			return new QueueTickets(this).call(method, args);
		if (service == SimpleEntityWS.class)
			return new SimpleEntityService(this).call(method, args);
		if (service == CRMUtilityWs.class && method.getName().endsWith("Questionnaire"))
			return new QuestionnaireService(this).call(method, args);
		if (ReportingService.answers(service, method))
			return new ReportingService(this).call(method, args);
		Object answer = service == CoreWS.class ? new CoreService(this).call(method, args)
				: service == BasicUtilityWS.class ? new UtilityService(this).call(method, args)
				: service == CoreUtilitiesWS.class ? new UserService(this, kitchenNet).call(method, args) : null;
		return answer != null ? answer : empty(method.getReturnType());
	}

	/** This stand-in's answer to the service's method that takes the one request. */
	Object call(String module, Class<?> service, String entityType, String name, Class<?> requestType, Object request) {
		try {
			return call(module, service, entityType, null, service.getMethod(name, requestType), new Object[] { request });
		} catch (NoSuchMethodException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The saved records of the entity type in the order of their ids, which grow with time (save order), to be read only. */
	Collection<Object> records(String entityType) {
		return entities.getOrDefault(entityType, Map.of()).values();
	}

	/** The entity types that have saved records. */
	Set<String> entityTypes() {
		return EntityStore.types(entities);
	}

	/** The saved record of the entity type with the id, to be read only; null when there is none. */
	Object record(String entityType, String id) {
		return id == null ? null : entities.getOrDefault(entityType, Map.of()).get(id);
	}

	/** Saves the record of the entity type as saveDraft does, the event bus told; a copy of it comes back. */
	Object save(String entityType, Object record) {
		return save(entityType, entities.computeIfAbsent(entityType, k -> new ConcurrentSkipListMap<>()), record);
	}

	/** The record stores, as the back-end's caches: one an entity type, sized by its records. */
	private List<DTOCacheDescription> caches() {
		List<DTOCacheDescription> caches = new ArrayList<>();
		entities.forEach((entityType, records) -> {
			DTOCacheDescription cache = new DTOCacheDescription();
			ReflectionUtils.setProperty(cache, "cacheId", entityType);
			ReflectionUtils.setProperty(cache, "cacheSize", records.size());
			caches.add(cache);
		});
		return caches;
	}

	private Object entityCall(String entityType, Class<?> dtoClass, Method method, Object request) {
		String name = method.getName();
		Map<String, Object> records = entities.computeIfAbsent(entityType, k -> new ConcurrentSkipListMap<>());
		switch (name) {
		case "createNew":
			return new CreateNewResult<>(newRecord(entityType, dtoClass, (CreateNewRequest) request));
		case "saveDraft":
			return new SaveDraftResult<>(save(entityType, records, ((SendRequest<?>) request).getData()));
		case "saveAndCommit":
			return new RequestCommitResult<>(save(entityType, records, ((SendRequest<?>) request).getData()));
		case "findByID":
			return found(copy(records.get(((FindByIDRequest<?>) request).getId())));
		case "findByBusinessCode":
			return found(copy(byCode(records.values(), ((ByCodeRequest) request).getCode())));
		case "findRefByBusinessCode":
			return found(reference(entityType, byCode(records.values(), ((ByCodeRequest) request).getCode())));
		case "findRefById":
			return found(reference(entityType, records.get(((ByIdRequest<?>) request).getId())));
		case "listPageMatching":
		case "listPageMatchingRef":
		case "countRecordsMatching":
			return list(entityType, records, (ListPageMatchingRequest) request, name);
		case "search":
			return search(records, (SearchRequest) request);
		case "markRevised":
			MarkRevisedRequest revise = (MarkRevisedRequest) request;
			Object record = records.get(revise.getId());
			ServiceResponse revised = new ServiceResponse();
			if (record == null)
				revised.setResult(ResultDTO.fail("Record not found"));
			else
				ReflectionUtils.setProperty(record, "revised", revise.isRevised());
			if (record != null)
				records.put(revise.getId(), record); // put again, so that a store keeps the change
			return revised;
		case "list":
			return customerApps.list((ListRequest) request);
		case "approve":
			return new ApprovalFromURL(this).approve(entityType, ((ApproveRequest) request).getEntityId());
		case "approveFromURL":
		case "shouldShowCommentBoxForApprovalURL":
			return new ApprovalFromURL(this).call(name, (DTOApproveFromURL) ((SendRequest<?>) request).getData());
		case "delete":
			Object removed = records.remove(((ByIdRequest<?>) request).getId());
			changed(entityType, removed, null);
			DeleteResult deleted = new DeleteResult();
			if (removed == null)
				deleted.setResult(ResultDTO.fail("Record not found"));
			return deleted;
		default:
			return empty(method.getReturnType());
		}
	}

	/**
	 * A login: the saved User whose login id and password hash match the request. A login id without a
	 * match is refused with a fault, as the callers expect; a login by api key alone gives a result without
	 * a user. Licences are never granted, so what the web tier allows unlicensed is what runs.
	 */
	private LoginResult login(LoginRequest request) {
		LoginResult result = new LoginResult();
		if (request.getLoginId() != null) {
			ReflectionUtils.setProperty(result, "userInfo", copy(requireUser(request.getLoginId(), request.getPasswordHash())));
			ReflectionUtils.setProperty(result, "dimensions", new EntityDimensionsDTO());
		}
		return result;
	}

	/** The saved User with the login id and the password hash; when none has them, the back-end's refusal of the login. */
	DTOUser requireUser(String loginId, String passwordHash) {
		DTOUser user = user(loginId, passwordHash);
		if (user == null)
			throw fault("اسم المستخدم أو كلمة المرور غير صحيحة", "Wrong user name or password");
		return user;
	}

	/** The saved User with the login id (in any case) and the password hash; null when none has them. */
	DTOUser user(String loginId, String passwordHash) {
		for (Object user : records("User"))
			if (user instanceof DTOUser dto && loginId != null && loginId.equalsIgnoreCase(dto.getLoginId())
					&& java.util.Objects.equals(passwordHash, dto.getPassword()))
				return dto;
		return null;
	}

	/** The back-end's refusal of a call, with its Arabic and English message. */
	static NaMaServiceExcepption fault(String arabic, String english) {
		return new NaMaServiceExcepption(ResultDTO.fail(arabic, english));
	}

	/** The fields' dimension filtering of an installation that sets none. */
	private static DTOFieldFilteringParamsRes noFieldFiltering() {
		DTOFieldFilteringParamsRes none = new DTOFieldFilteringParamsRes();
		none.setParamsMap(new HashMap<>());
		return none;
	}

	/** The matching records as rows of the asked columns, sorted and paged as the settings say. */
	private PagedDTOTabularResult search(Map<String, Object> records, SearchRequest request) {
		SearchRequest.SearchResultSettings settings = request.getSearchResultSettings();
		List<Object> matching = new ArrayList<>();
		for (Object record : records.values())
			if (CriteriaEvaluator.matches(request.getCriteria(), record))
				matching.add(record);
		String sortBy = settings.getSortByColumn();
		if (sortBy != null && !sortBy.isBlank())
			matching.sort((a, b) -> CriteriaEvaluator.compare(ReflectionUtils.getPropertyValue(a, sortBy),
					ReflectionUtils.getPropertyValue(b, sortBy)));
		int size = matching.size(), pageSize = settings.getPageData().getPageSize(),
				pageNumber = settings.getPageData().getPageNumber();
		matching = page(matching, pageNumber, pageSize);
		String[] columns = settings.getColumns() == null ? new String[0] : settings.getColumns().toArray(new String[0]);
		List<DTOTabularResult> rows = new ArrayList<>();
		for (Object record : matching)
			rows.add(DTOTabularResult.of(record, columns));
		PagedDTOTabularResult result = new PagedDTOTabularResult();
		ReflectionUtils.setProperty(result, "pageNumber", pageNumber);
		ReflectionUtils.setProperty(result, "pageSize", pageSize);
		ReflectionUtils.setProperty(result, "totalRecordsCount", (long) size);
		ReflectionUtils.setProperty(result, "orderBy", sortBy);
		result.setPage(rows);
		return result;
	}

	private Object newRecord(String entityType, Class<?> dtoClass, CreateNewRequest request) {
		Class<?> klass = dtoClass != null ? dtoClass : CommonDTOClassCalculator.getDTOClassFor(entityType);
		if (klass == null)
			throw fault("لا يوجد صنف لسجلات " + entityType, "No record class for " + entityType);
		return withValueObjects(ReflectionUtils.constructObject(klass), new HashSet<>());
	}

	/**
	 * The new record with its value objects, as the back-end makes one: each empty property whose type is a plain class of
	 * the program's own (not a record, a reference or an enum) gets a new one, itself so filled; a type met again within
	 * itself stays empty.
	 */
	private static Object withValueObjects(Object record, Set<Class<?>> within) {
		within.add(record.getClass());
		FlatObjectUtilies.propertiesOf(record.getClass()).forEach((name, accessors) -> {
			Class<?> type = accessors[0].getReturnType();
			if (!type.getName().startsWith("com.alrito.") || type.isEnum() || type.isInterface() || Modifier.isAbstract(type.getModifiers())
					|| BaseEntityDTO.class.isAssignableFrom(type) || EntityReferenceData.class.isAssignableFrom(type) || within.contains(type))
				return;
			try {
				if (ReflectionUtils.callMethod(record, accessors[0]) == null)
					ReflectionUtils.callMethod(record, accessors[1], withValueObjects(ReflectionUtils.constructObject(type), within));
			} catch (RuntimeException e) {
				// a type without a no-argument constructor is no value object, and a property that can't be read is left as it is
			}
		});
		within.remove(record.getClass());
		return record;
	}

	/**
	 * Stores a copy of the record under its id, giving it one when it has none; as the back-end keeps it, with its value objects.
	 * The event bus is told.
	 */
	private Object save(String entityType, Map<String, Object> records, Object record) {
		withValueObjects(record, new HashSet<>());
		Object id = ReflectionUtils.getFieldValue("id", record);
		if (id == null || id.toString().isEmpty()) {
			id = SequentialUUID.guiUUID();
			ReflectionUtils.setProperty(record, "id", id);
		}
		return changed(entityType, records.put(id.toString(), copy(record)), copy(record));
	}

	private Object list(String entityType, Map<String, Object> records, ListPageMatchingRequest request, String name) {
		List<Object> matching = new ArrayList<>();
		for (Object record : records.values())
			if (CriteriaEvaluator.matches(request.getCriteria(), record))
				matching.add(record);
		if (request.getOrderBy() != null && !request.getOrderBy().isBlank())
			matching.sort((a, b) -> CriteriaEvaluator.compare(ReflectionUtils.getPropertyValue(a, request.getOrderBy()),
					ReflectionUtils.getPropertyValue(b, request.getOrderBy())));
		if (name.equals("countRecordsMatching"))
			return new GetResult<>((long) matching.size());
		int size = matching.size();
		matching = page(matching, request.getPage(), request.getPageSize());
		List<Object> page = new ArrayList<>();
		for (Object record : matching)
			page.add(name.equals("listPageMatchingRef") ? reference(entityType, record) : copy(record));
		return new PagedListResult<>(request.getPage(), request.getPageSize(), size, request.getOrderBy(), page);
	}

	/** The page of the list, counted from 0 (a missing page is the first); the whole list when there is no page size. */
	static <T> List<T> page(List<T> all, Integer page, Integer pageSize) {
		if (pageSize == null || pageSize <= 0)
			return all;
		int from = Math.min(all.size(), Math.max(0, page == null ? 0 : page) * pageSize);
		return all.subList(from, Math.min(all.size(), from + pageSize));
	}

	/**
	 * Tells the web tier's event bus that a record of the type changed, as a back-end does, so that its caches of it are dropped,
	 * and CustomerAppRecords tells of the notifications and approvals that the change concerns; before and after are the
	 * record as it was and as it is (null where there is none). After comes back.
	 */
	private <T> T changed(String entityType, Object before, T after) {
		NaMaEventBus.instance().fireEvent(new NaMaEvent2("entityChange").property("entityType", entityType));
		customerApps.changed(entityType, before, after);
		return after;
	}

	/** The record whose code is the given one; null when none has it or the code is null. */
	static Object byCode(Collection<Object> records, String code) {
		for (Object record : records)
			if (code != null && code.equals(ReflectionUtils.getFieldValue("code", record)))
				return record;
		return null;
	}

	static EntityReferenceData reference(String entityType, Object record) {
		if (record == null)
			return null;
		if (record instanceof DTOInvItem item)
			return ItemCodes.reference(item);
		EntityReferenceData ref = new EntityReferenceData(entityType, str(ReflectionUtils.getFieldValue("id", record)),
				str(ReflectionUtils.getFieldValue("code", record)));
		ref.setName1(str(ReflectionUtils.getFieldValue("name1", record)));
		ref.setName2(str(ReflectionUtils.getFieldValue("name2", record)));
		return ref;
	}

	private static String str(Object o) {
		return o == null ? null : o.toString();
	}

	private static <T> GetResult<T> found(T record) {
		return record != null ? new GetResult<>(record) : new GetResult<>(null, ResultDTO.fail("Record not found"));
	}

	private static Object copy(Object record) {
		return FlatObjectUtilies.cloneObject(record);
	}

	/** A licence call: a result that says no, or an exception where the type can't say it. */
	private static Object refuse(Method method) {
		Class<?> type = method.getReturnType();
		if (type == boolean.class || type == Boolean.class)
			return false;
		return failure(type, ResultDTO.fail("الترخيص مرفوض", "Licence refused"));
	}

	/** A failed result of the type, or the failure as a fault where the type can't carry it. */
	static Object failure(Class<?> type, ResultDTO why) {
		if (empty(type) instanceof ServiceResponse response) {
			response.setResult(why);
			return response;
		}
		throw new NaMaServiceExcepption(why);
	}

	/** An empty value of the type: nothing, zero, false, an empty collection or a new empty object. */
	static Object empty(Class<?> type) {
		if (type == void.class)
			return null;
		if (type.isPrimitive())
			return type == boolean.class ? false : type == char.class ? '\0' : PrimitiveZero.of(type);
		if (List.class.isAssignableFrom(type) || type == Collection.class)
			return new ArrayList<>();
		if (Set.class.isAssignableFrom(type))
			return new java.util.LinkedHashSet<>();
		if (Map.class.isAssignableFrom(type))
			return new LinkedHashMap<>();
		if (type.isInterface() || Modifier.isAbstract(type.getModifiers()) || type.isEnum() || type.isArray()
				|| type.getName().startsWith("java."))
			return null;
		try {
			return ReflectionUtils.constructObject(type);
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** Zero of a primitive number type. */
	private static final class PrimitiveZero {
		static Object of(Class<?> type) {
			return switch (type.getName()) {
			case "int" -> 0;
			case "long" -> 0L;
			case "double" -> 0d;
			case "float" -> 0f;
			case "short" -> (short) 0;
			default -> (byte) 0;
			};
		}
	}
}
