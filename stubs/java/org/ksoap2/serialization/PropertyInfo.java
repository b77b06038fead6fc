// Stands for ksoap2's org.ksoap2.serialization.PropertyInfo: the name and type of one request property.
// The models name the value types in three spellings; each spelling is the same class.
package org.ksoap2.serialization;

public class PropertyInfo {
    public static final Class STRING_CLASS = String.class;
    public static final Class INTEGER_CLASS = Integer.class;
    public static final Class BOOLEAN_CLASS = Boolean.class;

    public static final Class STRING_TYPE = STRING_CLASS;
    public static final Class INTEGER_TYPE = INTEGER_CLASS;
    public static final Class BOOLEAN_TYPE = BOOLEAN_CLASS;

    public static final Class STRING = STRING_CLASS;
    public static final Class INTEGER = INTEGER_CLASS;
    public static final Class BOOLEAN = BOOLEAN_CLASS;

    public Object type;
    public String name;
}
