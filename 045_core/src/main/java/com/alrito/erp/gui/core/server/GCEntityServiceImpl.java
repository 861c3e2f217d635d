/*
 * Relays GUI requests about entity records to a remote EntityService chosen by each request's
 * entity type, then adapts the replies for the client. A typical call stamps the HTTP session
 * through refreshSession and resolves the client with getWebServiceClient. It then invokes the
 * matching remote operation and post-processes the data with afterRead or
 * refreshGUITransientFields. Methods suffixed Real or Normal return DTOs or DTO pages, while their
 * plain counterparts convert to FlatObject form. Search-style calls first build an ActionContext
 * from an optional FieldActionContextInfo and merge context-driven criteria into the request,
 * which they mutate. List and tabular calls retry once with a fixed order-by marker when the
 * service reports either of two Hibernate grammar-error messages.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.ResultDTO;
import com.alrito.common.ServiceResponse;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.CustomPostActionReq;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.contracts.common.dtos.PagedDTOTabularResult;
import com.alrito.contracts.common.dtos.requests.ApproveRequest;
import com.alrito.contracts.common.dtos.requests.ByCodeRequest;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.ChangeCapabilitiesRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.EntityOperationRequest;
import com.alrito.contracts.common.dtos.requests.EntityServiceRequest;
import com.alrito.contracts.common.dtos.requests.FindByBusinessCodeRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.IListOrTabularRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.ListPageRequest;
import com.alrito.contracts.common.dtos.requests.ListRequest;
import com.alrito.contracts.common.dtos.requests.MarkRevisedRequest;
import com.alrito.contracts.common.dtos.requests.NavigationRequest;
import com.alrito.contracts.common.dtos.requests.RequestCommitRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.SearchRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.requests.TabularRequest;
import com.alrito.contracts.common.dtos.results.CreateNewResult;
import com.alrito.contracts.common.dtos.results.DeleteResult;
import com.alrito.contracts.common.dtos.results.FlatListEntityResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListEntityResult;
import com.alrito.contracts.common.dtos.results.ListEntityResultBase;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.dtos.results.PagedListResult;
import com.alrito.contracts.common.dtos.results.RequestCommitResult;
import com.alrito.contracts.common.dtos.results.SaveDraftResult;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.core.server.actions.GCFieldManipulationUtility;
import com.alrito.erp.gui.core.server.bus.CommonServerUtils;
import com.alrito.erp.gui.core.shared.validation.FieldActionContextInfo;
import com.alrito.erp.gui.core.shared.validation.RPCFlatObjectRequest;
import com.alrito.erp.gui.core.shared.validation.RPCPagedTabularResult;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.erp.gui.server.UIServerUtils;
import com.alrito.erp.gui.server.UserFieldFilterUtil;
import com.alrito.erp.gui.utils.AttachmentUtilities;
import com.alrito.erp.gui.utils.TempFilesUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.requests.DTODocumentRequestStatuses;
import com.alrito.specialserialization.FlatObjectUtilies;

import jakarta.servlet.http.HttpSession;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

/**
 * Instances hold no fields; each call depends only on its arguments, the current HTTP request and
 * static helpers.
 */
public class GCEntityServiceImpl {

	public GCEntityServiceImpl() {
	}

