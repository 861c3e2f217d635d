/*
 * Implements EntityService on the client by turning each operation into one back-end call through
 * ServiceUtility.backend(). Every public method funnels into call(...), which fills this proxy's
 * entity type into an EntityServiceRequest that has none, finds the EntityService method of the
 * given name by reflection, and sends the entity type, the DTO class and the single request. The
 * DTO class is read from the type arguments a subclass gives when it extends this class, so a
 * plain new BaseEntityServiceProxy<>(type) sends null for it. Each answer is cast to the type the
 * operation declares.
 */
package com.alrito.contracts.common.services;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.alrito.common.ServiceResponse;
import com.alrito.contracts.common.dtos.results.ListEntityResult;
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
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.ListRequest;
import com.alrito.contracts.common.dtos.requests.MarkRevisedRequest;
import com.alrito.contracts.common.dtos.requests.NavigationRequest;
import com.alrito.contracts.common.dtos.requests.RequestCommitRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.SearchRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.TabularRequest;
import com.alrito.contracts.common.dtos.results.CreateNewResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.PagedListResult;
import com.alrito.contracts.common.dtos.results.RequestCommitResult;
import com.alrito.contracts.common.dtos.results.SaveDraftResult;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.guiserver.ServiceUtility;

/**
 * The client side of the back-end's service for one entity type: every call goes to the back-end that
 * ServiceUtility finds, naming this entity type.
 */
public class BaseEntityServiceProxy<T, R> implements EntityService<T, R> {

	/**
	 * Set once in the constructor; it is both the default entity type of outgoing requests and the
	 * routing argument of every back-end call.
	 */
	private final String entityType;

	public BaseEntityServiceProxy(String entityType) {
		this.entityType = entityType;
	}

	public String getEntityType() {
		return entityType;
	}

