// Stand-in for the Samsung in-app purchase library, which is not served here: it answers "not paid" and owns nothing.
package result;

// The error a purchase request answers with; a null LoadResult means the item was bought.
public final class LoadResult {
    public final int code;
    public final String message;

    public LoadResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
