package com.alrito.eventbus;

public class EventIdFilter {
}
