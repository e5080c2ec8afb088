/*
 * Converts one named sheet of an Excel workbook to comma-separated text in another file. excel
 * picks the POI reader by the input's extension, walks the sheet row by row and cell by cell, and
 * appends each value plus a comma to one buffer, ending each row with a newline. The output is
 * written only after the whole sheet has been read; on any failure it prints a stack trace and
 * returns.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExceltoCSV {

	static void excel(File f1, File f2, String sname) {
		
		StringBuffer data = new StringBuffer();
		
		FileInputStream fis = null;
		HSSFWorkbook workbook1 = null;
		XSSFWorkbook workbook2 = null;
		HSSFSheet sheet1 = null;
		XSSFSheet sheet2 = null;
		
		try {
			fis = new FileInputStream(f1);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			return;
		}
		
		String name = f1.getName();
		// Keeps the text after the last dot, so data.xls gives xls; the comparisons below are
		// case-sensitive, so XLS takes the final else branch.
		String ext = name.substring(name.lastIndexOf(".") + 1);
		
		if (ext.equals("xls")) {
		
			try {
				workbook1 = new HSSFWorkbook(fis);
				// getSheet returns null when no sheet has that name, which the check below relies
				// on.
				sheet1 = workbook1.getSheet(sname);
				if (sheet1 == null) {
					// A missing sheet becomes an IOException so the catch below prints it and
					// returns before anything is written.
					throw new IOException(f1 + " has no sheet named " + sname);
				}
				
				Iterator<Row> rowiterator = sheet1.iterator();
			
				// The iterator visits only rows present in the file, so gaps in the sheet leave no
				// blank lines in the output.
				while (rowiterator.hasNext()) {
					HSSFRow hsrow1 = (HSSFRow) rowiterator.next();
					Iterator<Cell> cellIterator = hsrow1.cellIterator();
					
						while (cellIterator.hasNext()) {
							HSSFCell hscell1 = (HSSFCell) cellIterator.next();
						
							// Every cell gets a trailing comma, so cells a, b and 5 become
							// a,b,5.0, with numbers printed as doubles.
							switch (hscell1.getCellType()) {
							case HSSFCell.CELL_TYPE_STRING:
								data.append(hscell1.getStringCellValue() +",");
								break;
							case HSSFCell.CELL_TYPE_NUMERIC:
								data.append(hscell1.getNumericCellValue() + ",");
								break;
							case HSSFCell.CELL_TYPE_BOOLEAN:
								data.append(hscell1.getBooleanCellValue() + ",");
								break;
							case HSSFCell.CELL_TYPE_BLANK:
								data.append("" + ",");
								break;
							default:
								// Other types, such as formulas, are written through the cell's
								// toString.
								data.append(hscell1 +",");
							
							} // end switch
						} // end while
					
						data.append('\n');
				} // end while
			} catch (IOException e) {
			e.printStackTrace();
			return;
			}
		} else if (ext.equals("xlsx")) {
			try {
			
				workbook2 = new XSSFWorkbook(fis);
				sheet2 = workbook2.getSheet(sname);
				if (sheet2 == null) {
					throw new IOException(f1 + " has no sheet named " + sname);
				}
				
				Iterator<Row> rowiterator = sheet2.iterator();
				while (rowiterator.hasNext()) {
					XSSFRow xsrow = (XSSFRow) rowiterator.next();
					Iterator<Cell> cellIterator = xsrow.cellIterator();
					while (cellIterator.hasNext()) {
						XSSFCell xscell = (XSSFCell) cellIterator.next();
						
						switch (xscell.getCellType()) {
						case XSSFCell.CELL_TYPE_STRING:
							data.append(xscell.getStringCellValue() + ",");
							break;
						case XSSFCell.CELL_TYPE_NUMERIC:
							data.append(xscell.getNumericCellValue() + ",");
							break;
						case XSSFCell.CELL_TYPE_BOOLEAN:
							data.append(xscell.getBooleanCellValue() + ",");
							break;
						case XSSFCell.CELL_TYPE_BLANK:
							data.append("" + ",");
							break;
						default:
							data.append(xscell + ",");
						} // end switch
					}  // end while  cellIterator
					
					data.append('\n');
				} // end while
			} catch (IOException e) {
				e.printStackTrace();
				return;
			} // end catch		
		} else {
			// Neither reader takes the file, so f2 is left as it is.
			try {
				fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
		
			// Reached only when the sheet was read; getBytes uses the platform default charset.
			try {
				// FileOutputStream replaces any existing content of f2.
				FileOutputStream fos = new FileOutputStream(f2);
				fos.write(data.toString().getBytes());
				fos.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
	
	}
	
}
