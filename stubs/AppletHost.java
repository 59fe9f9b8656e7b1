/*
 * Stand-in for a browser's applet host, which no registry serves for Java 17.
 * Usage: AppletHost <applet class> <width> <height> [name=value ...]
 * Code base and document base are the working directory; showStatus goes to the window's
 * status line, showDocument is printed.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JLabel;

public class AppletHost {

    public static void main(String[] args) throws Exception {
        Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        Map<String, String> parameters = new HashMap<>();
        for (int i = 3; i < args.length; i++) {
            parameters.put(args[i].substring(0, args[i].indexOf('=')), args[i].substring(args[i].indexOf('=') + 1));
        }
        URL base = new File("").getAbsoluteFile().toURI().toURL();
        JLabel status = new JLabel(" ");
        Object host = Proxy.newProxyInstance(AppletHost.class.getClassLoader(),
            new Class<?>[] { AppletStub.class, AppletContext.class }, (proxy, method, a) -> {
                switch (method.getName()) {
                    case "getCodeBase": case "getDocumentBase": return base;
                    case "getParameter": return parameters.get(a[0]);
                    case "getAppletContext": return proxy;
                    case "isActive": return true;
                    case "showStatus": status.setText((String) a[0]); return null;
                    // A browser's AppletContext opens the page; here the URL is only printed.
                    case "showDocument": System.out.println("showDocument: " + a[0]); return null;
                    // getImage, getAudioClip, getApplet and getApplets all return null here, while
                    // a browser's context loads images and clips and finds applets.
                    default: return null;
                }
            });
        applet.setStub((AppletStub) host);
        applet.init();
        applet.start();
        JFrame frame = new JFrame(args[0]);
        frame.getContentPane().add(applet, BorderLayout.CENTER);
        frame.getContentPane().add(status, BorderLayout.SOUTH);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
                System.exit(0);
            }
        });
        frame.setSize(Integer.parseInt(args[1]), Integer.parseInt(args[2]) + 20);
        frame.setVisible(true);
    }
}