	/** The DTO class of the records, from this proxy's type argument. */
	public Class<?> getDTOClass() {
		// Climbs from the runtime class toward Object and stops at the first class whose generic
		// parent is BaseEntityServiceProxy with a concrete first argument, e.g. for class A
		// extends BaseEntityServiceProxy<Foo, Bar> the first step gives Foo, and for class B
		// extends A the second step does.
		for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			Type type = c.getGenericSuperclass();
			// A type variable in first place, as in class P<X> extends BaseEntityServiceProxy<X,
			// Y>, does not match, and the loop moves on upward.
			if (type instanceof ParameterizedType p && p.getRawType() == BaseEntityServiceProxy.class
					&& p.getActualTypeArguments()[0] instanceof Class<?> dto)
				return dto;
		}
		// Reached when no parent matched; call(...) forwards this null unchanged.
		return null;
	}

	/**
	 * X lets each public method return its declared type without a cast of its own; the cast is
	 * unchecked, so a back-end answer of another type surfaces as ClassCastException in the
	 * caller.
	 */
	@SuppressWarnings("unchecked")
	private <X> X call(String name, Object request) {
		// Only a missing entity type is filled, so a request already naming another type keeps it;
		// the caller's request object is changed in place, and requests of other classes pass
		// untouched.
		if (request instanceof EntityServiceRequest r && r.getEntityType() == null)
			r.setEntityType(entityType);
		// getDTOClass() and methodNamed() redo their reflection on each call, and the first
		// argument of the back-end call is always null here.
		return (X) ServiceUtility.backend().call(null, EntityService.class, entityType, getDTOClass(), methodNamed(name),
				new Object[] { request });
	}

	/**
	 * Returns the first public EntityService method with that name, and getMethods() has no set
	 * order, so the lookup is only definite while each name is unique in the interface. An unknown
	 * name throws IllegalArgumentException carrying the name, so a typo in one of the literals
	 * below fails at call time, not compile time.
	 */
	private static Method methodNamed(String name) {
		for (Method m : EntityService.class.getMethods())
			if (m.getName().equals(name))
				return m;
		throw new IllegalArgumentException(name);
	}

	/**
	 * Each operation passes its own method name as a string, so renaming an EntityService method
	 * needs that literal changed to match, or the call throws in methodNamed.
	 */
	@Override
	public CreateNewResult<T> createNew(CreateNewRequest request) {
		return call("createNew", request);
	}

	@Override
	public GetResult<T> findByID(FindByIDRequest request) {
		return call("findByID", request);
	}

	@Override
	public GetResult<T> findByBusinessCode(FindByBusinessCodeRequest request) {
		return call("findByBusinessCode", request);
	}

	/**
	 * Operations typed with R answer in the proxy's second type argument, while the DTO class sent
	 * along is still the one from the first.
	 */
	@Override
	public GetResult<R> findRefByBusinessCode(ByCodeRequest request) {
		return call("findRefByBusinessCode", request);
	}

	@Override
	public GetResult<R> findRefById(ByIdRequest request) {
		return call("findRefById", request);
	}

	@Override
	public PagedListResult<T> listPageMatching(ListPageMatchingRequest request) {
		return call("listPageMatching", request);
	}

	@Override
	public PagedListResult<R> listPageMatchingRef(ListPageMatchingRequest request) {
		return call("listPageMatchingRef", request);
	}

	@Override
	public GetResult<Long> countRecordsMatching(ListPageMatchingRequest request) {
		return call("countRecordsMatching", request);
	}

	@Override
	public SaveDraftResult<T> saveDraft(SaveDraftRequest request) {
		return call("saveDraft", request);
	}

	/**
	 * Takes the same SaveDraftRequest as saveDraft but is routed to saveAndCommit and answers a
	 * RequestCommitResult.
	 */
	@Override
	public RequestCommitResult<T> saveAndCommit(SaveDraftRequest request) {
		return call("saveAndCommit", request);
	}

	@Override
	public com.alrito.contracts.common.dtos.results.DeleteResult delete(EntityOperationRequest request) {
		return call("delete", request);
	}

	@Override
	public RequestCommitResult<T> requestCommit(RequestCommitRequest request) {
		return call("requestCommit", request);
	}

	@Override
	public ServiceResponse reCommit(EntityOperationRequest request) {
		return call("reCommit", request);
	}

	@Override
	public ServiceResponse reReplicate(EntityOperationRequest request) {
		return call("reReplicate", request);
	}

	@Override
	public ListEntityResult list(ListRequest request) {
		return call("list", request);
	}

	@Override
	public PagedDTOTabularResult tabularListPage(TabularRequest request) {
		return call("tabularListPage", request);
	}

	@Override
	public GetResult<T> navigate(NavigationRequest request) {
		return call("navigate", request);
	}

	@Override
	public GetResult<Long> getCurrentRecordOrderInList(NavigationRequest request) {
		return call("getCurrentRecordOrderInList", request);
	}

	@Override
	public PagedDTOTabularResult search(SearchRequest request) {
		return call("search", request);
	}

	@Override
	public ServiceResponse markRevised(MarkRevisedRequest request) {
		return call("markRevised", request);
	}

	@Override
	public ServiceResponse changeCapability(ChangeCapabilitiesRequest request) {
		return call("changeCapability", request);
	}

	@Override
	public CreateNewResult<T> duplicate(ByIdRequest request) {
		return call("duplicate", request);
	}

	@Override
	public ServiceResponse restoreDeletedRecord(FindByIDRequest request) {
		return call("restoreDeletedRecord", request);
	}

	@Override
	public GetResult<T> approve(ApproveRequest request) {
		return call("approve", request);
	}

	@Override
	public GetResult<Boolean> shouldShowCommentBoxForApprovalURL(SendRequest request) {
		return call("shouldShowCommentBoxForApprovalURL", request);
	}

	@Override
	public ServiceResponse approveFromURL(SendRequest request) {
		return call("approveFromURL", request);
	}

	/**
	 * Any EntityServiceRequest is accepted here, and call(...) fills in its entity type like the
	 * others.
	 */
	@Override
	public GetResult<Long> count(EntityServiceRequest request) {
		return call("count", request);
	}

	@Override
	public com.alrito.contracts.common.dtos.results.FlatListEntityResult listFlat(ListRequest request) {
		return call("listFlat", request);
	}
}
