/*
 * Five step constants, with a generic Other value declared last.
 */
package com.alrito.modules.crm.enums;

public enum SMFProblemDeclarationSteps {
	ProblemSolvedTemporarily,MoveToAnotherSolution,ExpertHelp,ApproveSolutionAsBestPractice,Other
}