	/**
	 * Quick-create path: when a field on another record asks for a new entity, the field's context
	 * travels to the remote createNew, and afterwards the quick-creator action for that field may
	 * replace the created object. Without context info, the remote result comes back with only its
	 * transient GUI fields refreshed.
	 */
	public CreateNewResult<BaseEntityDTO> createNewReal(CreateNewRequest request, FieldActionContextInfo contextInfo)
			throws NaMaServiceExcepption {
		refreshSession();
		// A non-null context is attached to the request here, but the quick-creator action below
		// runs only when ObjectChecker also finds the context non-empty.
		if (contextInfo != null) {
			CustomPostActionReq quickCreateContext = new CustomPostActionReq();
			quickCreateContext.setFieldId(contextInfo.getSourceFieldId());
			quickCreateContext.setContext(contextInfo.getContextFields());
			quickCreateContext.setEntityType(contextInfo.getSourceEntityType());
			quickCreateContext.setLineNumber(contextInfo.getSouceLineLinumber());
			request.setCustomQuickCreateContext(quickCreateContext);
		}

		CreateNewResult webServiceResponse = getWebServiceClient(request).createNew(request);
		Object createdObject = webServiceResponse.getData();
		// The context starts on the created entity's type and is switched to the source record's
		// type before the action runs, so the action is looked up for the record that holds the
		// field.
		ActionContext actionContext = ActionContext.create(request.getEntityType(), request.getUserId(), false);
		if (ObjectChecker.isNotEmptyOrNull(contextInfo)) {
			String sourceFieldId = contextInfo.getSourceFieldId();
			Integer souceLineLinumber = contextInfo.getSouceLineLinumber();
			Object extractContextFieldValue = UIServerUtils.extractContextFieldValue(contextInfo.getSourceFieldValue(),
					sourceFieldId, souceLineLinumber, sourceFieldId, sourceFieldId);
			String sourceEntityType = contextInfo.getSourceEntityType();
			actionContext.setEntityType(sourceEntityType);
			HashMap<String, GenericValue> contextFields = contextInfo.getContextFields();
			// A null map becomes an empty one so the quick-creator action always receives a map.
			if (contextFields == null) {
				contextFields = new HashMap<String, GenericValue>();
			}
			String sourcFieldParentId = contextInfo.getSourcFieldParentId();
			// The action is handed the freshly created object, and whatever it returns becomes the
			// response data.
			createdObject = ActionsRepository.executeQuickCreatorAction(actionContext, sourceEntityType, sourceFieldId,
					souceLineLinumber, extractContextFieldValue, contextFields, sourcFieldParentId, createdObject);
		}
		refreshGUITransientFields(createdObject);
		webServiceResponse.setData(createdObject);
		return webServiceResponse;
	}

	/**
	 * Delegates to createNewReal, then replaces the DTO with its FlatObject form and refreshes
	 * transient fields a second time, now on the flat form that is returned.
	 */
	public CreateNewResult<FlatObject> createNew(CreateNewRequest request, FieldActionContextInfo contextInfo)
			throws NaMaServiceExcepption {
		CreateNewResult createNewResult = createNewReal(request, contextInfo);
		createNewResult.setData(FlatObjectUtilies.createFlatObject(createNewResult.getData()));
		refreshGUITransientFields(createNewResult.getData());
		return createNewResult;
	}

	private void refreshGUITransientFields(Object object) {
		ActionContextUtils.refreshGUITransientFields(object);

	}

	private static ConcurrentHashMap<String, LocalDateTime> lastSessionRefresh = new ConcurrentHashMap<String, LocalDateTime>();

	/**
	 * Writes the current time to the session attribute "lastActionDate". getSession(false) never
	 * creates a session, so a request without one leaves no trace here. Static so the static list
	 * and search methods can call it too.
	 */
	public static void refreshSession() {

		HttpSession session = CommonServerUtils.getCurrentHTTPRequest().getSession(false);
		if (session == null) {
			return;
		}
		session.setAttribute("lastActionDate", new Date());
	}

	/**
	 * The flat record is classed first because toRealObject needs its class name, and attachment
	 * data is updated on the flat form before conversion so the DTO built next carries it. The
	 * client is resolved before the record is examined.
	 */
	public GetResult<BaseEntityDTO> saveDraftReal(RPCFlatObjectRequest saveDraftRequest) throws NaMaServiceExcepption {
		refreshSession();
		EntityService webServiceClient = getWebServiceClient(saveDraftRequest);
		FlatObject flatData = classed(saveDraftRequest);

		AttachmentUtilities.updateFileAttachmentData(flatData);

		Object dto = FlatObjectUtilies.toRealObject(flatData);
		SaveDraftRequest serviceRequest = new SaveDraftRequest(dto);
		// Auto-save flag from the GUI request is forwarded unchanged; a draft save sends no
		// confirmations.
		serviceRequest.setFromAutoSaveWithInput(saveDraftRequest.getFromAutoSaveWithInput());

		SaveDraftResult webServiceResponse = webServiceClient.saveDraft(serviceRequest);
		// Lets a saved document file pick up its request statuses before it is returned.
		afterRead(webServiceResponse.getData());
		return new GetResult<BaseEntityDTO>((BaseEntityDTO) webServiceResponse.getData(),
				webServiceResponse.getResult());
	}

