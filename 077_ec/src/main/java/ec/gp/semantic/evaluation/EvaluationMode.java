/*
 * Names the two data sets an evaluation can run on: training and test.
 */
package ec.gp.semantic.evaluation;

public enum EvaluationMode {

    TrainingSet,
    TestSet
}
