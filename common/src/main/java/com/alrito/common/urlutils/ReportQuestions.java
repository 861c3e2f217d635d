package com.alrito.common.urlutils;

public class ReportQuestions {
}
