package com.alrito.contracts.common.services;

import com.alrito.common.ServiceResponse;
import com.alrito.common.StringPair;
import com.alrito.contracts.common.dtos.requests.DTOUserFavouritesRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.ListResult;

public interface BasicUtilityWS {

    void addToUserFavourite(DTOUserFavouritesRequest arg0);

    ServiceResponse removeFromUserFavourite(DTOUserFavouritesRequest arg0);

    Object findFavouritesOfCurrentUser(ServiceRequest arg0);

    ListResult<StringPair> listAutomaticFilterIds(ServiceRequest arg0);

    BasicUtilityWS getTermConfigDTOClasses(ServiceRequest arg0);
}