	/** The record to save; one sent without its class name gets its entity type's class, else the save is refused. */
	private static FlatObject classed(RPCFlatObjectRequest request) {
		FlatObject data = request.getData();
		// Records that already carry a class name, and a null record, pass through untouched.
		if (data != null && data.getActualClassName() == null) {
			Class<?> klass = DTOClassCalculator.getDTOClassFor(request.getEntityType());
			if (klass == null)
				throw new NaMaServiceExcepption(ResultDTO.fail("نوع السجل غير معروف",
						"The record names no class, and the entity type " + request.getEntityType() + " has none"));
			// The class name is set on the same flat object before it is re-converted.
			data.setActualClassName(klass.getName());
			// its values, read before its class was known, take their properties' types (a reference, lines, a date)
			return GCFrontServlet.ARGUMENTS.convertValue(data, FlatObject.class);
		}
		return data;
	}

	/**
	 * Same draft save, with the saved DTO converted to a FlatObject while keeping the service
	 * result.
	 */
	public GetResult<FlatObject> saveDraft(RPCFlatObjectRequest saveDraftRequest) throws NaMaServiceExcepption {
		return convertToGetResultOfFlatObject(saveDraftReal(saveDraftRequest));
	}

	/**
	 * Like saveDraftReal but calls saveAndCommit and also forwards the user's confirmations. Here
	 * the record is classed and converted before the client is resolved.
	 */
	public GetResult<BaseEntityDTO> saveAndCommitReal(RPCFlatObjectRequest saveDraftRequest)
			throws NaMaServiceExcepption {
		refreshSession();
		FlatObject flatData = classed(saveDraftRequest);
		AttachmentUtilities.updateFileAttachmentData(flatData);
		Object data = FlatObjectUtilies.toRealObject(flatData);
		SaveDraftRequest serviceRequest = new SaveDraftRequest(data);
		serviceRequest.setFromAutoSaveWithInput(saveDraftRequest.getFromAutoSaveWithInput());
		serviceRequest.setConfirmations(saveDraftRequest.getConfirmations());

		EntityService webServiceClient = getWebServiceClient(saveDraftRequest);
		RequestCommitResult webServiceResponse = webServiceClient.saveAndCommit(serviceRequest);
		afterRead(webServiceResponse.getData());
		return new GetResult<BaseEntityDTO>((BaseEntityDTO) webServiceResponse.getData(),
				webServiceResponse.getResult());
	}

	public GetResult<FlatObject> saveAndCommit(RPCFlatObjectRequest saveDraftRequest) throws NaMaServiceExcepption {
		return convertToGetResultOfFlatObject(saveAndCommitReal(saveDraftRequest));
	}

	/**
	 * Ids that parse as UUIDs go to findByID; anything else is treated as a business code. For
	 * example, "INV-0001" is not a UUID, so a FindByBusinessCodeRequest with the same entity type
	 * and that code is built. It copies the original's authentication info, findDraft and fromVue
	 * flags, and goes to findByBusinessCode.
	 */
	public GetResult<BaseEntityDTO> findByIDReal(FindByIDRequest id) throws NaMaServiceExcepption {
		refreshSession();
		GetResult webServiceResponse;
		if (ServerStringUtils.checkIfStrIsUUID(id.getId())) {
			webServiceResponse = getWebServiceClient(id).findByID(id);
		} else {
			// Not a UUID, so treat the id as a business code
			FindByBusinessCodeRequest request = (FindByBusinessCodeRequest) new FindByBusinessCodeRequest(id.getEntityType(),
					id.getId()).copyAuthenticationInfoFrom(id);
			request.setFindDraft(id.getFindDraft());
			request.setFromVue(id.getFromVue());

			webServiceResponse = getWebServiceClient(id).findByBusinessCode(request);
		}
		afterRead(webServiceResponse.getData());
		return new GetResult<BaseEntityDTO>((BaseEntityDTO) webServiceResponse.getData(),
				webServiceResponse.getResult());
	}

	public GetResult<FlatObject> findByID(FindByIDRequest id) throws NaMaServiceExcepption {
		return convertToGetResultOfFlatObject(findByIDReal(id));
	}

