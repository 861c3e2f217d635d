package com.alrito.eventbus;

public class NaMaEvent2 {
}
