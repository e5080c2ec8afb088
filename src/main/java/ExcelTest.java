/*
 * Lists each entry of a fixed folder and opens it as a binary Excel workbook. For every sheet it
 * prints the sheet's name, its first two rows and its last row index. It only reports and writes
 * nothing.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class ExcelTest {

	public static void main(String[] args) throws IOException {
		String filepath = "C:\\Users\\user1\\Downloads\\Data\\Stream Temperature Data 2015-2016";
		
        File folder = new File(filepath);
        File[] listofFiles = folder.listFiles(); 
        
        for (File file : listofFiles) {
        	
        	System.out.println(file.getName());
        	FileInputStream inputStream = new FileInputStream(file);
        	Workbook workbook = new HSSFWorkbook(inputStream);

    		int numberSheet = workbook.getNumberOfSheets();
    		System.out.println(numberSheet);
    		
    		for (int ns=0; ns<numberSheet; ns++) {
    			Sheet sheet = workbook.getSheetAt(ns);
    			
    			System.out.println(sheet.getSheetName());
    			// getRow returns null for a row that is not in the sheet, and null prints as the
    			// word null.
    			System.out.println(sheet.getRow(0));
    			System.out.println(sheet.getRow(1));
    			
    			// getLastRowNum is zero-based, so a sheet whose rows run 1 to 10 reports 9.
    			System.out.println("last row num: " + sheet.getLastRowNum());
    		} // end for loop over sheets
               
        } // end for loop over files

	}

}
