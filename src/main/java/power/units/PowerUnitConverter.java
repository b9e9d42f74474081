package power.units;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Utility class that provides various methods for converting voltage levels
 * between different units and formats. The class includes methods to
 * convert power levels between different units, format voltage levels for display,
 * and perform decibel conversions for voltage, power, and amplitude.
 *
 * The result of the last conversion is kept in {@link #value}.
 */
public final class PowerUnitConverter {

    /**
     * Converts a power level in dBm or dBW into a voltage level in dBV
     * for the given impedance.
     *
     * @param level The power level to be converted.
     * @param ohm   The impedance in ohms used for circuit calculations.
     * @param unit  The unit of the power level, "dBm" or "dBW". For any other
     *              unit the last computed value is returned.
     * @return The voltage level rounded to 4 decimal places as a string,
     *         "-Infinity" for a zero voltage, or an empty string if the conversion fails.
     */
    public String powerLevelToVoltageDb (double level, int ohm, String unit)
    {
        // A null unit makes the switch throw NullPointerException, which is caught below and turns
        // into an empty string. A unit other than "dBm" or "dBW" leaves value untouched, so the
        // previous result is rounded and returned.
        try {
            switch (unit) {
            case "dBm":
                // dBm is first turned into watts (10^(level/10) mW, divided by 1000), and then
                // into volts as sqrt(P·R). For example, 0 dBm at 50 Ω is 0.001 W · 50 = 0.05, sqrt
                // gives 0.2236 V, and 20·log10 gives -13.0103 dBV.
                value = 20 * Math.log10(Math.sqrt(Math.pow(10,(level/10))/1000 * ohm));
                break;
            case "dBW":
                // dBW is already in watts, so no 1/1000 factor is needed. For example, 0 dBW at 50
                // Ω gives sqrt(50) = 7.0711 V, which is 16.9897 dBV.
                value = 20 * Math.log10(Math.sqrt(Math.pow(10,(level/10)) * ohm));
                break;
            }

            // A zero power or zero impedance gives log10(0) = -Infinity. BigDecimal cannot hold
            // infinities or NaN, so this case must return before the conversion.
            if (value == Double.NEGATIVE_INFINITY) return String.valueOf(value);
            // NaN (for example from a negative ohm) or +Infinity makes this constructor throw
            // NumberFormatException. That exception is caught below and becomes the empty string.
            BigDecimal bigDecimal = new BigDecimal(value);
            // HALF_EVEN rounds a tie to the even fourth decimal. The result goes back through
            // double, so String.valueOf may show fewer than 4 decimals, for example "-13.0103" but
            // "3.0".
            bigDecimal = bigDecimal.setScale(4, RoundingMode.HALF_EVEN);
            double roundedVoltageDb = bigDecimal.doubleValue();
            return String.valueOf(roundedVoltageDb);
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }
    
    /**
     * Converts a power level into a voltage and formats it as a human-readable string.
     * The value is formatted using an appropriate scientific or decimal notation
     * based on the magnitude of the value.
     *
     * @param level The power level in dBm or dBW to be converted.
     * @param ohm   The impedance in ohms used for circuit calculations.
     * @param unit  The unit of the power level. Can be "dBm" or "dBW".
     *              For any other unit the last computed value is formatted.
     * @return A formatted string representing the voltage.
     */
    public String formatVoltageLevel (double level, int ohm, String unit) 
    {
        try {
            // As in the dB variant, a null unit ends up as an empty string, and an unknown unit
            // formats whatever value already holds.
            switch (unit) {
            case "dBm":
                // This is the linear voltage, without the log. For example, 0 dBm at 50 Ω is
                // 0.2236 V, shown as "0.223607".
                value = Math.sqrt(Math.pow(10,(level/10))/1000 * ohm);
                break;
            case "dBW":
                value = Math.sqrt(Math.pow(10,(level/10)) * ohm);
                break; 
            }
                                                        
            // The default locale's symbols are kept, but the decimal separator and the exponent
            // mark are pinned. This gives "0.5" and "1.5e-6" in every locale. The patterns have no
            // grouping, so the grouping symbol never shows up.
            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.getDefault());
            otherSymbols.setDecimalSeparator('.');
            otherSymbols.setExponentSeparator("e");
            // This is plain notation with at least one and at most six decimals.
            NumberFormat formatter = new DecimalFormat("0.0#####" , otherSymbols);
            // This is scientific notation with up to six mantissa decimals and no forced decimal.
            // For example, 2.5E-5 is shown as "2.5e-5".
            NumberFormat eFormatter = new DecimalFormat("0.######E0" , otherSymbols);
            // This is kept for exact powers of ten so the mantissa keeps a ".0", for example
            // "1.0e-4" instead of "1e-4".
            NumberFormat eFormatter1 = new DecimalFormat("0.0#E0" , otherSymbols);
                        
            // Double.toString switches to E notation below 10^-3 and at or above 10^7. Mirroring
            // that choice here keeps very small and very large results in scientific form and all
            // others in plain form.
            if (String.valueOf(value).contains("E")) {
                // The Double.toString mantissa has a single leading digit, so this matches only a
                // mantissa of exactly 1.0 (or -1.0).
                if (String.valueOf(value).contains("1.0E"))
                    return eFormatter1.format(value); 
                else return eFormatter.format(value);
            } else {
                return formatter.format(value);
            }

        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

     /**
     * Converts a power level given in a reference unit into a power value in the desired unit.
     *
     * @param unit   The desired output unit (e.g., "pW", "nW", "µW", "mW", "W", "kW", "MW").
     *               For other units the last computed value is formatted.
     * @param ref    The reference unit of the input level. "dBm" is handled as dBm,
     *               every other unit is handled as dBW.
     * @param value  The power level to be converted.
     * @return A string representing the converted power value. If conversion fails, an empty string is returned.
     */
    public String convertPowerUnit (String unit, String ref, double value)
    {
        try {
            
            // Power levels use 10·log10. The exponent below is the level in bels.
            final double ten = 10d;
            double exponent = value/ten;
        
            //convert units
            double timesBillion = Math.pow(10,exponent) * Math.pow(10,9);
            double timesMillion = Math.pow(10,exponent) * Math.pow(10,6);
            double timesThousand = Math.pow(10,exponent) * Math.pow(10,3);
            double perThousand = Math.pow(10,exponent) / Math.pow(10,3);
            double perMillion = Math.pow(10,exponent) / Math.pow(10,6);

            // Any ref other than "dBm", including a misspelled one, is taken as dBW. A null ref
            // throws NullPointerException and yields an empty string.
            if (ref.equals("dBm")) {
                switch (unit) {
                    case "W":
                        // The linear value is in mW here, so watts need /10^3. For example, 30 dBm
                        // is 1000 mW, which is 1 W.
                        this.value = perThousand;
                        break;
                    case "nW":
                        this.value = timesMillion;
                        break;
                    case "pW":
                        // With an mW base, pW needs ·10^9 and MW needs /10^9. The W-based branch
                        // below shifts each factor by 10^3.
                        this.value = timesBillion;
                        break;
                    case "\u00b5W":
                        this.value = timesThousand;
                        break;
                    case "mW":
                        this.value = Math.pow(10,exponent);
                        break;
                    case "kW":
                        this.value = perMillion;
                        break;
                    case "MW":
                        this.value = Math.pow(10,exponent) / Math.pow(10,9);
                        break;
                }
            } else {
                switch (unit) {
                    case "W":
                        this.value = Math.pow(10,exponent);
                        break;
                    case "nW":
                        this.value = timesBillion;
                        break;
                    case "pW":
                        // With a W base, pW needs ·10^12. None of the shared precomputed factors
                        // covers that.
                        this.value = Math.pow(10,exponent) * Math.pow(10,12);
                        break;
                    case "\u00b5W":
                        this.value = timesMillion;
                        break;
                    case "mW":
                        this.value = timesThousand;
                        break;
                    case "kW":
                        this.value = perThousand;
                        break;
                    case "MW":
                        this.value = perMillion;
                        break;
                }
            }
            
            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.getDefault());
            otherSymbols.setDecimalSeparator('.');
            otherSymbols.setExponentSeparator("e");
            // Power strings get four decimals at most, while voltage strings get six.
            NumberFormat formatter = new DecimalFormat("0.0###" , otherSymbols);
            NumberFormat eFormatter = new DecimalFormat("0.####E0" , otherSymbols);
            NumberFormat eFormatter1 = new DecimalFormat("0.0#E0" , otherSymbols);
            
            if (String.valueOf(this.value).contains("E")) {
                if (String.valueOf(this.value).contains("1.0E"))
                    return eFormatter1.format(this.value); 
                else return eFormatter.format(this.value);
            } else {
                return formatter.format(this.value);
            }

        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }  
    }
    
    /**
    * Converts the voltage level into a power level for a specified unit using certain attributes.
    */
    public String voltageDbToPowerLevel (double voltageDb, int ohm, String unit) {
        // Dividing by 2·ten undoes 20·log10 and turns dBV into volts.
        double ten = 10;
        double multiplier = voltageDb/(ten*2);
        
        try {
            // For example, 0 dBV is 1 V. At 50 Ω this gives P = 1/50 = 0.02 W, which is 13.0103
            // dBm or -16.9897 dBW.
            double vt = Math.pow(10,multiplier);

            // An ohm of 0 gives +Infinity (or NaN for a 0 V input that is never reached, since vt
            // > 0). The BigDecimal step below then throws, which yields "". A negative ohm gives a
            // negative power, and log10 of that is NaN, with the same result.
            double powerValue = Math.pow(vt,2)/ohm;
            
            // An unknown unit leaves value unchanged, so the previous result is returned.
            switch(unit) {
                case "dBm":
                    // The ·1000 turns watts into milliwatts. This is the same as adding 30 dB to
                    // the dBW figure.
                    value = ten * Math.log10(powerValue*1000);
                    break;
                case "dBW":
                    value = ten * Math.log10(powerValue);
            }
            
            
            if (value == Double.NEGATIVE_INFINITY) return String.valueOf(value);
            BigDecimal bigDecimal = new BigDecimal(value);
            bigDecimal = bigDecimal.setScale(4, RoundingMode.HALF_EVEN);
            double roundedVoltageDb = bigDecimal.doubleValue();
            return String.valueOf(roundedVoltageDb);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            return "";
        } 
    }
    
    /**
     * Converts a decibel volt value to an amplitude string representation.
     *
     * @param voltageDb The voltage in decibels to be converted.
     * @return A string representation of the calculated amplitude.
     *         Returns an empty string if the conversion encounters an exception.
     */
    public String dbToAmplitudeString(double voltageDb) {
        double ten = 10;
        double multiplier = voltageDb/(ten*2);
        
        try {
            // This is the inverse of 20·log10. For example, -6 dBV gives about 0.501187, and -80
            // dBV gives 1.0E-4, which is shown as "1.0e-4".
            value = Math.pow(10,multiplier);
            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.getDefault());
            otherSymbols.setDecimalSeparator('.');
            otherSymbols.setExponentSeparator("e");
            NumberFormat formatter = new DecimalFormat("0.0#####" , otherSymbols);
            NumberFormat eFormatter = new DecimalFormat("0.######E0" , otherSymbols);
            NumberFormat eFormatter1 = new DecimalFormat("0.0#E0" , otherSymbols);
            
            if (String.valueOf(value).contains("E")) {
                if (String.valueOf(value).contains("1.0E"))
                    return eFormatter1.format(value); 
                else return eFormatter.format(value);
            } else {
                return formatter.format(value);
            }

        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            return "";
        } 
    }
    
    /**
     * Converts a decibel volt value to a power string representation with specified resistance and power unit.
     * The method calculates power based on the provided decibel volt and resistance,
     * formats the result, and adjusts its representation depending on the desired power unit.
     *
     * @param voltageDb The voltage in decibels to be converted.
     * @param ohm       The system resistance in ohms used for the power calculation.
     * @param unit      The desired unit of the resulting power value. May be "pW", "nW", "µW", "mW", 
     *                  "W", "kW", or "MW". Defaults to no scaling if the unit is not recognized.
     * @return A string representation of the calculated power value.
     *         Returns an empty string if the conversion encounters an exception.
     */
    public String dbVoltageToPowerString(double voltageDb, int ohm, String unit) {
        double ten = 10;
        double multiplier = voltageDb/(ten*2);
                
        try {
            double vt = Math.pow(10,multiplier);
   
            // P = V²/R in watts. An unlisted unit, including "W", leaves it unscaled.
            value = Math.pow(vt,2)/ohm;
                    
            switch(unit) {
                case "pW":
                    value *= Math.pow(10,12);
                    break;
                case "nW":
                    value *= Math.pow(10,9);
                    break;
                case "\u00b5W":
                    value *= Math.pow(10,6);
                    break;
                case "mW":
                    value *= Math.pow(10,3);
                    break;
                case "kW":
                    value /= Math.pow(10,3);
                    break;
                case "MW":
                    value /= Math.pow(10,6);
                    break;
            }
                    
            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.getDefault());
            otherSymbols.setDecimalSeparator('.');
            otherSymbols.setExponentSeparator("e");
            NumberFormat formatter = new DecimalFormat("0.0###" , otherSymbols);
            NumberFormat eFormatter = new DecimalFormat("0.####E0" , otherSymbols);
            NumberFormat eFormatter1 = new DecimalFormat("0.0#E0" , otherSymbols);
                    
            if (String.valueOf(value).contains("E")) {
                if (String.valueOf(value).contains("1.0E"))
                    return eFormatter1.format(value); 
                else return eFormatter.format(value);
            } else {
                return formatter.format(value);
            }
                    
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            return "";
        } 
    }
    
    /**
     * Converts a voltage into a power level in dBm or dBW for the given resistance.
     * 
     * @param value The voltage to be converted.
     * @param ohm The resistance value to be used in the conversion.
     * @param powerUnit The unit of the resulting power level. Supported units are "dBm" and "dBW".
     * @return The converted decibel level rounded to 4 decimal places as a String.
     *         If the resulting power level value is negative infinity, it returns the value as a String.
     *         Returns an empty String if an exception occurs during conversion.
     */
    public String powerToDbLevel (double value, int ohm, String powerUnit) {
        try {
            // P = V²/R in watts. For example, 1 V at 50 Ω is 0.02 W, which is 13.0103 dBm.
            double power = Math.pow(value,2)/ohm;

            // An unknown unit keeps the previous value. A null unit yields an empty string.
            switch(powerUnit) {
                case "dBm":
                    this.value = 10*Math.log10(power*1000);
                    break;
                case "dBW":
                    this.value = 10*Math.log10(power);
            }
            
            if (this.value == Double.NEGATIVE_INFINITY) return String.valueOf(this.value);
            BigDecimal bigDecimal = new BigDecimal(this.value);
            bigDecimal = bigDecimal.setScale(4, RoundingMode.HALF_EVEN);
            double roundedPowerDb = bigDecimal.doubleValue();
            return String.valueOf(roundedPowerDb);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            return "";
        } 
    }

    /**
     * Converts a signal amplitude value to its equivalent decibel (dB) representation.
     * The conversion is performed using the logarithmic formula for amplitude-to-dB conversion,
     * specifically: dB = 20 * log10(amplitude).
     * The result is rounded to 4 decimal places.
     *
     * @param amplitude The amplitude value to be converted to a decibel level.
     * @return A string representation of the calculated decibel level, rounded to 4 decimal places.
     *         If the amplitude value is zero, the method returns negative infinity.
     *         Returns an empty string in case of an exception during conversion.
     */
    public String amplitudeToDbString(double amplitude) {
        try {
            // A zero amplitude gives -Infinity, and that is returned as text. A negative amplitude
            // gives NaN, which makes the BigDecimal constructor throw, so the result is "".
            value = 20*Math.log10(amplitude);
            if (value == Double.NEGATIVE_INFINITY) return String.valueOf(value);
            BigDecimal bigDecimal = new BigDecimal(value);
            bigDecimal = bigDecimal.setScale(4, RoundingMode.HALF_EVEN);
            double roundedDb = bigDecimal.doubleValue();
            return String.valueOf(roundedDb);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            return "";
        } 
    }
    
    /**
     * Converts a signal voltage value to its equivalent power representation based on the specified load resistance (ohms)
     * and the desired unit of power (e.g., "W", "kW", "MW", "mW", "µW", "nW", "pW").
     * The calculation is provided by the formula: Power = (Voltage^2) / Load Resistance.
     * The result is adjusted to the desired power unit and formatted to a readable string representation.
     *
     * @param voltage   The voltage value to be converted into power.
     * @param ohm       The load resistance (in ohms) used in the conversion formula.
     * @param powerUnit The desired unit of power representation (e.g., "W", "kW", "MW", "mW", "µW", "nW", "pW").
     * @return A string representation of the calculated power value based on the specified unit.
     *         The result is formatted for readability in scientific notation or a decimal format, depending
     *         on the magnitude of the value.
     *         Returns an empty string if any exception occurs during conversion.
     */
    public String voltageToPowerString (double voltage, int ohm, String powerUnit) {
        
        try {
            // P = V²/R in watts. For example, 1 V at 50 Ω is 0.02 W, which in mW is 20.0.
            value = (Math.pow(voltage,2))/ohm;
                        
            switch(powerUnit) {
                case "pW":
                    value *= Math.pow(10,12);
                    break;
                case "nW":
                    value *= Math.pow(10,9);
                    break;
                case "\u00b5W":
                    value *= Math.pow(10,6);
                    break;
                case "mW":
                    value *= Math.pow(10,3);
                    break;
                case "W":
                    value *= 1;
                    break;
                case "kW":
                    value /= Math.pow(10,3);
                    break;
                case "MW":
                    value /= Math.pow(10,6);
                    break;
            }
                        
            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.getDefault());
            otherSymbols.setDecimalSeparator('.');
            otherSymbols.setExponentSeparator("e");
            NumberFormat formatter = new DecimalFormat("0.0###" , otherSymbols);
            NumberFormat eFormatter = new DecimalFormat("0.####E0" , otherSymbols);
            NumberFormat eFormatter1 = new DecimalFormat("0.0#E0" , otherSymbols);
                
            // The test reads value, and the formatting reads this.value. These are the same field,
            // because this method has no parameter named value.
            if (String.valueOf(value).contains("E")) {
                if (String.valueOf(value).contains("1.0E"))
                    return eFormatter1.format(this.value); 
                else return eFormatter.format(this.value);
            } else {
                return formatter.format(this.value);
            }

        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Converts a power value from the specified unit to a decibel level (dB),
     * based on the given reference power unit.
     *
     * @param unit Power unit of the input value. Supported units are "W",
     *             "pW", "nW", "µW", "mW", "kW", and "MW".
     * @param ref Reference power unit used for conversion. Supported units are
     *            "dBm" and "dBW".
     * @param value Power value to be converted.
     * @return A string representation of the converted decibel value, rounded
     *         to 4 decimal places. If the conversion fails, an empty string
     *         is returned.
     */
    public String convertToDecibelString (String unit, String ref, double value) {
        try {
            // Each term is 10·log10 of the input scaled by a power of ten. The dBm branch picks
            // the one that turns the input into mW.
            double perBillion    = 10*Math.log10(value/(Math.pow(10,9)));
            double perMillion    = 10*Math.log10(value/(Math.pow(10,6)));
            double perThousand   = 10*Math.log10(value/(Math.pow(10,3)));
            double timesThousand = 10*Math.log10(value*(Math.pow(10,3)));
            double timesMillion  = 10*Math.log10(value*(Math.pow(10,6)));
            double timesBillion  = 10*Math.log10(value*(Math.pow(10,9)));
            
            if (ref.equals("dBm")) {
                switch (unit) {
                case "W":
                    // W to dBm: 1 W is 1000 mW, which is 30 dBm.
                    this.value = timesThousand;
                    break;
                case "nW":
                    this.value = perMillion;
                    break;
                case "pW":
                    this.value = perBillion;
                    break;
                case "\u00b5W":
                    this.value = perThousand;
                    break;
                case "mW":
                    this.value = 10*Math.log10(value);
                    break;
                case "kW":
                    this.value = timesMillion;
                    break;
                case "MW":
                    this.value = timesBillion; 
                    break;
            }
            } else if (ref.equals("dBW")) {
                switch (unit) {
                case "W":
                    this.value = timesThousand - 30;
                    break;
                case "nW":
                    this.value = perMillion - 30;
                    break;
                case "pW":
                    this.value = perBillion - 30;
                    break;
                case "\u00b5W":
                    this.value = perThousand - 30;
                    break;
                case "mW":
                    this.value = 10*Math.log10(value) - 30;
                    break;
                case "kW":
                    this.value = timesMillion - 30;
                    break;
                case "MW":
                    this.value = timesBillion - 30; 
                    break;
                }
            }

            if (this.value == Double.NEGATIVE_INFINITY) return String.valueOf(this.value);
            BigDecimal bigDecimal = new BigDecimal(this.value);
            bigDecimal = bigDecimal.setScale(4, RoundingMode.HALF_EVEN);
            double roundedDb = bigDecimal.doubleValue();
            return String.valueOf(roundedDb);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            return "";
        } 
    }
    
    /**
     * Converts a power value to its equivalent voltage in decibel volts (dBV) 
     * for a specific impedance and input power unit.
     *
     * @param value The power value to be converted.
     * @param ohm   The impedance in ohms for the circuit being analyzed.
     * @param unit  The unit of the input power value. Supported units are 
     *              "W", "pW", "nW", "µW", "mW", "kW", and "MW".
     * @return The voltage in dBV, rounded to 4 decimal places, as a string. 
     *         If the calculation results in negative infinity, the function 
     *         returns the string representation of that value. 
     *         If an exception occurs, an empty string is returned.
     */
    public String unitPowerToVoltageDb (double value, int ohm, String unit) {
        
        try {
            // The input is first scaled to watts, then V = sqrt(P·R), then 20·log10. For example,
            // 1 mW at 50 Ω is 0.2236 V, which is -13.0103 dBV. An unknown unit keeps the previous
            // value.
            switch (unit) {
            case "W":
                this.value = 20*Math.log10(Math.sqrt(value * ohm));
                break;
            case "pW":
                this.value = 20*Math.log10(Math.sqrt((value / Math.pow(10,12)) * ohm));
                break;
            case "nW":
                this.value = 20*Math.log10(Math.sqrt((value / Math.pow(10,9)) * ohm));
                break;
            case "\u00b5W":
                this.value = 20*Math.log10(Math.sqrt((value / Math.pow(10,6)) * ohm));
                break;
            case "mW":
                this.value = 20*Math.log10(Math.sqrt((value / Math.pow(10,3)) * ohm));
                break;
            case "kW":
                this.value = 20*Math.log10(Math.sqrt(value * Math.pow(10,3) * ohm));
                break;
            case "MW":
                this.value = 20*Math.log10(Math.sqrt(value * Math.pow(10,6) * ohm));
                break;
            }
            if (this.value == Double.NEGATIVE_INFINITY) return String.valueOf(this.value);
            BigDecimal bigDecimal = new BigDecimal(this.value);
            bigDecimal = bigDecimal.setScale(4, RoundingMode.HALF_EVEN);
            double roundedDb = bigDecimal.doubleValue();
            return String.valueOf(roundedDb);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            return "";
        } 
    }
    
/**
 * Converts a power value to a specific voltage level string based on given parameters.
 * 
 * @param value The power value to be converted.
 * @param ohm The electrical resistance in ohms for the voltage calculation.
 * @param unit The unit of the power value. Supported units are "W", "pW", "nW", "µW", "mW", "kW", "MW".
 * @return A formatted string representation of the voltage level or an empty string in case of an error.
 */
    public String unitPowerToVoltageString (double value, int ohm, String unit) {
        
        try {
            // This is the same scaling to watts as the dBV variant, but the voltage is returned
            // linearly and formatted. For example, 1 W at 50 Ω gives "7.071068".
            switch (unit) {
            case "W":
                this.value = Math.sqrt(value * ohm);
                break;
            case "pW":
                this.value = Math.sqrt((value / Math.pow(10,12)) * ohm);
                break;
            case "nW":
                this.value = Math.sqrt((value / Math.pow(10,9)) * ohm);
                break;
            case "\u00b5W":
                this.value = Math.sqrt((value / Math.pow(10,6)) * ohm);
                break;
            case "mW":
                this.value = Math.sqrt((value / Math.pow(10,3)) * ohm);
                break;
            case "kW":
                this.value = Math.sqrt(value * Math.pow(10,3) * ohm);
                break;
            case "MW":
                this.value = Math.sqrt(value * Math.pow(10,6) * ohm);
                break;
            }
            
            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.getDefault());
            otherSymbols.setDecimalSeparator('.');
            otherSymbols.setExponentSeparator("e");
            NumberFormat formatter = new DecimalFormat("0.0#####" , otherSymbols);
            NumberFormat eFormatter = new DecimalFormat("0.######E0" , otherSymbols);
            NumberFormat eFormatter1 = new DecimalFormat("0.0#E0" , otherSymbols);
            
            // The same notation choice as above is used: scientific below 10^-3 V or at or above
            // 10^7 V, plain otherwise.
            if (String.valueOf(this.value).contains("E")) {
                if (String.valueOf(this.value).contains("1.0E"))
                    return eFormatter1.format(this.value); 
                else return eFormatter.format(this.value);
            } else {
                return formatter.format(this.value);
            }

        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            return "";
        } 
    }

    /** Result of the last conversion. */
    public double value;
}
