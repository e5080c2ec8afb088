/*
 * Builds small .xls and .xlsx workbooks with POI, writes them into the fixed folder that each
 * program's main reads, runs that main and checks its printed output or its written files. Each
 * test first empties the folder, so files from earlier tests never mix in. Standard output is
 * swapped for an in-memory buffer before each test and restored after it, and assertions run on
 * that buffer's text.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs each program's main on workbooks written here, in the folder it reads under the working
 * directory, and checks what it prints or writes.
 */
public class ProgramsTest {

	private static final String STREAM = "C:\\Users\\user1\\Downloads\\Data\\Stream Temperature Data 2015-2016";
	private static final String CONVERT = "C:\\Acme\\data\\ToConvert";

	/**
	 * Kept so restoreOutput can put back the real console after each test replaces System.out.
	 */
	private final PrintStream stdout = System.out;
	/**
	 * JUnit makes a new instance per test, so this buffer starts empty each time.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void captureOutput() {
		// Autoflush sends each println to the buffer at once, before the assertions read it.
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void restoreOutput() {
		System.setOut(stdout);
	}

	/** Empties the folder, creating it if need be. */
	private static File emptyFolder(String path) {
		File folder = new File(path);
		folder.mkdirs();
		// Deletes direct entries only; File.delete fails on a subfolder that still holds files, so
		// such a folder stays.
		for (File file : folder.listFiles()) {
			file.delete();
		}
		return folder;
	}

	/** Adds a sheet whose rows hold the given values; null leaves a blank cell. */
	private static Workbook sheet(Workbook workbook, String name, Object[]... rows) {
		Sheet sheet = workbook.createSheet(name);
		for (int r = 0; r < rows.length; r++) {
			Row row = sheet.createRow(r);
			for (int c = 0; c < rows[r].length; c++) {
				Cell cell = row.createCell(c);
				// A null, or any other type such as Integer, skips every branch and leaves the
				// created cell blank.
				if (rows[r][c] instanceof String s) {
					cell.setCellValue(s);
				} else if (rows[r][c] instanceof Double d) {
					cell.setCellValue(d);
				} else if (rows[r][c] instanceof Boolean b) {
					cell.setCellValue(b);
				}
			}
		}
		return workbook;
	}

	private static void save(Workbook workbook, File folder, String name) throws IOException {
		try (FileOutputStream file = new FileOutputStream(new File(folder, name))) {
			workbook.write(file);
		}
	}

	/**
	 * Varargs wrapper; row() gives an empty array, which sheet turns into a row with no cells.
	 */
	private static Object[] row(Object... cells) {
		return cells;
	}

	@Test
	public void excelTestPrintsEveryFileAndSheet() throws IOException {
		File folder = emptyFolder(STREAM);
		// The inner call adds "First" and the outer one adds "Second" to the same workbook, in
		// that order.
		save(sheet(sheet(new HSSFWorkbook(), "First", row("a"), row("b")), "Second", row("c")), folder, "a.xls");
		save(sheet(new HSSFWorkbook(), "Only", row("a"), row("b"), row("c")), folder, "b.xls");

		ExcelTest.main(new String[0]);

		// A row object without its own toString prints as class name plus hash, which changes per
		// run; "org.apache.poi.hssf.usermodel.HSSFRow@1b2c3d" becomes "ROW".
		String printed = out.toString().replaceAll("\\S*HSSFRow@\\w+", "ROW");
		// POI's last row number is zero-based, so the two rows of "First" give 1 and the single
		// row of "Second" gives 0.
		assertTrue(printed, printed.contains("a.xls\n2\nFirst\nROW\nROW\nlast row num: 1\nSecond\nROW\nnull\nlast row num: 0\n"));
		assertTrue(printed, printed.contains("b.xls\n1\nOnly\nROW\nROW\nlast row num: 2\n"));
	}

	@Test
	public void saveExcelConvertsPlotDataOfEachWorkbook() throws IOException {
		File folder = emptyFolder(CONVERT);
		Object[][] rows = { row("x", 5.0, true, null), row("y", 2.5) };
		// "Notes" comes before "Plot Data", so "skip" appearing in a.csv would fail the check
		// below.
		save(sheet(sheet(new HSSFWorkbook(), "Notes", row("skip")), "Plot Data", rows), folder, "a.xls");
		save(sheet(new XSSFWorkbook(), "Plot Data", rows), folder, "b.xlsx");
		save(sheet(new HSSFWorkbook(), "Plot Data", rows), folder, "site.2015.xls");
		Files.write(new File(folder, "old.csv").toPath(), "kept,\n".getBytes());

		SaveExcel.main(new String[0]);

		assertEquals("kept,\n", new String(Files.readAllBytes(new File(folder, "old.csv").toPath())));

		for (String name : new String[] { "a.csv", "b.csv", "site.2015.csv" }) {
			// Every cell is followed by a comma and the blank cell adds nothing, so
			// x,5.0,true,blank gives "x,5.0,true,,".
			assertEquals(name, "x,5.0,true,,\ny,2.5,\n", new String(Files.readAllBytes(new File(folder, name).toPath())));
		}
	}

	@Test
	public void jExcelPrintsEveryWorkbookAndSkipsOtherFiles() throws IOException {
		File folder = emptyFolder(STREAM);
		save(sheet(sheet(new HSSFWorkbook(), "First", row("a", 1.0), row("b", 2.0)), "Second", row("c")), folder, "a.xls");
		save(sheet(new XSSFWorkbook(), "Sheet", row("d", true)), folder, "b.xlsx");
		Files.write(new File(folder, "notes.txt").toPath(), "not a workbook".getBytes());

		JExcel.main(new String[0]);

		String printed = out.toString();
		// The first line is 3, the count of all entries in the folder, the text file included.
		assertTrue(printed, printed.startsWith("3\n"));
		assertTrue(printed, printed.contains("a.xls sheet: First\na\t1.0\nb\t2.0\na.xls sheet: Second\nc\n"));
		assertTrue(printed, printed.contains("b.xlsx sheet: Sheet\nd\tTRUE\n"));
	}

	@Test
	public void openExcelPrintsFirstSheetAndDateOfEachFile() throws IOException {
		File folder = emptyFolder(STREAM);
		// Rows 0 to 5, so last row num is 5; row 0 has one cell, and POI's last cell number is one
		// past its index, giving 1.
		save(sheet(new HSSFWorkbook(), "Logger", row("Site A"), row(), row(null, 12.5), row(), row(),
				row(null, "07/15/15 10:00:00 AM")), folder, "a.xls");
		save(sheet(new HSSFWorkbook(), "Logger", row("Site B"), row(), row(null, 3.0), row(), row(),
				row(null, "12/03/16 02:30:00 PM")), folder, "b.xls");

		OpenExcel.main(new String[0]);

		String printed = out.toString();
		assertTrue(printed, printed.contains("a.xls\n1\nlast row num: 5\nlast cell num:1\nsheet name:Logger\n"
				+ "get string cell value: Site A\n12.5\n15 715 10:00:00\n15 0715 10:00:00\n"));
		assertTrue(printed, printed.contains("b.xls\n1\nlast row num: 5\nlast cell num:1\nsheet name:Logger\n"
				+ "get string cell value: Site B\n3.0\n16 123 02:30:00\n16 1203 02:30:00\n"));
	}

}
