// Stands for Firebase's component Provider (com.google.firebase.inject.Provider, not served here).
package app.provider;

public interface ValueProvider {

    Object get();
}
