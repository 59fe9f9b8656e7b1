/*
 * A Swing wizard that walks the user through fifteen numbered steps to build a properties file for
 * card printing: the data file path, the card image path, the font size, print coordinates and
 * lengths for nine named fields, and free-form extra labels. Steps are Scelta objects in scelte,
 * keyed by their index as a string, and the shared integer position selects which step slidePanel
 * shows in the center and side CardLayouts. Every navigation first calls storeData to copy the
 * visible controls into the shared state (the fields table, the path strings and ETICHETTE), then
 * moves position and calls slidePanel to push that state back into the controls. At startup
 * reloadStoredSettings seeds the state from the existing file, and saveData writes it back using
 * the same keys.
 */
package minolix.printCard.wizard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.util.Hashtable;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import minolix.application.Application;
import minolix.beans.datafield.dataFieldEvent;
import minolix.beans.datafield.spinDataField;
import minolix.utils.field;

/**
 * Model state and widgets are all instance fields, shared by the constructor, the layout code and
 * every event handler below.
 */
public class FrameWizard extends JFrame {

    /**
     * Step definitions keyed "0" to "14". slidePanel and storeData look them up with ""+position,
     * so the keys must stay consecutive decimal strings starting at "0". scelte.size()-1 is taken
     * as the index of the last step.
     */
    Hashtable scelte        = new Hashtable();
    /**
     * Coordinate objects keyed by field name, e.g. "CALL". The same Hashtable instance is handed
     * to qslPreview. The key names double as the property-key prefixes used by printField and
     * reloadField.
     */
    Hashtable fields        = new Hashtable();
    /**
     * Index of the step on screen: 0 is the welcome page and scelte.size()-1 is the closing page.
     */
    int       position      = 0;
    /**
     * Font size read from the file at startup and used to initialize spinFont in jbInit; later
     * spinner changes do not write back to it.
     */
    int       FONT_SIZE     =12;
    /**
     * NUMBER_OF_LABEL from the file, used only to seed spinEtichette.
     */
    int       ETICHETTE_NBR = 0;

    /**
     * Each path is the launchPath system property (or nothing when unset) concatenated directly
     * with a relative path, so the prefix must end with a separator: "/opt/app/" gives
     * "/opt/app/propFiles/printCard.prop". DBFFILENAME and QSLFILENAME below are defaults that
     * reloadStoredSettings and the two file steps replace.
     */
    String PROPFILENAME =System.getProperty("launchPath","")
                         +"propFiles/printCard.prop";
    String DBFFILENAME  =System.getProperty("launchPath","")
                         +"dati/olimpo.dbf";
    String QSLFILENAME  =System.getProperty("launchPath","")
                         +"img/qslprova.gif";
    /**
     * Extra-label block written verbatim into the saved file. The default declares zero labels and
     * uses a literal x in its keys. It is replaced only when storeData runs on the labels step.
     */
    String ETICHETTE    ="NUMBER_OF_LABEL=0\n"
                         +"LABEL_x_VALUE=valore che vuoi stampare\n"
                         +"LABEL_x_X=0\n"
                         +"LABEL_x_Y=0\n"
                         +"LABEL_x_MAX=0\n";


    /**
     * Preview of the card with the fields drawn on it. Clicks on it set coordinates, and its size
     * becomes QSLWidth and QSLHeight in the saved file.
     */
    QslWizardPreview qslPreview = new QslWizardPreview();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanelWizard = new JPanel();
    JPanel jPanelCommand = new JPanel();
    CardLayout slider_center = new CardLayout();
    JPanel jPanelWellcome = new JPanel();
    JTextArea jTextAreaWellcome = new JTextArea();
    JButton jButtonIndietro = new JButton();
    JButton jButtonAvanti = new JButton();
    JButton jButtonAbbandona = new JButton();
    JButton jButtonSalvaEsci = new JButton();
    JPanel jPanelSceltaFile = new JPanel();
    JLabel jLabel2 = new JLabel();
    JTextField jTextFieldFile = new JTextField();
    JPanel jPanelMenu = new JPanel();
    CardLayout slider_menu = new CardLayout();
    JPanel jPanelVuoto = new JPanel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabelMax = new JLabel();
    JTextArea jTextAreaDescrizione = new JTextArea();
    JPanel jPanelCoordinate = new JPanel();
    JPanel jPanelBottom = new JPanel();
    JPanel jPanelLeft = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanelSceltaFont = new JPanel();
    JPanel jPanelCampo = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea jTextAreaContext = new JTextArea();
    JLabel jLabel1 = new JLabel();
    JPanel jPanelGoodBye = new JPanel();
    GridLayout gridLayout3 = new GridLayout();
    JTextArea jTextAreaGoodbye = new JTextArea();
    GridLayout gridLayout2 = new GridLayout();
    JPanel jPanelEtichette = new JPanel();
    JScrollPane jScrollPane2 = new JScrollPane();
    JTextArea jTextAreaEtichette = new JTextArea();
    spinDataField spinFont = new spinDataField();
    spinDataField spinMaxChar = new spinDataField();
    spinDataField spinY = new spinDataField();
    spinDataField spinX = new spinDataField();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JLabel jLabel5 = new JLabel();
    spinDataField spinEtichette = new spinDataField();
    JScrollPane jScrollPaneQslPreview = new JScrollPane();
    JButton jButtonSceltaFile = new JButton();

