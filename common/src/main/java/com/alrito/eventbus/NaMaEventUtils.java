package com.alrito.eventbus;

public class NaMaEventUtils {
}
