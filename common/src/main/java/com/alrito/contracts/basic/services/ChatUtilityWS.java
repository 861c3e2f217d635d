package com.alrito.contracts.basic.services;

public interface ChatUtilityWS {
}
