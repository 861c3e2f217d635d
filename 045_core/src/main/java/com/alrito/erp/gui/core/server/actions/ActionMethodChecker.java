/*
 * Validates the signatures of annotated action methods and decides which of two methods wins when
 * both target the same field. Each checkXxx entry point passes the annotation's declared names to
 * check. check logs a warning for non-static methods of abstract classes. It then throws a
 * RuntimeException unless the return type fits, the parameter count equals the number of names
 * plus one, and the first parameter accepts an ActionContext. A field conflict throws unless
 * mockMode is set, in which case the message is only printed.
 */
package com.alrito.erp.gui.core.server.actions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.QuickCreator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ActionMethodChecker 
{
	static void checkPrevalidationMethod( final IPrevalidatorInfo preActor, final Method method )
	{
		// Requires one parameter per context field after the ActionContext, and a WidgetState
		// return type.
		check( method, preActor.contextFields(), WidgetState.class );
	}

	static void checkGUIFieldsCalculator(Method method) {
		// The single empty name fixes the count at two parameters: the ActionContext and the
		// FlatObject checked on the next line.
		check(method, CollectionsUtility.array(""), ListOfGenericValues.class);
		if (!FlatObject.class.isAssignableFrom(method.getParameterTypes()[1]))
			throw new RuntimeException("Parameter 2 must be " + FlatObject.class.getSimpleName());
	}

	static void checkPostActorMethod( final PostActor postActor, final Method method )
	{
		// Context fields and sums both count toward the required parameter total.
		check( method, CollectionsUtility.join( postActor.contextFields(), postActor.sums() ), 
				ListOfGenericValues.class );		
	}
	
	static void checkGUIActionMethod( final GUIAction guiAction, final Method method )
	{
		// Questions count toward the parameter total alongside the context fields.
		check( method, CollectionsUtility.join( guiAction.contextFields(), guiAction.questions() ), GUIActionResult.class );		
	}
	
	static void checkSuggestionProviderMethod( final SuggestionProvider actor, final Method method )
	{
		check( method, actor.contextFields(), SuggestionList.class );		
	}
	
	static void checkGridActorMethod( final GridActor actor, final Method method )
	{
		check( method, CollectionsUtility.join(actor.contextFields(), actor.sums()), ListOfGenericValues.class );		
	}
	
	/**
	 * When true, a field conflict is printed to standard output instead of aborting, and the
	 * outcome then depends only on the bypass flags.
	 */
	public static boolean mockMode = false;
	/**
	 * Returns true when the current method should be kept. If both or neither declaring class
	 * bypasses, a conflict is thrown; in mockMode the new method is kept out if it bypasses and
	 * replaces the current one otherwise. If only the new method's class bypasses, the current one
	 * stays. If only the current one's class bypasses, or either method is missing, the result is
	 * replace.
	 */
	static boolean checkActionMethodAndReturnTrueIfNewMethodShouldNotReplace(ActionMethod currentMethod, ActionMethod newMethod, String fieldId, String entityType ) 
	{
		if (actionMethodsAreNotNullAndConflictsNotAllowed(currentMethod, newMethod)) {
			String msg = currentMethod.getMethod().getDeclaringClass().getSimpleName() + "." + currentMethod.getMethod().getName() +
					" and method " + newMethod.getMethod().getDeclaringClass().getSimpleName() + "." + newMethod.getMethod().getName() +
					" target the same field " + entityType + "." + fieldId;
			if (!mockMode)
				throw new RuntimeException("\n"+msg);
			else System.out.println(msg);
		}
		if (ActionMethod.actionMethodIsNOTNull(newMethod) && ActionMethod.actionMethodIsNOTNull(currentMethod) &&
				methodAllowsConflictBypass(newMethod))
			return true; // new method should not replace the current one
		return false; // do replace
	}

	
	/**
	 * The XOR means a clash is tolerated only when exactly one of the two declaring classes has
	 * bypassToSecondClassOnConflicts set.
	 */
	private static boolean actionMethodsAreNotNullAndConflictsNotAllowed(ActionMethod method1, ActionMethod method2) {
		if (ActionMethod.actionMethodIsNull(method1) || ActionMethod.actionMethodIsNull(method2))
			return false;
		if (methodAllowsConflictBypass(method1) ^ methodAllowsConflictBypass(method2))
			return false;
		return true;
	}

	/**
	 * The flag is read from the ActionsClass annotation on the declaring class, not on the method.
	 * An unannotated class never bypasses.
	 */
	public static boolean methodAllowsConflictBypass(ActionMethod method) {
		ActionsClass actionsClass = method.getMethod().getDeclaringClass().getAnnotation(ActionsClass.class);
		if (actionsClass != null && actionsClass.bypassToSecondClassOnConflicts())
			return true;
		return false;
	}
	

	private static void checkMethodModifiers(Method method) {
		// This check only warns: a non-static method in an abstract class is logged, and
		// validation continues.
		if (!Modifier.isStatic(method.getModifiers()) && Modifier.isAbstract((method.getDeclaringClass().getModifiers())) ) {
			String methodFullName = getMethodFullName(method);
			NaMaLogger.warn("WARN:" + methodFullName + " method is not found");
		}
	}	
	
	
	static void checkSearcherContextMethod(ActionsRepository actionsRepository, SearcherContext searcherContext, Method method) {
		check(method, searcherContext.contextFields(), DTOCriteria.class );		
	}	
	
	public static void checkQuickCreatorMethod(ActionsRepository actionsRepository, QuickCreator quickCreator, Method method) {
		// Object accepts any reference return type; a primitive or void return still fails the
		// assignability test.
		check(method, quickCreator.contextFields(), Object.class );
	} 	
	
	static String getMethodFullName(Method method) {

		// Messages identify a method by its return type followed by the fully qualified class name
		// and the method name.
		return method.getReturnType() + " " + method.getDeclaringClass().getName() + "." + method.getName();
	}

	/**
	 * The order decides which error is reported first. The count check also ensures at least one
	 * parameter exists before checkFirstArgument reads index 0, because zero names with zero
	 * parameters fails as 0 != -1.
	 */
	private static void check(Method method, String[] contextFields, Class<?> requiredReturnType) {
		checkMethodModifiers(method);
		checkReturnType(method, requiredReturnType);
		checkParametersLength( contextFields.length, method );
		checkFirstArgument(method);
	}

	private static void checkReturnType(Method method, Class<?> requiredReturnType) {
		if (!requiredReturnType.isAssignableFrom(method.getReturnType())) {
			throw new RuntimeException(getMethodFullName(method) +  " invalid return type "
					+ method.getReturnType());
		}
	}

	private static void checkParametersLength( final int requiredLen, Method method )
	{
		// For example, two context fields require 3 parameters, so a method with 2 fails with
		// "should be 3 but is 2".
		if( requiredLen != method.getParameterTypes().length-1 )
			throw new RuntimeException(getMethodFullName(method) + ": invalid parameters count, should be " 
						+ (requiredLen + 1 ) + " but is " + method.getParameterTypes().length );
	}

	private static void checkFirstArgument(Method method) {
		// The test runs from the parameter's side, so a parameter typed as ActionContext or any
		// supertype of it, such as Object, passes.
		if (!method.getParameterTypes()[0].isAssignableFrom(ActionContext.class))
			throw new RuntimeException(getMethodFullName(method) + ": first parameter should be of type "+
					ActionContext.class.getSimpleName());
	}

}
