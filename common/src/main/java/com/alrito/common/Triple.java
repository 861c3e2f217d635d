package com.alrito.common;

public class Triple {
}
