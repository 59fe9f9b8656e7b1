/*
 * Paints the TransparentImage and then, for each field in the Hashtable, a run of 'X' characters
 * of length max at the field's x and y. This shows where each field's text falls. setFields
 * repaints at once, but setFontSize takes effect only on the next paint.
 */
package minolix.printCard.wizard;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Hashtable;

import minolix.graphic.TransparentImage;
import minolix.utils.field;

public class QslWizardPreview extends TransparentImage {
	Hashtable fields = new Hashtable();
	int FontSize=12;
	public QslWizardPreview() {
	}
	
	void setFields(Hashtable fields) {
		this.fields=fields;
		this.repaint();
	}
	
	public void paint(Graphics pg) {
		super.paint(pg);
		Enumeration en = fields.keys();
		field f;
		Color old = pg.getColor();
        pg.setFont(new Font("Arial", Font.PLAIN, FontSize));
        pg.setColor(Color.black);
        while(en.hasMoreElements()) {
        	f=(field) fields.get(en.nextElement());
        	if(f==null)
        		break;
        	// drawString treats f.y as the text baseline; for example, max 3 draws "XXX".
        	pg.drawString(prepareString(f.max), f.x, f.y);
        }
        pg.setColor(old);
		
	}
    void setFontSize(int FontSize) {
    	this.FontSize=FontSize;	
    }
  	String prepareString(int dim) {
		String s="";
		
		for(int i=0;i<dim;i++)
			s+="X";
		
		return s;
	}	
	
}
