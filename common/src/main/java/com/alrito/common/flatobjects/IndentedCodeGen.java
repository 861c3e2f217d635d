package com.alrito.common.flatobjects;

public class IndentedCodeGen {

    public void indent(String arg0, String arg1) {
    }

    public void appendln(String arg0, String arg1, String arg2, Object arg3, String arg4) {
    }

    public void deIndent(String arg0) {
    }

    public void indent(String arg0) {
    }

    public void appendln(String arg0) {
    }

    public void appendln(String arg0, String arg1) {
    }
}
