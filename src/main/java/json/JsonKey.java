package json;

import com.google.gson.FieldNamingStrategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// The JSON key of a pojo field; NAMING lets Gson read it.
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonKey {
    String value();

    FieldNamingStrategy NAMING = field -> field.isAnnotationPresent(JsonKey.class) ? field.getAnnotation(JsonKey.class).value() : field.getName();
}
