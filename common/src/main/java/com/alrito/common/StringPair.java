package com.alrito.common;

public class StringPair {
}
