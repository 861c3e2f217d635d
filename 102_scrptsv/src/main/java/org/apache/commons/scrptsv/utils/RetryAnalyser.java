package org.apache.commons.scrptsv.utils;

import org.testng.IRetryAnalyzer;
import org.testng.ITestResult;

public class RetryAnalyser implements IRetryAnalyzer {

	//Retry counter and maximum retry count for failed test cases
	int count = 0;
	int retryCount = 1;
	private static boolean firstFailure = true;

	//Function to return true if test case is need to be executed
	public boolean retry(ITestResult result) {

		//If "RetryFailedCases" is set to false, then retry count will be set to 0 which will stop retrying the failed cases
		if(!(Boolean.parseBoolean(new Configuration().getCustomConfigFlag("RetryFailedCases")))) {
			this.retryCount = 0;
		} else {
			//For the first failure, the test case status will be set to "Skip"
			if(firstFailure) {
				result.setStatus(ITestResult.SKIP);
				firstFailure = false;
			}
		}
			
		System.out.println("Retry");

		if (count < retryCount) {
			count++;
			return true;
		}

		return false;
	}
}
