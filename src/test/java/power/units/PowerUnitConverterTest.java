/*
 * Calls PowerUnitConverter directly for cases the screen tests don't reach and compares its string
 * results exactly.
 */
package power.units;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The converter's rules that the screen's conversions rest on and the screen tests don't reach. */
public class PowerUnitConverterTest {
    private final PowerUnitConverter converter = new PowerUnitConverter();

    @Test
    public void anUnknownUnitKeepsTheLastValue() {
        // Each call names a unit the converter does not handle here, and each must return "1.0".
        assertEquals("1.0", converter.convertPowerUnit("W", "dBm", 30));
        assertEquals("1.0", converter.unitPowerToVoltageDb(5, 50, "GW"));
        assertEquals("1.0", converter.powerLevelToVoltageDb(10, 50, "dBx"));
    }

    @Test
    public void zeroPowerIsMinusInfinityAndNaNOrANullUnitIsEmpty() {
        // Zero power is the logarithm of zero, written as -Infinity; a negative amplitude or a
        // null unit gives an empty string.
        assertEquals("-Infinity", converter.convertToDecibelString("mW", "dBm", 0));
        assertEquals("-Infinity", converter.amplitudeToDbString(0));
        assertEquals("", converter.amplitudeToDbString(-1));
        assertEquals("", converter.powerLevelToVoltageDb(0, 50, null));
        assertEquals("", converter.convertPowerUnit("mW", null, 0));
    }

    @Test
    public void smallValuesAreScientificAndOthersPlain() {
        // 10^(-80/20) = 1.0e-4 is written in scientific form, and 0.05²/100 = 2.5e-5 W likewise,
        // while 10^(-6/20) = 0.501187 stays plain.
        assertEquals("1.0e-4", converter.dbToAmplitudeString(-80));
        assertEquals("2.5e-5", converter.voltageToPowerString(0.05, 100, "W"));
        assertEquals("0.501187", converter.dbToAmplitudeString(-6));
    }

    @Test
    public void aRefOtherThanDbmIsTakenAsDbw() {
        // Lowercase "dbm" is not matched as dBm, so 30 is read as 30 dBW, which is 1000 W.
        assertEquals("1000.0", converter.convertPowerUnit("W", "dbm", 30));
    }
}
