/*
 * Checks the button beans. MenuButtons passes its text as the launch event's source, and
 * ColoredButton and GeneralButton name StatiBottoni as editor of stato. Logo opens the site
 * through the applet context, GeneralButton loads icons in applet mode, and TransparentImage keeps
 * drawEdge through serialization and rejects a missing file. The static Application flags are
 * shared by all later tests, so each test that switches to applet mode restores them in finally.
 */
package minolix.beans.buttons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.awt.event.MouseEvent;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import minolix.Ambiente;
import minolix.application.Application;
import minolix.graphic.TransparentImage;

public class ButtonsTest {

    @Test
    public void menuButtonsLanciaLaGestioneColSuoTesto() {
        Application.useSwing = false;
        MenuButtons menu = new MenuButtons();
        menu.setText("PrintLog");
        List<Object> lanci = new ArrayList<>();
        // The event source is the button's text, not a component, so the list is expected to hold
        // the string.
        menu.addlancioGestioneListener(e -> lanci.add(e.getSource()));
        menu.generalButton1.doClick();
        assertEquals(List.of("PrintLog"), lanci);
    }

    @Test
    public void statoHaL_EditorStatiBottoni() throws Exception {
        for (Class<?> bottone : new Class<?>[] {ColoredButton.class, GeneralButton.class}) {
            // When a class has no stato property, findFirst().get() throws NoSuchElementException
            // and the test fails.
            PropertyDescriptor stato = Arrays.stream(Introspector.getBeanInfo(bottone).getPropertyDescriptors())
                .filter(p -> p.getName().equals("stato")).findFirst().get();
            assertEquals(StatiBottoni.class, stato.getPropertyEditorClass());
        }
    }

    @Test
    public void logoApreIlSitoUnaVolta() throws Exception {
        Application.useSwing = false;
        Applet applet = new Applet();
        List<String> documenti = new ArrayList<>();
        // The stub's code base is the working directory, and each showDocument call is recorded in
        // documenti.
        applet.setStub(Ambiente.stub(new File("").getAbsoluteFile().toURI().toURL(), Map.of(), documenti));
        Application.isStandAlone = false;
        Application.applet = applet;
        try {
            Logo logo = new Logo();
            logo.dispatchEvent(new MouseEvent(logo, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
            // Comparing against a one-element list checks that a single click opens the site
            // exactly once.
            assertEquals(List.of(Application.STRING_URL_SITO), documenti);
        } finally {
            Application.isStandAlone = true;
            Application.applet = null;
        }
    }

    @Test
    public void generalButtonCaricaLeIconeAncheDaApplet() throws Exception {
        Application.useSwing = false;
        Applet applet = new Applet();
        applet.setStub(Ambiente.stub(new File("").getAbsoluteFile().toURI().toURL(), Map.of(), new ArrayList<>()));
        Application.isStandAlone = false;
        Application.applet = applet;
        try {
            GeneralButton bottone = new GeneralButton();
            bottone.setStato("Arrow");
            // In applet mode the Arrow icon is expected to load from the code base and be 35
            // pixels wide.
            assertEquals(35, bottone.getIcon().getIconWidth());
            Application.applet = null;
            // With applet cleared while isStandAlone is still false, no icon is expected.
            bottone.setStato("Si");
            assertNull(bottone.getIcon());
        } finally {
            Application.isStandAlone = true;
            Application.applet = null;
        }
    }

    @Test
    public void immagineSerializzata() throws Exception {
        TransparentImage immagine = new TransparentImage();
        // false must survive the round trip through the byte stream.
        immagine.setDrawEdge(false);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(immagine);
        Object letta = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertTrue(!((TransparentImage) letta).isDrawEdge());
    }

    @Test(expected = IOException.class)
    public void immagineMancante() throws Exception {
        new TransparentImage().setImageName("img/manca.gif");
    }
}
