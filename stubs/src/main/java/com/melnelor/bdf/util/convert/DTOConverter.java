// Stand-in for the platform's DTOConverter: converts each item with the converter class's public
// static toDTO overload whose one parameter the item is an instance of.
package com.melnelor.bdf.util.convert;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class DTOConverter {
    @SuppressWarnings("unchecked")
    public static <T, S> List<T> toDTO(List<S> entities, Class<?> converter) {
        List<T> result = new ArrayList<>();
        for (S entity : entities) {
            result.add((T) convert(entity, converter));
        }
        return result;
    }

    private static Object convert(Object entity, Class<?> converter) {
        for (Method method : converter.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().equals("toDTO") && Modifier.isStatic(method.getModifiers()) && types.length == 1
                    && !List.class.isAssignableFrom(types[0]) && types[0].isInstance(entity)) {
                try {
                    return method.invoke(null, entity);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("No toDTO for " + entity.getClass().getName());
    }
}
