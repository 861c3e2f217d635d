package com.alrito.contracts.common.services;

import com.alrito.common.layout.metadata.DTOGuiThemeResp;
import com.alrito.contracts.common.dtos.requests.FetchPreferencesRequest;
import com.alrito.contracts.common.dtos.requests.ReadAttachmentRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.dtos.results.ReadAttachmentResult;

public interface CoreWS {

    Object getData();

    ListResult<DTOGuiThemeResp> findThemesFromDB(SendRequest arg0);

    Object findVueJSThemesFromDB(ServiceRequest arg0);

    Object findCurrentUserDefaultTheme(ServiceRequest arg0);

    ReadAttachmentResult readAttachment(ReadAttachmentRequest arg0);

    CoreWS findCurrentUserFullProfile(ServiceRequest arg0);

    Object fetchPreferences(FetchPreferencesRequest arg0);
}
