package com.alrito.common;

public class TaskTracker {
}