	/**
	 * Post-read enrichment for document files, in either DTO or flat form: their document request
	 * statuses are fetched from CoreWS by record id and stored on the record. Other DTOs pass
	 * through without changes.
	 */
	protected <T> void afterRead(T data) {
		if (data instanceof DocumentFileDTO docFileDto) {
			CoreWS serviceClient = ServiceUtility.getServiceClient(CoreWS.class);
			GetResult<DTODocumentRequestStatuses> documentRequestsStatus = serviceClient
					.fetchDocumentRequestsStatus(new SendRequest(docFileDto.getId()));
			docFileDto.setRequests((DTODocumentRequestStatuses) documentRequestsStatus.getData());
			refreshGUITransientFields(data);
		} else if (data instanceof FlatObject flatObject) {
			// Class.forName fails for an unknown or null class name; any exception in this branch
			// is logged and swallowed so the read still returns its data.
			try {
				if (DocumentFileDTO.class.isAssignableFrom(Class.forName(flatObject.getActualClassName()))) {
					CoreWS serviceClient = ServiceUtility.getServiceClient(CoreWS.class);
					GetResult<DTODocumentRequestStatuses> documentRequestsStatus = serviceClient
							.fetchDocumentRequestsStatus(new SendRequest(Fields.id(flatObject)));
					// On the flat form the statuses are stored, themselves flattened, under the
					// field name "requests".
					flatObject.setFieldValue("requests", FlatObjectUtilies.createFlatObject(documentRequestsStatus.getData()));
				}
				// Every flat object whose class loads gets its transient fields refreshed,
				// document or not.
				refreshGUITransientFields(flatObject);
			} catch (Exception e) {
				NaMaLogger.error(e);
			}
		}
	}

	/**
	 * Unlike findByIDReal, the code is sent as-is without the UUID test.
	 */
	public GetResult<FlatObject> findByBusinessCode(FindByBusinessCodeRequest code) throws NaMaServiceExcepption {
		refreshSession();
		GetResult webServiceResponse = getWebServiceClient(code).findByBusinessCode(code);
		afterRead(webServiceResponse.getData());
		return convertToGetResultOfFlatObject(webServiceResponse);
	}

	/**
	 * Context criteria are merged into the request's extraCriteria, so a caller reusing the
	 * request object sees the merged criteria. The returned list is converted element by element
	 * to FlatObjects.
	 */
	public ListResult<FlatObject> listPageMatching(ListPageMatchingRequest request, FieldActionContextInfo contextInfo) {
		refreshSession();
		ActionContext actionContext = getSearchContextActionContext(request, contextInfo);
		request.setExtraCriteria(addSearchContextCriteria(actionContext, contextInfo, request, request.getExtraCriteria()));
		ListResult webServiceResponse = getWebServiceClient(request).listPageMatching(request);
		webServiceResponse.setList(FlatObjectUtilies.convertToListOfFlatObjects(webServiceResponse.getList()));
		return webServiceResponse;
	}

	public static ListResult<FlatObject> listPageMatchingRef(ListPageMatchingRequest request, FieldActionContextInfo contextInfo)
			throws NaMaServiceExcepption {
		refreshSession();
		// Session is stamped here because listPageMatchingRefNormal does not do it.
		ListResult result = listPageMatchingRefNormal(request, contextInfo);
		result.setList(FlatObjectUtilies.convertToListOfFlatObjects(result.getList()));
		return result;
	}

	/**
	 * Reference-only variant returning EntityReferenceData; it mutates extraCriteria the same way
	 * as listPageMatching.
	 */
	public static ListResult<EntityReferenceData> listPageMatchingRefNormal(ListPageMatchingRequest request, FieldActionContextInfo contextInfo)
			throws NaMaServiceExcepption {
		ActionContext actionContext = getSearchContextActionContext(request, contextInfo);
		request.setExtraCriteria(addSearchContextCriteria(actionContext, contextInfo, request, request.getExtraCriteria()));
		return getWebServiceClient(request).listPageMatchingRef(request);
	}

	/**
	 * Per-entity-type key, e.g. entity type "Customer" gives
	 * "lastListPageRequestForEntity_Customer"; getLastOrderByColumnName reads the session with it.
	 */
	protected String constructLastListPageRequestSessionKey(EntityServiceRequest request) {
		return "lastListPageRequestForEntity_" + request.getEntityType();
	}

