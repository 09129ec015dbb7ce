package app.fancy.helpers;

import java.util.Comparator;

public final class SortUtils {

    /**
     * Asks each comparator in turn and returns the first answer that is not a tie.
     */
    public static final class ChainedComparator implements Comparator {
        public final Comparator[] comparators;

        public ChainedComparator(Comparator[] comparators) {
            this.comparators = comparators;
        }

        @Override
        public int compare(Object first, Object second) {
            for (Comparator comparator : comparators) {
                int result = comparator.compare(first, second);
                if (result != 0) {
                    return result;
                }
            }
            return 0;
        }
    }
}
