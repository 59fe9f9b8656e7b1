/*
 * A modal About dialog for PrintLog. The constructor builds the label and the OK button through
 * jbInit and then packs; the dialog listens to its own button and disposes itself on the click.
 */
package minolix.printLog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Modal about dialog of PrintLog, closed by its OK button.
 */
public class printLogFrame_AboutBox extends JDialog implements ActionListener {
  JPanel panel1 = new JPanel();
  JLabel label1 = new JLabel();
  JButton button1 = new JButton();

  public printLogFrame_AboutBox(Frame parent) {
    super(parent, "About", true);
    // An exception from jbInit is only printed, so the dialog is still packed and may show partly
    // built.
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    pack();
  }

  private void jbInit() throws Exception {
    label1.setText("Applicazione di stampa del Log");
    button1.setText("OK");
    button1.addActionListener(this);
    this.getContentPane().add(label1, BorderLayout.CENTER);
    this.getContentPane().add(panel1, BorderLayout.SOUTH);
    panel1.add(button1, null);
  }

  public void actionPerformed(ActionEvent e) {
    // jbInit registers this listener on button1 alone.
    if (e.getSource() == button1) {
      dispose();
    }
  }
}
