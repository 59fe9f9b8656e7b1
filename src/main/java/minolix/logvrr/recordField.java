/*
 * One log record held as strings. equals compares all eleven text fields ignoring case, hashCode
 * uses call and timedbf, and the natural order sorts by call alone. toPrint is a separate flag
 * that takes no part in equals, hashCode, compareTo or toString.
 */
package minolix.logvrr;

public class recordField implements Comparable{
    public String call;
    public String time;
    public String freq;
    public String mode;
    public String dx_rst;
    public String manager;
    public String timedbf;
    public String datedbf;
    public String dateYYYY;
    public String dateMM;
    public String dateDD;
    public boolean toPrint=false;

    /**
     * The last two arguments are datedbf then timedbf, the reverse of their order in toString.
     */
    public recordField(String call,String dateYYYY,String dateMM,String dateDD,String time,String freq,String mode,String dx_rst,String manager,String datedbf,String timedbf){
        this.call=call;
        this.dateYYYY=dateYYYY;
        this.dateMM=dateMM;
        this.dateDD=dateDD;
        this.time=time;
        this.freq=freq;
        this.mode=mode;
        this.dx_rst=dx_rst;
        this.manager=manager;
        this.timedbf=timedbf;
        this.datedbf=datedbf;
    }
    
    public boolean equals(Object o){
    	if (!(o instanceof recordField)) return false;
    	recordField n=(recordField)o;
        // Every field of this record must be non-null, since each one is dereferenced.
        return call.equalsIgnoreCase(n.call)&&
        		dateYYYY.equalsIgnoreCase(n.dateYYYY)&&
        		dateMM.equalsIgnoreCase(n.dateMM)&&
        		dateDD.equalsIgnoreCase(n.dateDD)&&
        		time.equalsIgnoreCase(n.time)&&
        		freq.equalsIgnoreCase(n.freq)&&
        		mode.equalsIgnoreCase(n.mode)&&
        		dx_rst.equalsIgnoreCase(n.dx_rst)&&
        		manager.equalsIgnoreCase(n.manager)&&
        		timedbf.equalsIgnoreCase(n.timedbf)&&
        		datedbf.equalsIgnoreCase(n.datedbf);
    }
    
    public int hashCode(){
    	// Uses only call and timedbf, upper-cased as equals ignores case, so equal records always
    	// share the bucket, e.g. "IK2ABC" and "ik2abc" with the same time.
    	return 31*call.toUpperCase().hashCode()+timedbf.toUpperCase().hashCode();
    }
    
    public String toString(){
        return call+" "+dateYYYY+" "+dateMM+" "+dateDD+" "+time+" "+freq+" "+mode+" "+dx_rst+" "+manager
        		+" "+timedbf+" "+datedbf;
    }
    
    /**
     * Compares case-sensitively and on call only. Records with the same call compare as 0 even
     * when equals is false, and "IK2ABC" sorts before "ik2abc". Any argument of another type
     * throws ClassCastException at the cast.
     */
    public int compareTo(Object o){
        recordField n=(recordField)o;
        return call.compareTo(n.call);
    }
}
