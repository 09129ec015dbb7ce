/*
 * Serializable value whose equality is reference identity, so distinct instances, including
 * deserialized copies, never match.
 */
package app.model.value;

import androidx.annotation.Nullable;

import java.io.Serializable;

public final class SerializableValue implements Serializable {

    @Override
    public boolean equals(@Nullable final Object obj) {
        return this == obj;
    }

}
