package com.alrito.common;

public class HasSettableId {
}
