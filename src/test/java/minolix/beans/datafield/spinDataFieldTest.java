/*
 * Checks that spinDataField's buttons stop at the min and max and fire dataChanged, with the
 * pressed button as source, only when the value changes.
 */
package minolix.beans.datafield;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class spinDataFieldTest {

    @Test
    public void siFermaAiLimitiEAvvisaSoloSeCambia() {
        spinDataField spin = new spinDataField();
        spin.setMinValue(0);
        spin.setMaxValue(2);
        List<Object> eventi = new ArrayList<>();
        spin.adddataFieldListener(e -> eventi.add(e.getSource()));
        for (int i = 0; i < 3; i++) spin.jButtonIncData.doClick();
        assertEquals(2, spin.getValue());
        // Starting from 0, the third increment meets the max of 2 and fires nothing; the
        // decrements likewise add two events, making 4.
        assertEquals(List.of(spin.jButtonIncData, spin.jButtonIncData), eventi);
        for (int i = 0; i < 3; i++) spin.jButtonDecData.doClick();
        assertEquals(0, spin.getValue());
        assertEquals(4, eventi.size());
    }
}
