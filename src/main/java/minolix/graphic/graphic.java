package minolix.graphic;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.URL;

/**
 * Loads images from a file path or a URL; when asked, waits with a MediaTracker until the image
 * is loaded or has failed.
 */
public class graphic {

    public static Image load(String path, Component component, boolean wait) {
        return attendi(Toolkit.getDefaultToolkit().createImage(path), component, wait);
    }

    public static Image load(URL url, Component component, boolean wait) {
        return attendi(Toolkit.getDefaultToolkit().createImage(url), component, wait);
    }

    public static Image load(URL url, Component component) {
        return load(url, component, false);
    }

    /**
     * createImage returns at once and loads lazily, so with wait false the image may still be
     * loading when it is returned.
     */
    private static Image attendi(Image image, Component component, boolean wait) {
        if (wait) {
            MediaTracker tracker = new MediaTracker(component);
            tracker.addImage(image, 0);
            try {
                // waitForID also returns when loading fails. The error is not checked, so a failed
                // image comes back like a loaded one.
                tracker.waitForID(0);
            }
            catch (InterruptedException ex) {
            }
        }
        return image;
    }
}
