package com.alrito.common.utilities.runs;

import java.util.Map;

public class NamaUtilRun {

    public Object id() {
        return null;
    }

    public void holdResult(Object arg0) {
    }

    public void succeeded() {
    }

    public void failed(String arg0) {
    }

    public Object toDetail(long arg0) {
        return null;
    }

    public Map<String,Object> resultAsMap() {
        return null;
    }

    public Object requestStop(String arg0) {
        return null;
    }

    public Object utilClass() {
        return null;
    }
}
