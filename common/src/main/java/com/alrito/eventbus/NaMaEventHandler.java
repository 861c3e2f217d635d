package com.alrito.eventbus;

public interface NaMaEventHandler {
}
