/*
 * Opens each file of a fixed folder as a binary Excel workbook and prints facts about its first
 * sheet: the sheet count, the last row index, the first cell's text and a cell in row 2. It then
 * cuts the text in row 5, column 1 into a two-digit month, day and year and an eight-character
 * time, and prints them twice.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class OpenExcel {

	public static void main(String[] args) throws IOException{
		
		String filepath = "C:\\Users\\user1\\Downloads\\Data\\Stream Temperature Data 2015-2016";
		
		File folder = new File(filepath);
		File[] listofFiles = folder.listFiles();
		
		for (File file : listofFiles) {
			
			System.out.println(file.getName());
			FileInputStream inputStream = new FileInputStream(file);
			Workbook workbook = new HSSFWorkbook(inputStream);

			int numberSheet = workbook.getNumberOfSheets();
			System.out.println(numberSheet);
		
			Sheet sheet = workbook.getSheetAt(0);
			System.out.println("last row num: " + sheet.getLastRowNum());
		 
		Row row = sheet.getRow(0);

		Cell cell = row.getCell(0);
		// getLastCellNum is one past the last cell index, so a row with cells 0 to 3 reports 4.
		System.out.println("last cell num:" + row.getLastCellNum());
	    
		System.out.println("sheet name:" + sheet.getSheetName());
		System.out.println("get string cell value: " + cell.getStringCellValue());
		
		System.out.println(workbook.getSheetAt(0).getRow(2).getCell(1));
		// Parts are cut at fixed offsets, so the text must be at least 17 characters long with
		// two digits at indices 0, 3 and 6, or substring or parseInt throws.
		String datest = workbook.getSheetAt(0).getRow(5).getCell(1).getStringCellValue();
		
		String monst = datest.substring(0, 2);
		int monin = Integer.parseInt(monst);
		
		String dayst = datest.substring(3, 5);
		int dayin = Integer.parseInt(dayst);
		
		String yearst = datest.substring(6, 8);
		int yearin = Integer.parseInt(yearst);
		
		String hrst = datest.substring(9, 17);
		
		// monin + dayin is joined as text, not added, because the left side is already a String; 3
		// and 7 print as 37.
		System.out.println(yearin + " " + monin + dayin + " " + hrst);
		System.out.println(yearst + " " + monst + dayst + " " + hrst);
		
		
		workbook.close();
		inputStream.close();
		
		} // end for loop
		} // end main 

} // end class
