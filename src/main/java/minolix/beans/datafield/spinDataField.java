/*
 * Small integer spinner made of a read-only text field with "+" and "-" buttons beside it. The
 * text field is the only store of the value and is parsed on every click and on every getValue
 * call. A click steps the value by one within minValue and maxValue, writes it back and notifies
 * the dataFieldListeners. Those listeners live in a copy-on-write Vector, so firing walks a
 * snapshot without locking.
 */
package minolix.beans.datafield;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class spinDataField extends JPanel {
	JButton jButtonIncData = new JButton();
	JButton jButtonDecData = new JButton();
	JTextField jTextFieldData = new JTextField();
	/**
	 * Both bounds default to 0 and the text starts at "0", so until they are set neither button
	 * changes anything: 0 < 0 and 0 > 0 are both false.
	 */
	private int maxValue;
	private int minValue;

	public spinDataField() {
		super();
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setPreferredSize(new Dimension(70, 40));
		this.setLayout(null);
		this.setOpaque(false);
		jTextFieldData.setText("0");
		jTextFieldData.setEditable(false);
		jButtonDecData.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonDecData_actionPerformed(e);
			}
		});
		jButtonDecData.setText("-");
		jButtonDecData.setToolTipText("decrementa");
		jButtonDecData.setMargin(new Insets(0, 0, 0, 0));
		jButtonDecData.setFont(new Font("Dialog", Font.BOLD, 10));
		jButtonIncData.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonIncData_actionPerformed(e);
			}
		});
		jButtonIncData.setText("+");
		jButtonIncData.setToolTipText("incrementa");
		jButtonIncData.setMargin(new Insets(0, 0, 0, 0));
		jButtonIncData.setFont(new Font("Dialog", Font.BOLD, 10));
		// The field sits on the left; increment is stacked above decrement on the right, inside
		// the 70x40 preferred size.
		jTextFieldData.setBounds(new Rectangle(4, 7, 39, 21));
		jButtonDecData.setBounds(new Rectangle(46, 20, 19, 16));
		jButtonIncData.setBounds(new Rectangle(46, 3, 19, 16));
		this.add(jButtonIncData, null);
		this.add(jTextFieldData, null);
		this.add(jButtonDecData, null);
	}

	void jButtonIncData_actionPerformed(ActionEvent e) {
		int value = Integer.parseInt(jTextFieldData.getText());
		// Strict comparison: with maxValue 5 and text "4" a click gives 5 and fires; a further
		// click leaves 5 and fires nothing.
		if (value < maxValue) {
			value++;
			jTextFieldData.setText(String.valueOf(value));
			// The source is the pressed button, so a listener can tell the direction from
			// getSource().
			fireDataChanged(new dataFieldEvent(jButtonIncData));
		}
	}

	void jButtonDecData_actionPerformed(ActionEvent e) {
		int value = Integer.parseInt(jTextFieldData.getText());
		if (value > minValue) {
			value--;
			jTextFieldData.setText(String.valueOf(value));
			fireDataChanged(new dataFieldEvent(jButtonDecData));
		}
	}

	/**
	 * Neither bound setter checks against the other or clamps the current text. A value outside
	 * the range stays as shown, and only the step that moves it back toward the range works: with
	 * text "10" and max 5, "+" does nothing and "-" gives 9.
	 */
	public void setMaxValue(int newMaxValue) {
		maxValue = newMaxValue;
	}

	public void setMinValue(int newMinValue) {
		minValue = newMinValue;
	}

	private transient Vector dataFieldListeners;

	public synchronized void removedataFieldListener(dataFieldListener l) {
		if (dataFieldListeners != null && dataFieldListeners.contains(l)) {
			Vector v = (Vector) dataFieldListeners
					.clone();
			v.removeElement(l);
			dataFieldListeners = v;
		}
	}

	public synchronized void adddataFieldListener(dataFieldListener l) {
		// A new Vector is built and swapped in, so a fire loop keeps the old one; adding a
		// listener already present changes nothing.
		Vector v = dataFieldListeners == null ? new Vector(2)
				: (Vector) dataFieldListeners.clone();
		if (!v.contains(l)) {
			v.addElement(l);
			dataFieldListeners = v;
		}
	}

	protected void fireDataChanged(dataFieldEvent e) {
		if (dataFieldListeners != null) {
			// Local snapshot, so listeners changed during the loop only take effect on the next
			// step.
			Vector listeners = dataFieldListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((dataFieldListener) listeners.elementAt(i)).dataChanged(e);
			}
		}
	}

	public int getValue() {
		return Integer.parseInt(jTextFieldData.getText());
	}

	/**
	 * Writes the text only and fires no dataChanged, so listeners do not hear about changes made
	 * here.
	 */
	public void setValue(int newValue) {
		jTextFieldData.setText(newValue+"");
	}

	public int getMaxValue() {
		return maxValue;
	}

	public int getMinValue() {
		return minValue;
	}
}
