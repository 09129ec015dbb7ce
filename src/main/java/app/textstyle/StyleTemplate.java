/*
 * Holds a character set with text for the left and right sides, all set once; its string form is
 * the character set alone.
 */
package app.textstyle;

public final class StyleTemplate {
    public final String alphabet;
    public final String leftDecor;
    public final String rightDecor;

    public StyleTemplate(String alphabet, String leftDecor, String rightDecor) {
        this.alphabet = alphabet;
        this.leftDecor = leftDecor;
        this.rightDecor = rightDecor;
    }

    @Override
    public final String toString() {
        return this.alphabet;
    }
}
