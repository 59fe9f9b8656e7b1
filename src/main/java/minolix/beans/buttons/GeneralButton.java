/*
 * A JButton of fixed 120 by 24 size, borderless and transparent, whose icons come from image files
 * named after its stato. setStato loads four images, one each for the normal, rollover, pressed
 * and disabled looks, and assigns them to the button's icon slots. getButtonIcon loads from a file
 * path when standalone, or from the applet's code base otherwise. A failed load is reported and
 * leaves that slot null.
 */
package minolix.beans.buttons;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import minolix.application.Application;
import minolix.graphic.graphic;

public class GeneralButton extends JButton implements Serializable{
  BorderLayout borderLayout1 = new BorderLayout();

  ImageIcon currentIcon;
  ImageIcon currentIconOver;
  ImageIcon currentIconPush;
  ImageIcon currentIconOff;

  private String stato;

    public GeneralButton() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    // Rollover must be on for the _OVER icon set below to show.
    this.setRolloverEnabled( true );
    this.setBorderPainted( false );
    this.setMargin( new Insets( 0, 0, 0, 0));
    this.setMaximumSize(new Dimension(120, 24));
    this.setMinimumSize(new Dimension(120, 24));
    this.setOpaque(false);

    // Minimum, maximum and preferred sizes are equal, so layouts keep the button at 120 by 24.
    this.setPreferredSize(new Dimension(120, 24));

  }


  void writeObject(ObjectOutputStream s) throws IOException {
    // Invoke the default serialization support
    s.defaultWriteObject();
  }

  void readObject(ObjectInputStream s)
                        throws IOException, ClassNotFoundException {
    // Invoke the default serialization support
    s.defaultReadObject();
  }


  public void setStato(String newStato) {
     stato = newStato;

     // For stato "X", this loads butX.gif plus the _OVER, _PUSH and _OFF variants from
     // IMG_PATH/buttons/, under the code base when running as an applet.
     currentIcon = getButtonIcon("but" + stato + ".gif");
     currentIconOver = getButtonIcon("but" + stato + "_OVER.gif");
     currentIconPush = getButtonIcon("but" + stato + "_PUSH.gif");
     currentIconOff = getButtonIcon("but" + stato + "_OFF.gif");

     // The tooltip is the state name itself.
     this.setToolTipText( stato );

     // _OVER is used for rollover, _PUSH for pressed and rollover-selected, the plain image for
     // normal and selected, and _OFF for both disabled slots.
     this.setRolloverIcon( currentIconOver );
     this.setRolloverSelectedIcon( currentIconPush );
     this.setSelectedIcon( currentIcon );
     this.setDisabledIcon( currentIconOff );
     this.setDisabledSelectedIcon( currentIconOff );
     this.setIcon( currentIcon );
     this.setPressedIcon( currentIconPush );
  }
  public String getStato() {
    return stato;
  }

 ImageIcon getButtonIcon(String icon){
    Image img=null;
    try{
      // Standalone mode uses the relative path; otherwise the code base text is joined directly
      // with IMG_PATH, and a null applet throws, which the catch reports.
      if ( Application.isStandAlone )
        img = graphic.load( Application.IMG_PATH + "buttons/" + icon, this, true);
      else
        img = graphic.load( new URL( Application.applet.getCodeBase() + Application.IMG_PATH + "buttons/" + icon ), this, true);
    }
    catch( Exception ex ) {
        // The error is reported once per missing image, so a state missing all four files reports
        // four times.
        Application.ManageException(ex);
    }
    // If loading failed, img is still null and the button gets no icon.
    return img == null ? null : new ImageIcon(img);
  }
}
