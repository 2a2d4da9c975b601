/*
 * Voice names for the voice fields of Ask, Record, Message and Say, with one male and one female
 * voice for each language the constant names give.
 */
package au.com.priritra.tropo.types;

public class Voice {
    public static final String CastilianSpanishMale = "jorge";
    public static final String CastilianSpanishFemale = "carmen";
    public static final String FrenchMale = "bernard";
    public static final String FrenchFemale = "florence";
    public static final String UsEnglishMale = "dave";
    public static final String UsEnglishFemale = "jill";
    /**
     * Same string as UsEnglishMale, so the two constants cannot be told apart by value.
     */
    public static final String BritishEnglishMale = "dave";
    /**
     * Same string that Say uses as its default voice.
     */
    public static final String BritishEnglishFemale = "kate";
    public static final String GermanMale = "stefan";
    public static final String GermanFemale = "katrin";
    public static final String ItalianMale = "luca";
    public static final String ItalianFemale = "paola";
    public static final String DutchMale = "willem";
    public static final String DutchFemale = "saskia";
    public static final String MexicanSpanishMale = "carlos";
    public static final String MexicanSpanishFemale = "soledad";
}
