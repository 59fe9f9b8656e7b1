/*
 * Swing component that paints one image, either stretched to its own size or at the image's
 * natural size, with an optional one-pixel edge. It draws either straight onto the screen graphics
 * or through an offscreen canvas. The setters load or accept an image and pass it to setupImage,
 * which checks for a load error before storing it and requesting a repaint. paint then reads the
 * stored image and the drawing flags. The image and the canvas are transient, so serialization
 * keeps only the name, URL, colour and flags.
 */
package minolix.graphic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;

import javax.swing.JComponent;

import minolix.application.Application;

public class TransparentImage extends JComponent implements Serializable {
   
    public TransparentImage(){
	setSize(100, 100);
    }

    public final void setImageName(String path) throws IOException {
	if (path != null && !path.equals("")) {
	    // In stand-alone mode the path is loaded as given; as an applet it is appended to the
	    // applet's code base to form a URL.
	    if (Application.isStandAlone) 
		setupImage(graphic.load(path, this, true), path);
	    else 
		setupImage(graphic.load(new URL(Application.applet.getCodeBase()
						+ path), this, true), path);
	}
	else {
	    // A null or empty path clears both the image and its name.
	    imageName = null;
	    image = null;
	}
    }

    public final void setImageVisible(boolean newvisible) {
	imageVisible = newvisible;
	repaint();
    }

    public final void setImageName(String path, boolean forcedLocal)
	throws IOException {
	if (path != null && !path.equals("")) {
	    // forcedLocal loads the path as given even when running as an applet.
	    if (forcedLocal) {
		setupImage(graphic.load(path, this, true), path);
	    }
	    else
		setImageName(path);
	}
	else {
	    imageName = null;
	    image = null;
	}
    }

    public final String getImageName() {
	return imageName;
    }

    public final void setImage(Image image) throws IOException {
	// A null image is ignored and the current one is kept; an accepted image gets the empty string
	// as its name.
	if (image != null)
	    setupImage(image, "");
    }

    public final Image getImage() {
	return image;
    }

    private final void setImageURL(URL url) throws IOException {
	this.url = url;
	setupImage(graphic.load(url, this), url.toString());
    }

    private final URL getImageURL() {
	return url;
    }

    protected final void setupImage(Image im, String path) throws IOException{
	prepareImage( im, this );
	// prepareImage starts loading. If checkImage already reports ERROR, the method throws, and
	// image and imageName keep their previous values.
	if( (this.checkImage( im, this ) & ImageObserver.ERROR) != 0 )
	    throw new IOException( "File " + path + " not found!" );
	imageName = path;
	// The old picture is wiped at once with the background colour; the new image is stored and a
	// repaint is scheduled within 100 ms.
	if (isVisible()) {
	    Graphics g = getGraphics();
	    if (g != null) {
		g.setColor(getBackground());
		g.fillRect(0, 0, getSize().width, getSize().height);
		g.dispose();
	    }
	}
	image = im;
	repaint(100);
    }

    public final void setFitAllSpace(boolean fitAllSpace) {
	this.fitAllSpace = fitAllSpace;
	repaint(100);
    }

    public final boolean getFitAllSpace() {
	return fitAllSpace;
    }

    public final void setTransparent(boolean transparent) {
	this.transparent = transparent;
	repaint(100);
    }

    public final boolean isTransparent() {
	return transparent;
    }

    public final void setEdgeColor(Color edgeColor) {
	this.edgeColor = edgeColor;
	repaint(100);
    }

    public final Color getEdgeColor() {
	return edgeColor;
    }

    public final void setDrawEdge(boolean drawEdge) {
	this.drawEdge = drawEdge;
	repaint(100);
    }

    public final boolean isDrawEdge() {
	return drawEdge;
    }

    public final Dimension getPreferredSize() {
    	// Image.getWidth and getHeight return -1 while the size is not yet known; without an image
    	// the preferred size is 100 by 100.
    	return image != null ? new Dimension(image.getWidth( this ), image.getHeight( this )) : new Dimension(100, 100);
}

    public final void update(Graphics g) {
        // Calls paint without the usual background clear, so in transparent mode whatever lies
        // beneath stays visible.
        paint( g );
    }

    public final int getHeightImage() {
    	// Needs an image to be set, as image is read with no null check.
    	return image.getHeight( this );
    }

    public final int getWidthImage() {
    	return image.getWidth( this );
    }

    /**
     * Effettua il dissegno dell'immagine
     */
    public void paint(Graphics pg) {
	Dimension size = getSize();
	Color old = pg.getColor();

	Graphics g = pg;
	int imageWidth = 0;
	int imageHeight = 0;

	if (!transparent) {
	    // The canvas is rebuilt only when it is missing or the component size changed; for
	    // example, resizing from 100x100 to 120x100 makes a new one.
	    if ((canvas == null) || (canvas.getWidth( null ) != size.width) || (canvas.getHeight( null ) != size.height))
		canvas = createImage(size.width, size.height);
	    g = canvas.getGraphics();
	    g.setColor(getBackground());
	    // The whole canvas is cleared, so nothing of an earlier picture is left on it.
	    g.fillRect(0, 0, size.width, size.height);
	}

	if (image != null && imageVisible) {
	    imageWidth = image.getWidth( null );
	    imageHeight = image.getHeight( null );
	    try {
		if (fitAllSpace)
		    g.drawImage(image, 0, 0, size.width, size.height, this);
		else
		    g.drawImage(image, 0, 0, imageWidth, imageHeight, this);
	    }
	    catch(ArithmeticException ex) {}
	}

	if (drawEdge) {
	    g.setColor(edgeColor);
	    if (fitAllSpace)
		g.drawRect(0, 0, size.width - 1, size.height - 1);
	    else
		g.drawRect(0, 0, imageWidth - 1, imageHeight - 1);
	}

	// Restores the caller's colour, which matters in transparent mode, where g is the caller's pg.
	g.setColor(old);

	if (!transparent) {
	    // The canvas, with its image and edge, is copied to the screen.
	    pg.drawImage(canvas, 0, 0, null);
	    // Only the canvas graphics is disposed; pg belongs to the caller.
	    g.dispose();
	}
    }

    /**
     * Default serialization skips the transient image and canvas. After reading, image is null
     * until one is set again, even though imageName is restored.
     */
    private final void writeObject(java.io.ObjectOutputStream s) throws IOException {
	s.defaultWriteObject();
    }

    private final void readObject(java.io.ObjectInputStream s)
	throws ClassNotFoundException, IOException {
	s.defaultReadObject();
    }

    /**
     * When true the image is stretched to the component size; otherwise it is drawn at its own
     * width and height from the top-left corner.
     */
    protected boolean fitAllSpace=true;
    protected boolean imageVisible=true;
    protected transient Image image;
    protected String imageName;
    protected URL url;
    protected Color edgeColor=Color.black;
    protected boolean drawEdge=true;
    /**
     * When true, paint draws directly on the screen graphics; when false, it draws on the
     * offscreen canvas first.
     */
    protected boolean transparent=true;
    private transient Image canvas;
}
