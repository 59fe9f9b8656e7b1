package minolix.Mercurio;

import minolix.application.Application;

/**
 * Starts the launcher: sets the Application flags for a stand-alone run and shows FrameMercurio.
 */
public class ApplicationMercurio {
    public static String titoloFrame = "Mercurio";
    public static String versione = "1.0";

    public ApplicationMercurio() {
        // These static flags are set before FrameMercurio is built, so whatever the frame reads
        // from Application sees a stand-alone Swing run.
        Application.isStandAlone=true;
        Application.applet=null;
        Application.IMG_PATH="img/";
        Application.printout=true;
        Application.useSwing=true;
        FrameMercurio frame = new FrameMercurio();
        // validate lays the frame out before it is shown.
        frame.validate();
        frame.setLocation(100,100);
        frame.setVisible(true);
    }

    //Main method
    public static void main(String[] args) {
        new ApplicationMercurio();
    }
}
