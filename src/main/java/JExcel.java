import java.io.File;

/**
 * Reads every Excel file in a folder
 */
public class JExcel
{       
	/**
     * The main starting point
     */
    public static void main(String[] args)
    {
    	
    	String filepath = "C:\\Users\\user1\\Downloads\\Data\\Stream Temperature Data 2015-2016";
        File folder = new File(filepath);
        File[] listofFiles = folder.listFiles();
        
        System.out.println(listofFiles.length);
        
        for (File file : listofFiles) {
        	System.out.println(file);
	
        	// Each file gets a fresh ReadExcel, and importExcel always runs before readSheet on
        	// it.
        	ReadExcel readExcel = new ReadExcel();
        	readExcel.importExcel(file);
        	readExcel.readSheet(file);
        } // end for loop
        
    } // end main
    
} // end class
