package com.alrito.contracts.basic.services;

public interface ChatUtilityWS {

    Object startOrResumeKitNetGroupConversation(Object arg0);
}
