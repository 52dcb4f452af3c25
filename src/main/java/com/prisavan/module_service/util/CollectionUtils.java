package com.prisavan.module_service.util;

import java.util.Collection;
import java.util.Objects;

/**
 * Collection helpers of the service layer.
 */
public class CollectionUtils {

    /** Whether the collection (may be null) holds an element equal to element. */
    public static <T> boolean hasElement(Collection<T> collection, T element) {
        if (collection == null) {
            return false;
        }
        for (T t : collection) {
            if (Objects.equals(t, element)) {
                return true;
            }
        }
        return false;
    }
}
