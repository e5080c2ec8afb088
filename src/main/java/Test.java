/**
 * Its main method does nothing but throw an Error with a fixed message.
 */
public class Test {

     public static void main(String[] args){
           throw new Error("Unresolved compilation problem: \n\tThe method loadLibrary(String) in the type System is not applicable for the arguments ()\n");
     }

}