    /**
     * Order matters here. buildScelte must create the field objects before reloadStoredSettings
     * fills them. reloadStoredSettings must run before jbInit so spinFont and spinEtichette start
     * from the stored FONT_SIZE and ETICHETTE_NBR. slidePanel needs the cards that jbInit
     * registers.
     */
    public FrameWizard() {

        try {
            buildScelte();
            qslPreview.setFields(fields);
            reloadStoredSettings();
            jbInit();
            slidePanel();
            this.setSize(560,450);
            //Center the window
            Dimension screenSize
                =Toolkit.getDefaultToolkit().getScreenSize();
            // The frame size is clamped to the screen first so the computed origin never goes
            // negative. On a 1024x768 screen the window lands at ((1024-560)/2, (768-450)/2) =
            // (232, 159).
            Dimension frameSize=this.getSize();
            if (frameSize.height > screenSize.height)
                frameSize.height=screenSize.height;
            if (frameSize.width > screenSize.width)
                frameSize.width=screenSize.width;
            this.setLocation((screenSize.width-frameSize.width)/2,
                             (screenSize.height-frameSize.height)/2);
            this.setVisible(true);
        }
        catch(Exception e){
            // Any setup exception is only printed; because setVisible comes last, a failure before
            // it leaves the frame hidden.
            e.printStackTrace();
        }

    }

