/*
 * Contract for components whose current evaluation data set can be read and switched.
 */
package ec.gp.semantic.evaluation;

public interface IChangeableEvaluationMode {

    EvaluationMode getEvaluationMode();

    void setEvaluationMode(EvaluationMode mode);
}
