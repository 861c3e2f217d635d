/*
 * Declares the per-type record contract, generic over an unbounded record type T and an unbounded
 * reference type R. Each call takes a request object. Methods that yield whole records are typed
 * by T, while findRefByBusinessCode, findRefById and listPageMatchingRef are typed by R. The
 * interface has no fields and fixes no order of calls. Several methods share request types, so one
 * request can drive related calls.
 */
package com.alrito.contracts.common.services.base;

import com.alrito.common.ServiceResponse;
import com.alrito.contracts.common.dtos.results.ListEntityResult;
import com.alrito.contracts.common.dtos.PagedDTOTabularResult;
import com.alrito.contracts.common.dtos.requests.ChangeCapabilitiesRequest;
import com.alrito.contracts.common.dtos.requests.ListRequest;
import com.alrito.contracts.common.dtos.requests.MarkRevisedRequest;
import com.alrito.contracts.common.dtos.requests.NavigationRequest;
import com.alrito.contracts.common.dtos.requests.SearchRequest;
import com.alrito.contracts.common.dtos.requests.TabularRequest;
import com.alrito.contracts.common.dtos.requests.ApproveRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.EntityServiceRequest;
import com.alrito.contracts.common.dtos.requests.ByCodeRequest;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.EntityOperationRequest;
import com.alrito.contracts.common.dtos.requests.FindByBusinessCodeRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.RequestCommitRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.results.CreateNewResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.PagedListResult;
import com.alrito.contracts.common.dtos.results.RequestCommitResult;
import com.alrito.contracts.common.dtos.results.SaveDraftResult;

/** The back-end's service for the records of one entity type (T the record, R its reference). */
public interface EntityService<T, R> {

	/**
	 * Returns a CreateNewResult<T>, the same result type that duplicate gives from a ByIdRequest.
	 */
	CreateNewResult<T> createNew(CreateNewRequest request);

	GetResult<T> findByID(FindByIDRequest request);

	GetResult<T> findByBusinessCode(FindByBusinessCodeRequest request);

	GetResult<R> findRefByBusinessCode(ByCodeRequest request);

	GetResult<R> findRefById(ByIdRequest request);

	/**
	 * listPageMatching, listPageMatchingRef and countRecordsMatching all take a
	 * ListPageMatchingRequest, so the same request can fetch a page of records, a page of
	 * references and a count.
	 */
	PagedListResult<T> listPageMatching(ListPageMatchingRequest request);

	PagedListResult<R> listPageMatchingRef(ListPageMatchingRequest request);

	GetResult<Long> countRecordsMatching(ListPageMatchingRequest request);

	/**
	 * saveDraft and saveAndCommit take the same SaveDraftRequest; saveAndCommit answers with the
	 * RequestCommitResult<T> that requestCommit also returns.
	 */
	SaveDraftResult<T> saveDraft(SaveDraftRequest request);

	RequestCommitResult<T> saveAndCommit(SaveDraftRequest request);

	/**
	 * delete, reCommit and reReplicate share EntityOperationRequest; only delete returns a
	 * DeleteResult, the other two a bare ServiceResponse.
	 */
	com.alrito.contracts.common.dtos.results.DeleteResult delete(EntityOperationRequest request);

	ServiceResponse reCommit(EntityOperationRequest request);

	RequestCommitResult<T> requestCommit(RequestCommitRequest request);

	ServiceResponse reReplicate(EntityOperationRequest request);

	/**
	 * list and listFlat take the same ListRequest and differ only in result type, ListEntityResult
	 * here and FlatListEntityResult there.
	 */
	ListEntityResult list(ListRequest request);

	com.alrito.contracts.common.dtos.results.FlatListEntityResult listFlat(ListRequest request);

	PagedDTOTabularResult tabularListPage(TabularRequest request);

	CreateNewResult<T> duplicate(ByIdRequest request);

	ServiceResponse restoreDeletedRecord(FindByIDRequest request);

	GetResult<T> approve(ApproveRequest request);

	/**
	 * This method and approveFromURL take a raw SendRequest, so their payload type is not checked
	 * at compile time.
	 */
	GetResult<Boolean> shouldShowCommentBoxForApprovalURL(SendRequest request);

	ServiceResponse approveFromURL(SendRequest request);

	/**
	 * Takes an EntityServiceRequest, unlike countRecordsMatching, which takes a
	 * ListPageMatchingRequest.
	 */
	GetResult<Long> count(EntityServiceRequest request);

	/** The record before or after the current one in the list the user came from. */
	GetResult<T> navigate(NavigationRequest request);

	/** The current record's place in the list the user came from. */
	GetResult<Long> getCurrentRecordOrderInList(NavigationRequest request);

	PagedDTOTabularResult search(SearchRequest request);

	ServiceResponse markRevised(MarkRevisedRequest request);

	ServiceResponse changeCapability(ChangeCapabilitiesRequest request);
}