    /**
     * Builds the step list and the field table. Each Scelta names the center card (panel_name),
     * the key that storeData and slidePanel dispatch on (fields_name), the side caption (label)
     * and the help text (description). Steps 4 to 12 share the SCELTA_CAMPO card and differ only
     * by fields_name. slidePanel and storeData pick coordinate steps by index range, not by card
     * name. So adding a coordinate step means inserting a key inside that range and renumbering
     * every later key.
     */
    void buildScelte(){

        Scelta scelta = null;
        field  f      = null;

        //Scelta 0
        scelta=new Scelta();
        scelta.panel_name="WELLCOME";
        scelte.put("0",scelta);

        //Scelta 1
        scelta=new Scelta();
        scelta.panel_name="SCELTA_FILE";
        scelta.fields_name="DBFFILENAME";
        scelta.description="Qua devi scegliere il file nel quale hai salvato "+
                           "tutti i tuoi collegamenti registrati con logvrr.";
        scelte.put("1",scelta);

        //Scelta 2
        scelta=new Scelta();
        scelta.panel_name="SCELTA_FILE";
        scelta.fields_name="QSLFILENAME";
        scelta.description="Qua devi scegliere il file contenente "+
                           "l'immagine della tua qsl per la stampa "+
                           "o almeno per la visualizzazione; se non "+
                           "ti senti ora in grado di scegliere potrai "+
                           "tornare con il bottone \"Indietro\" su "+
                           "questa pagina. Se invece non hai una qsl scegli "+
                           "quella di prova che hai trovato inclusa nel "+
                           "download.";
        scelte.put("2",scelta);

        //Scelta 3
        scelta=new Scelta();
        scelta.panel_name="SCELTA_FONT_SIZE";
        scelta.fields_name="FontSize";
        scelta.description="Qua devi scegliere la dimensione del carattere "+
                           "che vorrai utilizzare per la stampa; se non "+
                           "ti senti ora in grado di scegliere potrai "+
                           "tornare con il bottone \"Indietro\" su "+
                           "questa pagina.";
        scelte.put("3",scelta);

        //Scelta 4
        scelta=new Scelta();
        scelta.panel_name="SCELTA_CAMPO";
        scelta.fields_name="CALL";
        // Each coordinate entry is stored in fields under the same string as its fields_name,
        // which is how slidePanel and storeData find it. The -100 starting values equal the X and
        // Y spinners' minimum.
        f=new field(-100,-100,9,"");
        fields.put("CALL",f);
        scelta.label="Coordinate per CALL";
        scelta.description="La parte piu divertente: clicca sulla qsl per "+
                           "scegliere le coordinate di stampa per il campo "+
                           "CALL";
        scelte.put("4",scelta);

        //Scelta 5
        scelta=new Scelta();
        scelta.panel_name="SCELTA_CAMPO";
        scelta.fields_name="DATEDD";
        f=new field(-100,-100,2,"");
        fields.put("DATEDD",f);
        scelta.label="Coordinate per GIORNO";
        scelta.description="La parte piu divertente: clicca sulla qsl per "+
                           "scegliere le coordinate di stampa per il campo "+
                           "GIORNO";
        scelte.put("5",scelta);

        //Scelta 6
        scelta=new Scelta();
        scelta.panel_name="SCELTA_CAMPO";
        scelta.fields_name="DATEMM";
        f=new field(-100,-100,2,"");
        fields.put("DATEMM",f);
        scelta.label="Coordinate per MESE";
        scelta.description="La parte piu divertente: clicca sulla qsl per "+
                           "scegliere le coordinate di stampa per il campo "+
                           "MESE";
        scelte.put("6",scelta);

        //Scelta 7
        scelta=new Scelta();
        scelta.panel_name="SCELTA_CAMPO";
        scelta.fields_name="DATEYYYY";
        f=new field(-100,-100,4,"");
        fields.put("DATEYYYY",f);
        scelta.label="Coordinate per ANNO";
        scelta.description="La parte piu divertente: clicca sulla qsl per "+
                           "scegliere le coordinate di stampa per il campo "+
                           "ANNO";
        scelte.put("7",scelta);

        //Scelta 8
        scelta=new Scelta();
        scelta.panel_name="SCELTA_CAMPO";
        scelta.fields_name="TIME";
        f=new field(-100,-100,5,"");
        fields.put("TIME",f);
        scelta.label="Coordinate per TIME";
        scelta.description="La parte piu divertente: clicca sulla qsl per "+
                           "scegliere le coordinate di stampa per il campo "+
                           "TIME";
        scelte.put("8",scelta);

        //Scelta 9
        scelta=new Scelta();
        scelta.panel_name="SCELTA_CAMPO";
        scelta.fields_name="FREQ";
        f=new field(-100,-100,4,"");
        fields.put("FREQ",f);
        scelta.label="Coordinate per FREQUENZA";
        scelta.description="La parte piu divertente: clicca sulla qsl per "+
                           "scegliere le coordinate di stampa per il campo "+
                           "FREQUENZA";
        scelte.put("9",scelta);

        //Scelta 10
        scelta=new Scelta();
        scelta.panel_name="SCELTA_CAMPO";
        scelta.fields_name="MODE";
        f=new field(-100,-100,4,"");
        fields.put("MODE",f);
        scelta.label="Coordinate per MODE";
        scelta.description="La parte piu divertente: clicca sulla qsl per "+
                           "scegliere le coordinate di stampa per il campo "+
                           "MODE";
        scelte.put("10",scelta);

        //Scelta 11
        scelta=new Scelta();
        scelta.panel_name="SCELTA_CAMPO";
        scelta.fields_name="DX_RST";
        f=new field(-100,-100,5,"");
        fields.put("DX_RST",f);
        scelta.label="Coordinate per DX_RST";
        scelta.description="La parte piu divertente: clicca sulla qsl per "+
                           "scegliere le coordinate di stampa per il campo "+
                           "DX_RST";
        scelte.put("11",scelta);

        //Scelta 12
        scelta=new Scelta();
        scelta.panel_name="SCELTA_CAMPO";
        scelta.fields_name="MANAGER";
        f=new field(-100,-100,12,"");
        fields.put("MANAGER",f);
        scelta.label="Coordinate per MANAGER";
        scelta.description="La parte piu divertente: clicca sulla qsl per "+
                           "scegliere le coordinate di stampa per il campo "+
                           "MANAGER";
        scelte.put("12",scelta);

        //Scelta 13
        scelta=new Scelta();
        // The fields_name "ETICHETTE" is what storeData matches to rebuild the ETICHETTE block
        // from spinEtichette and the label text area.
        scelta.panel_name="ETICHETTE";
        scelta.fields_name="ETICHETTE";
        scelta.label="";
        scelta.description="Se hai bisogno di stampare delle scritte fisse "+
                           "sulla qsl allora le puoi impostare qui!\n"+
                           "Attenzione a non sbagliare a scrivere nulla!\n"+
                           "Ad esempio vorresti scrivere il tuo indirizzo "+
                           "di email in alto a sinistra...\n"+
                           "Significato delle variabili:\n"+
                           "NUMBER_OF_LABEL=0 indica il numero di etichette "+
                           "che vuoi configurare - quindi per stampare il "+
                           "nostro indirizzo devi impostare il valore a 1 "+
                           "(NUMBER_OF_LABEL=1)\n"+
                           "LABEL_x_VALUE=/   indica il valore che deve "+
                           "stampare (LABEL_1_VALUE=mioindirizzo@mioserver.it)\n"+
                           "LABEL_x_X=126     indica la posizione sull'asse "+
                           "delle X (quindi LABEL_1_X=10)\n"+
                           "LABEL_x_Y=165     indica la posizione sull'asse "+
                           "delle Y (quindi LABEL_1_Y=15)\n"+
                           "LABEL_x_MAX=25    indica il valore massimo dei "+
                           "caratteri (a volte si ha una etichetta di 3 "+
                           "caratteri ma per visualizzarla occorre "+
                           "impostare questo valore a 4; nel nostro esempio "+
                           "ne ha 25)\n\n"+
                           "Quindi il risultato di queste scritte sarà "+
                           "ottenere su tutte le qsl la stampa del nostro "+
                           "indirizzo email. Ovviamente se non vuoi "+
                           "nessuna scritta supplementare lascia il valore "+
                           "a 0.";
        scelte.put("13",scelta);

        //Scelta 14
        scelta=new Scelta();
        // The closing step. Its index, scelte.size()-1, is the only position where the Salva
        // button is enabled.
        scelta.panel_name="GOODBYE";
        scelta.label="";
        scelta.description="";
        scelte.put("14",scelta);

    }

    /**
     * Construction alone is enough; the constructor centers and shows the frame itself.
     */
    public static void main(String[] args) {
        new FrameWizard();
    }

