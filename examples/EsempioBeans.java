/*
 * Example of the beans that no program uses: MenuButtons, spinDataField and askDialog.
 */
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import minolix.beans.buttons.MenuButtons;
import minolix.beans.buttons.lancioGestioneEvent;
import minolix.beans.buttons.lancioGestioneListener;
import minolix.beans.datafield.dataFieldEvent;
import minolix.beans.datafield.dataFieldListener;
import minolix.beans.datafield.spinDataField;
import minolix.utils.askDialog;

/**
 * Builds one window holding a MenuButtons, a spinDataField limited to 0 to 5 and a JButton that
 * opens an askDialog, and each listener prints what it receives to standard output.
 */
public class EsempioBeans {

    public static void main(String[] args) {
        JFrame frame = new JFrame("Esempio beans");
        // With a null layout each component appears only where its own setBounds puts it, so the
        // bounds set below are the whole layout.
        JPanel panel = new JPanel(null);
        MenuButtons menu = new MenuButtons();
        menu.setText("PrintLog");
        menu.setBounds(10, 10, 200, 40);
        menu.addlancioGestioneListener(new lancioGestioneListener() {
            public void lancioGestione(lancioGestioneEvent e) {
                System.out.println("lancioGestione: " + e.getSource());
            }
        });
        spinDataField spin = new spinDataField();
        spin.setMinValue(0);
        spin.setMaxValue(5);
        spin.setBounds(10, 60, 70, 40);
        spin.adddataFieldListener(new dataFieldListener() {
            public void dataChanged(dataFieldEvent e) {
                // spin is a local that is never reassigned, so the anonymous listener may read it.
                System.out.println("dataChanged: " + spin.getValue());
            }
        });
        JButton chiedi = new JButton("askDialog");
        chiedi.setBounds(10, 110, 120, 24);
        chiedi.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The true argument asks for a modal dialog, so setVisible is expected to block
                // until it closes and getAnswer then holds the reply.
                askDialog ask = new askDialog(new Frame(), "Domanda", true, "Confermi?");
                ask.setVisible(true);
                System.out.println("getAnswer: " + ask.getAnswer());
            }
        });
        panel.add(menu);
        panel.add(spin);
        panel.add(chiedi);
        frame.getContentPane().add(panel);
        // EXIT_ON_CLOSE ends the JVM when this window is closed.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(300, 200);
        frame.setVisible(true);
    }
}