	public GetResult<FlatObject> requestCommit(RequestCommitRequest rquestCommit) throws NaMaServiceExcepption {
		refreshSession();
		RequestCommitResult webServiceResponse = getWebServiceClient(rquestCommit).requestCommit(rquestCommit);
		afterRead(webServiceResponse.getData());
		return convertToGetResultOfFlatObject(webServiceResponse);
	}

	public GetResult<FlatObject> findRefByBusinessCode(ByCodeRequest findRefRequest, FieldActionContextInfo contextInfo)
			throws NaMaServiceExcepption {
		return convertToGetResultOfFlatObject(findRefByBusinessCodeReal(findRefRequest, contextInfo));
	}

	/**
	 * Reference lookups merge the context criteria into the request's criteria field rather than
	 * extraCriteria.
	 */
	public GetResult findRefByBusinessCodeReal(ByCodeRequest findRefRequest, FieldActionContextInfo contextInfo)
			throws NaMaServiceExcepption {
		refreshSession();
		ActionContext actionContext = getSearchContextActionContext(findRefRequest, contextInfo);
		findRefRequest.setCriteria(addSearchContextCriteria(actionContext, contextInfo, findRefRequest, findRefRequest.getCriteria()));
		return getWebServiceClient(findRefRequest).findRefByBusinessCode(findRefRequest);
	}

	/**
	 * Without context info the ActionContext is built for the request's own entity type. With it,
	 * the request first receives the search-inside field and entity (a mutation). The context is
	 * then built from the source record's entity type, field id, line number, field value and
	 * context fields. Both branches finish with guessFilteredType on the request.
	 */
	public static <T extends EntityServiceRequest & IListOrTabularRequest> ActionContext getSearchContextActionContext(T findRefRequest,
			FieldActionContextInfo contextInfo) {
		if (contextInfo == null) {
			return ActionContext.create(findRefRequest.getEntityType(), findRefRequest.getUserId(), false)
					.guessFilteredType(findRefRequest);
		} else {
			contextInfo.copySearchInsideFieldAndEntityToRequest(findRefRequest);

			// A missing source value yields a null field value instead of a NullPointerException.
			Object fieldValue = contextInfo.getSourceFieldValue() == null ? null : contextInfo.getSourceFieldValue().fieldValue();
			return ActionContext.create(contextInfo.getSourceEntityType(), findRefRequest.getUserId(), false, contextInfo.getSourceFieldId(),
					contextInfo.getSouceLineLinumber(), fieldValue, contextInfo.getContextFields()).guessFilteredType(findRefRequest);
		}
	}

	public GetResult<FlatObject> findRefById(ByIdRequest findRefByIdRequest) throws NaMaServiceExcepption {
		return convertToGetResultOfFlatObject(findRefByIdReal(findRefByIdRequest));
	}

	public GetResult findRefByIdReal(ByIdRequest findRefByIdRequest) throws NaMaServiceExcepption {
		refreshSession();
		return getWebServiceClient(findRefByIdRequest).findRefById(findRefByIdRequest);
	}

	/**
	 * Passes the remote DeleteResult straight through; no FlatObject conversion is needed.
	 */
	public DeleteResult delete(EntityOperationRequest id) throws NaMaServiceExcepption {
		refreshSession();
		return getWebServiceClient(id).delete(id);
	}

	/**
	 * Unlike the other remote calls, count does not stamp the session.
	 */
	public GetResult<Long> count(EntityServiceRequest serviceRequest) throws NaMaServiceExcepption {
		return getWebServiceClient(serviceRequest).count(serviceRequest);
	}

	public static PagedDTOTabularResult tabularListPageNormal(TabularRequest request, FieldActionContextInfo contextInfo)
			throws NaMaServiceExcepption {
		refreshSession();
		ActionContext actionContext = getSearchContextActionContext(request, contextInfo);
		request.setExtraCriteria(addSearchContextCriteria(actionContext, contextInfo, request, request.getExtraCriteria()));
		PagedDTOTabularResult page;
		try {
			page = getWebServiceClient(request).tabularListPage(request);
		} catch (NaMaServiceExcepption e) {
			if (isSQLServer8KPageSizeException(e)) {
				request.setOrderBy("@_NO_ORDER_@");
				page = getWebServiceClient(request).tabularListPage(request);
			} else
				throw e;
		}
		return page;
	}

