/*
 * Shows a launcher window that lists four tools as child nodes of a tree and starts the one that
 * is selected. Clicking a node shows its text: the node's label is used as the key into a
 * description table, so the labels in costruisciTreeView and the keys in costruisciDescrizioni
 * must match exactly. The "Esegui" button compares the same label to choose which tool frame to
 * construct. The frame keeps the latest instance of each tool so a look-and-feel change from the
 * Skin menu can be applied to those frames as well as this one. Closing the window or choosing
 * Exit ends the whole JVM.
 */
package minolix.Mercurio;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import minolix.application.Application;
import minolix.exporter.ExporterDbf;
import minolix.printCard.printCardFrame;
import minolix.printCard.wizard.FrameWizard;
import minolix.printLog.printLogFrame;

/**
 * L'applicazione è composta da più parti (4) denominate gestioni; ogni gestione si può considerare come un applicazione indipendente.
 */

public class FrameMercurio extends JFrame {
  JPanel contentPane;
  /**
   * Maps each tree node label to its description text. It is filled once in the constructor and
   * only read afterwards.
   */
  Hashtable descrizioni;
  JPanel jPanel1 = new JPanel();
  JScrollPane jScrollPane2 = new JScrollPane();
  JScrollPane jScrollPane1 = new JScrollPane();
  JButton jButton1 = new JButton();
  JTree jTreeGestioni = new JTree();
  JTextArea jTADescrizione = new JTextArea();
  JLabel jLabel1 = new JLabel();
  BorderLayout borderLayout1 = new BorderLayout();
  JMenuBar jMenuBar1 = new JMenuBar();
  JMenu jMenu1 = new JMenu();
  JMenuItem jMenuItem1 = new JMenuItem();
  JMenu jMenu2 = new JMenu();
  JMenu jMenu3 = new JMenu();
  JMenuItem jMenuItem2 = new JMenuItem();
  JMenuItem jMenuItem3 = new JMenuItem();
  JMenuItem jMenuItem4 = new JMenuItem();
  JMenuItem jMenuItem5 = new JMenuItem();
  JMenuItem jMenuItem6 = new JMenuItem();
  /**
   * Look-and-feel class names passed to UIManager. currentLookAndFeel starts as the metal field,
   * so choosing Metal before any other skin changes nothing.
   */
  private String metal = "javax.swing.plaf.metal.MetalLookAndFeel";
  private String motif = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
  private String windows = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
  private String currentLookAndFeel = metal;
  /**
   * The most recent frame of each tool, or null until its button press. Each press replaces the
   * reference, and these are the only frames that updateLookAndFeel refreshes besides this one.
   */
  private ExporterDbf expDbf;
  private FrameWizard fw;
  private printCardFrame pcf;
  private printLogFrame plf;
  
