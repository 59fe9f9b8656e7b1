/*
 * Gives each test a fresh temporary folder laid out like the repository root. crea copies
 * olimpo.dbf, the XSL sheets, an image and printCard.prop from the working directory, so it needs
 * that directory to be the repository root. It then loads the given ADIF lines with adi2dbfMain
 * and points launchPath at the folder. qso writes such lines, and stub imitates a browser host for
 * applets.
 */
package minolix;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import minolix.adi2dbf.adi2dbfMain;
import minolix.application.Application;

/**
 * A launchPath folder laid out as the repository root, whose dati/olimpo.dbf is filled from ADIF
 * lines through adi2dbfMain, as a user fills it.
 */
public class Ambiente {

    public static File crea(String... righeAdif) throws Exception {
        Application.useSwing = false;
        Application.isStandAlone = true;
        Path dir = Files.createTempDirectory("mercurio");
        for (String d : new String[] {"propFiles", "xsl", "printOutput", "img", "dati", "prv"}) {
            Files.createDirectory(dir.resolve(d));
        }
        for (String f : new String[] {"dati/olimpo.dbf", "xsl/log.xsl", "xsl/etichette.xsl", "img/qslprova.gif"}) {
            Files.copy(Path.of(f), dir.resolve(f));
        }
        // Prop values that start with dati/ or img/ become absolute paths into the temporary
        // folder, so the program reads the copies.
        Files.writeString(dir.resolve("propFiles/printCard.prop"), Files.readString(Path.of("propFiles/printCard.prop"))
            .replace("=dati/", "=" + dir + "/dati/").replace("=img/", "=" + dir + "/img/"));
        // One ADIF record per line; an empty string only adds a blank line.
        Files.write(dir.resolve("log.adi"), List.of(righeAdif));
        new adi2dbfMain(dir + "/dati/olimpo.dbf", dir + "/log.adi");
        System.setProperty("launchPath", dir + "/");
        return dir.toFile();
    }

    /** One QSO as a line of tagged ADIF. */
    public static String qso(String call, String date, String time, String freq, String mode, String rst, String qslTx) {
        // Each tag carries its value's length, except QSO_DATE, TIME_ON and QSL_SENT, whose fixed
        // 8, 4 and 1 need values of exactly that size.
        return "<CALL:" + call.length() + ">" + call + " <QSO_DATE:8>" + date + " <TIME_ON:4>" + time
            + " <FREQ:" + freq.length() + ">" + freq + " <MODE:" + mode.length() + ">" + mode
            + " <RST_SENT:" + rst.length() + ">" + rst + " <QSL_SENT:1>" + qslTx + " <EOR>";
    }

    /** The browser's part for an applet: code base, parameters, and showDocument into documenti. */
    public static AppletStub stub(URL codeBase, Map<String, String> parametri, List<String> documenti) {
        // The proxy implements both interfaces, so getAppletContext returns the proxy itself;
        // showDocument URLs are collected in documenti, and other methods return null.
        return (AppletStub) Proxy.newProxyInstance(Ambiente.class.getClassLoader(),
            new Class<?>[] {AppletStub.class, AppletContext.class}, (proxy, method, a) -> {
                switch (method.getName()) {
                    case "getCodeBase": case "getDocumentBase": return codeBase;
                    case "getParameter": return parametri.get(a[0]);
                    case "getAppletContext": return proxy;
                    case "isActive": return true;
                    case "showDocument": documenti.add(a[0].toString()); return null;
                    default: return null;
                }
            });
    }
}
