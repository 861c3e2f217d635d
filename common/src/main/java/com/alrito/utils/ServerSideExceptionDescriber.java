package com.alrito.utils;

public class ServerSideExceptionDescriber {

}
