package com.alrito.eventbus;

public class AggregatedFilter {
}
