package com.alrito.contracts.common.services.base;

import com.alrito.contracts.common.dtos.requests.ByCodeRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FindByBusinessCodeRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.results.ListResult;

public interface EntityService<T, R> {

    Object findByID(FindByIDRequest arg0);

    Object createNew(CreateNewRequest arg0);

    ListResult<?> listPageMatching(ListPageMatchingRequest arg0);

    Object countRecordsMatching(ListPageMatchingRequest arg0);

    Object findRefByBusinessCode(ByCodeRequest arg0);

    Object saveDraft(SaveDraftRequest arg0);

    Object saveAndCommit(SaveDraftRequest arg0);

    Object findByBusinessCode(FindByBusinessCodeRequest arg0);
}
