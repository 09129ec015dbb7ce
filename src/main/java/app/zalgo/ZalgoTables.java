package app.zalgo;

import java.util.Random;

/**
 * Combining marks (U+0300 block and U+0489) split by where they draw on their base char: above it,
 * through or beside it, and below it. The three tables share no char, so ZalgoFragment can tell a
 * mark from a base char by looking it up.
 */
public final class ZalgoTables {
    // each pair is a first and last code unit, both included
    public static final char[] upMarks = marks(
            '\u0300', '\u0314', '\u031a', '\u031a', '\u033d', '\u0344', '\u0346', '\u0346',
            '\u034a', '\u034c', '\u0350', '\u0352', '\u0357', '\u0357', '\u035b', '\u035b',
            '\u0363', '\u036f');
    public static final char[] midMarks = marks(
            '\u0315', '\u0315', '\u031b', '\u031b', '\u0321', '\u0322', '\u0327', '\u0328',
            '\u0334', '\u0338', '\u0358', '\u0358', '\u035c', '\u0362', '\u0489', '\u0489');
    public static final char[] downMarks = marks(
            '\u0316', '\u0319', '\u031c', '\u0320', '\u0323', '\u0326', '\u0329', '\u0333',
            '\u0339', '\u033c', '\u0345', '\u0345', '\u0347', '\u0349', '\u034d', '\u034e',
            '\u0353', '\u0356', '\u0359', '\u035a');

    public static final Random random = new Random();

    private ZalgoTables() {
    }

    /** Uniform in [0, n). */
    public static int randomInt(int n) {
        return random.nextInt(n);
    }

    public static char randomChar(char[] table) {
        return table[randomInt(table.length)];
    }

    private static char[] marks(char... ranges) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ranges.length; i += 2) {
            for (char c = ranges[i]; c <= ranges[i + 1]; c++) {
                sb.append(c);
            }
        }
        return sb.toString().toCharArray();
    }
}
