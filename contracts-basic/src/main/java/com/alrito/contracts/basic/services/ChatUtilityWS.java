/*
 * Declares one operation that takes a typed SendRequest and returns a GetResult of
 * DTOChatConversation, or throws NaMaServiceExcepption. Unlike the other service interfaces here,
 * it has no @WebService annotation.
 */
package com.alrito.contracts.basic.services;

import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.modules.basic.contracts.valueobjects.DTOChatConversation;
import com.alrito.modules.basic.contracts.valueobjects.StartKitNetGroupConversationRequest;

public interface ChatUtilityWS {

    GetResult<DTOChatConversation> startOrResumeKitNetGroupConversation(
            SendRequest<StartKitNetGroupConversationRequest> request) throws NaMaServiceExcepption;
}
