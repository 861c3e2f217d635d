/*
 * Declares an empty class with no fields or behaviour.
 */
package com.alrito.hr.postactions.training;

public class TrainingCoursePrereq {

}
