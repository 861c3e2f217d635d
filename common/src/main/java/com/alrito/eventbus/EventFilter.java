package com.alrito.eventbus;

public class EventFilter {

}
