/*
 * Holds global static settings and reporting helpers that components read directly. These cover
 * standalone versus applet mode, whether Swing dialogs are shown, and the image folder.
 * ManageException and ShowWarning show a dialog when useSwing is set and always print to the
 * console.
 */
package minolix.application;

import java.applet.Applet;
import java.io.FileOutputStream;
import java.io.PrintStream;

import javax.swing.JOptionPane;

public class Application {

    /**
     * When false, the buttons load images from the applet's code base and write to its status
     * line, so applet must then be set.
     */
    public static boolean isStandAlone = true;
    public static boolean useSwing = true;
    public static Applet applet = null;
    public static boolean printout = true;


    public static String APPLICATION_NAME = "MINOLIX";
    public static String IMG_PATH = "./img/";
    public static String STRING_URL_SITO = "http://www.sito.example";

/// I seguenti metodi vengono utilizzati dai componenti

    public static void ManageException(Exception ex) {
        // The dialog shows getMessage(), which can be null for some exceptions.
        if (useSwing){
            JOptionPane.showMessageDialog(null, ex.getMessage(),
                                      "Attenzione!",
                                      JOptionPane.ERROR_MESSAGE);
        }

        // Forcing the flag true before the check means the trace always prints, and the flag stays
        // true for every later reader.
        printout = true;
        if (printout) ex.printStackTrace();
    }

    public static void setLogFile(String filelog) throws Exception{
        PrintStream fileErr;
        fileErr = new PrintStream( new FileOutputStream( filelog ) );
        // From here on, System.err output, including printStackTrace in the other methods, goes to
        // the file.
        System.setErr( fileErr );
    }

    public static void ShowWarning(String warning){
       if (useSwing)
         JOptionPane.showMessageDialog(null, warning,
                                       "Attenzione!",
                                       JOptionPane.ERROR_MESSAGE);
       // As in ManageException, the warning always reaches standard output and printout stays
       // true.
       printout = true;
       if (printout) System.out.println(warning);
    }
}
