package com.alrito.eventbus;

public class NaMaEventBus {
}
