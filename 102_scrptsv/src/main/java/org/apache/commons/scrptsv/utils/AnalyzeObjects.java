package org.apache.commons.scrptsv.utils;

import java.io.File;
import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * After the last pass, lists the report's failed steps, i.e. the screen objects that could not be
 * found or used.
 */
public class AnalyzeObjects {

	public void startAnalyzing() {
		try {
			Document report = Jsoup.parse(new File(Variables.htmlReportName), "UTF-8");
			int failed = 0;
			for (Element step : report.select(".log")) {
				if (step.hasClass("fail") || step.select(".fail").size() > 0) {
					failed++;
					System.out.println("Failed step: " + step.select(".step-details").text());
				}
			}
			System.out.println(failed + " failed step(s) in " + Variables.htmlReportName);
			Variables.objectAnalyzed = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
