package minolix.printCard;

import minolix.application.Application;

public class printCardMain {
    boolean packFrame = false;

    
public printCardMain() {
        Application.isStandAlone=true;
        Application.applet=null;
        Application.IMG_PATH="img/";
        Application.printout=true;
    	Application.useSwing=true;
        // The Application flags are set before the frame is built, so the frame already sees
        // stand-alone mode with no applet; the property file path is prefixed by the launchPath
        // system property, or nothing if it is unset.
        printCardFrame frame = new printCardFrame(System.getProperty("launchPath","")+"propFiles/printCard.prop");
        //Validate frames that have preset sizes
        //Pack frames that have useful preferred size info, e.g. from their layout
        if (packFrame) {
            frame.pack();
        }
        else {
            frame.validate();
        }
        frame.setLocation(100,100);
        frame.setVisible(true);
        
    }

    //Main method
    public static void main(String[] args) {

        new printCardMain();

    }
}
