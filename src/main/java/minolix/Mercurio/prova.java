/*
 * Builds a table of 24 hourly counts keyed "0" to "23" and scales each one to the range 0 to 250
 * relative to the largest. It then prints the hour, the raw count and the scaled value. With the
 * values given, the maximum is 6600 (hour 11), so hour 10 gives round(250*2345/6600) =
 * round(88.83) = 89.
 */
package minolix.Mercurio;

import java.util.Hashtable;

public class prova {
    Hashtable table = new Hashtable();
    public prova() {
        table.clear();
        table.put("0","0");
        table.put("1","0");
        table.put("2","0");
        table.put("3","0");
        table.put("4","0");
        table.put("5","0");
        table.put("6","0");
        table.put("7","0");
        table.put("8","0");
        table.put("9","0");
        table.put("10","0");
        table.put("11","0");
        table.put("12","0");
        table.put("13","0");
        table.put("14","0");
        table.put("15","0");
        table.put("16","0");
        table.put("17","0");
        table.put("18","0");
        table.put("19","0");
        table.put("20","0");
        table.put("21","0");
        table.put("22","0");
        table.put("23","0");
        // These puts replace the "0" placed earlier for the same keys. Hours 0–5, 7 and 23 stay at
        // 0.
        table.put("6","340");
        table.put("8","20");
        table.put("9","40");
        table.put("10","2345");
        table.put("11","6600");
        table.put("12","330");
        table.put("13","440");
        table.put("14","120");
        table.put("15","30");
        table.put("16","40");
        table.put("17","660");
        table.put("18","550");
        table.put("19","330");
        table.put("20","640");
        table.put("21","20");
        table.put("22","10");
        // The maximum starts at 0. If every count were 0, 0.0/0 below would give NaN, and
        // Math.round(NaN) returns 0.
        int max = 0;
        int s = 0;
        for(int i=0;i<24;i++) {
            s = Integer.parseInt((String)table.get(""+i));
            if(max<s) max = s;
        }
        Hashtable percentuali = new Hashtable();
        long p = 0;
        for(int i=0;i<24;i++) {
            // Parsing as double keeps the division from being integer division. For example, hour
            // 6 gives round(250*340/6600) = round(12.88) = 13, and hour 11 gives exactly 250.
            p = Math.round(250*Double.parseDouble((String)table.get(""+i))/max);
            percentuali.put(""+i,""+p);
        }
        for(int i=0;i<24;i++) {
            System.out.println(i+" "+table.get(""+i)+" "+percentuali.get(""+i));
        }
    }
    public static void main(String[] args) {
        new prova();
    }
}
