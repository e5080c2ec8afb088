/*
 * Converts every file in a fixed folder to CSV beside it, taking the sheet named Plot Data through
 * ExceltoCSV.excel.
 */
import java.io.File;

public class SaveExcel {

	public static void main(String[] args) {
		
		String filepath = "C:\\Acme\\data\\ToConvert";
        File folder = new File(filepath);
        File[] listofFiles = folder.listFiles();
        
        for (File file : listofFiles) {
        	System.out.println(file.getName());
        	
        	String newname = file.getName().replaceAll("xlsx", "csv");
        	// xlsx is replaced first so that a.xlsx becomes a.csv, not a.csvx.
        	newname = newname.replaceAll("xls", "csv");
        	
        	File outfile = new File(filepath, newname);
        	ExceltoCSV.excel(file, outfile, "Plot Data");
        }
	}

}
