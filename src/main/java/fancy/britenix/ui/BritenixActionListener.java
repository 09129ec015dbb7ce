package fancy.britenix.ui;

/**
 * Receives the row actions of the britenix lists: 0 opens a category, 1 a sub category, 2 shares
 * an entry.
 */
public interface BritenixActionListener {
	void onItemAction(int pos, int action);
}
