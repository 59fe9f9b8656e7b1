/*
 * Forwards each action event from the Conferma button to the dialog's handler, which records true
 * and closes the dialog.
 */
package minolix.utils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class askDialog_button1_actionAdapter implements ActionListener
{
  askDialog adaptee;

  askDialog_button1_actionAdapter(askDialog adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.button1_actionPerformed(e);
  }
}
