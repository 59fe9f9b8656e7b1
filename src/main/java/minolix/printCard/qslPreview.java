/*
 * A null-layout AWT panel that previews a printed card: a TransparentImage background with one
 * Label per card field, each placed from a field's x, y and max. Call setFontSize first, because
 * setFields and setEtichette read font and lblscarto. setFields then places the nine fixed labels
 * from a Hashtable keyed by names such as "CALL". setCurrentRecordField fills those labels from a
 * recordField, while preview fills them with placeholder characters at each field's max length.
 * printAll hides the image while printing unless printImg(true) was called.
 */
package minolix.printCard;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Vector;

import minolix.application.Application;
import minolix.graphic.TransparentImage;
import minolix.logvrr.recordField;
import minolix.utils.field;

public class qslPreview extends Panel {
    /**
     * Extra pixels added to every label's width beyond its max characters.
     */
    int scarto=2;
    /**
     * Stays 0 until setFontSize sets it to one text line's height, so each label's top sits that
     * far above its field's y.
     */
    int lblscarto=0;
    TransparentImage immagine = new TransparentImage();
    recordField r;
    Hashtable fields;
    Vector etichette;
    /**
     * Null until setFontSize runs; labels created before then keep their default font.
     */
    Font font;
    
    Label call = new Label("");
    Label time = new Label("");
    Label freq = new Label("");
    Label dx_rst = new Label("");
    Label mode = new Label("");
    Label dateYYYY = new Label("");
    Label dateMM = new Label("");
    Label dateDD = new Label("");
    Label manager = new Label("");
    /**
     * When false, printAll prints only the labels and leaves out the background image.
     */
    boolean printImage=false;
    
    public void printImg(boolean  f) {
    	printImage=f;
    }

    public qslPreview() {
        setLayout(null);
        immagine.setDrawEdge(true);
        immagine.setFitAllSpace(false);
        
    }

    public void setImageFile(String file) {
        try {
        	immagine.setImageName(file,true);
			// With a null layout nothing sizes the image, so it is given explicit bounds at the
			// origin with its natural width and height.
			immagine.setBounds(0,0,immagine.getWidthImage(),immagine.getHeightImage());
 			add(immagine,null);
        } catch (Exception ex) {
            Application.ManageException(ex);
        }
    }

    public void setEtichette(Vector etichette) {
        this.etichette = etichette;
        // Each element must be a field; its label shows the fixed text f.value rather than record
        // data.
        for(int i=0; i< etichette.size(); i++) {
            field f = (field) etichette.elementAt(i);
            Label lbl = new Label(f.value);
            lbl.setFont(font);
            // Width and height come from the call label's font metrics, not lbl's, so they match
            // font only once setFields has set call's font.
            lbl.setBounds(new Rectangle(f.x, f.y-lblscarto, f.max *
                                        call.getFontMetrics(call.getFont()).charWidth('K')+scarto,
                                        call.getFontMetrics(call.getFont()).getHeight()));
            lbl.setAlignment(Label.LEFT);
            add(lbl, null);
        }
    }
    
    public void setFontSize(int size) {
    	font=new Font("Arial",Font.PLAIN,size);
    	Label tmplbl = new Label("XXX");
    	tmplbl.setFont(new Font("Arial",Font.PLAIN,size));
    	// A throwaway label is needed because font metrics come from a component.
    	lblscarto= tmplbl.getFontMetrics(tmplbl.getFont()).getHeight();
    }

