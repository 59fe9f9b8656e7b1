/*
 * An AWT panel that shows one TransparentImage, whose edge colour follows the mouse: yellow on
 * enter, black on exit, red on press or click. setStato picks the image file from the state name.
 * When running as an applet, entering and leaving the button also sets and clears the applet
 * status line.
 */
package minolix.beans.buttons;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.MouseEvent;

import minolix.application.Application;
import minolix.graphic.TransparentImage;

public class ColoredButton extends Panel {
  /**
   * Both cursors are created once and swapped on enter and exit.
   */
  Cursor cursorHand = new Cursor(Cursor.HAND_CURSOR);
  Cursor cursorDefault = new Cursor(Cursor.DEFAULT_CURSOR);

  TransparentImage image = new TransparentImage();
  /**
   * A default GridLayout gives the single image child the whole panel.
   */
  GridLayout gridLayout1 = new GridLayout();

  private String stato;
  private String toolTipText = "";

  public ColoredButton() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setSize(new Dimension(100, 20));
     this.setLayout(gridLayout1);
     // Two listeners are registered, and both handle enter and exit, so each of those events runs
     // its handler twice.
     this.addMouseListener(new java.awt.event.MouseAdapter() {
       public void mouseEntered(MouseEvent e) {
         this_mouseEntered(e);
       }

       public void mouseExited(MouseEvent e) {
         this_mouseExited(e);
       }
     });
     this.addMouseListener(new java.awt.event.MouseAdapter() {
       public void mouseEntered(MouseEvent e) {
         this_mouseEntered(e);
       }

       public void mouseExited(MouseEvent e) {
         this_mouseExited(e);
       }

       public void mouseClicked(MouseEvent e) {
         this_mouseClicked(e);
       }

       public void mousePressed(MouseEvent e) {
         this_mousePressed(e);
       }

       public void mouseReleased(MouseEvent e) {
         this_mouseReleased(e);
       }
     });
     this.add(image);

  }

  /**
   * The text is used only for the applet status line in this class.
   */
  public void setToolTipText(String newToolTipText) {
    toolTipText = newToolTipText;
  }

  public void setStato(String newStato) {
     stato = newStato;
     try{
       // For stato "X" this loads IMG_PATH + "buttons/butX.gif", e.g. "./img/buttons/butX.gif". A
       // failure is reported through ManageException while stato keeps the new value.
       image.setImageName( Application.IMG_PATH + "buttons/but" + stato + ".gif");
     }
     catch( Exception ex ) {
        Application.ManageException(ex);
     }
  }
  public String getStato() {
    return stato;
  }

  void this_mouseExited(MouseEvent e) {
    if (!Application.isStandAlone && Application.applet!=null) {
      // An empty string clears the text that mouseEntered showed.
      Application.applet.getAppletContext().showStatus("");
    }

    image.setEdgeColor(Color.black);
    image.repaint();
    this.setCursor(cursorDefault);
  }

  void this_mouseEntered(MouseEvent e) {
     if (!Application.isStandAlone && Application.applet!=null) {
      Application.applet.getAppletContext().showStatus(toolTipText);
     }

     image.setEdgeColor(Color.yellow);
     image.repaint();
     this.setCursor(cursorHand);
  }

  void this_mouseClicked(MouseEvent e) {
    image.setEdgeColor(Color.red);
    image.repaint();
  }
  void this_mousePressed(MouseEvent e) {
    image.setEdgeColor(Color.red);
    image.repaint();
  }
  void this_mouseReleased(MouseEvent e) {
    // Release only repaints, so the red edge stays until the mouse leaves.
    image.repaint();
  }

}