	/**
	 * Copies page number, size and total count from the DTO page and converts its rows to
	 * FlatObjects, keeping the service result.
	 */
	public static PagedListResult<FlatObject> tabularListPage(TabularRequest request, FieldActionContextInfo contextInfo)
			throws NaMaServiceExcepption {
		PagedDTOTabularResult page = tabularListPageNormal(request, contextInfo);
		return new PagedListResult<FlatObject>(page.getPageNumber(), page.getPageSize(), page.getTotalRecordsCount(), "",
				FlatObjectUtilies.convertToListOfFlatObjects(page.getList()), page.getResult());
	}

	/**
	 * Plain flat listing with no context criteria, using the same single retry without ordering as
	 * tabularListPageNormal.
	 */
	public FlatListEntityResult list(ListRequest request) {
		refreshSession();
		FlatListEntityResult result;
		try {
			result = getWebServiceClient(request).listFlat(request);
		} catch (NaMaServiceExcepption e) {
			if (isSQLServer8KPageSizeException(e)) {
				request.setOrderBy("@_NO_ORDER_@");
				result = getWebServiceClient(request).listFlat(request);
			} else
				throw e;
		}
		return result;

	}

	/**
	 * Both search-view variants share listForSearchViewInternal and differ only in the remote
	 * method passed as lister.
	 */
	public FlatListEntityResult listForSearchViewFlat(ListRequest request, FieldActionContextInfo contextInfo) {
		return listForSearchViewInternal(request, contextInfo, EntityService::listFlat);
	}

	public ListEntityResult listForSearchViewNormal(ListRequest request, FieldActionContextInfo contextInfo) {
		return listForSearchViewInternal(request, contextInfo, EntityService::list);
	}

	/**
	 * The lister receives a freshly resolved client on each attempt, so the retry reuses the
	 * mutated request but not the earlier client object.
	 */
	private <T extends ListEntityResultBase> T listForSearchViewInternal(ListRequest request, FieldActionContextInfo contextInfo,
			BiFunction<EntityService, ListRequest, T> lister) {
		refreshSession();
		ActionContext actionContext = getSearchContextActionContext(request, contextInfo);
		request.setExtraCriteria(addSearchContextCriteria(actionContext, contextInfo, request, request.getExtraCriteria()));
		T result;
		try {
			result = lister.apply(getWebServiceClient(request), request);
		} catch (NaMaServiceExcepption e) {
			if (isSQLServer8KPageSizeException(e)) {
				request.setOrderBy("@_NO_ORDER_@");
				result = lister.apply(getWebServiceClient(request), request);
			} else
				throw e;
		}
		return result;
	}

	/**
	 * Matches on message text only: true when the exception message contains either of the two
	 * Hibernate SQLGrammarException texts.
	 */
	private static boolean isSQLServer8KPageSizeException(NaMaServiceExcepption e) {
		return e.getMessage().contains("org.hibernate.exception.SQLGrammarException: could not execute query")
				|| e.getMessage().contains("org.hibernate.exception.SQLGrammarException: could not extract ResultSet");
	}

	/**
	 * The record reached by navigation goes through afterRead like any other read.
	 */
	public GetResult<FlatObject> navigate(NavigationRequest request) throws NaMaServiceExcepption {
		refreshSession();
		GetResult resultData = getWebServiceClient(request).navigate(request);
		afterRead(resultData.getData());
		return convertToGetResultOfFlatObject(resultData);
	}

	@SuppressWarnings("unused")
	private GetResult<Long> getCurrentRecordOrderInList(NavigationRequest request) throws NaMaServiceExcepption {
		return getWebServiceClient(request).getCurrentRecordOrderInList(request);
	}

	/**
	 * Falls back to defaultSortColumn when no ListPageRequest is stored in the session under the
	 * entity type's key.
	 */
	private String getLastOrderByColumnName(EntityServiceRequest request) {
		ListPageRequest lastListPageRequest = (ListPageRequest) CommonServerUtils
				.getFromSession(constructLastListPageRequestSessionKey(request));
		if (lastListPageRequest == null) {
			return defaultSortColumn();
		}
		return lastListPageRequest.getOrderBy();
	}

	/**
	 * Protected, so a subclass can supply a different fallback sort column.
	 */
	protected String defaultSortColumn() {
		return "creationDate";
	}

