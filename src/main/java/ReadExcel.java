import java.io.File;
import java.io.IOException;
import java.util.StringJoiner;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Opens one Excel file, .xls or .xlsx, and prints its sheets
 */
public class ReadExcel {

	private Workbook workbook;

	/**
	 * Opens the workbook in file for readSheet
	 */
	public void importExcel(File file) {
		try {
			workbook = WorkbookFactory.create(file);
		} catch (IOException | InvalidFormatException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Prints every sheet of the imported workbook, one line per row with its cells separated by
	 * tabs; prints nothing when importExcel could not open the file.
	 */
	public void readSheet(File file) {
		if (workbook == null) {
			return;
		}
		
		for (Sheet sheet : workbook) {
			System.out.println(file.getName() + " sheet: " + sheet.getSheetName());
			
			for (Row row : sheet) {
				StringJoiner line = new StringJoiner("\t");
				for (Cell cell : row) {
					line.add(cell.toString());
				} // end for loop over cells
				System.out.println(line);
			} // end for loop over rows
		} // end for loop over sheets
	}

}
