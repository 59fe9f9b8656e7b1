/*
 * Forwards each action event from the Annulla button to the dialog's handler, which records false
 * and closes the dialog.
 */
package minolix.utils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class askDialog_button2_actionAdapter implements ActionListener
{
  askDialog adaptee;

  askDialog_button2_actionAdapter(askDialog adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.button2_actionPerformed(e);
  }
}
