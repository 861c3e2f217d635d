package com.alrito.common;

public class Pair {
}
