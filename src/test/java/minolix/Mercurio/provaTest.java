/*
 * Runs prova.main with System.out captured and checks its 24 output lines, numbered 0 to 23.
 */
package minolix.Mercurio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class provaTest {

    @Test
    public void stampaLe24OreScalateA250() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            prova.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // The third column is expected to be the second scaled so that 6600 gives 250, rounded:
        // 2345·250/6600 ≈ 88.8 gives 89, 340 gives 13 and 10 gives 0.
        String[] righe = buffer.toString().split("\n");
        assertEquals(24, righe.length);
        assertEquals("0 0 0", righe[0]);
        assertEquals("6 340 13", righe[6]);
        assertEquals("10 2345 89", righe[10]);
        assertEquals("11 6600 250", righe[11]);
        assertArrayEquals(new String[] {"22 10 0", "23 0 0"}, new String[] {righe[22], righe[23]});
    }
}