    public void setFields(Hashtable fields) {
        this.fields = fields;
        // Every key read here must be present: a missing one yields null and the f.x access throws
        // NullPointerException.
        field f= (field)fields.get("CALL");
        call.setFont(font);
        // Example: f.x=30, f.y=50, lblscarto=15, f.max=6, 'K' width 9 gives bounds (30, 35,
        // 6*9+2=56, line height).
        call.setBounds(new Rectangle(f.x, f.y-lblscarto, f.max *
                                     call.getFontMetrics(call.getFont()).charWidth('K')+scarto,
                       call.getFontMetrics(call.getFont()).getHeight()));
        call.setAlignment(Label.LEFT);
        add(call, null);


        f= (field)fields.get("DATEYYYY");
        dateYYYY.setFont(font);
        // Numeric fields are sized by digit width ('0' here, '9' for FREQ and DX_RST) instead of
        // the wider 'K'.
        dateYYYY.setBounds(new Rectangle(f.x, f.y-lblscarto, f.max *
                                call.getFontMetrics(call.getFont()).charWidth('0')+scarto,
                       call.getFontMetrics(call.getFont()).getHeight()));
        dateYYYY.setAlignment(Label.LEFT);
        add(dateYYYY, null);

        f= (field)fields.get("DATEMM");
        dateMM.setFont(font);
        dateMM.setBounds(new Rectangle(f.x, f.y-lblscarto, f.max *
                                call.getFontMetrics(call.getFont()).charWidth('0')+scarto,
                       call.getFontMetrics(call.getFont()).getHeight()));
        dateMM.setAlignment(Label.LEFT);
        add(dateMM, null);

        f= (field)fields.get("DATEDD");
        dateDD.setFont(font);
        dateDD.setBounds(new Rectangle(f.x, f.y-lblscarto, f.max *
                                call.getFontMetrics(call.getFont()).charWidth('0')+scarto,
                       call.getFontMetrics(call.getFont()).getHeight()));
        dateDD.setAlignment(Label.LEFT);
        add(dateDD, null);

        f= (field)fields.get("TIME");
        time.setFont(font);
        time.setBounds(new Rectangle(f.x, f.y-lblscarto, f.max *
                                call.getFontMetrics(call.getFont()).charWidth('0')+scarto,
                       call.getFontMetrics(call.getFont()).getHeight()));
        time.setAlignment(Label.LEFT);
        add(time, null);

        f= (field)fields.get("FREQ");
        freq.setFont(font);
        freq.setBounds(new Rectangle(f.x, f.y-lblscarto, f.max *
                                call.getFontMetrics(call.getFont()).charWidth('9')+scarto,
                       call.getFontMetrics(call.getFont()).getHeight()));
        freq.setAlignment(Label.LEFT);
        add(freq, null);


        f= (field)fields.get("MODE");
        mode.setFont(font);
        mode.setBounds(new Rectangle(f.x, f.y-lblscarto, f.max *
                                call.getFontMetrics(call.getFont()).charWidth('K')+scarto,
                       call.getFontMetrics(call.getFont()).getHeight()));
        mode.setAlignment(Label.LEFT);
        add(mode, null);


        f= (field)fields.get("DX_RST");
        dx_rst.setFont(font);
        dx_rst.setBounds(new Rectangle(f.x, f.y-lblscarto, f.max *
                                call.getFontMetrics(call.getFont()).charWidth('9')+scarto,
                       call.getFontMetrics(call.getFont()).getHeight()));
        dx_rst.setAlignment(Label.LEFT);
        add(dx_rst, null);


        f= (field)fields.get("MANAGER");
        manager.setFont(font);
        manager.setBounds(new Rectangle(f.x, f.y-lblscarto, f.max *
                                call.getFontMetrics(call.getFont()).charWidth('K')+scarto,
                       call.getFontMetrics(call.getFont()).getHeight()));
        manager.setAlignment(Label.LEFT);
        add(manager, null);


    }
    public void setCurrentRecordField(recordField r) {
        this.r = r;
        // Requires setFields to have run first, or the labels have no bounds and stay invisible.
        call.setText(r.call);
        dateYYYY.setText(r.dateYYYY);
        dateMM.setText(r.dateMM);
        dateDD.setText(r.dateDD);
        time.setText(r.time);
        freq.setText(r.freq);
        dx_rst.setText(r.dx_rst);
        mode.setText(r.mode);
        manager.setText(r.manager);
        this.repaint();
    }
    /**
     * Blanks the labels without calling repaint.
     */
    public void clean() {
        call.setText("");
        dateYYYY.setText("");
        dateMM.setText("");
        dateDD.setText("");
        time.setText("");
        freq.setText("");
        dx_rst.setText("");
        mode.setText("");
        manager.setText("");
    }
    
    public void preview() {
    	
    	// Clearing first makes the appends below start from empty; otherwise repeated previews
    	// would keep lengthening the text.
    	clean();
        field f= (field)fields.get("CALL");
        
        for(int d=0;d<f.max;d++)
        	call.setText(call.getText() + "K");
        
        f= (field)fields.get("DATEYYYY");
        for(int d=0;d<f.max;d++)
        	dateYYYY.setText(dateYYYY.getText() + "5");
        f= (field)fields.get("DATEMM");
        for(int d=0;d<f.max;d++)
        	dateMM.setText(dateMM.getText() + "5");
        f= (field)fields.get("DATEDD");
        for(int d=0;d<f.max;d++)
        	dateDD.setText(dateDD.getText() + "5");
        f= (field)fields.get("TIME");
        // Example: a TIME field with max 4 shows "9999", filling its label to full width.
        for(int d=0;d<f.max;d++)
        	time.setText(time.getText() + "9");
        f= (field)fields.get("FREQ");
        for(int d=0;d<f.max;d++)
        	freq.setText(freq.getText() + "9");
        f= (field)fields.get("MODE");
        for(int d=0;d<f.max;d++)
        	mode.setText(mode.getText() + "K");
        f= (field)fields.get("DX_RST");
        for(int d=0;d<f.max;d++)
        	dx_rst.setText(dx_rst.getText() + "9");
        f= (field)fields.get("MANAGER");
        for(int d=0;d<f.max;d++)
        	manager.setText(manager.getText() + "K");
        
    }
    
    public void printAll(Graphics g) {
    	if(printImage)
    		super.printAll(g);
    	else
    	{
			try {  
				// Hiding the image makes super.printAll render only the labels.
				immagine.setVisible(false);
				immagine.repaint();
				super.printAll(g);
			} catch (Exception ex) {
	            Application.ManageException(ex);
	        }    	
			// Runs even when printing threw, since the exception is caught above, so the image
			// always reappears on screen.
			immagine.setVisible(true);
    	}
    	
    }


}
