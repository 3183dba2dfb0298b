package typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.google.gson.internal.$Gson$Types;

/**
 * Represents a generic type, taken either from the type argument of a subclass
 * or from a given {@link Type}.
 *
 */
public class TypeToken<T>
{

    public final Type type;

    public final Class rawType;

    public final int hash;

    /**
     * Constructs a type literal. Derives represented class from
     * actual type argument.
     */
    public TypeToken()
    {
        Type superclass = getClass().getGenericSuperclass();
        // A plain new TypeToken() with no subclass has a raw Class as its superclass, so there is
        // no type argument to read.
        if (superclass instanceof Class)
        {
            throw new RuntimeException("Missing type parameter.");
        }
        // Only the immediate generic superclass is read, and only its first type argument is used.
        this.type = $Gson$Types.canonicalize((
                (ParameterizedType) superclass
        ).getActualTypeArguments()[0]);
        this.rawType = $Gson$Types.getRawType(type);
        // Computed once. equals and hashCode both depend only on type.
        this.hash = type.hashCode();
    }

    /**
     * Constructs a type literal. Derives represented class from
     * given type.
     */
    public TypeToken(Type type)
    {
        // Throws NullPointerException when type is null.
        type.getClass(); // null check
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object o)
    {
        return o instanceof TypeToken
                && $Gson$Types.equals(
                type, ( (TypeToken<?>) o ).type
        );
    }

    @Override
    public final int hashCode()
    {
        return this.hash;
    }

    @Override
    public final String toString()
    {
        return $Gson$Types.typeToString(type);
    }
}
