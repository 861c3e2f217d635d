package com.alrito.eventbus;

public class EventPropertyFilter {
}
