package com.alrito.common.utils;

import com.alrito.common.ActionResult;
import com.alrito.common.flatobjects.IDTOTask;

public interface TaskProgressHandler<T> {

    Object updateProgress(IDTOTask arg0, ActionResult arg1, int arg2, long arg3, String arg4);
}
