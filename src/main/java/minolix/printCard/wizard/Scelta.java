/*
 * Holds four string values, each starting empty, with no behavior.
 */
package minolix.printCard.wizard;

class Scelta{
    String panel_name ="";
    String fields_name="";
    String label="";
    String description="";
}
