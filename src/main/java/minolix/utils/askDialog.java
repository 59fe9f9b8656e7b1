/*
 * Builds an AWT confirmation dialog that shows a message above two buttons and records which
 * button was pressed. jbInit lays out the components and wires each button, through its adapter
 * class, to a handler that stores true or false in risposta and disposes the dialog. Callers read
 * the result with getAnswer once the dialog has closed; a modal dialog blocks the call that shows
 * it until a button disposes it.
 */
package minolix.utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JPanel;

import minolix.beans.buttons.GeneralButton;

public class askDialog extends Dialog
{
  private Panel panel1 = new Panel();
  private Panel panel2 = new Panel();
  private Panel panel3 = new Panel();

  private GeneralButton button1 = new GeneralButton();
  private GeneralButton button2 = new GeneralButton();
  /**
   * Starts false, so getAnswer reports false until the Conferma button is pressed.
   */
  private boolean risposta = false;
  private TextArea message = new TextArea();
  private GridLayout gridLayout1 = new GridLayout();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();

  public askDialog(Frame frame, String title, boolean modal)
  {
    super(frame, title, modal);

    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    // Sizes the dialog to the preferred sizes of its parts, such as the 100 by 20 buttons; it runs
    // even if jbInit threw.
    pack();
  }

  public askDialog(Frame frame, String title, boolean modal, String messaggio)
  {
    super(frame, title, modal);

    try
    {
      jbInit();
      // The text is set only after jbInit has placed the text area, and it is skipped if jbInit
      // throws.
      message.setText(messaggio);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    pack();
  }


  public askDialog(Frame frame, String title)
  {
    // Uses modal false, so showing this dialog does not block the caller, and the answer has to be
    // read once a button has been pressed.
    this(frame, title, false);
  }

  public askDialog(Frame frame)
  {
    this(frame, "", false);
  }

  private void jbInit() throws Exception
  {
    button1.setStato("Conferma");
    button1.setPreferredSize(new Dimension(100, 20));
    button1.addActionListener(new askDialog_button1_actionAdapter(this));
    button2.setStato("Annulla");
    button2.setPreferredSize(new Dimension(100, 20));
    button2.addActionListener(new askDialog_button2_actionAdapter(this));
    this.addWindowListener(new askDialog_this_windowAdapter(this));
    panel1.setBackground(new Color(50, 50, 255));
    panel2.setBackground(new Color(50, 50, 255));
    panel3.setBackground(new Color(50, 50, 255));
    panel1.setLayout(borderLayout1);
    panel2.setLayout(gridLayout1);
    message.setBackground(Color.white);
    jPanel1.setBackground(new Color(50, 50, 255));
    jPanel2.setBackground(new Color(50, 50, 255));
    jPanel3.setBackground(new Color(50, 50, 255));
    panel2.add(message, null);
    panel3.add(button1, null);
    panel3.add(button2, null);
    // The three empty JPanels on the west, east and north sides act as blue margins around the
    // message, and the buttons sit at the south.
    panel1.add(jPanel1, BorderLayout.WEST);
    panel1.add(jPanel2, BorderLayout.EAST);
    panel1.add(jPanel3, BorderLayout.NORTH);
    panel1.add(panel2, BorderLayout.CENTER);
    panel1.add(panel3, BorderLayout.SOUTH);
    this.add(panel1);
  }

  void button1_actionPerformed(ActionEvent e)
  {
    // The value is stored before dispose, so the answer is ready when a modal caller resumes.
    risposta = true;
    dispose();
  }

  void button2_actionPerformed(ActionEvent e)
  {
    risposta = false;
    dispose();
  }

  // Closing the window is ignored; the dialog is closed only by its buttons
  void this_windowClosing(WindowEvent e)
  {
  }

  /**
   * Returns the last button choice: true for Conferma, false for Annulla or when no button has
   * been pressed.
   */
  public boolean getAnswer()
  {
    return risposta;
  }
}