  public FrameMercurio() {
    // Turns on window events for this frame so processWindowEvent receives WINDOW_CLOSING even
    // though no WindowListener is registered.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      this.setJMenuBar(jMenuBar1);
      // The components must be built and wired before the descriptions and tree model are set. If
      // any step throws, the stack trace is printed and the frame is left partly initialised
      // instead of failing construction.
      jbInit();
      descrizioni = costruisciDescrizioni();
      jTreeGestioni.setModel(costruisciTreeView());
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  private Hashtable costruisciDescrizioni() {
    Hashtable desc = new Hashtable();
    String sDesc = "Questo software è concesso in licenza openSource secondo la filosofia che mi permette in questi anni di svolgere il mio lavoro con costi abbastanza contenuti. Questa licenza permette l'utilizzo di programmi, lo studio del codice che li ha generati e la distribuzione di essi senza l'onere di dover pagare cifre per far tutto questo. Inoltre in ogni momento si è in grado di conoscere le operazioni compiute leggendo il codice, si è in grado di crear versioni personalizzate, si è in grado di aggiungere funzionalità che che poi potran esser regalate al mondo degli utilizzatori del programma openSource.";
    // The root label "Gestioni" has an entry too, so clicking the root also shows text.
    desc.put("Gestioni",sDesc);
    sDesc = "Questa gestione è nata per soddisfare delle esigenze precise di pubblicazione del proprio log di stazione su internet permettendo ai visitatori delle pagine facili ricerche; essa è abbinata a dbffastsearchApplet.";
    desc.put("Exporter",sDesc);
    sDesc = "Questa gestione è nata per far fronte ai molti problemi di configurazione delle stampe con logvrr utilizzando bubblejet o laser; questo wizard (gergo inglese che tradotto in italiano vuol dire mago) permette all'utente di scegliere le impostazioni di stampa sulla propria qsl. Dopo sarai in grado di eseguire in modo corretto l'applicazione PrintCard stampando direttamente sulle tue qsl dalla tua stampante.";
    desc.put("PrintCard Wizard",sDesc);
    sDesc = "Questa gestione è forse il cuore di tutto il sistema Mercurio; con essa potrai finalmente far fronte ai problemi di stampa del famoso logvrr. Essa è stata testata su tantissimi pc e si puo considerare abbastanza  stabile e performante. Sono in programma altri rilasci; se sarai soddisfatto di tutto invia una emal a utenti@mailinglist.example così verrai inserito nell'elenco degli utilizzatori.";
    desc.put("PrintCard",sDesc);
    sDesc = "Questa gestione è al suo primo rilascio; nasce dalla necessità di stampare il proprio log di stazione gestito con logvrr in formato html. Ovviamente ha ancora bisogno di un lungo periodo di test e rodaggio ma ritengo importante iniziare la sua distribuzione anche se incompleta.";
    desc.put("PrintLog",sDesc);
    return desc;
  }
  /**
   * The root's four children are the only labels that jButton1_actionPerformed recognises.
   * Renaming a node means changing the description key and the matching comparison as well.
   */
  private DefaultTreeModel costruisciTreeView() {
    DefaultMutableTreeNode Master = new DefaultMutableTreeNode("Gestioni");
    Master.add(new DefaultMutableTreeNode("Exporter"));
    Master.add(new DefaultMutableTreeNode("PrintCard Wizard"));
    Master.add(new DefaultMutableTreeNode("PrintCard"));
    Master.add(new DefaultMutableTreeNode("PrintLog"));
    return new DefaultTreeModel(Master);
  }
  
  private void jbInit() throws Exception  {
    contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(borderLayout1);
    contentPane.setBackground(Color.lightGray);
    setSize(new Dimension(600, 400));
    setTitle(ApplicationMercurio.titoloFrame);
    jPanel1.setBackground(Color.lightGray);
    jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
    // With a null layout, each child of jPanel1 is placed only by its setBounds rectangle.
    // Components added without bounds would not show, and resizing the window does not move them.
    jPanel1.setLayout(null);
    jScrollPane2.getViewport().setBackground(new Color(255, 255, 190));
    jScrollPane2.setBounds(new Rectangle(216, 73, 330, 162));
    jScrollPane1.getViewport().setBackground(new Color(151, 192, 192));
    jScrollPane1.setOpaque(false);
    jScrollPane1.setBounds(new Rectangle(15, 73, 179, 203));
    jButton1.setFont(new Font("Dialog", Font.BOLD, 12));
    jButton1.setForeground(Color.blue);
    jButton1.setOpaque(false);
    jButton1.setText("Esegui");
    jButton1.setBounds(new Rectangle(215, 244, 123, 33));
    jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButton1_actionPerformed(e);
      }
    });
    jTreeGestioni.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        jTreeGestioni_mouseClicked(e);
      }
    });
    jTreeGestioni.setForeground(Color.blue);
    jTADescrizione.setWrapStyleWord(true);
    jTADescrizione.setLineWrap(true);
    jTADescrizione.setForeground(Color.blue);
    jTADescrizione.setBackground(new Color(255, 255, 203));
    jTADescrizione.setFont(new Font("Dialog", Font.BOLD, 12));
    jLabel1.setFont(new Font("Dialog", Font.BOLD, 16));
    jLabel1.setForeground(Color.blue);
    jLabel1.setText("Mercurio "+ApplicationMercurio.versione);
    jLabel1.setBounds(new Rectangle(11, 14, 327, 31));
    jMenuItem1.setText("Exit");
    jMenuItem1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jMenuItem1_actionPerformed(e);
      }
    });
    jMenu1.setText("Action");
    jMenu2.setText("Skin");
    jMenu3.setText("Help");
    jMenuItem2.setText("Web");
    jMenuItem2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jMenuItem2_actionPerformed(e);
      }
    });
    jMenuItem3.setText("About");
    jMenuItem3.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jMenuItem3_actionPerformed(e);
      }
    });
    jMenuItem4.setText("Window");
    jMenuItem4.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jMenuItem4_actionPerformed(e);
      }
    });
    jMenuItem5.setText("Metal");
    jMenuItem5.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jMenuItem5_actionPerformed(e);
      }
    });
    jMenuItem6.setText("Motif");
    jMenuItem6.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jMenuItem6_actionPerformed(e);
      }
    });
    contentPane.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jLabel1, null);
    jPanel1.add(jScrollPane2, null);
    jPanel1.add(jScrollPane1, null);
    jPanel1.add(jButton1, null);
    // The tree and the text area go into each scroll pane's viewport, so they scroll instead of
    // being clipped by the fixed bounds.
    jScrollPane1.getViewport().add(jTreeGestioni, null);
    jScrollPane2.getViewport().add(jTADescrizione, null);
    jMenuBar1.add(jMenu1);
    jMenuBar1.add(jMenu2);
    jMenuBar1.add(jMenu3);
    jMenu1.add(jMenuItem1);
    jMenu3.add(jMenuItem2);
    jMenu3.add(jMenuItem3);
    jMenu2.add(jMenuItem4);
    jMenu2.add(jMenuItem5);
    jMenu2.add(jMenuItem6);
  }
  
  //Overridden so we can exit when window is closed
  protected void processWindowEvent(WindowEvent e) {
    // The event is passed to the superclass first so normal closing handling runs before the JVM
    // is stopped.
    super.processWindowEvent(e);
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      System.exit(0);
    }
  }
  void jTreeGestioni_mouseClicked(MouseEvent e) {
    TreePath selPath;
    String code;
    selPath = jTreeGestioni.getSelectionPath();
    if(selPath!=null) {
      // Concatenating with an empty string turns the node into its toString, which for
      // DefaultMutableTreeNode is the label it was built with.
      code = ""+selPath.getLastPathComponent();
      // The selection is read after the click has updated it. A label with no entry in descrizioni
      // gets null from the lookup.
      jTADescrizione.setText((String)descrizioni.get(code));
    }
  }
  void jButton1_actionPerformed(ActionEvent e) {
    TreePath selPath = jTreeGestioni.getSelectionPath();
    if(selPath!=null) {
      String code = ""+selPath.getLastPathComponent();
      // Labels are compared ignoring case. The root "Gestioni" matches no branch, so pressing the
      // button with the root or nothing selected does nothing.
      if(code.equalsIgnoreCase("Exporter")){
        expDbf = new ExporterDbf();
      }
      else if(code.equalsIgnoreCase("PrintCard Wizard")){
        fw = new FrameWizard();
      }
      else if(code.equalsIgnoreCase("PrintCard")){
        // The launchPath system property is used as a prefix and defaults to an empty string. For
        // example, with launchPath "/opt/m/" the path becomes "/opt/m/propFiles/printCard.prop",
        // and without it the relative path resolves against the working directory.
        pcf = new printCardFrame(System.getProperty("launchPath","")+"propFiles/printCard.prop");
      }
      else if(code.equalsIgnoreCase("PrintLog")){
        plf = new printLogFrame();
      }
    }
  }
  void jTreeGestioni_mousePressed(MouseEvent e) {
  }
  void jTreeGestioni_mouseReleased(MouseEvent e) {
  }
  void jTreeGestioni_mouseEntered(MouseEvent e) {
  }
  void jTreeGestioni_mouseExited(MouseEvent e) {
  }
  void jMenuItem1_actionPerformed(ActionEvent e) {
    System.exit(0);
  }

  public void setLookAndFeel(String laf) {
    // Compares String references, not contents. The skin menu handlers always pass one of the
    // three fields, so choosing the current skin again skips the update.
    if (currentLookAndFeel!=laf){
      currentLookAndFeel = laf;
      updateLookAndFeel();
    }
  }
  /**
   * Installs currentLookAndFeel globally, then redraws this frame and each tool frame that has
   * been created. If loading fails, the error is printed to standard output and currentLookAndFeel
   * keeps the new name.
   */
  public void updateLookAndFeel(){
    try {
	UIManager.setLookAndFeel(currentLookAndFeel);
	SwingUtilities.updateComponentTreeUI(this);
        if(expDbf!=null)
          SwingUtilities.updateComponentTreeUI(expDbf);
        if(fw!=null)
          SwingUtilities.updateComponentTreeUI(fw);
        if(pcf!=null)
          SwingUtilities.updateComponentTreeUI(pcf);
        if(plf!=null)
          SwingUtilities.updateComponentTreeUI(plf);
    } catch (Exception ex) {
	System.out.println("Failed loading L&F: " + currentLookAndFeel);
	System.out.println(ex);
    }
  }
  void jMenuItem2_actionPerformed(ActionEvent e) {
    try {
      // Starts an external "explorer" process with the site URL as its argument. A failure to
      // start it is passed to Application.ManageException.
      Runtime.getRuntime().exec("explorer " + Application.STRING_URL_SITO);
    } catch (Exception ex) {
      Application.ManageException(ex);
    }
  }
  void jMenuItem3_actionPerformed(ActionEvent e) {
    JOptionPane.showMessageDialog(this, ApplicationMercurio.titoloFrame + " " + ApplicationMercurio.versione,
                                  "About", JOptionPane.INFORMATION_MESSAGE);
  }
  void jMenuItem4_actionPerformed(ActionEvent e) {
    setLookAndFeel(windows);
  }
  void jMenuItem5_actionPerformed(ActionEvent e) {
    setLookAndFeel(metal);
  }
  void jMenuItem6_actionPerformed(ActionEvent e) {
    setLookAndFeel(motif);
  }
}
