package app.britenix.callback;

import results.LoadResult;

/**
 * Single-method callback that receives a LoadResult.
 */
public interface ResultListener {
    void onResult(LoadResult result);
}
