/*
 * Callback interface whose one method receives a LoadResult.
 */
package app.britenix.callback;

import result.LoadResult;

public interface ResultListener {
    void onResult(LoadResult result);
}
