// Stand-in for the nullness annotation that the Android SDK's android.jar carries (no registry serves
// it; the platform library code in app/places is annotated with it). Class retention, no behaviour.
package androidx.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface RecentlyNullable {
}
