/*
 * Answers questions about one fixed array of annotations: whether Mapping or MappingObject is
 * present, and which key a Mapping carries. Each query scans the array from the start, and the
 * array is kept as given.
 */
package jp.co.calmebex.lib.danger.scenario.annotation;

import java.lang.annotation.Annotation;

import jp.co.calmebex.lib.publication.scenario.annotation.Mapping;
import jp.co.calmebex.lib.publication.scenario.annotation.MappingObject;

public class BobioAnnotation {

    /**
     * Null sentinel, so the reference comparison in existsMappingKey is true exactly when
     * getMappingKey returns non-null.
     */
    private static final String MAPPING_KEY_NOTHING_VALUE = null;

    private final Annotation[] annotations;

    public BobioAnnotation(final Annotation[] annotations) {
        this.annotations = annotations;
    }

    public boolean isMapping() {
        return isAnnotation(Mapping.class);
    }

    public boolean isMappingObject() {
        return isAnnotation(MappingObject.class);
    }

    public boolean existsMappingKey() {
        return getMappingKey() != MAPPING_KEY_NOTHING_VALUE;
    }

    /**
     * Returns the value of the first Mapping found, or null when there is none or the array is
     * empty.
     */
    public String getMappingKey() {
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().equals(Mapping.class)) {
                Mapping mapping = (Mapping) annotation;
                return mapping.value();
            }
        }
        return null;
    }

    /**
     * Compares annotation types exactly with equals, and an empty array gives false.
     */
    private boolean isAnnotation(Class<?> klass) {
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().equals(klass)) {
                return true;
            }
        }
        return false;
    }

}
