package com.alrito.common;

public class SequentialUUID {
}
