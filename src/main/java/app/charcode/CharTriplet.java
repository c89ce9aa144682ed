/*
 * Holds three characters and a step count that starts at one.
 */
package app.charcode;

public final class CharTriplet {
    public char firstChar;
    public char secondChar;
    public char thirdChar;
    public int step = 1;
}