	/**
	 * Wraps searchNormal, turning each row into a FlatObject and copying result, total count, page
	 * size and page number.
	 */
	public RPCPagedTabularResult search(SearchRequest request) throws NaMaServiceExcepption {
		PagedDTOTabularResult result = searchNormal(request);
		return new RPCPagedTabularResult(FlatObjectUtilies.convertToListOfFlatObjects(result.getList()), result.getResult(),
				result.getTotalRecordsCount(), result.getPageSize(), result.getPageNumber());
	}

	public PagedDTOTabularResult searchNormal(SearchRequest request) {
		refreshSession();
		return getWebServiceClient(request).search(request);
	}

	/**
	 * Returns the remote CreateNewResult as a GetResult of the DTO after refreshing its transient
	 * fields; afterRead is not applied.
	 */
	public GetResult<BaseEntityDTO> duplicateReal(ByIdRequest duplicateRequest) throws NaMaServiceExcepption {
		refreshSession();
		CreateNewResult result = getWebServiceClient(duplicateRequest).duplicate(duplicateRequest);
		refreshGUITransientFields(result.getData());
		return result;
	}

	/**
	 * Calls the remote duplicate directly rather than through duplicateReal, converts first, and
	 * refreshes transient fields on the flat form.
	 */
	public GetResult<FlatObject> duplicate(ByIdRequest duplicateRequest) throws NaMaServiceExcepption {
		refreshSession();
		GetResult result = convertToGetResultOfFlatObject(getWebServiceClient(duplicateRequest).duplicate(duplicateRequest));
		refreshGUITransientFields(result.getData());
		return result;
	}

	/**
	 * A null or empty entity type prints a stack trace and throws before any client is created;
	 * otherwise the client proxy for that type is cast to EntityService.
	 */
	public static EntityService getWebServiceClient(EntityServiceRequest entityType) {
		if (ObjectChecker.isEmptyOrNull(entityType.getEntityType())) {
			NaMaServiceExcepption exception = new NaMaServiceExcepption("Entity type is empty");
			exception.printStackTrace();
			throw exception;
		}
		Object proxy = CommonServerUtils.createServiceClient(entityType.getEntityType());
		return (EntityService) proxy;
	}

	/**
	 * Convenience overload: wraps the type in a bare EntityServiceRequest so the same empty check
	 * applies.
	 */
	public static EntityService getWebServiceClient(String entityType) {
		EntityServiceRequest request = new EntityServiceRequest();
		request.setEntityType(entityType);
		return getWebServiceClient(request);
	}

	/**
	 * Only the data is flattened; the service result travels over unchanged.
	 */
	public <DTO> GetResult<FlatObject> convertToGetResultOfFlatObject(GetResult<DTO> webServiceResponse) {
		FlatObject flatObject = FlatObjectUtilies.createFlatObject(webServiceResponse.getData());
		return new GetResult<FlatObject>(flatObject, webServiceResponse.getResult());
	}

