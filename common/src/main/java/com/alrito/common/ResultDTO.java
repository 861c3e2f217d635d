package com.alrito.common;

public class ResultDTO {
}
