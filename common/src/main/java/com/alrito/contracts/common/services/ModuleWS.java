/*
 * Declares seven module-level service methods and no fields. getData takes nothing and returns
 * Object, searchFor takes any Object, and the rest take SendRequest or SearchRequest objects.
 */
package com.alrito.contracts.common.services;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.contracts.common.dtos.PagedDTOTabularResult;
import com.alrito.contracts.common.dtos.requests.RunTooltipReq;
import com.alrito.contracts.common.dtos.requests.SearchRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.PagedListResult;

public interface ModuleWS {

    Object getData();

    GetResult<Object> readConfiguration(SendRequest<String> arg0);

    PagedDTOTabularResult searchFor(Object arg0);

    /**
     * Shares its raw SendRequest parameter with utilRunsCall; the two differ only in result, an
     * Object here and a String there.
     */
    GetResult<Object> runUtil(SendRequest arg0);

    GetResult<String> utilRunsCall(SendRequest arg0);

    PagedListResult<EntityReferenceData> searchInAliases(SearchRequest arg0);

    GetResult<NaMaText> runTooltip(SendRequest<RunTooltipReq> arg0);
}