	/**
	 * Without context info, returns the original criteria when ObjectChecker finds it non-empty,
	 * else a new empty DTOCriteria. With context, it starts from an empty criteria and ANDs in the
	 * field's search-context action result, then each user-defined field filter, then the original
	 * criteria last. As a side effect, the request's dimensions are updated from the context
	 * fields and filtering params.
	 */
	@SuppressWarnings("unchecked")
	public static DTOCriteria addSearchContextCriteria(ActionContext actionContext, FieldActionContextInfo contextInfo,
			ServiceRequest request, DTOCriteria original) {
		DTOCriteria criteria = new DTOCriteria();
		if (ObjectChecker.isEmptyOrNull(contextInfo)) {
			return (DTOCriteria) ObjectChecker.getFirstNotEmptyObj(new DTOCriteria[] { original, criteria });
		}
		String sourceFieldId = contextInfo.getSourceFieldId();
		Integer souceLineLinumber = contextInfo.getSouceLineLinumber();
		Object extractContextFieldValue = UIServerUtils.extractContextFieldValue(contextInfo.getSourceFieldValue(), sourceFieldId,
				souceLineLinumber, sourceFieldId, sourceFieldId);
		String sourceEntityType = contextInfo.getSourceEntityType();
		HashMap<String, GenericValue> contextFields = contextInfo.getContextFields();
		// A null map is replaced so the action, filter and dimension steps below all receive a
		// map.
		if (contextFields == null) {
			contextFields = new HashMap<String, GenericValue>();
		}
		String sourcFieldParentId = contextInfo.getSourcFieldParentId();

		DTOCriteria extraCriteria = ActionsRepository.executeSearchContextAction(actionContext, sourceEntityType, sourceFieldId,
				souceLineLinumber, extractContextFieldValue, contextFields, sourcFieldParentId);
		criteria = DTOCriteriaBuilder.and(criteria, extraCriteria);

		List<DTOCriteria> userDefinedCriteria = UserFieldFilterUtil.calcUserDefinedCriteria(contextInfo.getSourceEntityType(),
				sourceFieldId, extractBookTermGroupMap(contextFields), contextInfo.getPlaceExtraFilter(),
				actionContext.getFilteredTypeForSearcherContext(), contextFields, actionContext.getObjectIndex());
		for (DTOCriteria userCriteria : userDefinedCriteria) {
			criteria = DTOCriteriaBuilder.and(criteria, userCriteria);
		}
		List<?> dimensions = extractDimensionsFromContext(contextFields);
		// Mutates the request itself, independent of the criteria returned.
		ActionContextUtils.updateRequestDimensions(request, contextInfo.getFilteringParams(), sourceFieldId, sourceEntityType, dimensions,
				actionContext);
		criteria = DTOCriteriaBuilder.and(criteria, original);
		return criteria;
	}

	/**
	 * Relies on extractContextFields returning values in the order of the ids, so index 0 is book,
	 * 1 is term and 2 is group. Each value is cast to EntityReferenceData.
	 */
	private static HashMap<String, EntityReferenceData> extractBookTermGroupMap(HashMap<String, GenericValue> contextFields) {
		HashMap<String, EntityReferenceData> map = new HashMap<>();
		List<String> contextFieldsIds = Arrays.asList("book", "term", "group");
		List<?> values = GCFieldManipulationUtility.extractContextFields(null, contextFields, contextFieldsIds, null, null, null, null);
		map.put("book", (EntityReferenceData) values.get(0));
		map.put("term", (EntityReferenceData) values.get(1));
		map.put("group", (EntityReferenceData) values.get(2));
		return map;
	}

	/**
	 * Returns the context values for the five dimension ids, in the order listed, for
	 * updateRequestDimensions.
	 */
	public static List<?> extractDimensionsFromContext(HashMap<String, GenericValue> contextFields) {
		List<String> contextFieldsIds = Arrays.asList("branch", "department", "analysisSet", "legalEntity",
				"sector");
		List<?> dimensions = GCFieldManipulationUtility.extractContextFields(null, contextFields, contextFieldsIds, null, null, null, null);
		return dimensions;
	}

	/**
	 * The request's attachments are read from temporary files before the remote approve sees them,
	 * and the returned data is flattened in place.
	 */
	public GetResult<FlatObject> approve(ApproveRequest request) throws NaMaServiceExcepption {
		refreshSession();
		TempFilesUtils.readAttachments(request.getAttachment());
		GetResult result = getWebServiceClient(request).approve(request);
		result.setData(FlatObjectUtilies.createFlatObject(result.getData()));
		return result;
	}

	public ServiceResponse markRevised(MarkRevisedRequest id) throws NaMaServiceExcepption {
		refreshSession();
		return getWebServiceClient(id).markRevised(id);
	}

	/**
	 * Ids are de-duplicated first, so ["a", "b", "a"] gives two remote calls. Each id goes through
	 * markRevised, which stamps the session again. An exception stops the loop and leaves earlier
	 * ids already marked. The returned ServiceResponse is new and does not gather the individual
	 * results.
	 */
	public ServiceResponse bulkMarkRevised(List<String> ids, String entityType, boolean revised) {
		refreshSession();

		ids = ids.stream().distinct().collect(Collectors.toList());
		for (String id : ids) {
			markRevised(MarkRevisedRequest.create(entityType, id, revised));
		}
		return new ServiceResponse();
	}

	/**
	 * Forwards the capability change to the entity type's service and returns its response
	 * unchanged.
	 */
	public ServiceResponse changeCapability(ChangeCapabilitiesRequest request) throws NaMaServiceExcepption {
		refreshSession();

		return getWebServiceClient(request).changeCapability(request);
	}
}
