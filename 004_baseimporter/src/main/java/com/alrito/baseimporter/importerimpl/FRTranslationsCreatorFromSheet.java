/*
 * Command-line tool that prints French translation pairs from an .xlsx workbook. For each of the
 * Tabs, Fields, Groups, Actions and Entities sheets, readData finds the header row, takes the @id
 * and @french columns and returns id and French pairs. print then sorts them by id and writes
 * id=value lines under a title. The keys set is shared by all sheets, so an id already taken from
 * an earlier sheet is dropped from later ones, and the sheet order in main decides which sheet
 * keeps it.
 */
package com.alrito.baseimporter.importerimpl;

import com.alrito.common.Pair;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.TomcatLibLoader;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFFormulaEvaluator;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class FRTranslationsCreatorFromSheet {

	/**
	 * Set in main before any readCell call, and readCell depends on both.
	 */
	private static DataFormatter dataFormatter;
	private static FormulaEvaluator evaluator;

	private static Set<String> keys = new HashSet<>();

	public static void main(String[] args) throws Exception {

		TomcatLibLoader.loadTomcatLibIfNeeded();

		String fileName = "C:\\Users\\user\\Downloads\\French Translations.xlsx";
		try (FileInputStream is = new FileInputStream(fileName)) {
			XSSFWorkbook workbook = new XSSFWorkbook(is);
			evaluator = new XSSFFormulaEvaluator(workbook);
			dataFormatter = new DataFormatter();

			print(readData(workbook.getSheet("Tabs")), "Tabs");
			print(readData(workbook.getSheet("Fields")), "Fields");
			print(readData(workbook.getSheet("Groups")), "Groups");
			print(readData(workbook.getSheet("Actions")), "Actions");

			List<Pair<String, String>> lines = readData(workbook.getSheet("Entities"));
			// Adds a plural entry for each entity by appending s to both the id and the French
			// text, but only when the plural id is not yet used in any sheet.
			lines.addAll(lines.stream().filter(p -> keys.add(p.getX() + "s")).map(p -> new Pair<>(p.getX() + "s", p.getY() + "s")).collect(Collectors.toList()));
			lines.sort(Comparator.comparing(Pair::getX));
			print(lines, "Entities");
		}
	}

	private static void print(List<Pair<String, String>> lines, String title) {
		System.out.flush();
		System.out.println("*************************" + title + "=************************");
		// Sorts the caller's list in place.
		lines.sort(Comparator.comparing(Pair::getX));
		lines.stream().map(p -> p.getX() + "=" + p.getY()).forEach(System.out::println);
		System.out.flush();
	}

	private static List<Pair<String, String>> readData(XSSFSheet sheet) {
		int idIndex = -1;
		int frenchIndex = -1;

		int firstRow = -1;
		// get the index
		for (int i = sheet.getFirstRowNum(); i < sheet.getLastRowNum(); i++) {
			XSSFRow row = sheet.getRow(i);
			if (row == null) {
				continue;
			}
			short firstCellNum = row.getFirstCellNum();
			String firstCell = readCell(row.getCell(firstCellNum));
			if (firstCell.startsWith("@")) {
				firstRow = i + 1;
				for (int c = firstCellNum; c < row.getLastCellNum(); c++) {
					String cellValue = readCell(row.getCell(c));
					// These column indexes stay -1 when the header lacks @id or @french.
					if (ObjectChecker.areEqual(cellValue, "@id")) {
						idIndex = c;
					} else if (ObjectChecker.areEqual(cellValue, "@french")) {
						frenchIndex = c;
					}
				}
				break;
			}
		}

		// read the data
		List<Pair<String, String>> pairs = new ArrayList<>();
		for (int i = firstRow; i <= sheet.getLastRowNum(); i++) {
			XSSFRow row = sheet.getRow(i);
			if (row != null) {
				var pair = new Pair<>(readCell(row.getCell(idIndex)), readCell(row.getCell(frenchIndex)));
				if (ObjectChecker.areAllNotEmptyOrNull(pair.getX(), pair.getY())) {
					// Pairs with an empty side are dropped, and among duplicate ids the first one
					// kept wins.
					if (keys.add(pair.getX())) {
						pairs.add(pair);
					}
				}
			}
		}
		return pairs;
	}

	private static String readCell(XSSFCell cell) {
		if (cell == null) {
			return "";
		} else {
			return dataFormatter.formatCellValue(cell, evaluator);
		}
	}

}