    //Component initialization
    private void jbInit() throws Exception  {

        // Builds a CardLayout center with one card per panel_name, a CardLayout side menu with
        // VUOTO and COORDINATE cards, the buttons on top and the help area at the bottom. Card
        // names must match the panel_name strings from buildScelte and the names slidePanel shows.
        // CardLayout.show ignores an unknown name, so a mismatch leaves the previous card on
        // screen.
        this.getContentPane().setBackground(Color.lightGray);
        // Closing the window disposes only this frame, like the Esci button, and saves nothing.
        this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        this.setTitle("Wizard per prop.file del "+
                      "PrintQsl - di Mario.Rossi@wizard.example");
        this.getContentPane().setLayout(borderLayout1);
        //
        // Panel Command
        //
        jPanelCommand.setBackground(Color.lightGray);
        jPanelCommand.setMinimumSize(new Dimension(560, 40));
        jPanelCommand.setPreferredSize(new Dimension(560, 60));
        jPanelWizard.setPreferredSize(new Dimension(520, 370));
        jPanelWizard.setLayout(slider_center);
        jPanelWellcome.setLayout(gridLayout1);
        jTextAreaWellcome.setLineWrap(true);
        jTextAreaWellcome.setWrapStyleWord(true);
        jTextAreaWellcome.setOpaque(false);
        jTextAreaWellcome.setBackground(Color.gray);
        jTextAreaWellcome.setText("Questo programma è abbinato a PrintCard; "+
                                  "è stato pensato per tutti quei radioamatori "+
                                  "che non hanno molta dimestichezza con i file "+
                                  "di configurazione e che preferiscono le "+
                                  "interfacce grafiche guidate.\n"+
                                  "Con questo wizard quindi sarai in grado di "+
                                  "configurare in pochi minuti la stampa "+
                                  "per le tue qsl.\n"+
                                  "L'autore è conscio delle funzionalità "+
                                  "del tool e lo distribuisce freeware. "+
                                  "Si spera che a nessuno venga in mente di "+
                                  "sfruttarlo per scopi commerciali.\n"+
                                  "Rimango quindi unico proprietario del codice.\n"+
                                  "Buon lavoro e soprattutto buon divertimento.");
        jTextAreaWellcome.setForeground(Color.blue);
        jTextAreaWellcome.setEditable(false);
        jButtonIndietro.setForeground(Color.blue);
        jButtonIndietro.setToolTipText("Vai indietro");
        jButtonIndietro.setText("Indietro");
        jButtonIndietro.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonIndietro_actionPerformed(e);
            }
        });
        jButtonAvanti.setForeground(Color.blue);
        jButtonAvanti.setToolTipText("Vai Avanti");
        jButtonAvanti.setText("Avanti");
        jButtonAvanti.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonAvanti_actionPerformed(e);
            }
        });
        jButtonAbbandona.setForeground(Color.blue);
        jButtonAbbandona.setToolTipText("Esci (ricordati di salvare!)");
        jButtonAbbandona.setText("Esci");
        jButtonAbbandona.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonAbbandona_actionPerformed(e);
            }
        });
        jButtonSalvaEsci.setForeground(Color.blue);
        jButtonSalvaEsci.setToolTipText("Salva le impostazioni e esci");
        jButtonSalvaEsci.setText("Salva");
        jButtonSalvaEsci.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonSalvaEsci_actionPerformed(e);
            }
        });
        // Under a null layout, children are placed only through setBounds. When setBounds is
        // repeated, the last call wins: jLabel2 ends at (5,5,422,17) and jTextFieldFile at
        // (5,27,394,21).
        jPanelSceltaFile.setLayout(null);
        jLabel2.setForeground(Color.blue);
        jLabel2.setText("File:");
        jLabel2.setBounds(new Rectangle(4, 4, 422, 17));
        jLabel2.setBounds(new Rectangle(5, 5, 422, 17));
        jLabel2.setBounds(new Rectangle(5, 5, 422, 17));
        jTextFieldFile.setBounds(new Rectangle(4, 24, 422, 21));
        jTextFieldFile.setBounds(new Rectangle(5, 27, 422, 21));
        jTextFieldFile.setBounds(new Rectangle(5, 27, 394, 21));
        //
        // Menu Panel
        //
        jPanelMenu.setBackground(Color.lightGray);
        jPanelMenu.setPreferredSize(new Dimension(120, 410));
        jPanelMenu.setLayout(slider_menu);

            // Vuoto

        jPanelVuoto.setOpaque(false);

            // Coordinate

        jLabel3.setForeground(Color.blue);
        jLabel3.setText("X");
        jLabel3.setBounds(new Rectangle(0, 0, 7, 17));
        jLabel3.setBounds(new Rectangle(5, 31, 109, 17));
        jLabel3.setBounds(new Rectangle(5, 49, 28, 17));
        jLabel4.setForeground(Color.blue);
        jLabel4.setText("Y");
        jLabel4.setBounds(new Rectangle(0, 0, 7, 17));
        jLabel4.setBounds(new Rectangle(5, 81, 109, 17));
        jLabel4.setBounds(new Rectangle(5, 107, 36, 17));
        jLabelMax.setForeground(Color.blue);
        jLabelMax.setText("# Caratteri (max):");
        jLabelMax.setBounds(new Rectangle(0, 0, 94, 17));
        jLabelMax.setBounds(new Rectangle(5, 133, 109, 17));
        jLabelMax.setBounds(new Rectangle(5, 177, 109, 17));
        jTextAreaDescrizione.setLineWrap(true);
        jTextAreaDescrizione.setWrapStyleWord(true);
        jTextAreaDescrizione.setMargin(new Insets(5, 5, 5, 5));
        jTextAreaDescrizione.setBackground(new Color(255, 255, 184));
        jTextAreaDescrizione.setForeground(Color.blue);
        jTextAreaDescrizione.setEditable(false);
        jTextAreaDescrizione.setBounds(new Rectangle(0, 0, 109, 17));
        jPanelCoordinate.setBackground(Color.lightGray);
        jPanelCoordinate.setPreferredSize(new Dimension(120, 410));
        jPanelCoordinate.setLayout(null);
        //
        // Bottom
        //
        jPanelBottom.setBackground(Color.lightGray);
        jPanelBottom.setPreferredSize(new Dimension(560, 90));
        jPanelBottom.setLayout(borderLayout2);
        //
        // Left
        //
        jPanelLeft.setBackground(Color.lightGray);
        jPanelLeft.setPreferredSize(new Dimension(10, 450));
        jPanelSceltaFile.setBackground(Color.lightGray);
        jScrollPane1.getViewport().setBackground(Color.gray);
        borderLayout1.setHgap(3);
        borderLayout1.setVgap(3);
        jTextAreaContext.setLineWrap(true);
        jTextAreaContext.setWrapStyleWord(true);
        jTextAreaContext.setOpaque(false);
        jTextAreaContext.setEditable(false);
        jTextAreaContext.setBounds(new Rectangle(5, 0, 108, 43));
        jPanelWellcome.setBackground(Color.lightGray);
        jPanelSceltaFont.setLayout(null);
        jLabel1.setForeground(Color.blue);
        jLabel1.setText("dimensione carattere:");
        jLabel1.setBounds(new Rectangle(13, 11, 136, 17));
        jPanelGoodBye.setBackground(Color.lightGray);
        jPanelGoodBye.setLayout(gridLayout3);
        jPanelCampo.setBackground(Color.white);
        jPanelCampo.setLayout(gridLayout2);
        qslPreview.setBackground(Color.white);
        qslPreview.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                qslPreview_mouseClicked(e);
            }
        });
        jTextAreaGoodbye.setEditable(false);
        jTextAreaGoodbye.setForeground(Color.blue);
        jTextAreaGoodbye.setText("OK! Hai finito! "+
                                 "Ora puoi far click su \"Salva e Esci\".\n"+
                                 "Se hai consigli o critiche o vuoi farmi dei "+
                                 "complimenti [ :) ] puoi inviarmi una email!\n"+
                                 "Buon lavoro e soprattutto buon divertimento.");
        jTextAreaGoodbye.setBackground(Color.gray);
        jTextAreaGoodbye.setOpaque(false);
        jTextAreaGoodbye.setWrapStyleWord(true);
        jTextAreaGoodbye.setLineWrap(true);
        jPanelSceltaFont.setBackground(Color.lightGray);
        jPanelEtichette.setBackground(Color.lightGray);
        jPanelEtichette.setLayout(borderLayout3);
        spinFont.setBounds(new Rectangle(14, 34, 70, 40));
        // The font spinner ranges from 0 to 30. Its starting value is FONT_SIZE, which the
        // constructor has already loaded from the file.
        spinFont.setMaxValue(30);
        spinFont.setMinValue(0);
        spinFont.setValue(FONT_SIZE);
        spinFont.adddataFieldListener(new minolix.beans.datafield.dataFieldListener() {
            public void dataChanged(dataFieldEvent e) {
                spinFont_dataChanged(e);
            }
        });
        spinMaxChar.setBounds(new Rectangle(5, 199, 70, 40));
        spinMaxChar.adddataFieldListener(new minolix.beans.datafield.dataFieldListener() {
            public void dataChanged(dataFieldEvent e) {
                spinMaxChar_dataChanged(e);
            }
        });
        spinMaxChar.setMaxValue(30);
        spinMaxChar.setMinValue(0);
        spinMaxChar.setValue(0);
        spinY.setBounds(new Rectangle(5, 130, 70, 40));
        // X and Y range from -100 to 10000. -100 is the starting value of every field built in
        // buildScelte, so an untouched field shows -100 here.
        spinY.setMaxValue(10000);
        spinY.setMinValue(-100);
        spinY.setValue(-100);
        spinY.adddataFieldListener(new minolix.beans.datafield.dataFieldListener() {
            public void dataChanged(dataFieldEvent e) {
                spinY_dataChanged(e);
            }
        });
        spinX.setBounds(new Rectangle(5, 68, 70, 40));
        spinX.setMaxValue(10000);
        spinX.setMinValue(-100);
        spinX.setValue(-100);
        spinX.adddataFieldListener(new minolix.beans.datafield.dataFieldListener() {
            public void dataChanged(dataFieldEvent e) {
                spinX_dataChanged(e);
            }
        });
        jPanel1.setPreferredSize(new Dimension(10, 50));
        jPanel1.setLayout(null);
        jLabel5.setForeground(Color.blue);
        jLabel5.setText("Numero di etichette supplementari:");
        jLabel5.setBounds(new Rectangle(13, 16, 210, 17));
        spinEtichette.setBounds(new Rectangle(229, 6, 70, 40));
        spinEtichette.adddataFieldListener(new minolix.beans.datafield.dataFieldListener() {
            public void dataChanged(dataFieldEvent e) {
                spinEtichette_dataChanged(e);
            }
        });
        // The label count is seeded from the stored NUMBER_OF_LABEL; its range is 0 to 100 labels.
        spinEtichette.setValue(ETICHETTE_NBR);
        spinEtichette.setMinValue(0);
        spinEtichette.setMaxValue(100);
        jScrollPaneQslPreview.getViewport().setBackground(Color.white);
        jButtonSceltaFile.setForeground(Color.blue);
        jButtonSceltaFile.setMargin(new Insets(0, 0, 0, 0));
        jButtonSceltaFile.setText("scegli");
        jButtonSceltaFile.setBounds(new Rectangle(334, 63, 64, 23));
        jButtonSceltaFile.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonSceltaFile_actionPerformed(e);
            }
        });
        // The string given with each add below is the card name that slidePanel passes to
        // CardLayout.show.
        this.getContentPane().add(jPanelWizard, BorderLayout.CENTER);
        jPanelWizard.add(jPanelWellcome, "WELLCOME");
        jPanelWellcome.add(jTextAreaWellcome, null);
        jPanelWizard.add(jPanelSceltaFile, "SCELTA_FILE");
        jPanelSceltaFile.add(jLabel2, null);
        jPanelSceltaFile.add(jTextFieldFile, null);
        jPanelSceltaFile.add(jButtonSceltaFile, null);
        jPanelWizard.add(jPanelSceltaFont, "SCELTA_FONT_SIZE");
        jPanelSceltaFont.add(jLabel1, null);
        jPanelSceltaFont.add(spinFont, null);
        jPanelWizard.add(jPanelCampo, "SCELTA_CAMPO");
        jPanelCampo.add(jScrollPaneQslPreview, null);
        jScrollPaneQslPreview.getViewport().add(qslPreview, null);
        jPanelWizard.add(jPanelGoodBye, "GOODBYE");
        jPanelGoodBye.add(jTextAreaGoodbye, null);
        jPanelWizard.add(jPanelEtichette, "ETICHETTE");
        jPanelEtichette.add(jScrollPane2, BorderLayout.CENTER);
        jPanelEtichette.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(spinEtichette, null);
        jPanel1.add(jLabel5, null);
        jScrollPane2.getViewport().add(jTextAreaEtichette, null);
        this.getContentPane().add(jPanelCommand, BorderLayout.NORTH);
        jPanelCommand.add(jButtonIndietro, null);
        jPanelCommand.add(jButtonAvanti, null);
        jPanelCommand.add(jButtonSalvaEsci, null);
        jPanelCommand.add(jButtonAbbandona, null);
        this.getContentPane().add(jPanelMenu, BorderLayout.EAST);
        jPanelMenu.add(jPanelVuoto, "VUOTO");
        jPanelMenu.add(jPanelCoordinate, "COORDINATE");
        jPanelCoordinate.add(jTextAreaContext, null);
        jPanelCoordinate.add(spinMaxChar, null);
        jPanelCoordinate.add(jLabelMax, null);
        jPanelCoordinate.add(spinY, null);
        jPanelCoordinate.add(jLabel4, null);
        jPanelCoordinate.add(spinX, null);
        jPanelCoordinate.add(jLabel3, null);
        this.getContentPane().add(jPanelBottom, BorderLayout.SOUTH);
        jPanelBottom.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTextAreaDescrizione, null);
        this.getContentPane().add(jPanelLeft, BorderLayout.WEST);

    }

    /**
     * Writes three keys for one field: name+"X", name+"Y" and name+"MAX". CALL at (120,45) with
     * max 9 gives CALLX=120, CALLY=45 and CALLMAX=9. reloadField reads exactly these keys, so the
     * two must change together. The name must exist in fields, or f is null.
     */
    void printField(FileWriter fw,String fieldName)throws Exception{
        field f=(field)fields.get(fieldName);
        fw.write(fieldName+"X="+f.x+"\n\n");
        fw.write(fieldName+"Y="+f.y+"\n\n");
        fw.write(fieldName+"MAX="+f.max+"\n\n");
    }

    /**
     * Overwrites the properties file with the current state as name=value lines separated by blank
     * lines, which Properties.load skips. QSLWidth and QSLHeight are the preview component's
     * current size in pixels. FontSize comes from spinFont, not FONT_SIZE. The ETICHETTE block is
     * written as is, so its lines become top-level keys such as NUMBER_OF_LABEL and LABEL_1_X.
     */
    void saveData()throws Exception{
        File   fos=new File(PROPFILENAME);
        // ISO-8859-1, the encoding Properties.load reads the file back with.
        FileWriter fw=new FileWriter(fos, java.nio.charset.StandardCharsets.ISO_8859_1);
        fw.write("#PROP FILE CREATO AUTOMATICAMENTE CON IL WIZARD DI\n");
        fw.write("#Mario.Rossi@wizard.example\n\n");
        fw.write("\n\n");
        fw.write("DBFFILENAME="+DBFFILENAME+"\n\n");
        fw.write("QSLFILENAME="+QSLFILENAME+"\n\n");
        fw.write("QSLWidth="+qslPreview.getWidth()+"\n\n");
        fw.write("QSLHeight="+qslPreview.getHeight()+"\n\n");
        fw.write("FontSize="+spinFont.getValue()+"\n\n");
        // These nine names must match the reloadField calls in reloadStoredSettings, or saved
        // values will not be read back.
        printField(fw,"CALL");
        printField(fw,"DATEDD");
        printField(fw,"DATEMM");
        printField(fw,"DATEYYYY");
        printField(fw,"TIME");
        printField(fw,"FREQ");
        printField(fw,"MODE");
        printField(fw,"DX_RST");
        printField(fw,"MANAGER");
        fw.write("\n\n"+ETICHETTE+"\n\n");
        fw.write("\n\n#END PROP FILE CREATO AUTOMATICAMENTE CON IL WIZARD\n");
        fw.flush();
        fw.close();
    }

    /**
     * Pushes the model into the controls for the current step and shows its cards. With 15 steps,
     * the test position < 13 && position > 3 selects 4 to 12, exactly the SCELTA_CAMPO steps.
     * Those steps show the coordinate side panel and load their field into spinX, spinY and
     * spinMaxChar. Other steps show the empty side panel. On the two file steps, the stored path
     * goes into jTextFieldFile, which both steps share.
     */
    void slidePanel(){
        Scelta scelta=(Scelta)scelte.get(""+position);
        field  f     =(field)fields.get(scelta.fields_name);
        slider_center.show(jPanelWizard,scelta.panel_name);
        jTextAreaContext.setText(scelta.label);
        jTextAreaDescrizione.setText(scelta.description);
        // Selecting the first character moves the caret to the start of the new help text,
        // bringing its top into view in the scroll pane.
        jTextAreaDescrizione.select(0,1);
        if(position<scelte.size()-2 && position>3){
            slider_menu.show(jPanelMenu,"COORDINATE");
            spinX.setValue(f.x);
            spinY.setValue(f.y);
            spinMaxChar.setValue(f.max);
        }
        else{
            slider_menu.show(jPanelMenu,"VUOTO");
            if(scelta.fields_name.equalsIgnoreCase("DBFFILENAME"))
                jTextFieldFile.setText(DBFFILENAME);
            else
            if(scelta.fields_name.equalsIgnoreCase("QSLFILENAME"))
                jTextFieldFile.setText(QSLFILENAME);
            else
            if(scelta.fields_name.equalsIgnoreCase("ETICHETTE"))
                jTextFieldFile.setText(ETICHETTE);
            else
            if(scelta.fields_name.equalsIgnoreCase("SCELTA_FONT_SIZE"))
                spinFont.setValue(FONT_SIZE);
        }
        // Salva is enabled only on the last step, Avanti on every step but the last, and Indietro
        // on every step but the first.
        jButtonSalvaEsci.setEnabled(position==(scelte.size()-1));
        jButtonAvanti.setEnabled(position!=(scelte.size()-1));
        jButtonIndietro.setEnabled(position!=0);
    }

    /**
     * A missing key gives parseInt(null), which throws NumberFormatException and aborts
     * reloadStoredSettings at this field.
     */
    void reloadField(Properties prop,String fieldName) throws Exception{
        field  f     =(field)fields.get(fieldName);
        f.x   =Integer.parseInt(prop.getProperty(fieldName+"X"));
        f.y   =Integer.parseInt(prop.getProperty(fieldName+"Y"));
        f.max =Integer.parseInt(prop.getProperty(fieldName+"MAX"));
    }

    /**
     * Any failure (no file, a missing key or a non-numeric value) goes to
     * Application.ManageException and stops loading there. Values read before the failure stay,
     * and the rest keep their defaults. A missing DBFFILENAME or QSLFILENAME key leaves that
     * string null, since getProperty returns null.
     */
    private void reloadStoredSettings(){

        try{
            File propFile=new File(PROPFILENAME);
            FileInputStream fis = new FileInputStream(propFile);
            Properties properties=new Properties();
            properties.load(fis);
            fis.close();
            DBFFILENAME = properties.getProperty("DBFFILENAME");
            QSLFILENAME = properties.getProperty("QSLFILENAME");
            // The preview is configured and its image loaded here, before jbInit places it in the
            // frame.
            qslPreview.setDrawEdge(true);
            qslPreview.setEdgeColor(Color.black);
            qslPreview.setFitAllSpace(false);
            qslPreview.setImageName(QSLFILENAME);
            qslPreview.setFontSize(Integer.parseInt(properties.getProperty(
                                                    "FontSize")));
            FONT_SIZE = Integer.parseInt(properties.getProperty(
                                                    "FontSize"));
            reloadField(properties,"CALL");
            reloadField(properties,"DATEDD");
            reloadField(properties,"DATEMM");
            reloadField(properties,"DATEYYYY");
            reloadField(properties,"TIME");
            reloadField(properties,"FREQ");
            reloadField(properties,"MODE");
            reloadField(properties,"DX_RST");
            reloadField(properties,"MANAGER");
            // The label text is rebuilt from the LABEL_i_* keys for i from 1 to the count just put
            // in spinEtichette. NUMBER_OF_LABEL=2 gives eight lines, and any absent key appears as
            // the text "null". ETICHETTE itself is not set here.
            ETICHETTE_NBR=Integer.parseInt(
                                 properties.getProperty("NUMBER_OF_LABEL"));
            spinEtichette.setValue(ETICHETTE_NBR);
            String etiCfg="";
            for(int i=1;i<=spinEtichette.getValue();i++){
                etiCfg=etiCfg+
                       "LABEL_"+i+"_VALUE="+
                       properties.getProperty("LABEL_"+i+"_VALUE")+"\n"+
                       "LABEL_"+i+"_X="+
                       properties.getProperty("LABEL_"+i+"_X")+"\n"+
                       "LABEL_"+i+"_Y="+
                       properties.getProperty("LABEL_"+i+"_Y")+"\n"+
                       "LABEL_"+i+"_MAX="+
                       properties.getProperty("LABEL_"+i+"_MAX")+"\n";
            }
            jTextAreaEtichette.setText(etiCfg);
        }
        catch(Exception e){
            Application.ManageException(e);
        }

    }

    /**
     * Copies the visible controls into the model for the current step; navigation and every
     * coordinate change call it first. On steps 4 to 12 the spinners are written into that step's
     * field. Otherwise fields_name picks what to store. Paths are trimmed and backslashes become
     * slashes, so C:\qsl\card.gif becomes C:/qsl/card.gif. The font step updates only the preview.
     * The labels step sets ETICHETTE to "NUMBER_OF_LABEL=" plus the spinner count, followed by the
     * text area as typed.
     */
    void storeData(){

        Scelta scelta=(Scelta)scelte.get(""+position);

        if(position<scelte.size()-2 && position>3){
            field f=(field)fields.get(scelta.fields_name);
            f.x=spinX.getValue();
            f.y=spinY.getValue();
            f.max=spinMaxChar.getValue();
        }
        else{
            if(scelta.fields_name.equalsIgnoreCase("DBFFILENAME"))
                DBFFILENAME=jTextFieldFile.getText().trim().replace(
                            '\\','/');
            else if(scelta.fields_name.equalsIgnoreCase("FontSize"))
                qslPreview.setFontSize(spinFont.getValue());
            else
            if(scelta.fields_name.equalsIgnoreCase("QSLFILENAME")){
                // The new image path is applied to the preview first; QSLFILENAME changes only if
                // loading succeeds.
                String qslTmp=jTextFieldFile.getText().trim().replace(
                              '\\','/');
                try{
                    qslPreview.setDrawEdge(true);
                    qslPreview.setEdgeColor(Color.black);
                    qslPreview.setFitAllSpace(false);
                    qslPreview.setImageName(qslTmp);
                }
                catch(Exception e){
                    Application.ManageException(e);
                    // On failure the step is moved back one and redisplayed before returning, but
                    // the caller still moves afterwards. From Avanti on step 2 the net result is
                    // step 2 again; from Indietro it is step 0.
                    position--;
                    slidePanel();
                    return;
                }
                QSLFILENAME=qslTmp;
            }
            else
            if(scelta.fields_name.equalsIgnoreCase("ETICHETTE"))
                ETICHETTE="NUMBER_OF_LABEL="+spinEtichette.getValue()+"\n"+
                          jTextAreaEtichette.getText();
        }
    }

    /**
     * The page being left is stored before moving, so its edits are kept; the guard keeps position
     * at 0 or above.
     */
    void jButtonIndietro_actionPerformed(ActionEvent e) {
        storeData();
        if(position>0){
            position--;
            slidePanel();
        }
    }

    /**
     * The guard stops at scelte.size()-1, the closing step.
     */
    void jButtonAvanti_actionPerformed(ActionEvent e) {
        storeData();
        if(position<scelte.size()-1){
            position++;
            slidePanel();
        }
    }

    /**
     * Closes the window without writing anything.
     */
    void jButtonAbbandona_actionPerformed(ActionEvent e) {
        this.dispose();
    }

    /**
     * Writes the file and leaves the window open; write errors go to Application.ManageException.
     */
    void jButtonSalvaEsci_actionPerformed(ActionEvent e) {

        try{
            saveData();
        }
        catch(Exception ex){
            Application.ManageException(ex);
        }

    }

    /**
     * A click moves the spinners to the click point in preview pixels. storeData then writes them
     * into the current step's field, but only on steps 4 to 12. Finally the preview is handed the
     * table again so it redraws.
     */
    void qslPreview_mouseClicked(MouseEvent e) {
        spinX.setValue(e.getX());
        spinY.setValue(e.getY());
        storeData();
        qslPreview.setFields(fields);
    }

    /**
     * Changes only the preview font; the saved FontSize is read from spinFont when saving.
     */
    void spinFont_dataChanged(dataFieldEvent e) {
        qslPreview.setFontSize(spinFont.getValue());
    }

    /**
     * Spinner edits go straight into the current field and the preview redraws, so the drawing
     * follows the spinner without pressing Avanti.
     */
    void spinY_dataChanged(dataFieldEvent e) {
        storeData();
        qslPreview.setFields(fields);
    }

    void spinX_dataChanged(dataFieldEvent e) {
        storeData();
        qslPreview.setFields(fields);
    }

    /**
     * Replaces the whole text area with one four-line placeholder block per label, discarding
     * anything typed. A count of 2 gives LABEL_1_* and LABEL_2_* lines with zero values.
     */
    void spinEtichette_dataChanged(dataFieldEvent e) {
        String etiCfg="";
        for(int i=1;i<=spinEtichette.getValue();i++){
            etiCfg=etiCfg+
                   "LABEL_"+i+"_VALUE=valore che vuoi stampare\n"+
                   "LABEL_"+i+"_X=0\n"+
                   "LABEL_"+i+"_Y=0\n"+
                   "LABEL_"+i+"_MAX=0\n";
        }
        jTextAreaEtichette.setText(etiCfg);
    }

    /**
     * The max-character spinner follows the same path as X and Y: store, then redraw.
     */
    void spinMaxChar_dataChanged(dataFieldEvent e) {
        storeData();
        qslPreview.setFields(fields);
    }

    /**
     * The open dialog is owned by a throwaway frame. FileDialog is modal, so show() returns only
     * after the user picks a file or cancels, and the owner is disposed afterwards.
     */
    void jButtonSceltaFile_actionPerformed(ActionEvent e) {
        JFrame owner=new JFrame();
        FileDialog fileDialog=new FileDialog(owner);
        fileDialog.setMode(FileDialog.LOAD);
        fileDialog.show();
        owner.dispose();
        String file=fileDialog.getDirectory();
        // getDirectory and getFile return null when the dialog is cancelled.
        if(file==null)
            return;
        if(fileDialog.getFile()==null)
            return;
        // The path is the directory plus the file name, with slashes normalized. It goes only into
        // jTextFieldFile; storeData copies it into DBFFILENAME or QSLFILENAME when the user leaves
        // the step.
        file+=fileDialog.getFile();
        file = file.replace('\\','/');
        jTextFieldFile.setText(file);
    }

}
